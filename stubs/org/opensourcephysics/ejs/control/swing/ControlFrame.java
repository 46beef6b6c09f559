/*
 * Stand-in for the simulation runtime's window element, written from this program's calls alone.
 */
package org.opensourcephysics.ejs.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.ejs.control.ControlElement;

/** A window: closing it runs its onExit action and, with exit set, ends the program */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean exit;

  public ControlFrame() {
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent e) {
        run("onExit");
        if (exit && !OSPRuntime.appletMode) System.exit(0);
        frame.dispose();
      }
    });
  }

  @Override public Object getObject() { return frame; }

  @Override protected void set(String property, Object value) {
    String text = value.toString();
    switch (property) {
      case "title":
        frame.setTitle(text);
        if (replaceFrame() != null) replaceFrame().setTitle(text);
        break;
      case "size":
        String[] size = text.split(",");
        frame.setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
        break;
      case "visible":
        frame.setVisible(toBoolean(value) && !replaced());
        break;
      case "exit":
        exit = toBoolean(value);
        break;
      case "background":
        frame.getContentPane().setBackground(color(value));
        break;
      // Properties other than these five are ignored in this stub, unlike the EJS frame, which
      // also takes others such as its layout and location.
      default:
    }
  }
}
