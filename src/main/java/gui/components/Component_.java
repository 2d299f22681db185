/*
 * Base class for drawable components. It holds a position relative to the parent container, a
 * colour, a name and an interactive flag, while subclasses supply the type code and the hit test.
 * Global coordinates add each container's global position up the chain, so a component at x 5
 * inside a container at global x 20 sits at global 25.
 */
package gui.components;

import gui.components.rectangles.ComponentContainer_;

import utils.Color_;

public abstract class Component_ implements Component_I {

	/**
	 * Type codes returned by getClass_ID to tell component kinds apart.
	 */
	public static final int POINT=2;
	public static final int RECTANGLE=3;
	public static final int CONTAINER=4;
	public static final int GRADUATION=5;
	public static final int ROW=6;
	public static final int SCROLL=7;
	public static final int STATUS=8;
	public static final int TASK=9;
	public static final int ZOOM=10;
	public static final int SEGMENT=11;
	public static final int TRIANGLE=12;
	public static final int GRIDLINE=13;
	public static final int CAMEMBERT=14;
	public static final int SLICE_CAMEMBERT=15;
	
	protected double x,y;
	protected Color_ color;
	protected String name;
	protected boolean interactive;
	protected ComponentContainer_ container;

	@Override
	public abstract int getClass_ID();

	@Override
	public String getLabel(){
		return name;
	}

	@Override
	public boolean notOut() {
		// The position is local, so it is checked against the container's width and height, and
		// both edges count as inside.
		if(x<0 || x>container.getW() || y<0 || y>container.getH()){
			return false;
		}
		return true;
	}

	@Override
	public double getGlobalX() {
		if(container==null){
			return x;
		}
		return x+container.getGlobalX();
	}

	@Override
	public double getGlobalY() {
		if(container==null){
			return y;
		}
		return y+container.getGlobalY();
	}

	@Override
	public void setColor(Color_ c) {
		color=c;

	}

	@Override
	public Color_ getColor() {
		return color;
	}

	@Override
	public ComponentContainer_ getContainer() {
		return container;
	}

	@Override
	public String getName() {
		return name;
	}
	
	@Override
	public void setName(String n){
		name=n;
	}
	
	@Override
	public boolean isInteractive(){
		return interactive;
	}

}
