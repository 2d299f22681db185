/*
 * Implements the window on a JFrame that is shown at construction and exits the application when
 * closed. Each content container is wrapped in a Swing drawer from the factory before it is added
 * to the content pane. Every mouse callback converts the event's screen position into content-pane
 * coordinates through getRelativePoint, so listeners see positions relative to the drawing area
 * rather than the window edge.
 */
package gui.Frame;

import gui.Frame.listener.DragListener_;
import gui.Frame.listener.MousePressureListener_;
import gui.abstraction.IntervalWindow_;
import gui.components.rectangles.ComponentContainer_;
import gui.interpretor.Drawer_Factory_;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JFrame;

public class Frame_Swing_ extends JFrame implements Frame_  {

	private double x,y,w,h;

	public Frame_Swing_(int x, int y, int w, int h){
		setPosition(x,y);
		setDimensions(w, h);
		setVisible(true);
		setDefaultCloseOperation(
				JFrame.EXIT_ON_CLOSE);
	}

	@Override
	public void setDimensions(int nw, int nh) {
		setSize(nw, nh);
		w=nw;
		h=nh;
	}

	@Override
	public void setPosition(int i, int j) {
		setLocation (i,j);
		x=i;
		y=j;
	}

	/**
	 * Besides returning the content pane's screen x, it refreshes the stored window x from the
	 * window's current screen location.
	 */
	@Override
	public double getCPX() {
		x=getLocationOnScreen().x;
		return getContentPane().getLocationOnScreen().x;
	}

	@Override
	public double getCPY() {
		y=getLocationOnScreen().y;
		return getContentPane().getLocationOnScreen().y;
	}

	@Override
	public Point getRelativePoint(int px, int py) {
		// For example, a click at screen (250, 140) with the content pane at (200, 100) gives (50,
		// 40).
		return new Point((int) (px-getCPX()),(int) (py-getCPY()));
	}

	@Override
	public void addContent(ComponentContainer_ c, IntervalWindow_ tw, IntervalWindow_ rw) {
		getContentPane().add(Drawer_Factory_.createSwingDrawer(c,tw,rw));
	}

	@Override
	public void refreshView() {
		repaint();
	}

	@Override
	public void confirm() {
		// validate lays out newly added components, which is why the applications call it after
		// adding content and before repainting.
		validate();
	}

	@Override
	public void addDragListener(final DragListener_ dl) {
		addMouseMotionListener(new MouseMotionListener() {

			@Override
			public void mouseMoved(MouseEvent e) {
				dl.mouseMoved(getRelativePoint(e.getLocationOnScreen().x,e.getLocationOnScreen().y));
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				dl.drag(getRelativePoint(e.getLocationOnScreen().x,e.getLocationOnScreen().y));
			}
		});
	}

	@Override
	public void addMousePressureListener(final MousePressureListener_ mpl) {
		addMouseListener(new MouseListener() {
			
			@Override
			public void mouseReleased(MouseEvent e) {
				// Like press and drag, the release point is passed in content-pane coordinates.
				mpl.mouseReleased(getRelativePoint(e.getLocationOnScreen().x,e.getLocationOnScreen().y));
			}
			
			@Override
			public void mousePressed(MouseEvent e) {
				// Only the third mouse button maps to the right button; any other button is
				// reported as left.
				int button=MousePressureListener_.LEFT_BUTTON;
				if(MouseEvent.BUTTON3==e.getButton()){
					button=MousePressureListener_.RIGHT_BUTTON;
				}
				mpl.mousePressed(getRelativePoint(e.getLocationOnScreen().x,e.getLocationOnScreen().y), button);
			}
			
			@Override
			public void mouseExited(MouseEvent e) {				
			}
			
			@Override
			public void mouseEntered(MouseEvent e) {
			}
			
			@Override
			public void mouseClicked(MouseEvent e) {
				
			}
		});
	}

}
