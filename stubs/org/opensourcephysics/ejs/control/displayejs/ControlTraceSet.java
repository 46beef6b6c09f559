/*
 * Stand-in for the simulation runtime's trace set element, written from this program's calls alone.
 */
package org.opensourcephysics.ejs.control.displayejs;

import org.opensourcephysics.displayejs.TraceSet;
import org.opensourcephysics.ejs.control.ControlElement;

/** Adds the point of its x and y variables on each view update; cleared by the view's reset and initialize */
public class ControlTraceSet extends ControlElement {
  private final TraceSet trace = new TraceSet();
  private String x, y;

  @Override public Object getObject() { return trace; }

  @Override protected void set(String property, Object value) {
    if (property.equals("x")) x = value.toString();
    else if (property.equals("y")) y = value.toString();
    else setField(trace, property, value);
  }

  @Override protected void refresh() {
    super.refresh();
    trace.addPoint(control.getDouble(x), control.getDouble(y));
  }

  @Override protected void clear() { trace.clear(); }
}
