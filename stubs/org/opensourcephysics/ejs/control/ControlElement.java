/*
 * Stand-in for the simulation runtime's view element, written from this program's calls alone.
 * A property value "%name%" binds it to that named value, "%target.method()%" to that method's
 * result; a value in double quotes is the text without them; anything else is a constant.
 */
package org.opensourcephysics.ejs.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.RootPaneContainer;

/** One named element of a view */
public abstract class ControlElement {
  private static final List<String> ACTIONS = List.of("action", "onExit", "_ejs_SecondAction_");
  protected EjsControl control;
  protected String name;
  private String position = BorderLayout.CENTER;
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private final Map<String, String> actions = new HashMap<>();

  /** The Swing or drawable object of this element */
  public abstract Object getObject();

  /** Applies a property's constant or current bound value; a property it does not know is ignored */
  protected abstract void set(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    if (ACTIONS.contains(property)) actions.put(property, value);
    else if (property.equals("parent")) control.getElement(value).add(this);
    else if (property.equals("position")) position = Character.toUpperCase(value.charAt(0)) + value.substring(1);
    else if (property.equals("layout")) container().setLayout(layout(value));
    else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) bindings.put(property, value.substring(1, value.length() - 1));
    else {
      bindings.remove(property);
      set(property, value.length() > 1 && value.startsWith("\"") && value.endsWith("\"") ? value.substring(1, value.length() - 1) : value);
    }
    return this;
  }

  /** Sets every bound property to its current value */
  protected void refresh() {
    bindings.forEach((property, expression) -> {
      if (expression.endsWith(")")) set(property, control.invoke(expression));
      else if (control.getValue(expression) != null) set(property, control.getValue(expression).getObject());
    });
  }

  /** Clears what the element has gathered */
  protected void clear() {}

  /** Puts a child element in this one */
  protected void add(ControlElement child) {
    container().add((Component) child.getObject(), child.position);
    container().revalidate();
  }

  private Container container() {
    Object object = getObject();
    return object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Container) object;
  }

  /** A user's change of this element's variable: writes it, runs its listeners, then the element's actions */
  protected void changed(String variable, Object value) {
    control.variableChanged(variable, value);
    act();
  }

  /** Runs the element's action, then its second action */
  protected void act() {
    run("action");
    run("_ejs_SecondAction_");
  }

  protected void run(String action) {
    if (actions.containsKey(action)) control.invoke(actions.get(action));
  }

  /** Whether this element's window belongs to an applet */
  protected boolean replaced() { return name.equals(control.replaceName); }

  /** The frame of the applet that holds this element's window, or null */
  protected Frame replaceFrame() { return replaced() ? control.replaceFrame : null; }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static boolean toBoolean(Object value) { return Boolean.parseBoolean(value.toString().trim()); }

  /** A color by its name in java.awt.Color, such as BLACK or green */
  protected static Color color(Object value) {
    try {
      return (Color) Color.class.getField(value.toString().trim()).get(null);
    } catch (ReflectiveOperationException exc) {
      return Color.BLACK;
    }
  }

  /** Sets the public field of that name; a name the object has no field for is ignored */
  protected static void setField(Object target, String property, Object value) {
    try {
      Field field = target.getClass().getField(property);
      Class<?> type = field.getType();
      if (type == double.class) field.setDouble(target, toDouble(value));
      else if (type == int.class) field.setInt(target, (int) toDouble(value));
      else if (type == boolean.class) field.setBoolean(target, toBoolean(value));
      else if (type == Color.class) field.set(target, color(value));
      else field.set(target, value.toString());
    } catch (NoSuchFieldException exc) {
      // not a property of this element
    } catch (IllegalAccessException exc) {
      throw new IllegalStateException(exc);
    }
  }

  /** grid:rows,columns,hgap,vgap, flow:left|center|right,hgap,vgap or border, in either case */
  private static LayoutManager layout(String spec) {
    String[] part = spec.toLowerCase().split("[:,]");
    switch (part[0]) {
      case "grid":
        return new GridLayout(Integer.parseInt(part[1]), Integer.parseInt(part[2]), Integer.parseInt(part[3]), Integer.parseInt(part[4]));
      case "flow":
        int align = part[1].equals("left") ? FlowLayout.LEFT : part[1].equals("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
        return new FlowLayout(align, Integer.parseInt(part[2]), Integer.parseInt(part[3]));
      default:
        return new BorderLayout();
    }
  }
}
