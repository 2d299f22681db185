/*
 * Describes something that a zoom rectangle can be attached to.
 */
package gui.components;

import gui.components.rectangles.ZoomRectangle_;

public interface Zoomable_I {

	void addZoom(ZoomRectangle_ z);
	
}
