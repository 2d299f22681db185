/*
 * Records a grid line as an orientation plus an integer value under a container, with no box of
 * its own; the two factories set the orientation, and the value is stored without any range check.
 */
package gui.components.rectangles;

import gui.components.Component_;
import gui.components.Oriented_I;

import java.awt.Point;

public class GridLine_ extends Component_ implements Oriented_I{

	private int orientation;
	private int value;

	/**
	 * Orientation follows the axis convention, HORIZONTAL or VERTICAL; value is stored as given.
	 */
	private GridLine_(ComponentContainer_ cc, int o, int val) {
		this.container=cc;
		this.orientation=o;
		this.value=val;
	}
	
	public static GridLine_ createVerticalGridLine(ComponentContainer_ cc, int val){
		return new GridLine_(cc, VERTICAL, val);
	}
	
	public static GridLine_ createHorizontalGridLine(ComponentContainer_ cc, int val){
		return new GridLine_(cc, HORIZONTAL, val);
	}

	public int getValue(){
		return value;
	}
	
	@Override
	public int getOrientation() {
		return orientation;
	}

	@Override
	public void setOrientation(int o) {
		orientation=o;
	}

	@Override
	public int getClass_ID() {
		return GRIDLINE;
	}

	/**
	 * A grid line never claims a point, so clicks always pass through it to other components.
	 */
	@Override
	public boolean isIn(Point p) {
		return false;
	}

}
