/*
 * An interactive, draggable point that keeps integer coordinates xVal and yVal for its label and
 * drag setters, and inherited double x and y, set by setCoords, which the hit test measures
 * against in its container's local space.
 */
package gui.components.geometry;

import gui.components.Component_;
import gui.components.Dragable_Component_I;
import gui.components.rectangles.ComponentContainer_;

import java.awt.Point;

public class PointComponent_ extends Component_ implements Dragable_Component_I{
	
	public static final double POINT_DIAMETER = 10;

	private int xVal;
	private int yVal;
	
	public PointComponent_(int x, int y, String name, ComponentContainer_ cc){
		super();
		this.xVal = x;
		this.yVal = y;
		this.name = name;
		container  = cc;
		interactive = true;
	}
		
	@Override
	public String getLabel() {
		return "Point: "+name+"\n"+
				"x: " + xVal + "\n" +
				"y: "+yVal;
	}
	
	// getters & setters
	
	public int getXVal() {
		return xVal;
	}

	@Override
	public void setXVal(int value) {
		this.xVal = value;
	}

	public int getYVal() {
		return yVal;
	}

	@Override
	public void setYVal(int value) {
		this.yVal = value;
	}
	
	public void setCoords(double newX, double newY){ x=newX; y=newY; }
	
	@Override
	public boolean isIn(Point p){
		double tx = p.x-getContainer().getGlobalX();
		double ty = p.y-getContainer().getGlobalY();
		// A click at (126, 78), with the container at (100, 50) and x = y = 20, leaves offsets 6
		// and 8 and a distance of 10, which still counts as inside.
		if(Math.sqrt( Math.pow(tx-x,2) + Math.pow(ty-y,2) ) <= POINT_DIAMETER)
			return true;
		
		return false;
	}
	
	@Override
	public int getClass_ID(){ return POINT; }
}
