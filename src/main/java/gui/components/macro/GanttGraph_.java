/*
 * A Gantt chart graph with one row per resource: a striped legend naming each y value, a
 * GanttGraphArea_ that holds the tasks, and snapping of pixel heights to whole row indices.
 */
package gui.components.macro;

import gui.Frame.Frame_;
import gui.abstraction.IntervalWindow_;
import gui.components.Component_I;
import gui.components.rectangles.ComponentContainer_;
import gui.components.rectangles.Row_;

import utils.Color_;

public class GanttGraph_ extends Graph_ {

	
	private GanttGraph_(double[] xywh, IntervalWindow_ tw, IntervalWindow_ rw, Frame_ frame){
		super(xywh, tw, rw, frame);
		name = "Gantt";
	}
	
	public static GanttGraph_ createGanttGraph(double[] xywh, IntervalWindow_ tw, IntervalWindow_ rw, Frame_ frame){
		return new GanttGraph_(xywh, tw, rw, frame);
	}
	
	@Override
	protected void createYLegend(double[] xywh){
		ComponentContainer_ cc = new ComponentContainer_(xywh, this);
		ajouter(cc);
		
		// 1 label for one resource
		int nbRows = yAxis.getEnd() - yAxis.getOrigin()+1;
		// The y window is inclusive, so origin 0 and end 4 give 5 rows.
		for(int i=0; i<nbRows; i+=2){
			Row_ r = new Row_(cc, yAxis.getValName(i), i);
			r.setColor(Color_.lightBlue);
			r.setBorderColor(Color_.lightBlue);
			cc.ajouter(r);
			if(i+1<nbRows){
				Row_ r2 = new Row_(cc, yAxis.getValName(i+1), i+1);
				r2.setColor(Color_.white);
				r2.setBorderColor(Color_.lightBlue);
				cc.ajouter(r2);
			}
		}
	}
	
	@Override
	protected void createGraphArea(double[] coords){
		int nbRows = yAxis.getEnd() - yAxis.getOrigin()+1;
		graphArea = new GanttGraphArea_(coords, nbRows, this);
		ajouter(graphArea);
	}
	
	public void addTasks(int[] st, int[] durs, int[] ass){
		getGanttGraphArea_().addTasks(st, durs, ass);
		resetInteractiveComponents();
	}
	
	@Override
	protected int getYValueOnAxis(double piy, Component_I c, boolean borderProtection){
		ComponentContainer_ cc = c.getContainer();
		double ratio = cc.getH()/(this.yAxis.getRight()-this.yAxis.getLeft()+1);
		double y1 = piy - cc.getGlobalY();
		// Row height is the area height divided by the inclusive left-to-right count, and half a
		// row is subtracted so rounding picks the nearest row centre: height 200 with rows 0 to 3
		// gives a ratio of 50, and a point 120 pixels down gives (120 - 25) / 50 = 1.9, which
		// rounds to row 2.
		y1 = (y1-ratio*0.5)/ratio + this.yAxis.getLeft();
		if(borderProtection) {
			y1 = Math.max(0, y1);
			y1 = Math.min(y1, this.yAxis.getEnd());
		}
		return (int)Math.round(y1);
	}

	
	public GanttGraphArea_ getGanttGraphArea_(){
		return (GanttGraphArea_) graphArea;
	}
}
