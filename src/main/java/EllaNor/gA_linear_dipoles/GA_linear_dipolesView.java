/*
 * Builds a Swing window for the model with the EJS control framework and keeps a set of named
 * variables in step between that window and the model's public fields. The constructor resets the
 * model, creates every widget in createControl, pushes initial values, and then registers one
 * listener per variable name. Values travel from model to view through propagateValues, which
 * publishes each field under its name, and back through read(String), which copies one named view
 * value into the matching field. Buttons and plot limits reach the model by method-name strings,
 * resolved through the _simulation and _model targets registered in the constructor. reset()
 * restores the fixed texts and styles that createControl set.
 */
package EllaNor.gA_linear_dipoles;

import org.opensourcephysics.ejs.View;
import org.opensourcephysics.ejs.control.EjsControl;
import org.opensourcephysics.ejs.control.displayejs.ControlTraceSet;
import org.opensourcephysics.ejs.control.swing.ControlButton;
import org.opensourcephysics.ejs.control.swing.ControlCheckBox;
import org.opensourcephysics.ejs.control.swing.ControlFrame;
import org.opensourcephysics.ejs.control.swing.ControlLabel;
import org.opensourcephysics.ejs.control.swing.ControlPanel;
import org.opensourcephysics.ejs.control.swing.ControlPlottingPanel;
import org.opensourcephysics.ejs.control.swing.ControlSlider;

/**
  * The main view class for the Genetic Algorithm: The LInear Dipoles Problem problem
  */
class GA_linear_dipolesView extends EjsControl implements View {
//------------------------- Variables -------------------------
	private GA_linear_dipolesSimulation _simulation=null;
	/**
	 * Model object taken from the simulation and cast in the constructor; read(String) writes its
	 * public fields and propagateValues reads them, so every bound variable name must exist there
	 * as a field of the matching type.
	 */
	private GA_linear_dipoles _model=null;
	private ControlFrame _dummy_Frame;
	/**
	 * Public Swing handles such as this one stay null until createControl assigns them from the
	 * built element's getObject(), so code outside this class must not rely on them before the
	 * constructor has finished.
	 */
	public java.awt.Component Frame;
	private ControlPanel _dummy_Panel;
	public javax.swing.JPanel Panel;
	private ControlPanel _dummy_Panel3;
	public javax.swing.JPanel Panel3;
	private ControlLabel _dummy_label;
	public javax.swing.JLabel label;
	private ControlLabel _dummy_string_0;
	public javax.swing.JLabel string_0;
	private ControlLabel _dummy_string_1;
	public javax.swing.JLabel string_1;
	private ControlLabel _dummy_string_2;
	public javax.swing.JLabel string_2;
	private ControlLabel _dummy_string_3;
	public javax.swing.JLabel string_3;
	private ControlLabel _dummy_string_4;
	public javax.swing.JLabel string_4;
	private ControlLabel _dummy_string_5;
	public javax.swing.JLabel string_5;
	private ControlLabel _dummy_string_6;
	public javax.swing.JLabel string_6;
	private ControlLabel _dummy_string_7;
	public javax.swing.JLabel string_7;
	private ControlLabel _dummy_string_8;
	public javax.swing.JLabel string_8;
	private ControlLabel _dummy_string_9;
	public javax.swing.JLabel string_9;
	private ControlLabel _dummy_shwangle;
	public javax.swing.JLabel shwangle;
	private ControlPanel _dummy_Panel_1;
	public javax.swing.JPanel Panel_1;
	private ControlButton _dummy_Step;
	public javax.swing.JButton Step;
	private ControlButton _dummy_Reset;
	public javax.swing.JButton Reset;
	private ControlButton _dummy_Initialize;
	public javax.swing.JButton Initialize;
	private ControlButton _dummy_Pause;
	public javax.swing.JButton Pause;
	private ControlButton _dummy_Play;
	public javax.swing.JButton Play;
	private ControlPanel _dummy_panel3;
	public javax.swing.JPanel panel3;
	private ControlCheckBox _dummy_Elitism_checkbox;
	public javax.swing.JCheckBox Elitism_checkbox;
	private ControlCheckBox _dummy_checkBox;
	public javax.swing.JCheckBox checkBox;
	private ControlPanel _dummy_panel4;
	public javax.swing.JPanel panel4;
	private ControlSlider _dummy_slider;
	public javax.swing.JSlider slider;
	private ControlSlider _dummy_slider2;
	public javax.swing.JSlider slider2;
	private ControlPlottingPanel _dummy_plottingPanel;
	/**
	 * The two plotting panels each hold one trace set, which names its panel through the parent
	 * property in createControl.
	 */
	public org.opensourcephysics.display.PlottingPanel plottingPanel;
	private ControlTraceSet _dummy_traceSet;
	public org.opensourcephysics.displayejs.TraceSet traceSet;
	private ControlPlottingPanel _dummy_plottingPanel2;
	public org.opensourcephysics.display.PlottingPanel plottingPanel2;
	private ControlTraceSet _dummy_traceSet2;
	public org.opensourcephysics.displayejs.TraceSet traceSet2;

//----------------------- Constructor --------------------------
	public GA_linear_dipolesView(GA_linear_dipolesSimulation _simulation, String _replaceName, java.awt.Frame _frame) {
		super(_simulation,_replaceName, _frame);
		this._simulation = _simulation;
		// The cast throws a ClassCastException if the simulation holds any other model type, and
		// this happens before any widget has been created.
		this._model      = (GA_linear_dipoles) _simulation.getModel();

		// Registering these two names lets action and expression strings such as
		// "_model._method_for_Step_action()" and "_model._onExit()" in createControl resolve to
		// these objects; removing either target leaves every string that starts with that name
		// without a receiver.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);

		// Resetting before initialize() means the first values published to the view come from a
		// freshly reset model rather than from whatever state the object was constructed with.
		_model.reset(); // Ensure that the model is initialized to what it should
		initialize(); // Give all the initial values for this simulation
		// Capture of view changes stays off through the first update() and createControl(), so
		// widgets being created and filled with initial values do not write back into the model;
		// it is switched on again only after the second update().
		setUpdateSimulation(false);
    	// The codebase comes from the jnlp.codebase system property; when the property is missing
    	// or is not a valid URL, the URL constructor throws, the exception is discarded, and
    	// setUserCodebase is not called.
    	try{ setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); }
    	catch(Exception exc) {}
		// This first update() runs before any widget exists, so the names the widgets bind to
		// already hold model values when createControl builds them; the second update() then
		// brings the new widgets up to date.
		update(); // Give all the initial values for this simulation
		createControl(); // Create the control (widgets, frame, etc.)
		addElementsMenuEntries(); // Add the elements menu entries
		update(); // Give all the initial values for this simulation
		setUpdateSimulation(true); // Enable the capture of changes in this view

		// Each of these 45 names has a matching branch in read(String) and a setValue call in
		// propagateValues, so a new variable needs all three entries to travel in both directions.
		// The action passed with each listener names only its own variable.
		addListener("nstrings","apply(\"nstrings\")");  // New value of nstrings: apply it
		addListener("nangles","apply(\"nangles\")");  // New value of nangles: apply it
		addListener("pmut","apply(\"pmut\")");  // New value of pmut: apply it
		addListener("pcross","apply(\"pcross\")");  // New value of pcross: apply it
		addListener("string","apply(\"string\")");  // New value of string: apply it
		addListener("istring","apply(\"istring\")");  // New value of istring: apply it
		addListener("iangle","apply(\"iangle\")");  // New value of iangle: apply it
		addListener("textout","apply(\"textout\")");  // New value of textout: apply it
		addListener("generation","apply(\"generation\")");  // New value of generation: apply it
		addListener("dipole_length","apply(\"dipole_length\")");  // New value of dipole_length: apply it
		addListener("gap","apply(\"gap\")");  // New value of gap: apply it
		addListener("energy","apply(\"energy\")");  // New value of energy: apply it
		addListener("thetaa","apply(\"thetaa\")");  // New value of thetaa: apply it
		addListener("thetab","apply(\"thetab\")");  // New value of thetab: apply it
		addListener("xcentre","apply(\"xcentre\")");  // New value of xcentre: apply it
		addListener("ycentre","apply(\"ycentre\")");  // New value of ycentre: apply it
		addListener("xleft","apply(\"xleft\")");  // New value of xleft: apply it
		addListener("yleft","apply(\"yleft\")");  // New value of yleft: apply it
		addListener("s0","apply(\"s0\")");  // New value of s0: apply it
		addListener("s1","apply(\"s1\")");  // New value of s1: apply it
		addListener("s2","apply(\"s2\")");  // New value of s2: apply it
		addListener("s3","apply(\"s3\")");  // New value of s3: apply it
		addListener("s4","apply(\"s4\")");  // New value of s4: apply it
		addListener("s5","apply(\"s5\")");  // New value of s5: apply it
		addListener("s6","apply(\"s6\")");  // New value of s6: apply it
		addListener("s7","apply(\"s7\")");  // New value of s7: apply it
		addListener("s8","apply(\"s8\")");  // New value of s8: apply it
		addListener("s9","apply(\"s9\")");  // New value of s9: apply it
		addListener("distance","apply(\"distance\")");  // New value of distance: apply it
		addListener("fitness","apply(\"fitness\")");  // New value of fitness: apply it
		addListener("newstring","apply(\"newstring\")");  // New value of newstring: apply it
		addListener("cut","apply(\"cut\")");  // New value of cut: apply it
		addListener("already_crossed","apply(\"already_crossed\")");  // New value of already_crossed: apply it
		addListener("newpop","apply(\"newpop\")");  // New value of newpop: apply it
		addListener("shwangle","apply(\"shwangle\")");  // New value of shwangle: apply it
		addListener("theta","apply(\"theta\")");  // New value of theta: apply it
		addListener("xright","apply(\"xright\")");  // New value of xright: apply it
		addListener("yright","apply(\"yright\")");  // New value of yright: apply it
		addListener("dx","apply(\"dx\")");  // New value of dx: apply it
		addListener("dy","apply(\"dy\")");  // New value of dy: apply it
		addListener("bestfitness","apply(\"bestfitness\")");  // New value of bestfitness: apply it
		addListener("average_fitness","apply(\"average_fitness\")");  // New value of average_fitness: apply it
		addListener("textfitness","apply(\"textfitness\")");  // New value of textfitness: apply it
		addListener("elitism","apply(\"elitism\")");  // New value of elitism: apply it
		addListener("showstrings","apply(\"showstrings\")");  // New value of showstrings: apply it
	}

	/**
	 * The no-argument form does nothing; in this class, model fields change only one variable at a
	 * time through read(String).
	 */
	public void read() { // From the view to the model
	}

	/**
	 * The branches are separate if statements, not an else-if chain, but the names are distinct,
	 * so at most one matches. Matching is exact and case-sensitive. Because each literal is the
	 * receiver of equals, a null or unknown name fails every test and leaves the model unchanged.
	 */
	public void read(String _vname) { // From the view to the model
		if ("nstrings".equals(_vname)) { // nstrings
			// Scalar variables are assigned straight from the view's typed getter, replacing the
			// model field's value outright.
			_model.nstrings = getInt("nstrings");
		}
		if ("nangles".equals(_vname)) { // nangles
			_model.nangles = getInt("nangles");
		}
		if ("pmut".equals(_vname)) { // pmut
			_model.pmut = getDouble("pmut");
		}
		if ("pcross".equals(_vname)) { // pcross
			_model.pcross = getDouble("pcross");
		}
		if ("string".equals(_vname)) { // string
			// Array variables are copied element by element into the model's existing arrays
			// instead of replacing them, so the model keeps its own array objects. Both dimensions
			// are clamped to the smaller size: a view value of 12 rows of 8 written over a model
			// array of 10 rows of 6 copies only rows 0 to 9 and columns 0 to 5, and any model
			// cells beyond a shorter view array keep their old values.
			int[][] values = (int[][]) getValue("string").getObject();
			int n = values.length;
			if(n>_model.string.length) n = _model.string.length;
			for(int i = 0;i<n;i++) {
				int m = values[i].length;
				if(m>_model.string[i].length) m = _model.string[i].length;
				for(int j= 0;j<m;j++) _model.string[i][j] =  values[i][j];
			}
		}
		if ("istring".equals(_vname)) { // istring
			_model.istring = getInt("istring");
		}
		if ("iangle".equals(_vname)) { // iangle
			_model.iangle = getInt("iangle");
		}
		if ("textout".equals(_vname)) { // textout
			_model.textout = getString("textout");
		}
		if ("generation".equals(_vname)) { // generation
			_model.generation = getInt("generation");
		}
		if ("dipole_length".equals(_vname)) { // dipole_length
			_model.dipole_length = getDouble("dipole_length");
		}
		if ("gap".equals(_vname)) { // gap
			_model.gap = getDouble("gap");
		}
		if ("energy".equals(_vname)) { // energy
			// Same clamped copy in one dimension: a 5-element view array written into a 10-element
			// energy array overwrites indexes 0 to 4 and leaves 5 to 9 as they were.
			double[] values = (double[]) getValue("energy").getObject();
			int n = values.length;
			if(n>_model.energy.length) n = _model.energy.length;
			for(int i = 0;i<n;i++) _model.energy[i] = values[i];
		}
		if ("thetaa".equals(_vname)) { // thetaa
			_model.thetaa = getDouble("thetaa");
		}
		if ("thetab".equals(_vname)) { // thetab
			_model.thetab = getDouble("thetab");
		}
		if ("xcentre".equals(_vname)) { // xcentre
			_model.xcentre = getDouble("xcentre");
		}
		if ("ycentre".equals(_vname)) { // ycentre
			_model.ycentre = getDouble("ycentre");
		}
		if ("xleft".equals(_vname)) { // xleft
			_model.xleft = getDouble("xleft");
		}
		if ("yleft".equals(_vname)) { // yleft
			_model.yleft = getDouble("yleft");
		}
		if ("s0".equals(_vname)) { // s0
			_model.s0 = getString("s0");
		}
		if ("s1".equals(_vname)) { // s1
			_model.s1 = getString("s1");
		}
		if ("s2".equals(_vname)) { // s2
			_model.s2 = getString("s2");
		}
		if ("s3".equals(_vname)) { // s3
			_model.s3 = getString("s3");
		}
		if ("s4".equals(_vname)) { // s4
			_model.s4 = getString("s4");
		}
		if ("s5".equals(_vname)) { // s5
			_model.s5 = getString("s5");
		}
		if ("s6".equals(_vname)) { // s6
			_model.s6 = getString("s6");
		}
		if ("s7".equals(_vname)) { // s7
			_model.s7 = getString("s7");
		}
		if ("s8".equals(_vname)) { // s8
			_model.s8 = getString("s8");
		}
		if ("s9".equals(_vname)) { // s9
			_model.s9 = getString("s9");
		}
		if ("distance".equals(_vname)) { // distance
			_model.distance = getDouble("distance");
		}
		if ("fitness".equals(_vname)) { // fitness
			// fitness uses the same one-dimensional clamped copy as energy, so the model array's
			// length is never changed from the view.
			double[] values = (double[]) getValue("fitness").getObject();
			int n = values.length;
			if(n>_model.fitness.length) n = _model.fitness.length;
			for(int i = 0;i<n;i++) _model.fitness[i] = values[i];
		}
		if ("newstring".equals(_vname)) { // newstring
			// newstring is copied like string, row by row, with each row clamped to the length of
			// the matching model row.
			int[][] values = (int[][]) getValue("newstring").getObject();
			int n = values.length;
			if(n>_model.newstring.length) n = _model.newstring.length;
			for(int i = 0;i<n;i++) {
				int m = values[i].length;
				if(m>_model.newstring[i].length) m = _model.newstring[i].length;
				for(int j= 0;j<m;j++) _model.newstring[i][j] =  values[i][j];
			}
		}
		if ("cut".equals(_vname)) { // cut
			_model.cut = getInt("cut");
		}
		if ("already_crossed".equals(_vname)) { // already_crossed
			// already_crossed follows the one-dimensional pattern with boolean elements; flags
			// past the end of the view array keep their previous model values.
			boolean[] values = (boolean[]) getValue("already_crossed").getObject();
			int n = values.length;
			if(n>_model.already_crossed.length) n = _model.already_crossed.length;
			for(int i = 0;i<n;i++) _model.already_crossed[i] = values[i];
		}
		if ("newpop".equals(_vname)) { // newpop
			_model.newpop = getInt("newpop");
		}
		if ("shwangle".equals(_vname)) { // shwangle
			_model.shwangle = getString("shwangle");
		}
		if ("theta".equals(_vname)) { // theta
			_model.theta = getDouble("theta");
		}
		if ("xright".equals(_vname)) { // xright
			_model.xright = getDouble("xright");
		}
		if ("yright".equals(_vname)) { // yright
			_model.yright = getDouble("yright");
		}
		if ("dx".equals(_vname)) { // dx
			_model.dx = getDouble("dx");
		}
		if ("dy".equals(_vname)) { // dy
			_model.dy = getDouble("dy");
		}
		if ("bestfitness".equals(_vname)) { // bestfitness
			_model.bestfitness = getDouble("bestfitness");
		}
		if ("average_fitness".equals(_vname)) { // average_fitness
			_model.average_fitness = getDouble("average_fitness");
		}
		if ("textfitness".equals(_vname)) { // textfitness
			_model.textfitness = getString("textfitness");
		}
		if ("elitism".equals(_vname)) { // elitism
			// The two check boxes built in createControl are bound to elitism and showstrings
			// through their variable property, so ticking either one lands in one of these last
			// two branches.
			_model.elitism = getBoolean("elitism");
		}
		if ("showstrings".equals(_vname)) { // showstrings
			_model.showstrings = getBoolean("showstrings");
		}
	}

	/**
	 * Publishes model state to the view under the same names that read(String) uses. The first two
	 * entries come from the simulation's play state rather than from the model and have no branch
	 * in read(String), so they only ever flow toward the view.
	 */
	public void propagateValues() { // Set values for main elements
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		setValue("nstrings",_model.nstrings);
		setValue("nangles",_model.nangles);
		setValue("pmut",_model.pmut);
		setValue("pcross",_model.pcross);
		setValue("string",_model.string);
		setValue("istring",_model.istring);
		setValue("iangle",_model.iangle);
		setValue("textout",_model.textout);
		setValue("generation",_model.generation);
		setValue("dipole_length",_model.dipole_length);
		setValue("gap",_model.gap);
		setValue("energy",_model.energy);
		setValue("thetaa",_model.thetaa);
		setValue("thetab",_model.thetab);
		setValue("xcentre",_model.xcentre);
		setValue("ycentre",_model.ycentre);
		setValue("xleft",_model.xleft);
		setValue("yleft",_model.yleft);
		// s0 to s9 feed the ten string labels, whose text in createControl is the link %s0% to
		// %s9%.
		setValue("s0",_model.s0);
		setValue("s1",_model.s1);
		setValue("s2",_model.s2);
		setValue("s3",_model.s3);
		setValue("s4",_model.s4);
		setValue("s5",_model.s5);
		setValue("s6",_model.s6);
		setValue("s7",_model.s7);
		setValue("s8",_model.s8);
		setValue("s9",_model.s9);
		setValue("distance",_model.distance);
		setValue("fitness",_model.fitness);
		setValue("newstring",_model.newstring);
		setValue("cut",_model.cut);
		setValue("already_crossed",_model.already_crossed);
		setValue("newpop",_model.newpop);
		setValue("shwangle",_model.shwangle);
		setValue("theta",_model.theta);
		setValue("xright",_model.xright);
		setValue("yright",_model.yright);
		setValue("dx",_model.dx);
		setValue("dy",_model.dy);
		setValue("bestfitness",_model.bestfitness);
		setValue("average_fitness",_model.average_fitness);
		setValue("textfitness",_model.textfitness);
		setValue("elitism",_model.elitism);
		setValue("showstrings",_model.showstrings);
	}

	/**
	 * Each element is added by control class name and element name, configured with chained
	 * setProperty calls, and getObject() yields the underlying component stored in the public
	 * field. Every element names its container through the parent property, and each parent is
	 * added before its children. The first frame is created invisible at 100 by 100 and is not
	 * stored in any field. Every other element carries the same _ejs_SecondAction_ of
	 * updateAfterModelAction().
	 */
	private void createControl() {
		// Create the control elements for the interface
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("background","green")
			.setProperty("size","100,100");
		// Closing the main window triggers _model._onExit() with exit enabled. Its title and size
		// go through translateString with a key of the form View.<element>.<property> and the
		// given default, so a translation table can replace the "770,650" size. Panel, Panel_1,
		// plottingPanel and plottingPanel2 all name this frame as their parent.
		Frame = (java.awt.Component)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlFrame","Frame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("onExit","_model._onExit()")
			.setProperty("waitForReset","true")
			.setProperty("title",_simulation.translateString("View.Frame.title","Genetic Algorithm: The LInear Dipoles Problem"))
			.setProperty("layout","GRID:2,1,0,0")
			.setProperty("visible","true")
			.setProperty("size",_simulation.translateString("View.Frame.size","\"770,650\""))
			.getObject();
		Panel = (javax.swing.JPanel)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Frame")
			.setProperty("layout","grid:1,1,0,0")
			.getObject();
		// Panel3 lays out the header label, the ten string labels and the shwangle label in a
		// left-aligned flow with no gaps, under a titled border.
		Panel3 = (javax.swing.JPanel)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("layout","flow:left,0,0")
			.setProperty("borderType","TITLED")
			.setProperty("borderTitle",_simulation.translateString("View.Panel3.borderTitle","Genetic Algorithm Strings"))
			.getObject();
		// The header text keeps its surrounding quote characters inside the Java string; reset()
		// repeats the same key and default literal, so both places must change together.
		label = (javax.swing.JLabel)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","label")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel3")
			.setProperty("text",_simulation.translateString("View.label.text","\"String                        Angles                           {Energy    Fitness}\""))
			.getObject();
		// The text %s0% links this label to the variable s0 instead of showing those characters
		// literally; string_1 to string_9 follow the same pattern with s1 to s9.
		string_0 = (javax.swing.JLabel)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","string_0")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel3")
			.setProperty("text",_simulation.translateString("View.string_0.text","%s0%"))
			.getObject();
		string_1 = (javax.swing.JLabel)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","string_1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel3")
			.setProperty("text",_simulation.translateString("View.string_1.text","%s1%"))
			.getObject();
		string_2 = (javax.swing.JLabel)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","string_2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel3")
			.setProperty("text",_simulation.translateString("View.string_2.text","%s2%"))
			.getObject();
		string_3 = (javax.swing.JLabel)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","string_3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel3")
			.setProperty("text",_simulation.translateString("View.string_3.text","%s3%"))
			.getObject();
		string_4 = (javax.swing.JLabel)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","string_4")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel3")
			.setProperty("text",_simulation.translateString("View.string_4.text","%s4%"))
			.getObject();
		string_5 = (javax.swing.JLabel)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","string_5")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel3")
			.setProperty("text",_simulation.translateString("View.string_5.text","%s5%"))
			.getObject();
		string_6 = (javax.swing.JLabel)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","string_6")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel3")
			.setProperty("text",_simulation.translateString("View.string_6.text","%s6%"))
			.getObject();
		string_7 = (javax.swing.JLabel)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","string_7")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel3")
			.setProperty("text",_simulation.translateString("View.string_7.text","%s7%"))
			.getObject();
		string_8 = (javax.swing.JLabel)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","string_8")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel3")
			.setProperty("text",_simulation.translateString("View.string_8.text","%s8%"))
			.getObject();
		string_9 = (javax.swing.JLabel)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","string_9")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel3")
			.setProperty("text",_simulation.translateString("View.string_9.text","%s9%"))
			.getObject();
		// No text property is given for this label, either here or in reset().
		shwangle = (javax.swing.JLabel)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlLabel","shwangle")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel3")
			.getObject();
		Panel_1 = (javax.swing.JPanel)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","Panel_1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Frame")
			.setProperty("layout","flow:center,0,0")
			.setProperty("borderType","TITLED")
			.setProperty("borderTitle",_simulation.translateString("View.Panel_1.borderTitle","Interaction"))
			.getObject();
		// Step, Reset, Initialize, Pause and Play each call their own
		// _model._method_for_<name>_action() method by string. Renaming one of those model methods
		// means changing the matching string here, because the Java compiler does not check it.
		Step = (javax.swing.JButton)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Step")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Panel_1")
			.setProperty("text",_simulation.translateString("View.Step.text","Step"))
			.setProperty("action","_model._method_for_Step_action()")
			.getObject();
		Reset = (javax.swing.JButton)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Reset")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","north")
			.setProperty("parent","Panel_1")
			.setProperty("text",_simulation.translateString("View.Reset.text","Reset"))
			.setProperty("action","_model._method_for_Reset_action()")
			.getObject();
		Initialize = (javax.swing.JButton)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Initialize")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","Panel_1")
			.setProperty("text",_simulation.translateString("View.Initialize.text","Initialize"))
			.setProperty("action","_model._method_for_Initialize_action()")
			.getObject();
		Pause = (javax.swing.JButton)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Pause")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","Panel_1")
			.setProperty("text",_simulation.translateString("View.Pause.text","Pause"))
			.setProperty("action","_model._method_for_Pause_action()")
			.getObject();
		Play = (javax.swing.JButton)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlButton","Play")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","Panel_1")
			.setProperty("text",_simulation.translateString("View.Play.text","Play"))
			.setProperty("action","_model._method_for_Play_action()")
			.getObject();
		// panel3 uses a border layout, so Elitism_checkbox sits in the center and checkBox sits to
		// the north.
		panel3 = (javax.swing.JPanel)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel_1")
			.setProperty("layout","border")
			.getObject();
		// The variable property binds the box to elitism in both directions: propagateValues
		// publishes the state and the elitism branch of read(String) copies it back.
		Elitism_checkbox = (javax.swing.JCheckBox)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","Elitism_checkbox")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","panel3")
			.setProperty("variable","elitism")
			.setProperty("text",_simulation.translateString("View.Elitism_checkbox.text","Apply elitism"))
			.getObject();
		checkBox = (javax.swing.JCheckBox)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlCheckBox","checkBox")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","north")
			.setProperty("parent","panel3")
			.setProperty("variable","showstrings")
			.setProperty("text",_simulation.translateString("View.checkBox.text","Show strings"))
			.getObject();
		panel4 = (javax.swing.JPanel)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPanel","panel4")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel_1")
			.setProperty("layout","border")
			.getObject();
		// Bound to pmut over the range 0.0 to 1.0, so the mutation rate set from the view always
		// lies in that range; the format shows the value to two decimal places after the label
		// text.
		slider = (javax.swing.JSlider)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","slider")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","panel4")
			.setProperty("variable","pmut")
			.setProperty("minimum","0.0")
			.setProperty("maximum","1.0")
			.setProperty("format",_simulation.translateString("View.slider.format","Mutation rate = 0.00"))
			.getObject();
		// slider2 does for pcross what slider does for pmut, over the same 0.0 to 1.0 range;
		// panel4's border layout places it north of the mutation slider.
		slider2 = (javax.swing.JSlider)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlSlider","slider2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","north")
			.setProperty("parent","panel4")
			.setProperty("variable","pcross")
			.setProperty("minimum","0.0")
			.setProperty("maximum","1.0")
			.setProperty("format",_simulation.translateString("View.slider2.format","Crossover rate = 0.00"))
			.getObject();
		// Plots generation on the x axis against bestfitness on the y axis. Both axes start at 0
		// and autoscale, while the upper limits are %...% expressions that call model methods;
		// reset() does not reapply these limits.
		plottingPanel = (org.opensourcephysics.display.PlottingPanel)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","plottingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Frame")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","true")
			.setProperty("minimumX","0")
			.setProperty("maximumX","%_model._method_for_plottingPanel_maximumX()%")
			.setProperty("minimumY","0")
			.setProperty("maximumY","%_model._method_for_plottingPanel_maximumY()%")
			.setProperty("x","generation")
			.setProperty("y","bestfitness")
			.setProperty("title",_simulation.translateString("View.plottingPanel.title","Fitness of the best string"))
			.getObject();
		// The trace reads the same generation and bestfitness variables as its panel and joins
		// successive points in black with ellipse markers of size 4, with red as the secondary
		// color.
		traceSet = (org.opensourcephysics.displayejs.TraceSet)
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTraceSet","traceSet")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","plottingPanel")
			.setProperty("x","generation")
			.setProperty("y","bestfitness")
			.setProperty("connected","true")
			.setProperty("color","BLACK")
			.setProperty("style","ELLIPSE")
			.setProperty("markersize","4")
			.setProperty("secondaryColor","RED")
			.getObject();
		// Second plot, set up like the first except that y is average_fitness and the upper limits
		// come from the plottingPanel2 model methods.
		plottingPanel2 = (org.opensourcephysics.display.PlottingPanel)
		addNamed("org.opensourcephysics.ejs.control.swing.ControlPlottingPanel","plottingPanel2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Frame")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","true")
			.setProperty("minimumX","0")
			.setProperty("maximumX","%_model._method_for_plottingPanel2_maximumX()%")
			.setProperty("minimumY","0")
			.setProperty("maximumY","%_model._method_for_plottingPanel2_maximumY()%")
			.setProperty("x","generation")
			.setProperty("y","average_fitness")
			.setProperty("title",_simulation.translateString("View.plottingPanel2.title","Fitness of an average string"))
			.getObject();
		// Connected blue trace of average_fitness against generation; no marker style or size is
		// set, unlike traceSet.
		traceSet2 = (org.opensourcephysics.displayejs.TraceSet)
		addNamed("org.opensourcephysics.ejs.control.displayejs.ControlTraceSet","traceSet2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","plottingPanel2")
			.setProperty("x","generation")
			.setProperty("y","average_fitness")
			.setProperty("connected","true")
			.setProperty("color","BLUE")
			.getObject();
	}

	/**
	 * Restores the translated texts, titles, formats, ranges and trace styles that createControl
	 * set, with the same keys and defaults, then calls super.reset(). Variable bindings, parents,
	 * actions and the %...% axis limits are not repeated here, so a new fixed property added in
	 * createControl is only restored here if it is also added below.
	 */
	public void reset() { // Sets the value of all elements according to the current values in the model
		// Reset the interface
		getElement("Frame")
			.setProperty("title",_simulation.translateString("View.Frame.title","Genetic Algorithm: The LInear Dipoles Problem"))
			.setProperty("visible","true");
		getElement("Panel");
		getElement("Panel3")
			.setProperty("borderType","TITLED")
			.setProperty("borderTitle",_simulation.translateString("View.Panel3.borderTitle","Genetic Algorithm Strings"));
		getElement("label")
			.setProperty("text",_simulation.translateString("View.label.text","\"String                        Angles                           {Energy    Fitness}\""));
		getElement("string_0")
			.setProperty("text",_simulation.translateString("View.string_0.text","%s0%"));
		getElement("string_1")
			.setProperty("text",_simulation.translateString("View.string_1.text","%s1%"));
		getElement("string_2")
			.setProperty("text",_simulation.translateString("View.string_2.text","%s2%"));
		getElement("string_3")
			.setProperty("text",_simulation.translateString("View.string_3.text","%s3%"));
		getElement("string_4")
			.setProperty("text",_simulation.translateString("View.string_4.text","%s4%"));
		getElement("string_5")
			.setProperty("text",_simulation.translateString("View.string_5.text","%s5%"));
		getElement("string_6")
			.setProperty("text",_simulation.translateString("View.string_6.text","%s6%"));
		getElement("string_7")
			.setProperty("text",_simulation.translateString("View.string_7.text","%s7%"));
		getElement("string_8")
			.setProperty("text",_simulation.translateString("View.string_8.text","%s8%"));
		getElement("string_9")
			.setProperty("text",_simulation.translateString("View.string_9.text","%s9%"));
		getElement("shwangle");
		getElement("Panel_1")
			.setProperty("borderType","TITLED")
			.setProperty("borderTitle",_simulation.translateString("View.Panel_1.borderTitle","Interaction"));
		getElement("Step")
			.setProperty("text",_simulation.translateString("View.Step.text","Step"));
		getElement("Reset")
			.setProperty("text",_simulation.translateString("View.Reset.text","Reset"));
		getElement("Initialize")
			.setProperty("text",_simulation.translateString("View.Initialize.text","Initialize"));
		getElement("Pause")
			.setProperty("text",_simulation.translateString("View.Pause.text","Pause"));
		getElement("Play")
			.setProperty("text",_simulation.translateString("View.Play.text","Play"));
		getElement("panel3");
		getElement("Elitism_checkbox")
			.setProperty("text",_simulation.translateString("View.Elitism_checkbox.text","Apply elitism"));
		getElement("checkBox")
			.setProperty("text",_simulation.translateString("View.checkBox.text","Show strings"));
		getElement("panel4");
		getElement("slider")
			.setProperty("minimum","0.0")
			.setProperty("maximum","1.0")
			.setProperty("format",_simulation.translateString("View.slider.format","Mutation rate = 0.00"));
		getElement("slider2")
			.setProperty("minimum","0.0")
			.setProperty("maximum","1.0")
			.setProperty("format",_simulation.translateString("View.slider2.format","Crossover rate = 0.00"));
		getElement("plottingPanel")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","true")
			.setProperty("minimumX","0")
			.setProperty("minimumY","0")
			.setProperty("title",_simulation.translateString("View.plottingPanel.title","Fitness of the best string"));
		getElement("traceSet")
			.setProperty("connected","true")
			.setProperty("color","BLACK")
			.setProperty("style","ELLIPSE")
			.setProperty("markersize","4")
			.setProperty("secondaryColor","RED");
		getElement("plottingPanel2")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","true")
			.setProperty("minimumX","0")
			.setProperty("minimumY","0")
			.setProperty("title",_simulation.translateString("View.plottingPanel2.title","Fitness of an average string"));
		getElement("traceSet2")
			.setProperty("connected","true")
			.setProperty("color","BLUE");
		// The superclass reset runs last, after the element properties above have been set back to
		// their initial values.
		super.reset();
	}

} // End of class GA_linear_dipolesView
