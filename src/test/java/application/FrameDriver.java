package application;

import gui.Frame.Frame_;
import gui.components.Component_;
import gui.components.macro.Graph_;
import gui.components.rectangles.ComponentContainer_;
import gui.components.rectangles.StatusArea_;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Paints a program's frame and hands it mouse events in screen coordinates, as the window system
 * does; positions are given in content-pane pixels, the graphs' own coordinates.
 */
class FrameDriver {

	static BufferedImage paint(Frame_ frame) throws Exception {
		// The Frame_ must be a JFrame, or this cast throws.
		JFrame f=(JFrame) frame;
		BufferedImage image=new BufferedImage(f.getWidth(), f.getHeight(), BufferedImage.TYPE_INT_ARGB);
		// Painted on the event thread and waited for, so the image is complete on return.
		SwingUtilities.invokeAndWait(() -> f.getContentPane().paint(image.getGraphics()));
		return image;
	}

	static void mouse(Frame_ frame, int id, int button, double x, double y) throws Exception {
		JFrame f=(JFrame) frame;
		Point pane=f.getContentPane().getLocationOnScreen();
		Point origin=f.getLocationOnScreen();
		// Example: pane at screen (128,111), frame at (120,80), x=40 gives screen x 168 and frame
		// x 48.
		int sx=pane.x+(int) Math.round(x);
		int sy=pane.y+(int) Math.round(y);
		// Any button other than BUTTON3 gets the button-1 mask.
		int mask=button==MouseEvent.BUTTON3 ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
		MouseEvent e=new MouseEvent(f, id, System.currentTimeMillis(), mask, sx-origin.x, sy-origin.y, sx, sy, 1, false, button);
		// Waits until the listeners have run, so the caller can assert right after.
		SwingUtilities.invokeAndWait(() -> f.dispatchEvent(e));
	}

	/**
	 * Press at the first position, drag to the second and release there.
	 */
	static void drag(Frame_ frame, int button, double x0, double y0, double x1, double y1) throws Exception {
		mouse(frame, MouseEvent.MOUSE_PRESSED, button, x0, y0);
		// One drag event goes straight to the end position.
		mouse(frame, MouseEvent.MOUSE_DRAGGED, button, x1, y1);
		mouse(frame, MouseEvent.MOUSE_RELEASED, button, x1, y1);
	}

	static void click(Frame_ frame, int button, double x, double y) throws Exception {
		mouse(frame, MouseEvent.MOUSE_PRESSED, button, x, y);
		mouse(frame, MouseEvent.MOUSE_RELEASED, button, x, y);
	}

	static void close(Frame_ frame) {
		((JFrame) frame).dispose();
	}

	static StatusArea_ status(Graph_ graph) {
		// The first status area. Throws when the graph has none.
		return all(graph, StatusArea_.class).get(0);
	}

	/**
	 * Every component of the given class, searched through nested containers.
	 */
	static <T> List<T> all(ComponentContainer_ cc, Class<T> type) {
		List<T> found=new ArrayList<T>();
		for (Component_ c:cc.getComponents()) {
			// A matching container is both kept and searched, in depth-first order.
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof ComponentContainer_)
				found.addAll(all((ComponentContainer_) c, type));
		}
		return found;
	}

}
