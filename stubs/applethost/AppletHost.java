/*
 * Stand-in for a browser's applet host: an example that plays the host's part for
 * GA_linear_dipolesApplet and no more.
 */
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import EllaNor.gA_linear_dipoles.GA_linear_dipolesApplet;

public class AppletHost {
  /** Puts the applet in a frame with a code base, calls init() and start(), and stop() when the frame closes */
  public static JFrame show(Applet applet, URL codeBase) {
    JFrame frame = new JFrame();
    frame.add(applet);
    applet.setStub(new AppletStub() {
      @Override public boolean isActive() { return true; }
      @Override public URL getDocumentBase() { return codeBase; }
      @Override public URL getCodeBase() { return codeBase; }
      // Every parameter reads as null here, unlike a browser host, which returns the applet tag's
      // value.
      @Override public String getParameter(String name) { return null; }
      @Override public AppletContext getAppletContext() { return null; }
      @Override public void appletResize(int width, int height) { frame.setSize(width, height); }
    });
    frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent e) { applet.stop(); }
    });
    applet.init();
    applet.start();
    frame.setSize(770, 650);
    frame.setVisible(true);
    return frame;
  }

  public static void main(String[] args) throws Exception {
    URL codeBase = AppletHost.class.getProtectionDomain().getCodeSource().getLocation();
    SwingUtilities.invokeAndWait(() -> show(new GA_linear_dipolesApplet(), codeBase));
  }
}
