/*
 * A line joining two PointComponent_ ends, which it holds by reference rather than by copying
 * their coordinates; it has an empty label, and isIn always returns false, so it is never hit.
 */
package gui.components.geometry;

import gui.components.Component_;
import gui.components.rectangles.ComponentContainer_;

import java.awt.Point;

public class Segment_ extends Component_ {
	
	private PointComponent_ pA;
	private PointComponent_ pB;
	
	public Segment_(PointComponent_ pa, PointComponent_ pb, ComponentContainer_ cc){
		super();
		container = cc;
		pA = pa;
		pB = pb;
	}

	@Override
	public String getLabel() {
		return "";
	}

	public PointComponent_ getA(){ return pA; };
	public PointComponent_ getB(){ return pB; };
	
	@Override
	public boolean isIn(Point p) {
		return false;
	}
	
	@Override
	public int getClass_ID() {
		return SEGMENT;
	}

}
