package EllaNor.gA_linear_dipoles;

import java.awt.Component;
import java.awt.Frame;

import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.ejs.LauncherApplet;

/**
 * A class to embed a Frame in a Web page
 *
 */
public class GA_linear_dipolesApplet extends LauncherApplet {
/** The main component in this applet */
  private Component mainComponent = null;

/** Initialize the applet */
  public void init() {
    super.init();
    // Embeds the view's "Frame" window only when a parent Frame exists. Otherwise the view keeps
    // its own window.
    if(getParentFrame()!=null && getParentFrame() instanceof Frame) {
      _model = new GA_linear_dipoles("Frame",getParentFrame(), getCodeBase(),this,null,true); //$NON-NLS-1$
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Frame"); //$NON-NLS-1$
    }
    else {
      _model = new GA_linear_dipoles(null,null,getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // mainComponent stays null when there is no parent Frame.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }
  
/** Returns the main component */
  public Component _getMainComponent() {return mainComponent;}

/** Reset model */
  public void _reset() {_model._reset();}

/** Initialize model */
  public void _initialize() {_model._initialize();}

/** To avoid leaving the model running */
  public void stop() {_model._onExit();}
  
  static {OSPRuntime.appletMode = true;}
}
