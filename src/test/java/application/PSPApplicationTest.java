/*
 * Tests PSPApplication_'s planning: all 30 task rectangles fall inside time 10..50 and none
 * overlap on an employee's row, a click shows the assigned employee, and a drag sets a task's time
 * and row from the pointer. Output printed during planning is captured for the success check.
 */
package application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gui.components.macro.GanttGraphArea_;
import gui.components.rectangles.TaskRectangle_;

import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PSPApplicationTest {

	private PSPApplication_ app;
	private String printed;
	private List<TaskRectangle_> tasks;

	@Before
	public void start() throws Exception {
		app=new PSPApplication_(0, 0, 500, 400);
		PrintStream out=System.out;
		ByteArrayOutputStream buffer=new ByteArrayOutputStream();
		// System.out is restored in finally, so a failing planning run leaves later output
		// unredirected.
		System.setOut(new PrintStream(buffer, true));
		try {
			app.createAndShowPlanning();
		} finally {
			System.setOut(out);
		}
		printed=buffer.toString();
		tasks=FrameDriver.all(app.content.getGanttGraphArea_(), TaskRectangle_.class);
		FrameDriver.paint(app.frame);
	}

	@After
	public void close() {
		FrameDriver.close(app.frame);
	}

	@Test
	public void planningPlacesEveryTaskWithoutOverlap() throws Exception {
		assertTrue(printed.contains("placement succeed"));
		assertEquals(30, tasks.size());
		for (TaskRectangle_ t:tasks) {
			// A task must start at 10 or later and end at 50 or earlier.
			assertTrue(t.getStart()>=10 && t.getStart()+t.getDuration()<=50);
			// Pairs on the same row must not overlap: one ends no later than the other starts.
			for (TaskRectangle_ u:tasks)
				if (t!=u && t.getAssignment()==u.getAssignment())
					assertTrue(t.getStart()+t.getDuration()<=u.getStart() || u.getStart()+u.getDuration()<=t.getStart());
		}

		TaskRectangle_ t=tasks.get(0);
		FrameDriver.click(app.frame, MouseEvent.BUTTON1, t.getGlobalX()+t.getW()/2, t.getGlobalY()+t.getH()/2);
		// The status text ends with a line break and the name of the employee at the task's row
		// index.
		assertTrue(FrameDriver.status(app.content).getName().endsWith("\n"+app.employees[t.getAssignment()]));
	}

	@Test
	public void taskDragFollowsTimeAndRowUnderPointer() throws Exception {
		GanttGraphArea_ area=app.content.getGanttGraphArea_();
		TaskRectangle_ t=tasks.get(0);
		// The plot is split into nine equal rows.
		double rowHeight=area.getH()/9;
		// time 20 of the window 0..60, middle of the row of Brigitte (3)
		FrameDriver.drag(app.frame, MouseEvent.BUTTON1, t.getGlobalX()+t.getW()/2, t.getGlobalY()+t.getH()/2,
				area.getGlobalX()+20*area.getW()/60, area.getGlobalY()+3.5*rowHeight);
		assertEquals(20, t.getStart());
		assertEquals(3, t.getAssignment());

		// past the right end a task stays whole inside the window, on the last row at most
		TaskRectangle_ u=tasks.get(1);
		// The drop point is 50 pixels past the plot's bottom-right corner, so the end is clamped
		// to 60, the window's right bound, and the row is clamped to 8, the last of nine.
		FrameDriver.drag(app.frame, MouseEvent.BUTTON1, u.getGlobalX()+u.getW()/2, u.getGlobalY()+u.getH()/2,
				area.getGlobalX()+area.getW()+50, area.getGlobalY()+area.getH()+50);
		assertEquals(60, u.getStart()+u.getDuration());
		assertEquals(8, u.getAssignment());
	}

}
