/*
 * Defines the window that applications and listeners rely on. It positions and sizes itself,
 * converts screen points to content-pane coordinates, hosts a container bound to two interval
 * windows, and forwards mouse input.
 */
package gui.Frame;

import gui.Frame.listener.DragListener_;
import gui.Frame.listener.MousePressureListener_;
import gui.abstraction.IntervalWindow_;
import gui.components.rectangles.ComponentContainer_;

import java.awt.Point;

public interface Frame_ {

	void setPosition(int i, int j);

	void setDimensions(int nw, int nh);

	double getCPX();
	
	double getCPY();

	Point getRelativePoint(int px, int py);

	void refreshView();

	void addContent(ComponentContainer_ c, IntervalWindow_ tw, IntervalWindow_ rw);

	void confirm();

	void addDragListener(DragListener_ dl);

	void addMousePressureListener(MousePressureListener_ mpl);
	
	
}
