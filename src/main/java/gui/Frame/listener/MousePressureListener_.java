/*
 * Receives presses, tagged with one of the two button codes, and releases, both as content-pane
 * points.
 */
package gui.Frame.listener;

import java.awt.Point;

public interface MousePressureListener_ {

	public static final int LEFT_BUTTON=0;
	public static final int RIGHT_BUTTON=1;
	
	void mousePressed(Point point, int button);
	
	void mouseReleased(Point point);
	
}
