/*
 * Places towns on a 1..149 grid, either randomly in one of three patterns or from a semicolon
 * file, precomputes a truncated Euclidean distance matrix, and builds a closed tour with one of
 * five construction heuristics while drawing progress in a graph window. Placement fills xt and
 * yt, and the distance step turns them into d and bigM. The insertion heuristics then grow the
 * shared lists towns, townsVisitedAt and townsNotVisitedYet one town at a time. The merging
 * heuristic works on its own list of partial tours and writes the shared lists only at the end;
 * eval sums the closed tour into solVal and update redraws it. dataStyle and heuristic must be set
 * before createData and findSolution are called, and a Choco constraint model can reorder a window
 * of consecutive tour positions.
 */
package application;

import choco.Choco;
import choco.cp.model.CPModel;
import choco.cp.solver.CPSolver;
import choco.kernel.model.variables.integer.IntegerVariable;

import gui.Frame.Frame_;
import gui.Frame.Frame_Swing_;
import gui.abstraction.IntervalWindow_;
import gui.abstraction.Point_;
import gui.components.macro.TSPGraph_;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import utils.FileRW;

public class TSPApplication_ {

	
    /**
     * Each constant overrides placePoints to call one placement method, which writes xt[t] and
     * yt[t] for town index t.
     */
    public enum DataStyle {
    UNIFORM_DISTRIBUTION 	{ void placePoints(TSPApplication_ tsp, int t) {tsp.placeTownUniformly(t);} }, 
    NORMAL_DISTRIBUTION 	{ void placePoints(TSPApplication_ tsp, int t) {tsp.placeTownPseudoNormaly(t);} },
    ANTI_NORMAL_DISTRIBUTION{ void placePoints(TSPApplication_ tsp, int t) {tsp.placeTownPseudoInversoNormaly(t);} };
   
    abstract void placePoints(TSPApplication_ tsp, int t);
	};
	
    /**
     * Each constant forwards to one construction method; slow set to true redraws and pauses after
     * every step.
     */
    public enum Heuristic {
    BAD_SOL 	{ void findSolution(TSPApplication_ tsp, boolean slow) {tsp.createBadSol(slow);} }, 
    NEAREST		{ void findSolution(TSPApplication_ tsp, boolean slow) {tsp.createNearestBestInsert(slow);} },	
    FURTHEST	{ void findSolution(TSPApplication_ tsp, boolean slow) {tsp.createFurthestBestInsert(slow);} }, 		
    BEST_INSERT	{ void findSolution(TSPApplication_ tsp, boolean slow) {tsp.createInsertBest(slow);} },		
    MERGE		{ void findSolution(TSPApplication_ tsp, boolean slow) {tsp.createMergingAlgo(slow);} };	
    
    abstract void findSolution(TSPApplication_ tsp, boolean slow);
	};
	
	TSPGraph_ content;
	Frame_ frame;


	/**
	 * xt, yt and d are sized from this initial value when the object is built; loadData later
	 * changes nbTowns but never resizes them.
	 */
	int nbTowns = 200;
	/**
	 * Start value for every minimum search, set to nbTowns*2*150*150, e.g. 9,000,000 for 200
	 * towns, far above any distance on the grid.
	 */
	int bigM;

	/**
	 * Points of the current tour in visiting order; kept parallel to townsVisitedAt, so every
	 * insert or remove must hit both lists at the same index.
	 */
	ArrayList<Point_> towns;
	/**
	 * Town indices in tour order; the tour closes from the last entry back to the first.
	 */
	ArrayList<Integer> townsVisitedAt;
	/**
	 * Indices not yet in the tour; entries are removed by value, never by position.
	 */
	ArrayList<Integer> townsNotVisitedYet;
	
	// town coordinates and distance matrix
	int[] xt = new int[nbTowns];
	int[] yt = new int[nbTowns];
	/**
	 * Symmetric distance table with a zero diagonal, filled once the coordinates are known.
	 */
	int[][] d = new int[nbTowns][nbTowns];
	
    /**
     * Rows give {low, high} for x and y; draws use nextInt(high-low)+low, so coordinates fall in
     * 1..149, not 150.
     */
    int[][] bounds = 
    	{
    		{1, 150}, //  xt 
    		{1, 150}, //  yt 
    	};
    private double solVal;
    private DataStyle dataStyle;
    private Heuristic heuristic;
    /**
     * Pause in milliseconds between animated steps.
     */
    public static final int WAITING_TIME = 50;

    /**
     * Both axes span 0..150, and the frame gets 30 and 50 pixels more than the drawing area.
     */
    public TSPApplication_(int x,int y,int w,int h) {
    	     	
        IntervalWindow_ xAxis = 	new IntervalWindow_(0, bounds[0][1]);
        IntervalWindow_ yAxis = 	new IntervalWindow_(0, bounds[1][1]);
        frame = new Frame_Swing_(x, y, w+30, h+50);
        content = new TSPGraph_(new double[]{0.,0.,w,h} , xAxis, yAxis, frame);
		frame.addContent(content,xAxis,yAxis);
        frame.confirm();
        frame.refreshView();
    }

    
    /**
     * Resets the three lists, places every town, registers all of them as unvisited, hands the
     * points to the graph area and fills d and bigM.
     */
    private void createData() {

		towns = new ArrayList<>();
		townsVisitedAt= new ArrayList<>();
		townsNotVisitedYet= new ArrayList<>();
		
    	// Towns must be placed in increasing index order, because each placement checks for
    	// duplicates against xt and yt of indices below t.
    	for (int t = 0; t < nbTowns; t++) {
    		dataStyle.placePoints(this, t);
    		
    		townsNotVisitedYet.add(t);
    		towns.add(new Point_(xt[t], yt[t],t+""));
    	}
    	content.getGeoGraphArea_().addPoints(towns);
		// A fresh list replaces towns so the tour starts empty and the list given to addPoints is
		// not the one tour building appends to.
		towns = new ArrayList<>();
    	
		for (int t = 0; t < nbTowns; t++)
			for (int t2 = 0; t2 < nbTowns; t2++)
				d[t][t2]=(int)Math.sqrt(Math.pow((xt[t2]-xt[t]),2)+Math.pow((yt[t2]-yt[t]),2));

		bigM=nbTowns*2*bounds[0][1]*bounds[1][1];

     } 

    /**
     * Reads the towns from a file whose first line is a header and whose other lines hold
     * index;x;y; column 0 is ignored and town numbers follow line order.
     */
    private void loadData(String fileName) {

    	ArrayList<String> lines = FileRW.readFromFile(fileName);
    	// First line is header
    	lines.remove(0);
    	// The town count comes from the file, so every later loop runs over these loaded towns
    	// only.
    	nbTowns = lines.size();
		
		towns = new ArrayList<>();
		townsVisitedAt= new ArrayList<>();
		townsNotVisitedYet= new ArrayList<>();
    	
    	for (int t = 0; t < nbTowns; t++) {

    		String[] line = lines.get(t).split(";");
    		xt[t] = Integer.parseInt(line[1]);
    		yt[t] = Integer.parseInt(line[2]);
    		townsNotVisitedYet.add(t);
    		towns.add(new Point_(xt[t], yt[t],t+""));
    	}
    	
    	content.getGeoGraphArea_().addPoints(towns);
        // Unlike createData, this refreshes the frame right away so the loaded towns appear before
        // any heuristic runs.
        frame.confirm();
        frame.refreshView();
		towns = new ArrayList<>();

		for (int t = 0; t < nbTowns; t++)
			for (int t2 = 0; t2 < nbTowns; t2++)
				d[t][t2]=(int)Math.sqrt(Math.pow((xt[t2]-xt[t]),2)+Math.pow((yt[t2]-yt[t]),2));

		bigM=nbTowns*2*bounds[0][1]*bounds[1][1];

     } 
    /**
     * Writes the same index;x;y layout, with a header, that loadData reads back.
     */
    private void writeData(String fileName) {

    	String s = "city;X;Y\n";
    	for (int t = 0; t < nbTowns; t++) {
    		s += t +";"+ xt[t] +";"+ yt[t] + "\n" ;
    	}
    	FileRW.writeIntoFile(s, fileName);
     } 

//    	Drawing required random points
    
    private void placeTownUniformly(int t){
        // Draws a uniform point and, if an earlier town already sits on it, retries through
        // recursion until the point is unique.
        Random rd = new Random();

    	int x = rd.nextInt(bounds[0][1] - bounds[0][0]) + bounds[0][0];
    	int y = rd.nextInt(bounds[1][1] - bounds[1][0]) + bounds[1][0];
        
        // Only indices 0..t-1 are checked, so a town is compared just with those placed before it.
        for (int i = 0; i < t; i++) {
        	if ( xt[i]==x && yt[i]== y ){
        		placeTownUniformly(t);
        		return;
        	}
    	}
    	xt[t] = x;
    	yt[t] = y;
    }
    /**
     * Stacks narrower central boxes: 20% of towns stay uniform, 80% move into x,y 19..129, 60% of
     * those into 38..111, and half of those into 60..88 (for range 149).
     */
    private void placeTownPseudoNormaly(int t){
        Random rd = new Random();

    	// This uniform draw is kept only when the first 8-in-10 test fails.
    	int x = rd.nextInt(bounds[0][1] - bounds[0][0]) + bounds[0][0];
    	int y = rd.nextInt(bounds[1][1] - bounds[1][0]) + bounds[1][0];
        
        if (rd.nextInt(10)<8){
        	x = rd.nextInt((bounds[0][1] - bounds[0][0])*3/4) + bounds[0][0] + (bounds[0][1] - bounds[0][0])/8;
        	y = rd.nextInt((bounds[1][1] - bounds[1][0])*3/4) + bounds[1][0] + (bounds[1][1] - bounds[1][0])/8;

        	// The x and y draws share one test at each level, so both coordinates are narrowed
        	// together.
        	if (rd.nextInt(10)<6){
        		x = rd.nextInt((bounds[0][1] - bounds[0][0])/2) + bounds[0][0] + (bounds[0][1] - bounds[0][0])/4;
        		y = rd.nextInt((bounds[1][1] - bounds[1][0])/2) + bounds[1][0] + (bounds[1][1] - bounds[1][0])/4;
        	
        		if (rd.nextBoolean()){
	        		x = rd.nextInt((bounds[0][1] - bounds[0][0])/5) + bounds[0][0] + (bounds[0][1] - bounds[0][0])*2/5;
	        		y = rd.nextInt((bounds[1][1] - bounds[1][0])/5) + bounds[1][0] + (bounds[1][1] - bounds[1][0])*2/5;

        		}
        	}
        	
        }
        // Same duplicate retry as in uniform placement.
        for (int i = 0; i < t; i++) {
        	if ( xt[i]==x && yt[i]== y ){
        		placeTownPseudoNormaly(t);
        		return;
        	}
    	}
    	xt[t] = x;
    	yt[t] = y;
    }       

    /**
     * Pushes towns toward the edges: each axis on its own takes the low quarter 1..37 with chance
     * 1/4, the high quarter 112..148 with chance 1/4, and otherwise keeps the uniform draw.
     */
    private void placeTownPseudoInversoNormaly(int t){
        Random rd = new Random();

    	int x = rd.nextInt(bounds[0][1] - bounds[0][0]) + bounds[0][0];
    	int y = rd.nextInt(bounds[1][1] - bounds[1][0]) + bounds[1][0];
        
    	// Cases 2 and 3 have no branch, so the uniform x from above stays.
    	switch (rd.nextInt(4)){
		case 0:
			x = rd.nextInt((bounds[0][1] - bounds[0][0])/4) + bounds[0][0];
			break;
		case 1:
			x = rd.nextInt((bounds[0][1] - bounds[0][0])/4) + bounds[0][0] + (bounds[0][1] - bounds[0][0])*3/4;
			break;
		}
    	switch (rd.nextInt(4)){
		case 0:
			y = rd.nextInt((bounds[1][1] - bounds[1][0])/4) + bounds[1][0];
			break;
		case 1:
			y = rd.nextInt((bounds[1][1] - bounds[1][0])/4) + bounds[1][0] + (bounds[1][1] - bounds[1][0])*3/4;
			break;
		}
        // Same duplicate retry as in uniform placement.
        for (int i = 0; i < t; i++) {
        	if ( xt[i]==x && yt[i]== y ){
        		placeTownPseudoInversoNormaly(t);
        		return;
        	}
    	}
    	xt[t] = x;
    	yt[t] = y;
    }
 

    
 // Bad solution
    
    private void createBadSol(boolean slow){

    	// Visits towns in index order 0..n-1 with no regard to position, giving a baseline tour.
    	for (int t = 0; t < nbTowns; t++) {
    		towns.add(new Point_(xt[t], yt[t],t+""));
    		townsVisitedAt.add(t);
    		// The cast makes remove take the value t instead of position t.
    		townsNotVisitedYet.remove((Integer)t);
    		if (slow)refreshViewAndWait();
    	}
     }
    /** insert the town nearest to the current tour at its best position */

    private void createNearestBestInsert(boolean slow){
        int t;
        
    	// Each pass adds one town, so the loop runs nbTowns times; the first pass takes town 0
    	// through getNearest's empty-tour case.
    	while ( towns.size()<nbTowns) {
    		t=getNearest();
    		insertBest(t);
      		if (slow)refreshViewAndWait();
    	}
     }

    /**
     * Farthest insertion: takes the unvisited town whose nearest tour town is farthest away and
     * inserts it at its cheapest position.
     */
    private void createFurthestBestInsert(boolean slow){
    	while ( towns.size()<nbTowns) {
    		int furthest = getFurthest();
    		insertBest(furthest);
      		if (slow)refreshViewAndWait();
    	}
     } 
    
    /**
     * Seeds the tour with town 0, then adds the town with the cheapest insertion cost over all
     * tour edges; with one town that cost is 2*d[0][j], so the nearest town to 0 comes second.
     */
    public void createInsertBest(boolean slow) {
        insertBest(getFirst());
       	while ( towns.size()<nbTowns) {
       		int t = getBest();
       		insertBest(t);
      		if (slow)refreshViewAndWait();
       	}
    }

    
// generic 
    
    private int getFirst(){
    	return 0;
    }
    
    /**
     * Scans every pair of a visited town i and an unvisited town j and returns the j with the
     * smallest d[i][j]; strict < keeps the first pair found on ties.
     */
    private int getNearest(){
    	if ( towns.size()==0)
    	 	  return getFirst();
    	
    	if ( towns.size()<nbTowns){
            double min = bigM;
            int next=0; 

        	for ( Integer i: townsVisitedAt)
        		for ( Integer j: townsNotVisitedYet) {
        			if ( d[i][j] < min ){
        				min = d[i][j];
        				next = j;
        			}
        		}
        	return next;
    	}
    	// Reached only once the tour is full, which the calling loops never allow.
    	return -1;
    }
    
    
    /**
     * For each unvisited j, finds its distance to the nearest visited town, then returns the j for
     * which that distance is largest, e.g. nearest gaps of 30 and 50 pick the town at 50.
     */
    private int getFurthest(){
    	if ( towns.size()==0)
    	 	  return getFirst();
    	
    	if ( towns.size()<nbTowns){
            double max = 0, min=bigM;
            int nextMin=0, next = 0; 

        	for ( Integer j: townsNotVisitedYet) {
        		// 1000 exceeds the largest distance on the grid, about 210, so any visited town
        		// replaces it.
        		min = 1000;
	        	nextMin=0;
	        	for ( Integer i: townsVisitedAt)
	          			if ( d[i][j] < min ) {
	        			min = d[i][j];
	        			nextMin = j;
	        		}
	        	if ( max < min ){
	        		max = min;
	        		next = nextMin;
	        	}
        	}
    		return next;
    	}
    	return -1;
    }
        
    /**
     * Returns the unvisited town j with the smallest detour d[a][j]+d[j][b]-d[a][b] over all tour
     * edges a-b, e.g. an edge of 10 and legs of 6 and 5 cost 1.
     */
    private int getBest(){
    	if ( towns.size()<nbTowns){
            double min = bigM;
            double val =0; 
            int next=0; 

            for (int i=0;i<townsVisitedAt.size()-1;i++){
            	for ( Integer j: townsNotVisitedYet) {
            		val = d[townsVisitedAt.get(i)][j]+ d[j][townsVisitedAt.get(i+1)]- d[townsVisitedAt.get(i)][townsVisitedAt.get(i+1)]; 
	            	if ( val < min ){
	            		min = val;
	            		next = j;
	            	}
            	}
            }

            // The closing edge from the last town back to the first is scored separately because
            // the loop above stops one short of it.
            int n=townsVisitedAt.size()-1;
        	for ( Integer j: townsNotVisitedYet) {
        		val = d[townsVisitedAt.get(n)][j]+ d[j][townsVisitedAt.get(0)]- d[townsVisitedAt.get(n)][townsVisitedAt.get(0)]; 
            	if ( val < min ){
            		min = val;
            		next = j;
            	}
        	}
        	return next;
    	}
    	return -1;
    }
     
    /**
     * Finds the interior edge with the cheapest detour for t, then compares the closing edge; only
     * a strictly cheaper closing edge appends t at the end, so ties go to the interior edge.
     */
    private void insertBest(int t){
    	
    	if ( townsVisitedAt.size() > 0){ 
            double min = bigM;
            double val =0; 
            int next = 0;
            // towns.size() equals townsVisitedAt.size() because the lists are kept parallel, so
            // either bound works.
            for (int i=0;i<towns.size()-1;i++){
            	val = d[townsVisitedAt.get(i)][t]+ d[t][townsVisitedAt.get(i+1)]- d[townsVisitedAt.get(i)][townsVisitedAt.get(i+1)]; 
            	if ( val < min ){
            		min = val;
            		next = i;
            	}
            }

            val = d[townsVisitedAt.get(townsVisitedAt.size()-1)][t]+ d[t][townsVisitedAt.get(0)]- d[townsVisitedAt.get(townsVisitedAt.size()-1)][townsVisitedAt.get(0)]; 
            
            if ( val < min ){
            	towns.add(new Point_(xt[t], yt[t],t+""));
        		townsVisitedAt.add(t);
            }
            else{
            	// Index next+1 places t between tour positions next and next+1 in both lists.
            	towns.add(next+1,new Point_(xt[t], yt[t],t+""));
        		townsVisitedAt.add(next+1,t);
            }
    	}
    	else{
        	// The first town needs no position search.
        	towns.add(new Point_(xt[t], yt[t],t+""));
    		townsVisitedAt.add(t);
    	}

   		// Removes by value, as in the other heuristics.
   		townsNotVisitedYet.remove((Integer)t);
   }
    
    /**
     * Starts with one single-town tour per town and merges the cheapest pair each round, so
     * nbTowns-1 rounds leave one tour.
     */
    private void createMergingAlgo(boolean slow){
    	
    	ArrayList<Tour_> arcs = new ArrayList<>();
    	for (int t = 0; t < nbTowns; t++) 
    		arcs.add(new Tour_(t));

    	ArrayList<ArrayList<Point_>> lines = new ArrayList<>();

    	while (arcs.size()>1){
    		// The merge time is passed to MergeUpdate, which sleeps only the rest of WAITING_TIME.
    		long tps = System.currentTimeMillis();
    		mergeTwoTours(arcs);
    		lines.clear();
    		for (Tour_ w: arcs) { 
    			ArrayList<Point_> line = new ArrayList<>();
    			for (Integer t: w.pts)
    				line.add(new Point_(xt[t], yt[t], t + ""));
        		lines.add(line);
    		}
    		// lines holds one polyline per partial tour for drawing only.
    		if (slow) MergeUpdate(arcs,lines,(int) (System.currentTimeMillis()-tps));
    	}

    	// Only the final merged tour is copied into the shared lists.
    	convertMergingTour(arcs.get(0));
    }

    /**
     * For every pair of tours and every edge a-b of the first and c-e of the second, closing edges
     * included, scores reconnecting as a-c plus b-e or as a-e plus b-c, minus the two removed
     * edges; ip1 ends up joined to ip2 and jp1 to jp2.
     */
    private void mergeTwoTours(ArrayList<Tour_> arcs){
        int tour1=0,tour2=0,ip1=0,jp1=0,ip2=0,jp2=0;
        double min = bigM;
    	for (int i=0;i<arcs.size()-1;i++){
	    	for (int j=i+1;j<arcs.size();j++){

	    		Tour_ t1 = arcs.get(i);
	    		Tour_ t2 = arcs.get(j);
	    		double val1,val2;

	    		// Interior edge against interior edge; a single-town tour has none and is reached
	    		// only through the closing-edge cases.
	    		for (int i1=0;i1<t1.pts.size()-1;i1++){
		    		for (int i2=0;i2<t2.pts.size()-1;i2++){
		            	val1 = d[t1.pts.get(i1)][t2.pts.get(i2)]+ d[t1.pts.get(i1+1)][t2.pts.get(i2+1)]; 
		        		val1-=(d[t1.pts.get(i1)][t1.pts.get(i1+1)]+ d[t2.pts.get(i2)][t2.pts.get(i2+1)]); 
		        		
		            	val2 = d[t1.pts.get(i1)][t2.pts.get(i2+1)]   + d[t1.pts.get(i1+1)][t2.pts.get(i2)]; 
		        		val2-=(d[t1.pts.get(i1)][t1.pts.get(i1+1)]+ d[t2.pts.get(i2)][t2.pts.get(i2+1)]); 
		        		
		            	// When both options beat the best so far the smaller wins, and a tie
		            	// between them keeps val1.
		            	if ( val1 < min ){
		            		if ( val2 < val1 ) {
		            			min    = val2;
			           			tour1=i;tour2=j;
			           			ip1=i1;jp1=i1+1;
			           			ip2=i2+1;jp2=i2;
		            		}
		            		else {
		            			min = val1;
			           			tour1=i;tour2=j;
			           			ip1=i1;jp1=i1+1;
			           			ip2=i2;jp2=i2+1;
		            		}
		            	}
		            	else if ( val2<min ){
		           			min = val2;
		           			tour1=i;tour2=j;
		           			ip1=i1;jp1=i1+1;
		           			ip2=i2+1;jp2=i2;
		            	}
		            	
			            
		    		}

	            	// Interior edge of t1 against the closing edge of t2.
	            	val1 = d[t1.pts.get(i1)][t2.pts.get(t2.pts.size()-1)]+ d[t1.pts.get(i1+1)][t2.pts.get(0)];
	        		val1-=(d[t1.pts.get(i1)][t1.pts.get(i1+1)]+ d[t2.pts.get(t2.pts.size()-1)][t2.pts.get(0)]); 
	        		
	            	val2 = d[t1.pts.get(i1)][t2.pts.get(  0)]+ 	d[t1.pts.get(i1+1)][t2.pts.get(t2.pts.size()-1)]; 
	        		val2-=(d[t1.pts.get(i1)][t1.pts.get(i1+1)]+ d[t2.pts.get(t2.pts.size()-1)][t2.pts.get(0)]); 

	            	if ( val1 < min ){
	            		if ( val2 < val1 ) {
	            			min = val2;
		           			tour1=i;tour2=j;
		           			ip1=i1;jp1=i1+1;
		           			ip2=0;jp2=t2.pts.size()-1;
	            		}
	            		else {
	            			min = val1;
		           			tour1=i;tour2=j;
		           			ip1=i1;jp1=i1+1;
		           			ip2=t2.pts.size()-1;jp2=0;
	            		}
	            	}
	            	else if ( val2<min ){
	            		min = val2;
	           			tour1=i;tour2=j;
	           			ip1=i1;jp1=i1+1;
	           			ip2=0;jp2=t2.pts.size()-1;
	            	}
	    		}
	    		
	    		// Closing edge of t1 against interior edges of t2.
	    		for (int i2=0;i2<t2.pts.size()-1;i2++){
		           	val1 = d[t1.pts.get(t1.pts.size()-1)][t2.pts.get(i2)]+ d[t1.pts.get(0)][t2.pts.get(i2+1)];
	        		val1-=(d[t1.pts.get(t1.pts.size()-1)][t1.pts.get(0)]+ d[t2.pts.get(i2)][t2.pts.get(i2+1)]); 
	        		
	            	val2 = d[t1.pts.get(t1.pts.size()-1)][t2.pts.get(i2+1)]+ d[t1.pts.get(0)][t2.pts.get(i2)];
	        		val2-=(d[t1.pts.get(t1.pts.size()-1)][t1.pts.get(0)]+ d[t2.pts.get(i2)][t2.pts.get(i2+1)]); 

	            	if ( val1 < min ){
	            		if ( val2 < val1 ) {
	            			min = val2;
		           			tour1=i;tour2=j;
		           			ip1=t1.pts.size()-1;jp1=0;
		           			ip2=i2+1;jp2=i2;
	            		}
	            		else {
	            			min = val1;
		           			tour1=i;tour2=j;
		           			ip1=t1.pts.size()-1;jp1=0;
		           			ip2=i2;jp2=i2+1;
	            		}
	            	}
	            	else if ( val2<min ){
	           			min = val2;
	           			tour1=i;tour2=j;
	           			ip1=t1.pts.size()-1;jp1=0;
	           			ip2=i2+1;jp2=i2;
	            	}
	    		}
	    		
               	// Closing edge against closing edge; for two single towns x and y this gives
               	// 2*d[x][y], so the first round merges the closest pair.
               	val1 = d[t1.pts.get(t1.pts.size()-1)][t2.pts.get(t2.pts.size()-1)]+ d[t1.pts.get(0)][t2.pts.get(  0)];
        		val1-=(d[t1.pts.get(t1.pts.size()-1)][t1.pts.get(  0)]+ d[t2.pts.get(t2.pts.size()-1)][t2.pts.get(0)]); 
        		
            	val2 = d[t1.pts.get(t1.pts.size()-1)][t2.pts.get(  0)]+ 	d[t1.pts.get(0)][t2.pts.get(t2.pts.size()-1)]; 
        		val2-=(d[t1.pts.get(t1.pts.size()-1)][t1.pts.get(  0)]+ d[t2.pts.get(t2.pts.size()-1)][t2.pts.get(0)]); 

            	if ( val1 < min ){
            		if ( val2 < val1 ) {
            			min = val2;
	           			tour1=i;tour2=j;
	           			ip1=t1.pts.size()-1;jp1=0;
	           			ip2=0;jp2=t2.pts.size()-1;
            		}
            		else {
            			min = val1;
	           			tour1=i;tour2=j;
	           			ip1=t1.pts.size()-1;jp1=0;
	           			ip2=t2.pts.size()-1;jp2=0;
            		}
            	}
            	else if ( val2<min ){
            		min = val2;
           			tour1=i;tour2=j;
           			ip1=t1.pts.size()-1;jp1=0;
           			ip2=0;jp2=t2.pts.size()-1;
            	}
	    	
	    	}
    	}
    	Tour_ t1 = arcs.get(tour1);
    	Tour_ t2 = arcs.get(tour2);
    	
    	Tour_ t3 = new Tour_();
    	// Lists t1 so it starts at jp1 and ends at ip1, walking forward or backward depending on
    	// which end of the removed edge has the lower index.
    	if ( ip1 < jp1){
    		if ( ip1 == 0 && jp1 == t1.pts.size()-1){
    			for (int i=jp1;i>=0;i--)
    				t3.pts.add(t1.pts.get(i));
    		}
    		else{
	    		for (int i=jp1;i<t1.pts.size();i++)
	    			t3.pts.add(t1.pts.get(i));
	    		for (int i=0;i<=ip1;i++)
	    			t3.pts.add(t1.pts.get(i));
    		}
    	}
    	else{
    		if ( jp1 == 0 && ip1 == t1.pts.size()-1){
    			for (int i=0;i<t1.pts.size();i++)
    				t3.pts.add(t1.pts.get(i));
    		}
    		else{
	    		for (int i=jp1;i>=0;i--)
	    			t3.pts.add(t1.pts.get(i));
	    		for (int i=t1.pts.size()-1;i>=ip1;i--)
	    			t3.pts.add(t1.pts.get(i));
    		}
    	}
    	
    	// Then lists t2 starting at ip2 and ending at jp2, so the new tour gains edge ip1-ip2
    	// inside and edge jp2-jp1 on closing.
    	if ( ip2 < jp2){
    		if ( ip2 == 0 && jp2 == t2.pts.size()-1){
    			for (int i=0;i<t2.pts.size();i++)
    				t3.pts.add(t2.pts.get(i));
    		}
    		else{
	    		for (int i=ip2;i>=0;i--)
	    			t3.pts.add(t2.pts.get(i));
	    		for (int i=t2.pts.size()-1;i>=jp2;i--)
	    			t3.pts.add(t2.pts.get(i));
    		}
    	}
    	else{
    		if ( jp2 == 0 && ip2 == t2.pts.size()-1){
    			for (int i=t2.pts.size()-1;i>=0;i--)
    				t3.pts.add(t2.pts.get(i));
    		}
    		else{
	    		for (int i=ip2;i<t2.pts.size();i++)
	    			t3.pts.add(t2.pts.get(i));
	    		for (int i=0;i<=jp2;i++)
	    			t3.pts.add(t2.pts.get(i));
    		}
    	}

    	arcs.remove(t1);
    	arcs.remove(t2);
    	arcs.add(t3);
    	
    	
    }
    
    /**
     * Rebuilds towns and townsVisitedAt in the merged order and removes each town from the
     * unvisited list by value.
     */
    private void convertMergingTour(Tour_ arc){

		towns.clear();
		townsVisitedAt.clear();

		for ( Integer t: arc.pts) {
	   		townsVisitedAt.add(t);
	   		townsNotVisitedYet.remove(t);
    		towns.add(new Point_(xt[t], yt[t],t+""));
		}    	 	
     }

    /**
     * Sums each partial tour, closing edge included for tours of two or more towns, redraws every
     * tour as a polygon, then sleeps so the frame lasts about WAITING_TIME, e.g. 30 ms after a 20
     * ms merge and none after 50 ms or more.
     */
    private void MergeUpdate(ArrayList<Tour_> arcs, ArrayList<ArrayList<Point_>> lines, int tps) {
        
    	solVal = 0;
		for (Tour_ w: arcs) { 
			for (int t=0;t<w.pts.size()-1;t++)
				solVal+=d[w.pts.get(t)][w.pts.get(t+1)];
			if (w.pts.size()>1)	
				solVal+=d[w.pts.get(w.pts.size()-1)][w.pts.get(0)];
		}
        // Old segments are cleared first so merged tours don't leave their previous edges on
        // screen.
        content.getGeoGraphArea_().deleteAllSegments();
		for (ArrayList<Point_> l:lines) {
	        content.getGeoGraphArea_().drawPolygon(l);
		}
        content.setVal(solVal);
        frame.confirm();
        frame.refreshView();
		if ( WAITING_TIME>tps ){
			try{Thread.sleep(WAITING_TIME-tps);}
			catch (InterruptedException e){e.printStackTrace();}
			
		}

     }

      /**
       * Runs one window reorder starting at every tour position, re-evaluating and redrawing after
       * each, and repeats the whole sweep while solVal differs from its value at the start; solVal
       * must be current before the call.
       */
      private void LNS(int step){
    	
    	double sv = solVal;

    	for (int index=0;index<nbTowns;index++){
    		LNSiter(index,step);
     		eval();
    		update();
     	}
     	if ( sv != solVal )
     		LNS(step);

    }

    /**
     * Builds a Choco model that reorders the step towns starting at tour position first, wrapping
     * past the end, so that the path from the first of them through all the others to the town
     * just after the window is shortest.
     */
    private void LNSiter(int first,int step ){
 
    	int n=step;
    	int[][] corres= new int[n][2];
    	CPModel model = new CPModel(); 
        CPSolver solver = new CPSolver();
        
    	// dist[t][v] holds the distance from window town t to the town v places after first;
    	// column n is the fixed town right after the window.
    	int[][] dist = new int[n][n+1];
    	IntegerVariable[] order = new IntegerVariable[n];
    	IntegerVariable[][] orderBin = new IntegerVariable[n][n+1];
    	IntegerVariable[] sc = new IntegerVariable[n];
    	        
 		// Solutions whose cost or per-town costs exceed these domain limits are infeasible for the
 		// solver.
 		IntegerVariable cost = Choco.makeIntVar("obj", 0, 1000, "cp:bound");
 
        for ( int t=0;t<n;t++){
        	
        	int x = t+first;
        	// Wraps the position, e.g. first 198 and t 3 in a 200-town tour give 201-200=1.
        	if ( t+first > towns.size()-1 )
        		x -= towns.size();
        	corres[t][0]=townsVisitedAt.get(x);
            order[t]	= Choco.makeIntVar("order "+t, 0, n-1);
        	for (int v = 0; v < n+1; v++) {
        		int y = v+first;
        		if ( v+first > towns.size()-1)
        			y -= towns.size();
        		dist[t][v] = d[townsVisitedAt.get(x)][townsVisitedAt.get(y)];
        		orderBin[t][v]	= Choco.makeBooleanVar("ordBin"+t+";"+v);
        	} 
    		sc[t]		= Choco.makeIntVar("sc"+t,0,200, "cp:bound");
         }

        // orderBin[t][v] is 1 exactly when window town v comes right after t in the new order.
        for ( int v=0;v<n;v++ ){
            for ( int t =0;t<n;t++ ){
            	model.addConstraint(Choco.implies(Choco.eq(orderBin[t][v], 1),Choco.eq(Choco.minus(order[v], order[t]),1)));
            	model.addConstraint(Choco.implies(Choco.eq(Choco.minus(order[v], order[t]),1),Choco.eq(orderBin[t][v], 1)));
                }  
             // No town can follow itself.
             model.addConstraint(Choco.eq(orderBin[v][v],0));         
        }
       
        
        // Column n is chosen exactly when t is placed last, so its successor is the fixed town
        // after the window.
        for ( int t =0;t<n;t++ ){
    		model.addConstraint(Choco.implies(Choco.eq(orderBin[t][n], 1),Choco.eq(order[t],n-1)));
    		model.addConstraint(Choco.implies(Choco.eq(order[t],n-1),Choco.eq(orderBin[t][n], 1)));
        }
    	
		// Each town has exactly one successor, and sc[t] is that successor's distance.
		for ( int t =0;t<n;t++ ){
   		 	model.addConstraint(Choco.eq(Choco.sum(orderBin[t]), 1));
   		 	model.addConstraint(Choco.eq(sc[t],Choco.scalar( orderBin[t],dist[t])));
		}
         model.addConstraint(Choco.geq(cost,Choco.sum(sc)));  

         // Window town 0 keeps its place, and no town may precede it.
         model.addConstraint(Choco.eq(order[0], 0));  
     	  for ( int t =0;t<n;t++ )
    		  	model.addConstraint(Choco.eq(orderBin[t][0], 0));  

    	 model.addConstraint(Choco.allDifferent(order));
        	
        solver.read(model);
          
        // On failure the tour is left unchanged and Fail is printed.
        if ( solver.minimize(solver.getVar(cost), false) == false )
        	System.out.println("Fail");
        else {
        	ArrayList<Point_> sp ;
        	ArrayList<Integer> si ;
        	sp = new ArrayList<>();
        	si = new ArrayList<>();
        	int x;
        	// Copies the window's towns and points in their old order and records each one's new
        	// position in corres[i][1].
        	for (int i=0;i<n;i++){
            	x = i+first;
            	if ( i+first > towns.size()-1)
            		x -= towns.size();
            	corres[i][1] = solver.getVar(order[i]).getVal();
            	si.add(townsVisitedAt.get(x));
            	sp.add(towns.get(x));
        	}
        
        	// Removes the n window entries; once first+i reaches nbTowns the window has wrapped,
        	// so removal moves to index 0, e.g. first 198 and n 5 remove twice at 198 and three
        	// times at 0.
        	for (int i=0;i<n;i++){
        		x=first;
        		if ( first+i>=nbTowns)
        			x=0;
        		townsVisitedAt.remove(x);
        		towns.remove(x);
          	}
        	// Reinserts the towns in solver order at positions first+val, appending once that
        	// position passes the end of the list.
        	for (int val=0;val<n;val++){
         	for (int i=0;i<n;i++){
        		if ( corres[i][1]==val ){
        			x=val+first;
        			if ( x> townsVisitedAt.size()){
        				townsVisitedAt.add(si.get(i));
        				towns.add(sp.get(i));
        			}
        			else{
        				townsVisitedAt.add(x,si.get(i));
        				towns.add(x,sp.get(i));
        			}
        		}
        	} }

        	// For a wrapped window, moves the last first+step-nbTowns entries back to the front,
        	// e.g. 3 entries for first 198, step 5 and 200 towns.
        	if ( first + step > nbTowns){
        		for (int i=0;i<first + step - nbTowns;i++){
            		townsVisitedAt.add(0, townsVisitedAt.remove(townsVisitedAt.size()-1));
            		towns.add(0, towns.remove(towns.size()-1));
        		}
        	}

            
        }//solution
     }//LNS_iter

    
    /**
     * Fixed demo run: uniform random towns, farthest insertion with animation, the printed lower
     * bound, then the final length and drawing.
     */
    public void run() {
    	 
    	dataStyle = DataStyle.UNIFORM_DISTRIBUTION;
		createData();
		heuristic = Heuristic.FURTHEST;
		boolean slow = true;
		heuristic.findSolution(this, slow);
		evalBound();
		eval();
		update();
	 }

    /**
     * Runs each heuristic on nine stored instances, collects one CSV line per run and exits the
     * JVM after writing the file.
     */
    public void tests(){
 
       	String result = "tests\n";
    	result = result + "value;time;heuristic;distribution\n";

    	heuristic = Heuristic.BAD_SOL;
    	result += testHeur();
    	
    	heuristic = Heuristic.BEST_INSERT;
    	result += testHeur();
    	
    	heuristic = Heuristic.FURTHEST;
    	result += testHeur();
    	
    	heuristic = Heuristic.MERGE;
    	result += testHeur();
    	
    	heuristic = Heuristic.NEAREST;
    	result += testHeur();
    	
    	FileRW.writeIntoFile(result, "TSPdata/output/results_200.csv");
        System.exit(0);
    }
    
    
    /**
     * Three instances per distribution, taken in the order uniform, normal, anti-normal for each
     * file number.
     */
    private String testHeur(){
    	String result = "";
    	result += 	testData("TSPdata/data_200_Uniform_0.csv"	,"uniform")
    			+	testData("TSPdata/data_200_Normal_0.csv"	,"normal")
    			+	testData("TSPdata/data_200_ANormal_0.csv"	,"antinormal");
    	result += 	testData("TSPdata/data_200_Uniform_1.csv"	,"uniform")
    			+	testData("TSPdata/data_200_Normal_1.csv"	,"normal")
    			+	testData("TSPdata/data_200_ANormal_1.csv"	,"antinormal");
    	result += 	testData("TSPdata/data_200_Uniform_2.csv"	,"uniform")
    			+	testData("TSPdata/data_200_Normal_2.csv"	,"normal")
    			+	testData("TSPdata/data_200_ANormal_2.csv"	,"antinormal");
    	return result;
    		
    }
    
    /**
     * Loading resets the lists, so each run starts from an empty tour; the measured time covers
     * the heuristic and eval, and the length is truncated to int.
     */
    private String testData(String fileName, String distrib){
    	loadData(fileName);
		boolean slow = false;
		long tps = System.currentTimeMillis();
		heuristic.findSolution(this, slow);
		eval();
		 int time = (int) (System.currentTimeMillis()-tps);
	     return ((int)solVal)+";"+time+";"+heuristic.name()+";"+distrib+"\n";
    }
     
    /**
     * Adds up each town's distance to its nearest other town; every tour leaves each town along an
     * edge at least that long, so the sum is a lower bound on any tour measured with d.
     */
    private void evalBound(){
    	
        double minBound = 0;
    	for (int t = 0; t < nbTowns; t++) {
	         int min = bigM;  
	         
	         for (int t1 = 0; t1 < nbTowns; t1++)
	        	 if ( t != t1 && min>d[t][t1])
	        		 min = d[t][t1];  
	         
	         minBound += min ;  
    	}
    	System.out.println("bound (sum of minima) "+minBound );
    }
    
    /**
     * Closed tour length over townsVisitedAt: 0 for an empty tour and d[t][t]=0 for a single town.
     */
    private void eval(){
     	solVal = 0;

     	for (int t = 0; t < townsVisitedAt.size()-1; t++)
     		solVal+=d[townsVisitedAt.get(t)][townsVisitedAt.get(t+1)] ;
	
     	if (townsVisitedAt.size()>0)
	    	solVal+=d[townsVisitedAt.get(townsVisitedAt.size()-1)][townsVisitedAt.get(0)] ;
    }
       
    /**
     * Replaces every drawn segment with one polygon through towns in tour order and shows solVal.
     */
    private void update() {
    	
        content.getGeoGraphArea_().deleteAllSegments();
        content.getGeoGraphArea_().drawPolygon(towns);
        content.setVal(solVal);  
        frame.confirm();
        frame.refreshView();
    }
    /**
     * Used after each animated step so the shown length matches the partial tour.
     */
    private void refreshViewAndWait(){
		eval();
  		update();
		try{Thread.sleep(WAITING_TIME);}
		catch (InterruptedException e){e.printStackTrace();}
     }

    public static void main(String[] args) {
        // The drawing area is 900 by 600 at the screen origin.
        TSPApplication_ jf = new TSPApplication_(0, 0, 900, 600);
        // "tests" runs every heuristic on the stored town files instead of one animated run.
        if (args.length > 0 && args[0].equals("tests"))
        	jf.tests();
        else
        	jf.run();
    }


}
