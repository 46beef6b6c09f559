/*
 * Stand-in for the simulation runtime's slider element, written from this program's calls alone.
 */
package org.opensourcephysics.ejs.control.swing;

import java.text.DecimalFormat;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.opensourcephysics.ejs.control.ControlElement;

/** A slider that shows a double variable with its format and writes it when the user moves it */
public class ControlSlider extends ControlElement {
  private static final int TICKS = 1000;
  private final JSlider slider = new JSlider(0, TICKS, 0);
  private final TitledBorder reading = new TitledBorder("");
  private String variable;
  private double minimum, maximum = 1;
  private DecimalFormat format;
  private boolean refreshing;

  public ControlSlider() {
    slider.setBorder(reading);
    slider.addChangeListener(e -> {
      showValue();
      if (!refreshing) changed(variable, value());
    });
  }

  @Override public Object getObject() { return slider; }

  private double value() { return minimum + (maximum - minimum) * slider.getValue() / TICKS; }

  private void showValue() {
    if (format != null) reading.setTitle(format.format(value()));
    slider.repaint();
  }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "variable": variable = value.toString(); break;
      case "minimum": minimum = toDouble(value); break;
      case "maximum": maximum = toDouble(value); break;
      case "format": format = new DecimalFormat(value.toString()); showValue(); break;
      // Any other property is ignored in this stub, whereas the EJS slider also accepts others,
      // such as its action properties.
      default:
    }
  }

  @Override protected void refresh() {
    super.refresh();
    refreshing = true;
    slider.setValue((int) Math.round((control.getDouble(variable) - minimum) / (maximum - minimum) * TICKS));
    refreshing = false;
    showValue();
  }
}
