/*
 * Stand-in for the simulation runtime's model base class, written from this program's calls alone.
 */
package org.opensourcephysics.ejs;

/** A model that the simulation resets, initializes, steps and updates */
public abstract class AbstractModel {
  /** The outside applications connected to the model: none can be connected to this stand-in */
  public static class External {
    /** Resets the initial conditions of every connected application */
    public void resetIC() {}
  }

  public String[] __theArguments;
  public LauncherApplet __theApplet;
  public External _external = new External();

  public abstract void reset();
  public abstract void initialize();
  public abstract void step();
  public abstract void update();
  public abstract void _freeMemory();
  public abstract View getView();
  public abstract Simulation getSimulation();

  public void _step() { getSimulation().step(); }
  public void _play() { getSimulation().play(); }
  public void _pause() { getSimulation().pause(); }
  public void _reset() { getSimulation().reset(); }
  public void _initialize() { getSimulation().initialize(); }
  public void _onExit() { getSimulation().exit(); }
}
