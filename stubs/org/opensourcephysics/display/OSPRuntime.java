/*
 * Stand-in for the simulation runtime's run-time settings, written from this program's calls alone.
 */
package org.opensourcephysics.display;

public class OSPRuntime {
  /** Set when the program runs inside an applet host: closing a window does not end the host */
  public static boolean appletMode;
}
