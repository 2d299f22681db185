package gui.components.rectangles;

import gui.components.Oriented_I;

public class GraduationAxis_ extends RectangleComponent_ implements Oriented_I{

	private int orientation;

	/**
	 * Private so callers go through the factories, which fix orientation 0 for horizontal and 1
	 * for vertical.
	 */
	private GraduationAxis_(double[] xywh, ComponentContainer_ cc, int or) {
		super(xywh, cc, "axis");
		this.container=cc;
		this.orientation=or;
	}
	
	// orientation 0: horizontal
	public static GraduationAxis_ createHorizontalAxis(double[] xywh, ComponentContainer_ cc){
		return new GraduationAxis_(xywh, cc, 0);
	}

	// orientation 1: vertical
	public static GraduationAxis_ createVerticalAxis(double[] xywh, ComponentContainer_ cc){
		return new GraduationAxis_(xywh, cc, 1);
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
	 * Returns the start and length along the axis: {x, w} when horizontal (0), otherwise {y, h},
	 * so any orientation other than 0 counts as vertical.
	 */
	public double[] getInfo(){

		if(orientation==0)
			return new double[]{x,w};

		return new double[]{y,h};
	}

	@Override
	public int getClass_ID() {
		return GRADUATION;
	}

}
