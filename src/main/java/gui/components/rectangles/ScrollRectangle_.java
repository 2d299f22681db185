/*
 * Marks a rectangle as interactive when it is built and gives it an orientation, stored as given;
 * setOrientation can change it later.
 */
package gui.components.rectangles;

import gui.components.Oriented_I;

public class ScrollRectangle_ extends RectangleComponent_ implements Oriented_I{

	private int orientation;
	
	
	public ScrollRectangle_(double[] xywh, ComponentContainer_ cc, String name, int o) {
		super(xywh, cc, name);
		this.orientation=o;
		interactive=true;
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
		return SCROLL;
	}

	
}
