/*
 * Receives pointer positions in content-pane coordinates, both while dragging and during plain
 * moves.
 */
package gui.Frame.listener;

import java.awt.Point;

public interface DragListener_	{

	void drag(Point point);

	void mouseMoved(Point point);

}
