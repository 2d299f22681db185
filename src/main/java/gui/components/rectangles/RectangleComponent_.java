/*
 * Gives components an axis-aligned box with width, height, fill flag and border colour, and tests
 * whether a screen point falls inside it. The box position is relative to the container, so the
 * hit tests add the container's global offset first; a point counts as inside on both edges.
 */
package gui.components.rectangles;

import gui.components.Component_;

import java.awt.Point;

import utils.Color_;

public class RectangleComponent_ extends Component_{

	protected double w;
	protected double h;
	protected Color_ borderColor;
	protected boolean filled;

	public RectangleComponent_(double[] xywh, ComponentContainer_ cc, String name) {

		// Basic setup runs first, then xywh overwrites position and size; it needs at least four
		// values, in x, y, w, h order.
		this(cc, name);

		this.x=xywh[0];
		this.y=xywh[1];
		this.w=xywh[2];
		this.h=xywh[3];
	}

	public RectangleComponent_(ComponentContainer_ cc, String name) {
		this.filled=true;
		this.name=name;
		this.color=Color_.blue;
		// The border starts in the same colour as the fill.
		this.borderColor=color;

		this.container=cc;
	}

	@Override
	public boolean isIn(Point p){

		if(!isInX(p))
			return false;
		if(!isInY(p))
			return false;

		return true;
	}

	public boolean isInX(Point p){

		try{
			double xp=p.getX();
			double xs=x;
			if(container!=null)
				xs+=container.getGlobalX();

			// Example: x=10, container global x=100, w=50 accepts 110 to 160; 109 and 161 fail.
			if(xp<xs)
				return false;
			if(xp>xs+w)
				return false;

			return true;
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}

	public boolean isInY(Point p){

		try{
			double yp=p.getY();
			double ys=y;
			if(container!=null)
				ys+=container.getGlobalY();

			if(yp<ys)
				return false;
			if(yp>ys+h)
				return false;

			return true;
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return false;
	}

	public Color_ getBorderColor(){
		return this.borderColor;
	}

	public void setBorderColor(Color_ c){
		this.borderColor=c;
	}

	/**
	 * Sets fill and border together to one colour.
	 */
	public void setColors(Color_ c){
		borderColor=c;
		color=c;
	}
	
	public boolean isFilled(){
		return filled;
	}
	
	public void setFiller(boolean f){
		filled=f;
	}

	public double getW(){
		return w;
	}

	public double getH(){
		return h;
	}

	public void setCoords(double x, double y, double w, double h){
		this.x=x;
		this.y=y;
		this.w=w;
		this.h=h;
	}

	@Override
	public int getClass_ID() {
		return RECTANGLE;
	}
}
