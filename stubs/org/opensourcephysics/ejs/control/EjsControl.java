/*
 * Stand-in for the simulation runtime's view builder, written from this program's calls alone.
 * It keeps the named values that the model pushes, creates the elements by class name, refreshes
 * their bound properties and runs their actions by reflection.
 */
package org.opensourcephysics.ejs.control;

import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPopupMenu;

import org.opensourcephysics.ejs.Simulation;

/** A set of named values and of the elements that show them */
public class EjsControl {
  /** A named value */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }

  private final Object defaultTarget;
  /** The window of this name belongs to an applet: it is not shown by itself */
  final String replaceName;
  /** The frame that holds that applet */
  final Frame replaceFrame;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, Value> values = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private boolean updateSimulation = true;
  private URL userCodebase;

  public EjsControl(Object defaultTarget, String replaceName, Frame replaceFrame) {
    this.defaultTarget = defaultTarget;
    this.replaceName = replaceName;
    this.replaceFrame = replaceFrame;
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }
  public void setUserCodebase(URL codebase) { userCodebase = codebase; }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setValue(String name, Object value) { values.put(name, new Value(value)); }
  public Value getValue(String name) { return values.get(name); }
  public int getInt(String name) { return ((Number) values.get(name).getObject()).intValue(); }
  public double getDouble(String name) { return ((Number) values.get(name).getObject()).doubleValue(); }
  public String getString(String name) { return String.valueOf(values.get(name).getObject()); }
  public boolean getBoolean(String name) { return (Boolean) values.get(name).getObject(); }

  /** Creates the element of that class under that name */
  public ControlElement addNamed(String className, String name) {
    try {
      ControlElement element = (ControlElement) Class.forName(className).getDeclaredConstructor().newInstance();
      element.control = this;
      element.name = name;
      elements.put(name, element);
      return element;
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException(className, exc);
    }
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** The action runs when a widget changes that variable */
  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<>()).add(action);
  }

  /** A widget changed by the user writes its variable and runs that variable's listeners */
  void variableChanged(String variable, Object value) {
    setValue(variable, value);
    if (updateSimulation) for (String action : listeners.getOrDefault(variable, List.of())) invoke(action);
  }

  /** Calls [target.]method() or [target.]method("text") and returns its result */
  Object invoke(String action) {
    int open = action.indexOf('('), dot = action.lastIndexOf('.', open);
    Object target = dot < 0 ? defaultTarget : targets.get(action.substring(0, dot));
    String method = action.substring(dot + 1, open).trim();
    String argument = action.substring(open + 1, action.lastIndexOf(')')).trim();
    try {
      if (argument.isEmpty()) return target.getClass().getMethod(method).invoke(target);
      return target.getClass().getMethod(method, String.class).invoke(target, argument.replace("\"", ""));
    } catch (InvocationTargetException exc) {
      throw new IllegalStateException(action, exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException(action, exc);
    }
  }

  /** The view pushes the model's values into the named values here */
  public void propagateValues() {}

  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.refresh();
  }

  public void reset() { elements.values().forEach(ControlElement::clear); }
  public void initialize() { elements.values().forEach(ControlElement::clear); }

  /** A right click in a window offers the simulation's description pages */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof JFrame) ((JFrame) element.getObject()).getContentPane().addMouseListener(new MouseAdapter() {
        @Override public void mousePressed(MouseEvent e) { showMenu(e); }
        @Override public void mouseReleased(MouseEvent e) { showMenu(e); }
      });
    }
  }

  private void showMenu(MouseEvent e) {
    if (!e.isPopupTrigger() || !(defaultTarget instanceof Simulation)) return;
    Simulation simulation = (Simulation) defaultTarget;
    JPopupMenu menu = new JPopupMenu();
    for (String title : simulation.getDescriptionPageTitles()) menu.add(title).addActionListener(a -> simulation.showDescriptionPage(title));
    menu.show(e.getComponent(), e.getX(), e.getY());
  }
}
