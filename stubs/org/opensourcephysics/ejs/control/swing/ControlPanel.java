/*
 * Stand-in for the simulation runtime's panel element, written from this program's calls alone.
 */
package org.opensourcephysics.ejs.control.swing;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import org.opensourcephysics.ejs.control.ControlElement;

/** A panel, with a titled border when borderType is TITLED */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();
  private boolean titled;
  private String title = "";

  @Override public Object getObject() { return panel; }

  @Override protected void set(String property, Object value) {
    if (property.equals("borderType")) titled = "TITLED".equals(value);
    else if (property.equals("borderTitle")) title = value.toString();
    else return;
    panel.setBorder(titled ? new TitledBorder(title) : null);
  }
}
