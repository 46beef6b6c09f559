/*
 * Stand-in for the simulation runtime's plotting panel element, written from this program's calls alone.
 */
package org.opensourcephysics.ejs.control.swing;

import org.opensourcephysics.display.PlottingPanel;
import org.opensourcephysics.displayejs.TraceSet;
import org.opensourcephysics.ejs.control.ControlElement;

/** A plotting panel whose limits may be bound; the trace sets put in it are drawn there */
public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel panel = new PlottingPanel();

  @Override public Object getObject() { return panel; }

  @Override protected void set(String property, Object value) {
    setField(panel, property, value);
    panel.repaint();
  }

  @Override protected void add(ControlElement child) { panel.addDrawable((TraceSet) child.getObject()); }

  @Override protected void refresh() {
    super.refresh();
    panel.repaint();
  }
}
