package application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gui.abstraction.IntervalWindow_;
import gui.abstraction.Point_;
import gui.components.geometry.PointComponent_;
import gui.components.geometry.Segment_;
import gui.components.macro.GeoGraphArea;
import gui.components.rectangles.ScrollRectangle_;

import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.HashSet;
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
		return area.getGlobalX()+(v-xAxis.getLeft())*area.getW()/(xAxis.getRight()-xAxis.getLeft());
	}

	private double py(int v) {
		return area.getGlobalY()+(v-yAxis.getLeft())*area.getH()/(yAxis.getRight()-yAxis.getLeft());
	}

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

		Set<String> edges=new HashSet<String>();
		for (Segment_ s:FrameDriver.all(area, Segment_.class)) {
			String[] ends={s.getA().getName(), s.getB().getName()};
			Arrays.sort(ends);
			edges.add(ends[0]+ends[1]);
		}
		assertEquals(new HashSet<String>(Arrays.asList("AB", "BC", "AC", "DE", "EF", "FG", "DG")), edges);
		assertEquals(7, FrameDriver.all(area, Segment_.class).size());
	}

	@Test
	public void leftDragMovesPointAndShowsItsLabel() throws Exception {
		PointComponent_ a=point("A");
		FrameDriver.drag(app.frame, MouseEvent.BUTTON1, a.getGlobalX(), a.getGlobalY(), px(20), py(-15));
		assertEquals(20, a.getXVal());
		assertEquals(-15, a.getYVal());
		assertTrue(FrameDriver.status(app.content).getName().startsWith("Point: A\n"));
	}

	@Test
	public void rightDragZoomsAndRightClickResets() throws Exception {
		FrameDriver.drag(app.frame, MouseEvent.BUTTON3, px(-10), py(-20), px(30), py(20));
		assertEquals(-10, xAxis.getLeft());
		assertEquals(30, xAxis.getRight());
		assertEquals(-20, yAxis.getLeft());
		assertEquals(20, yAxis.getRight());

		FrameDriver.paint(app.frame);
		FrameDriver.click(app.frame, MouseEvent.BUTTON3, px(0), py(0));
		assertEquals(-30, xAxis.getLeft());
		assertEquals(50, xAxis.getRight());
		assertEquals(-30, yAxis.getLeft());
		assertEquals(40, yAxis.getRight());
	}

	@Test
	public void scrollThumbDragMovesZoomedWindow() throws Exception {
		FrameDriver.drag(app.frame, MouseEvent.BUTTON3, px(-10), py(-20), px(30), py(20));
		FrameDriver.paint(app.frame);
		ScrollRectangle_ thumb=null;
		for (ScrollRectangle_ s:FrameDriver.all(app.content, ScrollRectangle_.class))
			if (s.getOrientation()==0)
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
		assertEquals(-30, xAxis.getLeft());
		assertEquals(40, yAxis.getRight());

		// a drag past the plot's corner leaves the point on the plot's edge
		PointComponent_ b=point("B");
		FrameDriver.drag(app.frame, MouseEvent.BUTTON1, b.getGlobalX(), b.getGlobalY(), px(70), py(60));
		assertEquals(50, b.getXVal());
		assertEquals(40, b.getYVal());

		// once released, a drag moves nothing
		FrameDriver.mouse(app.frame, MouseEvent.MOUSE_DRAGGED, MouseEvent.BUTTON1, px(0), py(0));
		assertEquals(50, b.getXVal());
	}

	@Test
	public void addPointsTellsPointsApartByName() {
		area.addPoints(Arrays.asList(new Point_(0, 0, "A"), new Point_(1, 1, "H")));
		assertEquals(8, area.getPoints().size());
		assertEquals(4, point("A").getXVal());
		assertEquals(1, point("H").getXVal());
	}

}
