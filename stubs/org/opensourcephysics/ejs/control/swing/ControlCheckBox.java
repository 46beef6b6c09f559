/*
 * Stand-in for the simulation runtime's check box element, written from this program's calls alone.
 */
package org.opensourcephysics.ejs.control.swing;

import javax.swing.JCheckBox;

import org.opensourcephysics.ejs.control.ControlElement;

/** A check box that shows a boolean variable and writes it when the user clicks */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox checkBox = new JCheckBox();
  private String variable;

  public ControlCheckBox() { checkBox.addActionListener(e -> changed(variable, checkBox.isSelected())); }

  @Override public Object getObject() { return checkBox; }

  @Override protected void set(String property, Object value) {
    if (property.equals("text")) checkBox.setText(value.toString());
    else if (property.equals("variable")) variable = value.toString();
  }

  @Override protected void refresh() {
    super.refresh();
    checkBox.setSelected(control.getBoolean(variable));
  }
}
