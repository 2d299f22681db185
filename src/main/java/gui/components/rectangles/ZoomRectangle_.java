/*
 * Makes a translucent selection box: startZoom anchors it at a point inside the container, and
 * modifyArea stretches it until it is switched off.
 */
package gui.components.rectangles;

import java.awt.Point;

import utils.Color_;

public class ZoomRectangle_ extends RectangleComponent_{

	private boolean active;
	
	public ZoomRectangle_(ComponentContainer_ cc) {
		super(cc, "zoom");
		active=false;
		color=Color_.transBlue;
	}
	
	public void startZoom(Point p){
		if(container.isIn(p)){
			active=true;
			x=p.x-container.getGlobalX();
			y=p.y-container.getGlobalY();
			w=0;
			h=0;
		}
	}
	
	public boolean modifyArea(Point p){
		if(active){

			// The box grows only down and right; earlier points clamp the size to zero, and
			// outside points leave that side unchanged.
			if(container.isInX(p))
				w=Math.max(0, p.x-container.getGlobalX()-x);
			
			if(container.isInY(p))
				h=Math.max(0,p.y-container.getGlobalY()-y);
			
			return true;
		}
		return false;
	}
	
	public boolean isActive(){
		return active;
	}
	
	public void setActive(boolean b){
		active=b;
	}

	@Override
	public int getClass_ID() {
		return ZOOM;
	}

}
