/*
 * Stand-in for the simulation runtime's view interface, written from this program's calls alone.
 */
package org.opensourcephysics.ejs;

import org.opensourcephysics.ejs.control.ControlElement;

/** The window side of a simulation */
public interface View {
  void reset();
  void initialize();
  /** Copies every view value into the model */
  void read();
  /** Copies one view value into the model */
  void read(String variable);
  /** Pushes the model's values into the widgets */
  void update();
  ControlElement getElement(String name);
}
