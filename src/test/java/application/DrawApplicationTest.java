/*
 * Tests DrawApplication_ by driving its frame through FrameDriver with mouse events given in
 * content-pane pixels and checking the resulting axis values, points, segments and painted pixels.
 * Each test gets a fresh 500 by 400 application, drawn and painted once, with the plot area and
 * both interval windows kept in fields. The helpers px and py turn axis values into the pixels a
 * press or release must hit, so every test works in axis values.
 */
package application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gui.Frame.listener.MousePressureListener_;
import gui.abstraction.IntervalWindow_;
import gui.abstraction.Point_;
import gui.components.Oriented_I;
import gui.components.geometry.PointComponent_;
import gui.components.geometry.Polygon_;
import gui.components.geometry.Segment_;
import gui.components.macro.GeoGraphArea;
import gui.components.rectangles.GraduationAxis_;
import gui.components.rectangles.ScrollRectangle_;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DrawApplicationTest {

	private DrawApplication_ app;
	private GeoGraphArea area;
	private IntervalWindow_ xAxis, yAxis;

	@Before
	public void start() throws Exception {
		app=new DrawApplication_(0, 0, 500, 400);
		app.draw();
		area=app.content.getGeoGraphArea_();
		xAxis=app.content.getXIntervalWindow();
		yAxis=app.content.getYIntervalWindow();
		FrameDriver.paint(app.frame);
	}

	@After
	public void close() {
		FrameDriver.close(app.frame);
	}

	// pixel of an axis value in the plot, as it is drawn
	private double px(int v) {
		// The value's offset from the window's left bound, scaled from the window's span to the
		// plot's width. For example, in the starting window -30..50, value 20 is 50/80 of the
		// width from the plot's left edge. py maps the y axis in the same way, with its left bound
		// at the plot's top edge.
		return area.getGlobalX()+(v-xAxis.getLeft())*area.getW()/(xAxis.getRight()-xAxis.getLeft());
	}

	private double py(int v) {
		return area.getGlobalY()+(v-yAxis.getLeft())*area.getH()/(yAxis.getRight()-yAxis.getLeft());
	}

	/**
	 * Returns the first point with that name, or null. Callers use the result directly, so an
	 * unknown name makes the test fail with a NullPointerException.
	 */
	private PointComponent_ point(String name) {
		for (PointComponent_ p:area.getPoints())
			if (p.getName().equals(name))
				return p;
		return null;
	}

	@Test
	public void drawShowsTriangleAndRectangle() {
		Set<String> names=new HashSet<String>();
		for (PointComponent_ p:area.getPoints())
			names.add(p.getName());
		assertEquals(new HashSet<String>(Arrays.asList("A", "B", "C", "D", "E", "F", "G")), names);
		assertEquals(4, point("A").getXVal());
		assertEquals(10, point("A").getYVal());

		// Each segment becomes a key made of its two end names, sorted so that a segment from B to
		// A gives "AB" just as one from A to B does.
		Set<String> edges=new HashSet<String>();
		for (Segment_ s:FrameDriver.all(area, Segment_.class)) {
			String[] ends={s.getA().getName(), s.getB().getName()};
			Arrays.sort(ends);
			edges.add(ends[0]+ends[1]);
		}
		assertEquals(new HashSet<String>(Arrays.asList("AB", "BC", "AC", "DE", "EF", "FG", "DG")), edges);
		// The set above merges a segment drawn twice, so the count is also checked: seven distinct
		// keys and seven segments mean no duplicates and no extras.
		assertEquals(7, FrameDriver.all(area, Segment_.class).size());
	}

	@Test
	public void leftDragMovesPointAndShowsItsLabel() throws Exception {
		PointComponent_ a=point("A");
		// The press lands on the point's own pixel. The values are read back as ints, so the
		// pixel-to-value conversion must give exactly 20 and -15.
		FrameDriver.drag(app.frame, MouseEvent.BUTTON1, a.getGlobalX(), a.getGlobalY(), px(20), py(-15));
		assertEquals(20, a.getXVal());
		assertEquals(-15, a.getYVal());
		// The status area's name holds the text it shows, here the point's label followed by a
		// line break.
		assertTrue(FrameDriver.status(app.content).getName().startsWith("Point: A\n"));
	}

	@Test
	public void rightDragZoomsAndRightClickResets() throws Exception {
		// A right drag makes its two corners the new window: x from -10 to 30 and y from -20 to
		// 20.
		FrameDriver.drag(app.frame, MouseEvent.BUTTON3, px(-10), py(-20), px(30), py(20));
		assertEquals(-10, xAxis.getLeft());
		assertEquals(30, xAxis.getRight());
		assertEquals(-20, yAxis.getLeft());
		assertEquals(20, yAxis.getRight());

		FrameDriver.paint(app.frame);
		// A right click without a drag restores the full ranges, which are also the starting
		// window checked in mouseRules.
		FrameDriver.click(app.frame, MouseEvent.BUTTON3, px(0), py(0));
		assertEquals(-30, xAxis.getLeft());
		assertEquals(50, xAxis.getRight());
		assertEquals(-30, yAxis.getLeft());
		assertEquals(40, yAxis.getRight());

		// a zoom narrower than the big-tick spacing still labels both axes
		FrameDriver.drag(app.frame, MouseEvent.BUTTON3, px(-2), py(-2), px(2), py(1));
		BufferedImage image=FrameDriver.paint(app.frame);
		for (GraduationAxis_ ga:FrameDriver.all(app.content, GraduationAxis_.class)) {
			// the text part of each legend, beside its 10-pixel ticks
			int x0=(int) ga.getGlobalX(), y0=(int) ga.getGlobalY();
			int x1=(int) (x0+ga.getW()), y1=(int) (y0+ga.getH());
			if (ga.getOrientation()==Oriented_I.HORIZONTAL)
				y0+=11;
			else
				x1-=11;
			// Counts dark pixels, those whose blue channel is below 0x80. More than 20 means some
			// label text was drawn in the band.
			int ink=0;
			for (int x=x0; x<x1; x++)
				for (int y=y0; y<y1; y++)
					if ((image.getRGB(x, y)&0xff)<0x80)
						ink++;
			assertTrue("labels of axis "+ga.getOrientation(), ink>20);
		}
	}

	@Test
	public void scrollThumbDragMovesZoomedWindow() throws Exception {
		// The zoom comes first, so that the thumb is narrower than its track and has room to move.
		FrameDriver.drag(app.frame, MouseEvent.BUTTON3, px(-10), py(-20), px(30), py(20));
		FrameDriver.paint(app.frame);
		ScrollRectangle_ thumb=null;
		// Keeps the last horizontal scroll rectangle found.
		for (ScrollRectangle_ s:FrameDriver.all(app.content, ScrollRectangle_.class))
			if (s.getOrientation()==Oriented_I.HORIZONTAL)
				thumb=s;
		double track=thumb.getContainer().getGlobalX();
		double centreY=thumb.getGlobalY()+thumb.getH()/2;
		// the thumb's left edge follows the pointer, in the full axis range -30..50
		double to=track+(0+30)*thumb.getContainer().getW()/80;
		FrameDriver.drag(app.frame, MouseEvent.BUTTON1, thumb.getGlobalX()+thumb.getW()/2, centreY, to, centreY);
		assertEquals(0, xAxis.getLeft());
		assertEquals(40, xAxis.getRight());
		assertEquals(-20, yAxis.getLeft());
	}

	@Test
	public void mouseRules() throws Exception {
		// a right press outside the plot, here on the status area, starts no zoom
		double sx=FrameDriver.status(app.content).getGlobalX()+5;
		double sy=FrameDriver.status(app.content).getGlobalY()+5;
		FrameDriver.drag(app.frame, MouseEvent.BUTTON3, sx, sy, px(30), py(20));
		// The window is still the starting one, -30..50 by -30..40.
		assertEquals(-30, xAxis.getLeft());
		assertEquals(40, yAxis.getRight());

		// a drag past the plot's corner leaves the point on the plot's edge
		PointComponent_ b=point("B");
		// The target (70, 60) lies beyond the range's maximum of 50 by 40, so B is clamped to the
		// corner (50, 40).
		FrameDriver.drag(app.frame, MouseEvent.BUTTON1, b.getGlobalX(), b.getGlobalY(), px(70), py(60));
		assertEquals(50, b.getXVal());
		assertEquals(40, b.getYVal());

		// once released, a drag moves nothing
		FrameDriver.mouse(app.frame, MouseEvent.MOUSE_DRAGGED, MouseEvent.BUTTON1, px(0), py(0));
		assertEquals(50, b.getXVal());

		// away from the screen's corner, a release comes in the press's content-pane pixels
		app.frame.setPosition(120, 80);
		// The move takes effect later, so this polls getCPX up to 50 times, 20 ms apart, until it
		// reaches 120.
		for (int i=0; i<50&&app.frame.getCPX()<120; i++)
			Thread.sleep(20);
		final List<Point> seen=new ArrayList<Point>();
		app.frame.addMousePressureListener(new MousePressureListener_() {
			@Override
			public void mousePressed(Point p, int button) {
				seen.add(p);
			}

			@Override
			public void mouseReleased(Point p) {
				seen.add(p);
			}
		});
		FrameDriver.click(app.frame, MouseEvent.BUTTON1, 40, 30);
		// Both the press and the release report the pixel given to click, in content-pane
		// coordinates, though the frame no longer sits at the screen's origin.
		assertEquals(Arrays.asList(new Point(40, 30), new Point(40, 30)), seen);
	}

	@Test
	public void resetFollowsAddedAndRemovedShapes() throws Exception {
		// A triangle P, Q, R is made on the plot while A is removed from it, then the interactive
		// components are reset. The drags below check that Q can be picked after this and A
		// cannot.
		new Polygon_(area, new LinkedList<Point_>(Arrays.asList(new Point_(-20, 20, "P"), new Point_(-10, 20, "Q"), new Point_(-10, 30, "R"))));
		PointComponent_ a=point("A");
		area.removeComponent(a);
		app.content.resetInteractiveComponents();
		FrameDriver.paint(app.frame);

		// a polygon's vertex drags both its segments along
		PointComponent_ q=null;
		for (PointComponent_ p:FrameDriver.all(area, PointComponent_.class))
			if (p.getName().equals("Q"))
				q=p;
		FrameDriver.drag(app.frame, MouseEvent.BUTTON1, q.getGlobalX(), q.getGlobalY(), px(-25), py(25));
		// Q ends two segments of the triangle, PQ and QR, and both must now hold x = -25.
		int ends=0;
		for (Segment_ s:FrameDriver.all(area, Segment_.class))
			for (PointComponent_ end:new PointComponent_[] {s.getA(), s.getB()})
				if (end.getName().equals("Q")) {
					assertEquals(-25, end.getXVal());
					ends++;
				}
		assertEquals(2, ends);

		// a removed point can no longer be picked
		FrameDriver.drag(app.frame, MouseEvent.BUTTON1, a.getGlobalX(), a.getGlobalY(), px(20), py(-15));
		// A's old pixel no longer picks it, so its value stays at its drawn 4.
		assertEquals(4, a.getXVal());
	}

	@Test
	public void addPointsTellsPointsApartByName() {
		area.addPoints(Arrays.asList(new Point_(0, 0, "A"), new Point_(1, 1, "H")));
		// A new point named A is not added, because the name is already taken, while H is: 7 + 1 =
		// 8 points, and A keeps x = 4.
		assertEquals(8, area.getPoints().size());
		assertEquals(4, point("A").getXVal());
		assertEquals(1, point("H").getXVal());
	}

}
