/*
 * Stand-in for the simulation runtime's simulation class, written from this program's calls alone.
 * It drives the model's reset / initialize / step loop with a Swing timer and keeps the view in
 * step with the model.
 */
package org.opensourcephysics.ejs;

import java.awt.Component;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.opensourcephysics.tools.ResourceLoader;

/** Runs a model and its view */
public abstract class Simulation {
  private static String pathToLibrary;
  private URL codebase;
  private AbstractModel model;
  private View view;
  private Component parentComponent;
  private int stepsPerDisplay = 1;
  private boolean autoplay;
  private final Map<String, String> descriptionPages = new LinkedHashMap<>();
  private final Timer timer = new Timer(40, e -> {
    for (int i = 1; i < stepsPerDisplay; i++) model.step();
    step();
  });

  public static void setPathToLibrary(String path) { pathToLibrary = path; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setModel(AbstractModel model) { this.model = model; }
  public AbstractModel getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setParentComponent(Component component) { parentComponent = component; }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean play) { autoplay = play; }

  public void setFPS(int fps) {
    timer.setDelay(1000 / fps);
    timer.setInitialDelay(1000 / fps);
  }

  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !timer.isRunning(); }

  /** No translation file ships with the program: every text is its default */
  public String translateString(String key, String defaultText) { return defaultText; }

  /** The program defines no arguments: this applies the view's texts once */
  public void processArguments(String[] args) { setViewLocale(); }

  /** Sets the view's texts; the stand-in has no locale of its own to add */
  protected void setViewLocale() {}

  /** The names of the view's windows */
  public ArrayList getWindowsList() { return new ArrayList(); }

  /** Shows the windows that an applet did not capture */
  public void initEmersion() {
    for (Object name : getWindowsList()) view.getElement((String) name).setProperty("visible", "true");
  }

  public void play() { timer.start(); }
  public void pause() { timer.stop(); }

  public void step() {
    model.step();
    model.update();
    view.update();
  }

  public void reset() {
    pause();
    model.reset();
    model.initialize();
    view.reset();
    view.update();
    if (autoplay) play();
  }

  public void initialize() {
    model.initialize();
    view.initialize();
    view.update();
  }

  /** Copies the view's value of a variable into the model */
  public void apply(String variable) { view.read(variable); }

  /** Shows the model's state after a user's action */
  public void updateAfterModelAction() {
    if (!isPlaying()) view.update();
  }

  /** Stops the model for good */
  public void exit() {
    pause();
    model._freeMemory();
  }

  public void addDescriptionPage(String title, String file) { descriptionPages.put(title, file); }
  public Set<String> getDescriptionPageTitles() { return descriptionPages.keySet(); }

  /** Opens the description page of that title in a window of its own */
  public void showDescriptionPage(String title) {
    JEditorPane pane = new JEditorPane();
    pane.setEditable(false);
    try {
      pane.setPage(ResourceLoader.getResource(descriptionPages.get(title)));
    } catch (IOException exc) {
      pane.setText("Cannot find " + descriptionPages.get(title));
    }
    JFrame window = new JFrame(title);
    window.add(new JScrollPane(pane));
    window.setSize(600, 500);
    window.setLocationRelativeTo(parentComponent);
    window.setVisible(true);
  }
}
