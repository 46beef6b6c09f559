package EllaNor.gA_linear_dipoles;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.opensourcephysics.ejs.Simulation;

/**
 * This is a Simulation.
 */
class GA_linear_dipolesSimulation extends Simulation {

  public GA_linear_dipolesSimulation(GA_linear_dipoles _model, String _name, Frame _frame, URL _codebase, boolean _autoplayFirst) {
    // Record the codebase
    setCodebase(_codebase);
    // Set the model
    setModel(_model);
    // Set here as well as by the model's constructor, so the model can reach the simulation while
    // the view is being built.
    _model._simulation = this;
    // Create the view
    _model._view = new GA_linear_dipolesView(this,_name,_frame);
    setView(_model._view);
    // Set delay
    setFPS(25);
    setStepsPerDisplay(1);
    
    // Initialize if needed
    if(_autoplayFirst) {
      // Order of autoplay and reset follows _autoplayFirst. Reset runs in both branches before the
      // constructor returns.
      setAutoplay(true);
      reset();
    }
    else {
      reset();
      setAutoplay(true);
    }
    
    // Help section
    addDescriptionPage("Intro Page", "GA_linear_dipoles_Intro 1.html"); //$NON-NLS-1$ //$NON-NLS-2$
    
  }

/** Gets the list of names of all instantiated views */
  public ArrayList getWindowsList() {
    ArrayList win = new ArrayList();
    // Must match the name of the view's top-level window element.
    win.add("Frame"); //$NON-NLS-1$
    return win;
  }

/** Sets the locale */
  protected void setViewLocale() {
    // Element names must match those in the view. A name missing from the view would break these
    // chained setProperty calls.
    getView().getElement("Frame") //$NON-NLS-1$
      .setProperty("title",translateString("View.Frame.title","Genetic Algorithm: The LInear Dipoles Problem")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
      .setProperty("size",translateString("View.Frame.size","\"770,650\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("Panel"); //$NON-NLS-1$
    getView().getElement("Panel3") //$NON-NLS-1$
      .setProperty("borderTitle",translateString("View.Panel3.borderTitle","Genetic Algorithm Strings")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("label") //$NON-NLS-1$
      .setProperty("text",translateString("View.label.text","\"String                        Angles                           {Energy    Fitness}\"")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("string_0") //$NON-NLS-1$
      .setProperty("text",translateString("View.string_0.text","%s0%")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("string_1") //$NON-NLS-1$
      .setProperty("text",translateString("View.string_1.text","%s1%")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("string_2") //$NON-NLS-1$
      .setProperty("text",translateString("View.string_2.text","%s2%")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("string_3") //$NON-NLS-1$
      .setProperty("text",translateString("View.string_3.text","%s3%")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("string_4") //$NON-NLS-1$
      .setProperty("text",translateString("View.string_4.text","%s4%")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("string_5") //$NON-NLS-1$
      .setProperty("text",translateString("View.string_5.text","%s5%")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("string_6") //$NON-NLS-1$
      .setProperty("text",translateString("View.string_6.text","%s6%")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("string_7") //$NON-NLS-1$
      .setProperty("text",translateString("View.string_7.text","%s7%")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("string_8") //$NON-NLS-1$
      .setProperty("text",translateString("View.string_8.text","%s8%")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("string_9") //$NON-NLS-1$
      .setProperty("text",translateString("View.string_9.text","%s9%")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("shwangle"); //$NON-NLS-1$
    getView().getElement("Panel_1") //$NON-NLS-1$
      .setProperty("borderTitle",translateString("View.Panel_1.borderTitle","Interaction")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("Step") //$NON-NLS-1$
      .setProperty("text",translateString("View.Step.text","Step")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("Reset") //$NON-NLS-1$
      .setProperty("text",translateString("View.Reset.text","Reset")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("Initialize") //$NON-NLS-1$
      .setProperty("text",translateString("View.Initialize.text","Initialize")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("Pause") //$NON-NLS-1$
      .setProperty("text",translateString("View.Pause.text","Pause")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("Play") //$NON-NLS-1$
      .setProperty("text",translateString("View.Play.text","Play")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("panel3"); //$NON-NLS-1$
    getView().getElement("Elitism_checkbox") //$NON-NLS-1$
      .setProperty("text",translateString("View.Elitism_checkbox.text","Apply elitism")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("checkBox") //$NON-NLS-1$
      .setProperty("text",translateString("View.checkBox.text","Show strings")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("panel4"); //$NON-NLS-1$
    getView().getElement("slider") //$NON-NLS-1$
      .setProperty("format",translateString("View.slider.format","Mutation rate = 0.00")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("slider2") //$NON-NLS-1$
      .setProperty("format",translateString("View.slider2.format","Crossover rate = 0.00")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("plottingPanel") //$NON-NLS-1$
      .setProperty("title",translateString("View.plottingPanel.title","Fitness of the best string")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("traceSet"); //$NON-NLS-1$
    getView().getElement("plottingPanel2") //$NON-NLS-1$
      .setProperty("title",translateString("View.plottingPanel2.title","Fitness of an average string")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getView().getElement("traceSet2"); //$NON-NLS-1$
    // Called last, so the parent class runs its own locale handling after these properties are
    // set.
    super.setViewLocale();
  }
}
