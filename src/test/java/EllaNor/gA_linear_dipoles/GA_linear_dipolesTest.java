/*
 * Tests the genetic-algorithm simulation end to end. Each test builds the model either through the
 * String[] constructor or the simple constructor, drives the view's buttons, sliders and
 * checkboxes, and reads back model fields and plot traces. Every widget access runs on the Swing
 * event thread through edt, while waitUntil polls from the test thread for timer-driven
 * generations. The model field is shared between each test and closeWindows, which pauses the
 * simulation and disposes every window so the next test starts with none showing. One test runs
 * this class's main in a separate JVM to watch the exit path that closing the window triggers.
 */
package EllaNor.gA_linear_dipoles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import applethost.AppletHost;

import org.junit.After;
import org.junit.Test;

/** The program's jobs, run from its own start and driven through the view's widgets */
public class GA_linear_dipolesTest {
  /**
   * JUnit makes a fresh instance per test, so this stays null for a test that builds no model in
   * this JVM, and closeWindows skips the pause.
   */
  private GA_linear_dipoles model;

  @After
  public void closeWindows() throws Exception {
    // Pausing first stops the timer from stepping the model while its windows go away; because the
    // timer's ticks also run on the event thread, none can fall inside this task.
    edt(() -> {
      if (model != null) model._simulation.pause();
      for (Window window : Window.getWindows()) window.dispose();
    });
  }

  /**
   * A failing assertion inside the task comes back from invokeAndWait wrapped in an
   * InvocationTargetException, so the test still fails.
   */
  static void edt(Runnable task) throws Exception { SwingUtilities.invokeAndWait(task); }

  /**
   * The FutureTask catches the callable's result or exception, and get() hands it to the caller,
   * with an exception arriving as an ExecutionException; get() never blocks because invokeAndWait
   * has already run the task.
   */
  static <T> T edt(Callable<T> task) throws Exception {
    FutureTask<T> future = new FutureTask<>(task);
    SwingUtilities.invokeAndWait(future);
    return future.get();
  }

  static void waitUntil(BooleanSupplier condition) throws Exception {
    // Polls every 50 ms for at most 200 tries, about 10 seconds; the assertion then fails the test
    // if the condition is still false.
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) Thread.sleep(50);
    assertTrue(condition.getAsBoolean());
  }

  /**
   * The slider shows its value as its border's title; a slider without a TitledBorder would throw
   * ClassCastException here.
   */
  static String reading(JSlider slider) { return ((TitledBorder) slider.getBorder()).getTitle(); }

  /** A model as the program's main starts it: playing at once */
  private GA_linear_dipolesView start() {
    model = new GA_linear_dipoles(new String[0]);
    return model._view;
  }

  /** A model made by the simple constructor: reset, not playing */
  private GA_linear_dipolesView startPaused() {
    model = new GA_linear_dipoles();
    return model._view;
  }

  @Test
  public void startShowsTheWindowAndEvolvesAtOnce() throws Exception {
    GA_linear_dipolesView view = start();
    JFrame frame = (JFrame) view.Frame;
    assertEquals("Genetic Algorithm: The LInear Dipoles Problem", frame.getTitle());
    assertEquals(770, frame.getWidth());
    assertEquals(650, frame.getHeight());
    assertTrue(frame.isShowing());
    // No button has been clicked, so reaching three generations and three points shows the timer
    // started on its own.
    waitUntil(() -> model.generation >= 3 && view.traceSet.getPoints().size() >= 3);
    edt(() -> {
      assertTrue(view.label.getText().startsWith("String "));
      // The prefix is the row index right-aligned in four characters, followed by seven spaces.
      assertTrue(view.string_9.getText().startsWith("   9       "));
      assertEquals("Mutation rate = 0.20", reading(view.slider));
      assertEquals("Crossover rate = 1.00", reading(view.slider2));
      assertTrue(view.traceSet2.getPoints().size() >= 3);
    });
  }

  @Test
  public void pauseStopsStepDoesOneGenerationPlayGoesOn() throws Exception {
    GA_linear_dipolesView view = start();
    waitUntil(() -> model.generation >= 2);
    // Pause and the read of the generation run in one event-thread task, so no tick can fall
    // between them.
    int paused = edt(() -> {
      view.Pause.doClick();
      return model.generation;
    });
    // Gives a timer that still ran time to move the generation past the value that was read.
    Thread.sleep(300);
    edt(() -> {
      assertEquals(paused, model.generation);
      int points = view.traceSet.getPoints().size();
      // A single Step must add exactly one generation and one point to each trace, with no tick of
      // the timer involved.
      view.Step.doClick();
      assertEquals(paused + 1, model.generation);
      assertEquals(points + 1, view.traceSet.getPoints().size());
      assertEquals(points + 1, view.traceSet2.getPoints().size());
      view.Play.doClick();
    });
    waitUntil(() -> model.generation > paused + 2);
  }

  @Test
  public void resetMakesNewArraysAndPlaysAgain() throws Exception {
    GA_linear_dipolesView view = start();
    waitUntil(() -> model.generation >= 3);
    edt(() -> {
      int[][] old = model.string;
      view.Reset.doClick();
      // Reset must hand the model a new array rather than refill the old one, leave one trace
      // point and play again at once.
      assertNotSame(old, model.string);
      assertEquals(0, model.generation);
      assertEquals(1, view.traceSet.getPoints().size());
      assertTrue(model._simulation.isPlaying());
    });
    waitUntil(() -> model.generation >= 2);
  }

  @Test
  public void initializeMakesANewPopulationAndPutsTheSlidersBack() throws Exception {
    GA_linear_dipolesView view = startPaused();
    edt(() -> {
      // Slider values run to 1000 and are divided by 1000: 300 gives a pcross of 0.3.
      view.slider2.setValue(300);
      assertEquals(0.3, model.pcross, 1e-9);
      view.Step.doClick();
      view.Step.doClick();
      int[][] before = population();
      // Two steps come first so that the population Initialize replaces is not the starting one.
      view.Initialize.doClick();
      assertEquals(0, model.generation);
      assertEquals(1.0, model.pcross, 0);
      assertEquals("Crossover rate = 1.00", reading(view.slider2));
      assertEquals(1, view.traceSet.getPoints().size());
      assertFalse(Arrays.deepEquals(before, population()));
    });
  }

  @Test
  public void showStringsBlanksAndBringsBackTheRows() throws Exception {
    GA_linear_dipolesView view = startPaused();
    edt(() -> {
      // The blank row is checked only after a Step, because the rows are rewritten on the next
      // update.
      view.checkBox.doClick();
      assertFalse(model.showstrings);
      view.Step.doClick();
      assertEquals("", view.string_0.getText());
      view.checkBox.doClick();
      view.Step.doClick();
      assertTrue(view.string_0.getText().startsWith("   0       "));
    });
  }

  @Test
  public void mutationSliderSetsPmut() throws Exception {
    GA_linear_dipolesView view = startPaused();
    edt(() -> {
      // 500 of 1000 gives a pmut of 0.5 and a title with two decimals.
      view.slider.setValue(500);
      assertEquals(0.5, model.pmut, 1e-9);
      assertEquals("Mutation rate = 0.50", reading(view.slider));
    });
  }

  /** The model's population: the first nstrings rows, nangles angles each */
  private int[][] population() {
    // Copies only the first nstrings rows, each cut to nangles entries, so anything past those is
    // left out. The copies also keep later steps from changing the saved state.
    int[][] copy = new int[model.nstrings][];
    for (int i = 0; i < copy.length; i++) copy[i] = Arrays.copyOf(model.string[i], model.nangles);
    return copy;
  }

  /**
   * Compares by content, because a surviving string may end up in another row.
   */
  private static boolean contains(int[][] population, int[] string) {
    return Arrays.stream(population).anyMatch(other -> Arrays.equals(other, string));
  }

  @Test
  public void crossoverRateGatesTheCrossover() throws Exception {
    GA_linear_dipolesView view = startPaused();
    edt(() -> {
      // With both rates at 0, a step can only select, so every new string must equal some old one.
      view.slider.setValue(0);
      view.slider2.setValue(0);
      int[][] before = population();
      view.Step.doClick();
      assertTrue(Arrays.stream(population()).allMatch(string -> contains(before, string)));
      // At full crossover every pair is cut, so for example with 40 strings more than 20 children
      // must match no parent.
      view.slider2.setValue(1000);
      int[][] parents = population();
      view.Step.doClick();
      // A cut inside the string mixes each pair, so most children match no parent.
      assertTrue(Arrays.stream(population()).filter(string -> !contains(parents, string)).count() > model.nstrings / 2);
    });
  }

  @Test
  public void elitismKeepsTheBestString() throws Exception {
    GA_linear_dipolesView view = startPaused();
    edt(() -> {
      // Full mutation changes strings heavily, so without elitism the best string is expected to
      // be lost at least once.
      view.slider.setValue(1000);
      boolean lost = false;
      for (int i = 0; i < 10; i++) {
        // Elitism starts on, as the later check on model.elitism implies; this click turns it off.
        // Steps 0 to 4 must therefore keep the best string, and at least one of steps 5 to 9 must
        // lose it.
        if (i == 5) view.Elitism_checkbox.doClick();
        int[][] before = population();
        view.Step.doClick();
        int best = 0;
        for (int j = 0; j < model.nstrings; j++) if (model.fitness[j] > model.fitness[best]) best = j;
        if (i < 5) assertTrue(contains(population(), before[best]));
        else lost |= !contains(population(), before[best]);
      }
      assertFalse(model.elitism);
      assertTrue(lost);
    });
  }

  @Test
  public void rightClickOpensTheIntroPage() throws Exception {
    GA_linear_dipolesView view = start();
    JFrame frame = (JFrame) view.Frame;
    edt(() -> {
      Component pane = frame.getContentPane();
      // The popupTrigger argument is true, so a listener that checks isPopupTrigger opens its menu
      // on any platform.
      pane.dispatchEvent(new MouseEvent(pane, MouseEvent.MOUSE_PRESSED, 0, 0, 20, 20, 1, true, MouseEvent.BUTTON3));
      // The test expects the popup inside the frame's layered pane, where the Intro Page item can
      // be found.
      find(frame.getLayeredPane(), JMenuItem.class, item -> item.getText().equals("Intro Page")).doClick();
    });
    // The page's window is the one showing window that is not the main frame.
    JEditorPane page = edt(() -> find(Arrays.stream(Window.getWindows()).filter(w -> w.isShowing() && w != frame).findFirst().get(),
        JEditorPane.class, pane -> true));
    // The page may still be loading after setPage returns, so its text is polled.
    waitUntil(() -> page.getText().contains("Tournament selection"));
  }

  /** The first component of that class below the container that passes the test */
  static <T> T find(Container container, Class<T> type, Predicate<T> test) {
    // Searches depth-first: a matching child wins over anything inside it, and each subtree is
    // searched fully before the next sibling. The result is null when nothing matches.
    for (Component child : container.getComponents()) {
      if (type.isInstance(child) && test.test(type.cast(child))) return type.cast(child);
      T found = child instanceof Container ? find((Container) child, type, test) : null;
      if (found != null) return found;
    }
    return null;
  }

  @Test
  public void appletHostHoldsTheWholeSimulation() throws Exception {
    GA_linear_dipolesApplet applet = new GA_linear_dipolesApplet();
    JFrame host = edt(() -> AppletHost.show(applet, null));
    // The applet builds the model itself, so the test reads it back only after the host has run
    // init and start.
    model = (GA_linear_dipoles) applet._model;
    GA_linear_dipolesView view = model._view;
    int paused = edt(() -> {
      // These parts must sit inside the host frame, and only one window may show, so the view's
      // own frame stays hidden.
      for (Component part : new Component[] {view.string_0, view.Step, view.slider, view.plottingPanel2}) assertTrue(SwingUtilities.isDescendingFrom(part, host));
      assertEquals(1, Arrays.stream(Window.getWindows()).filter(Window::isShowing).count());
      assertEquals("Genetic Algorithm: The LInear Dipoles Problem", host.getTitle());
      view.Pause.doClick();
      int before = model.generation;
      view.Step.doClick();
      assertEquals(before + 1, model.generation);
      view.Play.doClick();
      return model.generation;
    });
    waitUntil(() -> model.generation > paused + 2);
    // The host answers WINDOW_CLOSING by calling applet.stop(); after that the timer must be
    // stopped and string set to null.
    edt(() -> host.dispatchEvent(new WindowEvent(host, WindowEvent.WINDOW_CLOSING)));
    assertFalse(model._simulation.isPlaying());
    assertEquals(null, model.string);
  }

  /** Runs the program in a JVM of its own, closes its window and reports whether the model freed its arrays */
  public static void main(String[] args) throws Exception {
    GA_linear_dipoles model = new GA_linear_dipoles(args);
    // The hook runs as the JVM exits and prints whether the arrays were freed, for the parent test
    // to read.
    Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("freed " + (model.string == null))));
    JFrame frame = (JFrame) model._view.Frame;
    // The close is queued on the event thread behind any work already waiting there.
    SwingUtilities.invokeLater(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
    Thread.sleep(20000);
    // If closing has not ended the JVM within 20 s, exit code 3 reports that to the parent test.
    System.exit(3);
  }

  @Test
  public void closingTheWindowRunsOnExitAndEndsTheProgram() throws Exception {
    // Runs main with the same java and class path in a new JVM, because a close that ends the
    // program would otherwise end the test JVM.
    Process program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
        GA_linear_dipolesTest.class.getName()).redirectErrorStream(true).start();
    // 30 s covers main's 20 s fallback. An exit value of 0 rather than 3 shows that the close
    // ended the program.
    assertTrue(program.waitFor(30, TimeUnit.SECONDS));
    assertTrue(new String(program.getInputStream().readAllBytes()).contains("freed true"));
    assertEquals(0, program.exitValue());
  }

  @Test
  public void energyAndFitnessOfStraightRows() throws Exception {
    GA_linear_dipolesView view = startPaused();
    edt(() -> {
      // Sets every angle of row 1 to 90, of row 2 to 270 and of every other row to 0, across all
      // of string's rows.
      for (int i = 0; i < model.string.length; i++) Arrays.fill(model.string[i], i == 1 ? 90 : i == 2 ? 270 : 0);
      view.Step.doClick();
    });
    // Angle 0 for every dipole: each of the 18 neighbour terms (9 pairs, each seen from both dipoles)
    // adds 1/2 + 1/2 - 2/sqrt(5).
    double energy = 18 * (1 - 2 / Math.sqrt(5));
    // 18 × (1 − 0.894427) ≈ 1.90031, which the model holds to four decimals as 1.9003.
    assertEquals(1.9003, model.energy[0], 0);
    // Fitness is 1/(7.5 + energy) cut to four decimals: 10000/9.40031 ≈ 1063.79, which gives
    // 1063/10000 = 0.1063.
    assertEquals((int) (10000 / (7.5 + energy)) / 10000.0, model.fitness[0], 0);
    // In line head to tail, along +x or along -x alike: each term adds 1/2 + 1/2 - 1/1 - 1/3.
    assertEquals(-6, model.energy[1], 2e-4);
    assertEquals(model.energy[1], model.energy[2], 0);
    // Energy −6 gives the largest fitness, 1/(7.5 − 6) ≈ 0.6667, so rows 1 and 2 tie for best.
    assertEquals(model.fitness[1], model.bestfitness, 0);
    // The other 38 rows equal row 0, so the average over 40 strings is (38·f0 + f1 + f2)/40.
    assertEquals((38 * model.fitness[0] + model.fitness[1] + model.fitness[2]) / 40, model.average_fitness, 1e-9);
  }
}
