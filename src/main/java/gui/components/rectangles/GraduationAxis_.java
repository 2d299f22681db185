package gui.components.rectangles;

import gui.components.Oriented_I;

public class GraduationAxis_ extends RectangleComponent_ implements Oriented_I{

	private int orientation;

	/**
	 * Private so callers go through the factories, which fix the orientation to HORIZONTAL or
	 * VERTICAL.
	 */
	private GraduationAxis_(double[] xywh, ComponentContainer_ cc, int or) {
		super(xywh, cc, "axis");
		this.container=cc;
		this.orientation=or;
	}
	
	public static GraduationAxis_ createHorizontalAxis(double[] xywh, ComponentContainer_ cc){
		return new GraduationAxis_(xywh, cc, HORIZONTAL);
	}

	public static GraduationAxis_ createVerticalAxis(double[] xywh, ComponentContainer_ cc){
		return new GraduationAxis_(xywh, cc, VERTICAL);
	}

	@Override
	public int getOrientation() {
		return orientation;
	}

	@Override
	public void setOrientation(int o) {
		orientation=o;

	}

	/**
	 * Returns the start and length along the axis: {x, w} when HORIZONTAL, otherwise {y, h}, so
	 * any other orientation counts as vertical.
	 */
	public double[] getInfo(){

		if(orientation==HORIZONTAL)
			return new double[]{x,w};

		return new double[]{y,h};
	}

	@Override
	public int getClass_ID() {
		return GRADUATION;
	}

}
