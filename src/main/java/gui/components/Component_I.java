/*
 * Sets out what a drawable component provides: a type code, label, colour, name, parent container,
 * global position, a hit test on a content-pane point and a bounds check.
 */
package gui.components;

import gui.components.rectangles.ComponentContainer_;

import java.awt.Point;

import utils.Color_;

public interface Component_I {

	int getClass_ID();

	String getLabel();

	boolean isIn(Point relativePoint);

	void setColor(Color_ c);

	Color_ getColor();


	ComponentContainer_ getContainer();

	double getGlobalX();

	double getGlobalY();

	public String getName();
	
	void setName(String n);
	
	boolean isInteractive();

	boolean notOut();

}
