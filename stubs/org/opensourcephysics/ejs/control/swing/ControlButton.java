/*
 * Stand-in for the simulation runtime's button element, written from this program's calls alone.
 */
package org.opensourcephysics.ejs.control.swing;

import javax.swing.JButton;

import org.opensourcephysics.ejs.control.ControlElement;

/** A button that runs its action, then its second action */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(e -> act()); }

  @Override public Object getObject() { return button; }

  @Override protected void set(String property, Object value) {
    // Ignores image, unlike the runtime's button.
    if (property.equals("text")) button.setText(value.toString());
  }
}
