/*
 * The base plotting area of a graph. Its constructor draws a white domain, small and big grid
 * lines taken from the parent graph's interval windows, and black lines at coordinate 0. It also
 * holds a zoom rectangle, which adjustZoom moves back to the end of the component list. Because
 * the constructor calls the overridable drawBackground, a subclass's override runs before that
 * subclass's own fields are set.
 */
package gui.components.macro;

import gui.components.Zoomable_I;
import gui.components.rectangles.ComponentContainer_;
import gui.components.rectangles.GridLine_;
import gui.components.rectangles.RectangleComponent_;
import gui.components.rectangles.ZoomRectangle_;

import utils.Color_;

// it contains: background/GridLines
public abstract class GraphArea_ extends ComponentContainer_ implements Zoomable_I {
	
	// there should be one at the most
	private ZoomRectangle_ zm;
	
	public GraphArea_(double[] xywh, ComponentContainer_ cc){
		super(xywh, cc);
		drawBackground();
	}
	
	protected void drawBackground(){
		
		// 1. Domain
		RectangleComponent_ domain = new RectangleComponent_(new double[]{0,0,w,h}, this, "");
		domain.setColor(Color_.white);
		domain.setBorderColor(Color_.transBlue);
		ajouter(domain);
		
		// 2. Vertical small Grid lines
		Graph_ g = getGraph();
		// Lines fall at the origin and at every spacing step strictly below the end: origin 0, end
		// 10 and spacing 2 give 0, 2, 4, 6 and 8, and the spacing must be positive for the loop to
		// finish.
		for(int i=g.getXIntervalWindow().getOrigin(); i<g.getXIntervalWindow().getEnd(); i+=g.getSmallTickSpacing()){
			GridLine_ vl = GridLine_.createVerticalGridLine(this, i);
			vl.setColor(Color_.transVeryLightGray);
			ajouter(vl);
		}
		
		// 3. Horizontal small Grid lines
		for(int i=g.getYIntervalWindow().getOrigin(); i<g.getYIntervalWindow().getEnd(); i+=g.getSmallTickSpacing()){
			GridLine_ hl = GridLine_.createHorizontalGridLine(this, i);
			hl.setColor(Color_.transVeryLightGray);
			ajouter(hl);
		}
		
		// 4. Vertical big Grid lines
		for(int i=g.getXIntervalWindow().getOrigin(); i<g.getXIntervalWindow().getEnd(); i+=g.getBigTickSpacing()){
			GridLine_ vl = GridLine_.createVerticalGridLine(this, i);
			vl.setColor(Color_.transBlue);
			ajouter(vl);
		}
		
		// 5. Horizontal big Grid lines
		for(int i=g.getYIntervalWindow().getOrigin(); i<g.getYIntervalWindow().getEnd(); i+=g.getBigTickSpacing()){
			GridLine_ hl = GridLine_.createHorizontalGridLine(this, i);
			hl.setColor(Color_.transBlue);
			ajouter(hl);
		}
		
		// 6. 0 Coordinates
		GridLine_ c1 = GridLine_.createVerticalGridLine(this, 0);
		c1.setColor(Color_.black);
		ajouter(c1);
		
		GridLine_ c2 = GridLine_.createHorizontalGridLine(this, 0);
		c2.setColor(Color_.black);
		ajouter(c2);
	}

	@Override
	public void addZoom(ZoomRectangle_ z) {
		zm = z;
		ajouter(zm);
	}
	
	protected void adjustZoom(){
		removeComponent(zm);
		ajouter(zm);
	}
	
	/**
	 * The container passed in must be a Graph_, since drawBackground needs it during construction.
	 */
	public Graph_ getGraph(){ return (Graph_)container; }
}
