package EllaNor.gA_linear_dipoles;

import java.awt.Frame;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import org.colos.ejs.external.ExternalApp;
import org.opensourcephysics.ejs.AbstractModel;
import org.opensourcephysics.ejs.LauncherApplet;
import org.opensourcephysics.ejs.Simulation;
import org.opensourcephysics.ejs.View;

/**
 * Model for a genetic algorithm that evolves the angles of a row of dipoles. Each string holds one
 * whole-degree angle per dipole, and fitness rises as the summed pair energy falls.
 */
public class GA_linear_dipoles extends AbstractModel {
  public GA_linear_dipolesSimulation _simulation = null;
  public GA_linear_dipolesView _view = null;
  public GA_linear_dipoles _model = this;
  
/** Returns the EJS model file */
  public static String _getEjsModel() {return "EllaNor/GA_linear_dipoles.xml";} //$NON-NLS-1$
  /** EJS ArrayList for resources */
  public static ArrayList _getEjsResources() {return new ArrayList();} //$NON-NLS-1$
  /** EJS Main launcher */
  public static void main(String[] args) {new GA_linear_dipoles(args);} //$NON-NLS-1$
  /** Simple constructor */
  public GA_linear_dipoles() {this(null,null,null,null,null,false);}
  /** Main launcher */
  public GA_linear_dipoles(String[] args) {this(null,null,null,null,args,true);}
  /** Constructor with parameters */
  public GA_linear_dipoles(final String _name, final Frame _frame, final java.net.URL _codebase, final LauncherApplet _applet, final String[] args, final boolean
     _autoplayFirst) {
  	// Kept so that processArguments and applet-aware code can reach them after construction.
  	__theArguments = args;
  	__theApplet = _applet;
    // Set the decimal format for US locale 
    NumberFormat format = NumberFormat.getInstance();
    // Forces '.' as the decimal separator when the default format is a DecimalFormat, so numbers
    // print the same in every locale.
    if(format instanceof DecimalFormat) {
      ((DecimalFormat) format).getDecimalFormatSymbols().setDecimalSeparator('.'); 
    }
    // Create the simulation
    _simulation = new GA_linear_dipolesSimulation(GA_linear_dipoles.this,_name,_frame,_codebase,_autoplayFirst);
    // Create the view
    _view = (GA_linear_dipolesView) _simulation.getView();
    // Do other initialization stuff
    _simulation.processArguments(args);
    
  }

/** Returns the view */
  public View getView() {return _view;}

/** Returns the simulation */
  public Simulation getSimulation() {return _simulation;}

/** Reset solvers */
  public void _resetSolvers() { _external.resetIC();  }

  /** Get the code to run external applications */
  public String _externalInitCommand(final String _commName) {
    // No external application is connected: the command is empty
    return "";
  }

/** Sync the GUI with the internal variables before an external app call */
  public synchronized void _externalSetValues(final boolean first, final ExternalApp theApp) {
  }

/** Sync the internal variables with the GUI after an external app call */
  public synchronized void _externalGetValues(final boolean first, final ExternalApp theApp) {
  }

public int nstrings;                        // number of strings (i.e. chromosomes)
public int nangles;                         // number of "angles" per string
public int string[][];                      // the strings (i.e. chromosomes)
public double energy[];                     // the energy (i.e. potential energy) associated with each string
public double pmut;                         // probability of mutation of a string
public double pcross;                       // probability of crossover
public double fitness[];                    // the fitness associated with each string
                                      
public String textout = "";           // the string seen in the textbox
                                      
public double dipole_length;               // length of each dipole
public double gap;                          // lateral separation between dipoles in adjacent rows
                                      
public int istring;                   // a string
public int iangle;                    // an angle
public int generation = 0;            // number of the generation
public double dx, dy, distance;       // dx,dy: x and y differences between ends of dipoles and ends of others;
                                      // distance: distance between the ends  
public double xleft, yleft, xright, yright, xcentre,  ycentre, theta, thetaa, thetab;  
                                      // x and y components of position of left and right ends of each dipole, angle of each dipole.
                                      
public String shwangle = "";    // for display to see all the angles for one string
public String s0 = "";                // for display to see the items in the string 0 and its fitness
public String s1 = "";                // for display to see the items in the string 1 and its fitness
public String s2 = "";          // for display to see the items in the string 2 and its fitness
public String s3 ="";          // for display to see the items in the string 3 and its fitness
public String s4 = "";          // for display to see the items in the string 4 and its fitness
public String s5 = "";          // for display to see the items in the string 5 and its fitness
public String s6 = "";          // for display to see the items in the string 6 and its fitness
public String s7 = "";          // for display to see the items in the string 7 and its fitness
public String s8 = "";          // for display to see the items in the string 8 and its fitness
public String s9 = "";          // for display to see the items in the string 9 and its fitness
                                      
public String textfitness = "";       // for display to see the best fitness so far and average fitness 
public double bestfitness ;          // the fitness of the best string 
public double average_fitness = 0.0;  // the average fitness of all the strings

public int cut;                       // position for the cut when crossover occurs   
public boolean already_crossed[];     // to ensure that once a string has undergone crossover it doesn't do so again 
                                      
public int [][]newstring;             // strings in the next generation
public int newpop;                    // index of strings in the new population

public boolean elitism;               // whether elitism is selected
public boolean showstrings;           // if false, does not show the strings


/** Sets the initial values */
public void _initialization1() {
// generation restarts at 0, and the plot x-range (generation + 5) follows it.
generation = 0;
// nstrings must stay at 10 or more for the s0..s9 display, and at 120 or less for the arrays built
// in reset().
nstrings = 40;
// nangles must stay at 10 or more for the display rows, and at 15 or less for the width of
// string[][].
nangles = 10;
bestfitness = 0.0;
pmut = 0.2;
// With pcross at 1.0, a Math.random() value is always below it.
pcross = 1.00;
dipole_length=1.0;                     
gap=2.0; 
                     
showstrings = true;
elitism = true;                    
                                                       
// Fills the whole population with random whole-degree angles from 0 to 359.
for (istring = 0; istring<nstrings; istring++ ){         // each angle is a random whole number of degrees in [0, 360)
   for (iangle = 0; iangle<nangles; iangle++) {
       string[istring][iangle] = (int) (Math.random()*360);
      }
  }
} // end _initialization1




/** Executes one evolution step */  
public void _evolution1() {
// newpop indexes newstring while selection fills it, and ends equal to nstrings.
newpop = 0;
// Starts far below any fitness, so the first string examined always replaces it.
bestfitness = -500.0;
average_fitness = 0.0;
for (istring = 0; istring<nstrings; istring++) {     // consider the energy of each string
  energy[istring] = 0.0;     
  // Each dipole is taken with its left and right neighbours. Both neighbours sit a distance gap
  // apart in x.
  for (iangle =0; iangle<nangles; iangle++){         // consider the energy of each dipole
    if(iangle!=0){
	     // Converts degrees to radians: 90 degrees gives about 1.5708.
	     theta = string[istring][iangle-1]*0.017453292222222222;   // degrees to radians
	     // Angle 0 points the dipole along +y, and 90 points it along +x. Each end is half a
	     // dipole_length from the centre.
	     xleft = dipole_length/2.0*Math.sin(theta);
	     yleft = dipole_length/2.0*Math.cos(theta);
    	}
    if (iangle!=nangles-1) {
	     theta = string[istring][iangle+1]*0.017453292222222222;   // degrees to radians
	     xright = dipole_length/2.0*Math.sin(theta);
	     yright = dipole_length/2.0*Math.cos(theta);
     }
	   theta = string[istring][iangle]*0.017453292222222222;       // degrees to radians
	   xcentre = dipole_length/2.0*Math.sin(theta);
	   ycentre = dipole_length/2.0*Math.cos(theta);
	   if(iangle!=0){
	     dx = (xcentre-(xleft-gap));                // difference in the x coordinates
	     dy = (ycentre-yleft);                      // difference in the y coordinates
	     distance = Math.sqrt(dx*dx + dy*dy);       // distance between adjacent ends of the dipoles
	     // Same-sign end pairs add +1/distance, and opposite-sign pairs add -1/distance. That
	     // makes a Coulomb-like sum in which lower is better.
	     energy[istring] += (1.0/distance);         // add this potential energy to the energy of the string
	    
	     dx = ((-xcentre)-(-xleft-gap));            // difference in the x coordinates
	     dy = (ycentre-yleft);                      // difference in the y coordinates
	     distance = Math.sqrt(dx*dx + dy*dy);       // distance between adjacent ends of the dipoles
	     energy[istring] += (1.0/distance);         // add this potential energy to the energy of the string
	     
	     dx = (xcentre-(-xleft-gap));               // difference in the x coordinates
	     dy = (-ycentre-yleft);                      // difference in the y coordinates
	     distance = Math.sqrt(dx*dx + dy*dy);       // distance between adjacent ends of the dipoles
	     energy[istring] += -(1.0/distance);         // add this potential energy to the energy of the string
	    
	     dx = ((-xcentre)-(xleft-gap));            // difference in the x coordinates
	     dy = (-ycentre-yleft);                      // difference in the y coordinates
	     distance = Math.sqrt(dx*dx + dy*dy);       // distance between adjacent ends of the dipoles
	     energy[istring] += -(1.0/distance);         // add this potential energy to the energy of the string
	    }
	    
	    if(iangle!=nangles-1){
	     dx = (xcentre-(xright+gap));               // difference in the x coordinates
	     dy = (ycentre-yright);                      // difference in the y coordinates
	     distance = Math.sqrt(dx*dx + dy*dy);       // distance between adjacent ends of the dipoles
	     energy[istring] += (1.0/distance);         // add this potential energy to the energy of the string
	    
	     dx = ((-xcentre)-(gap-xright));            // difference in the x coordinates
	     dy = (ycentre-yright);                     // difference in the y coordinates
	     distance = Math.sqrt(dx*dx + dy*dy);       // distance between adjacent ends of the dipoles
	     energy[istring] += (1.0/distance);         // add this potential energy to the energy of the string
	    
	     dx = (xcentre-(gap-xright));               // difference in the x coordinates
	     dy = (-ycentre-yright);                    // difference in the y coordinates
	     distance = Math.sqrt(dx*dx + dy*dy);       // distance between adjacent ends of the dipoles
	     energy[istring] += -(1.0/distance);         // add this potential energy to the energy of the string
	    
	     dx = ((-xcentre)-(xright+gap));            // difference in the x coordinates
	     dy = (-ycentre-yright);                    // difference in the y coordinates
	     distance = Math.sqrt(dx*dx + dy*dy);       // distance between adjacent ends of the dipoles
	     energy[istring] += -(1.0/distance);         // add this potential energy to the energy of the string
	    }
    } //for iangle
} //for istring


for(istring =0; istring<nstrings;istring++) {    //istring
  // The chain's lowest energy is -6, with every dipole in line head to tail, where fitness peaks at
  // 1/1.5, about 0.667. Energy 0 gives about 0.133.
  fitness[istring] = 1.0/(7.5+energy[istring]);   // every energy lies above -7.5, so the fitness stays positive and falls as the energy rises
 }
 

int best = 0;                                          // the string whose fitness set bestfitness
for(istring =0; istring<nstrings;istring++) {          // round the energy and fitness values to 4 significant figures after the decimal point
  // Truncates toward zero to 4 decimals. For example, 1.23456 becomes 1.2345 and -1.23456 becomes
  // -1.2345.
  energy[istring] = ((int)(10000*energy[istring]))/10000.0;
  fitness[istring] = ((int)(10000*fitness[istring]))/10000.0;            
  average_fitness= average_fitness + fitness[istring];  
  // The best and average use the truncated values, so they match what is displayed.
  if (bestfitness < fitness[istring]) {bestfitness = fitness[istring]; best = istring;}
  // Clears the crossover marks, so every string may be paired again this generation.
  already_crossed[istring] = false;
 }
// This divides by nstrings, so nstrings must be nonzero.
average_fitness= average_fitness/nstrings;


if (showstrings){
// Indices 0..9 are hard-coded, which needs at least 10 strings with at least 10 angles each.
s0 =    "   0       " + string[0][0] + " " + string[0][1] + " " + string[0][2] + " " + string[0][3] + " " + string[0][4] + " " + string[0][5] + " " + string[0][6] + " " + string[0][7] + " " + string[0][8] + " " + string[0][9] + "         {"    + energy[0]+ " , " + fitness[0]+"}";
s1 =    "   1       " + string[1][0] + " " + string[1][1] + " " + string[1][2] + " " + string[1][3] + " " + string[1][4] + " " + string[1][5] + " " + string[1][6] + " " + string[1][7] + " " + string[1][8] + " " + string[1][9] + "         {"    + energy[1]+ " , " + fitness[1]+"}";
s2 =    "   2       " + string[2][0] + " " + string[2][1] + " " + string[2][2] + " " + string[2][3] + " " + string[2][4] + " " + string[2][5] + " " + string[2][6] + " " + string[2][7] + " " + string[2][8] + " " + string[2][9] + "         {"    + energy[2]+ " , " + fitness[2]+"}";
s3 =    "   3       " + string[3][0] + " " + string[3][1] + " " + string[3][2] + " " + string[3][3] + " " + string[3][4] + " " + string[3][5] + " " + string[3][6] + " " + string[3][7] + " " + string[3][8] + " " + string[3][9] + "         {"    + energy[3]+ " , " + fitness[3]+"}";
s4 =    "   4       " + string[4][0] + " " + string[4][1] + " " + string[4][2] + " " + string[4][3] + " " + string[4][4] + " " + string[4][5] + " " + string[4][6] + " " + string[4][7] + " " + string[4][8] + " " + string[4][9] + "         {"    + energy[4]+ " , " + fitness[4]+"}";
s5 =    "   5       " + string[5][0] + " " + string[5][1] + " " + string[5][2] + " " + string[5][3] + " " + string[5][4] + " " + string[5][5] + " " + string[5][6] + " " + string[5][7] + " " + string[5][8] + " " + string[5][9] + "         {"    + energy[5]+ " , " + fitness[5]+"}";
s6 =    "   6       " + string[6][0] + " " + string[6][1] + " " + string[6][2] + " " + string[6][3] + " " + string[6][4] + " " + string[6][5] + " " + string[6][6] + " " + string[6][7] + " " + string[6][8] + " " + string[6][9] + "         {"    + energy[6]+ " , " + fitness[6]+"}";
s7 =    "   7       " + string[7][0] + " " + string[7][1] + " " + string[7][2] + " " + string[7][3] + " " + string[7][4] + " " + string[7][5] + " " + string[7][6] + " " + string[7][7] + " " + string[7][8] + " " + string[7][9] + "         {"    + energy[7]+ " , " + fitness[7]+"}";
s8 =    "   8       " + string[8][0] + " " + string[8][1] + " " + string[8][2] + " " + string[8][3] + " " + string[8][4] + " " + string[8][5] + " " + string[8][6] + " " + string[8][7] + " " + string[8][8] + " " + string[8][9] + "         {"    + energy[8]+ " , " + fitness[8]+"}";
s9 =    "   9       " + string[9][0] + " " + string[9][1] + " " + string[9][2] + " " + string[9][3] + " " + string[9][4] + " " + string[9][5] + " " + string[9][6] + " " + string[9][7] + " " + string[9][8] + " " + string[9][9] + "         {"    + energy[9]+ " , " + fitness[9]+"}";
}
else{
// Blanks the rows, so the display does not show stale strings while hidden.
s0 =    "";
s1 =    "";
s2 =    "";
s3 =    "";
s4 =    "";
s5 =    "";
s6 =    "";
s7 =    "";
s8 =    "";
s9 =    "";
}

// In binary tournament selection, the fitter of two different random strings is copied into the
// next generation.
int winner, competitor1, competitor2;  // for tournaments

// generate the new population


for(istring=0;istring<nstrings; istring++) {          // do this once for each string of the population                          
  competitor1 = (int) (nstrings*Math.random());       // pick a random competitor
  competitor2 = competitor1;                          // make the other competitor different to the first
  while(competitor1==competitor2){
    competitor2 = (int) (nstrings*Math.random()); 
   }
  winner = competitor2;                               // provisionally assume competitor2 is the winner
  // On a tie, competitor2 wins.
  if (fitness[competitor1]>fitness[competitor2]){winner = competitor1;}  // competitor1 is the winner if he has a higher fitness
  for(iangle=0; iangle<nangles; iangle++){
     newstring[newpop][iangle] = string[winner][iangle];
    }
  newpop = newpop+1;
 }  // end of the for(istring=0;istring<nstrings; istring++) loop

//now do crossover

for(istring=0; istring<nstrings/2; istring++){                     // once for each pair of strings
   // Draws until it finds a string not yet used in a crossover this generation. Each string joins
   // at most one pair.
   do {
      competitor1 = (int) (nstrings*Math.random());
     } while ((competitor1 >=nstrings) || already_crossed[competitor1]);
    
   do {
      competitor2 = (int) (nstrings*Math.random());
     } while ((competitor2 >=nstrings) || (competitor1 == competitor2)||already_crossed[competitor2]);
 
   already_crossed[competitor1] = true;
   already_crossed[competitor2] = true;

   // cut runs from 1 to nangles-1. The angles at positions 0 to cut-1 are swapped between the
   // pair, which is crossed with probability pcross.
   cut = (int) (1 + (nangles-1)*Math.random());                   // random integer between 1 and nangles-1

   if (Math.random()<pcross)
   for (int position = 0; position<cut; position++){
     int temp = newstring[competitor1][position];
     newstring[competitor1][position] = newstring[competitor2][position];
     newstring[competitor2][position] = temp;
   }
  } // for istring loop  

//now do mutation

int new_angle=0, new_angle_position;
for(istring=0; istring<nstrings; istring++){     
  // At most one angle per string is replaced, with a new random angle from 0 to 359.
  if (Math.random()<pmut){ // a mutation has occurred
     new_angle = (int) (360*Math.random());                   
     new_angle_position = (int) (nangles*Math.random()); 
     newstring[istring][new_angle_position] = new_angle; 
    }   
  }

// With elitism, the best string goes unchanged into the next generation.
if (elitism){
  for (iangle = 0; iangle<nangles; iangle++) newstring[best][iangle] = string[best][iangle];
 }

// Copies into string only after selection, crossover and mutation are done. This way every
// tournament reads the old generation.
for(istring=0; istring<nstrings; istring++){
 for (iangle = 0; iangle<nangles; iangle++){
    string[istring][iangle] = newstring[istring][iangle];
 }
}
generation++;
 
} // end _evolution1
/** Method for the Step action */
  public void _method_for_Step_action() {
_step();
  }
/** Method for the Reset action */
  public void _method_for_Reset_action() {
_reset();
  }
/** Method for the Initialize action */
  public void _method_for_Initialize_action() {
_initialize();
  }
/** Method for the Pause action */
  public void _method_for_Pause_action() {
_pause();
  }
/** Method for the Play action */
  public void _method_for_Play_action() {
_play();
  }
/** Method for plottingPanel maximumX */
  public double _method_for_plottingPanel_maximumX() {
// Leaves 5 generations of empty space on the right of the plot.
return generation +5 ;
  }
/** Method for plottingPanel maximumY */
  public double _method_for_plottingPanel_maximumY() {
// Gives 10% headroom above the best fitness.
return bestfitness*1.1;
  }
/** Method for plottingPanel2 maximumX */
  public double _method_for_plottingPanel2_maximumX() {
return generation +5 ;
  }
/** Method for plottingPanel2 maximumY */
  public double _method_for_plottingPanel2_maximumY() {
return bestfitness*1.1;
  }
public synchronized void reset() {
// Fixed capacity: up to 120 strings of up to 15 angles. The values set in _initialization1 must
// fit these bounds.
string = new int[120][15];
energy = new double[120];
fitness = new double[120];
// Only the first nstrings rows and nangles columns are used.
newstring = new int[120][120];
already_crossed = new boolean[120];
}


public synchronized void initialize() {
// Arrays must already exist from reset(), since _initialization1 writes into string[][].
_initialization1();
  _resetSolvers();
}

/** Executes one evolution step */
  public synchronized void step() {
_evolution1();
  }

public synchronized void update() {}
  
  public void _freeMemory() {
    // Drops the arrays so they can be collected. The model must not step again before reset()
    // reallocates them.
    string   = null;
    energy     = null;
    fitness = null;
    newstring = null;
    already_crossed = null;
    
    // Invoke the garbage collector
    System.gc();
  }

static {
  // Resource search paths, tried when the model loads files by relative name.
  org.opensourcephysics.tools.ResourceLoader.addSearchPath("EllaNor/gA_linear_dipoles/files"); //$NON-NLS-1$
  org.opensourcephysics.tools.ResourceLoader.addSearchPath("EllaNor/gA_linear_dipoles/files/EllaNor"); //$NON-NLS-1$
  org.opensourcephysics.tools.ResourceLoader.addSearchPath("EllaNor"); //$NON-NLS-1$
  Simulation.setPathToLibrary("../../../"); //$NON-NLS-1$
}
} // End of GA_linear_dipoles class
