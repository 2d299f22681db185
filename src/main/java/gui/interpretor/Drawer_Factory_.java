/*
 * Makes a Swing interpreter from the container and both interval windows and returns its drawer.
 */
package gui.interpretor;

import gui.abstraction.IntervalWindow_;
import gui.components.rectangles.ComponentContainer_;

import javax.swing.JComponent;

public class Drawer_Factory_ {

	public static JComponent createSwingDrawer(ComponentContainer_ c, IntervalWindow_ xAxis, IntervalWindow_ yAxis){
		return new Interpretor_Swing_(c, xAxis, yAxis).getDrawer();
	}
	
}
