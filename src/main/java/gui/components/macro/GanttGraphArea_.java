/*
 * The plotting area of a Gantt chart: alternating striped rows replace the inherited grid, and
 * task rectangles are added after them.
 */
package gui.components.macro;

import gui.components.rectangles.ComponentContainer_;
import gui.components.rectangles.Row_;
import gui.components.rectangles.TaskRectangle_;

import utils.Color_;

public class GanttGraphArea_ extends GraphArea_ {

	private int nbRows;
	
	public GanttGraphArea_(double[] xywh, int n, ComponentContainer_ cc) {
		super(xywh, cc);
		nbRows = n;
		// The superclass constructor already ran this override while nbRows was still 0, so it
		// added no rows; this second call, after nbRows is set, is what builds them.
		drawBackground();
	}

	@Override
	protected void drawBackground() {
		for(int i=0; i<nbRows; i+=2){
			Row_ r = new Row_(this, i);
			r.setColors(Color_.lightBlue);
			ajouter(r);
			if(i+1<nbRows){
				Row_ r2 = new Row_(this, i+1);
				r2.setColors(Color_.white);
				ajouter(r2);
			}
		}
	}
	
	public void addTasks(int[] starts, int[] durations, int[] assignments){
		for(int i=0; i<starts.length; i++){
			TaskRectangle_ t = new TaskRectangle_(starts[i], durations[i], assignments[i], i+"", this);
			t.setColor(Color_.lightGreen);
			t.setBorderColor(Color_.black);
			ajouter(t);
		}
		
		// Moves the zoom rectangle after the new tasks in the component list.
		adjustZoom();
	}
}
