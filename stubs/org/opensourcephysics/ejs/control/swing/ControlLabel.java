/*
 * Stand-in for the simulation runtime's label element, written from this program's calls alone.
 */
package org.opensourcephysics.ejs.control.swing;

import javax.swing.JLabel;

import org.opensourcephysics.ejs.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  @Override public Object getObject() { return label; }

  @Override protected void set(String property, Object value) {
    // Ignores image, unlike runtime.
    if (property.equals("text")) label.setText(value.toString());
  }
}
