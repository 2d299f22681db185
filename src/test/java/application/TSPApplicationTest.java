/*
 * Runs TSPApplication_ twice: once in this JVM, checking that the tour visits each of 200 towns
 * once and that its length is shown, and once as a child process with the argument "tests",
 * checking the CSV file of results it writes.
 */
package application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import utils.FileRW;

public class TSPApplicationTest {

	@Test
	public void runShowsTourThroughEveryTownAndItsLength() throws Exception {
		TSPApplication_ app=new TSPApplication_(0, 0, 900, 600);
		try {
			app.run();
			List<Integer> tour=app.townsVisitedAt;
			assertEquals(200, tour.size());
			assertEquals(200, new HashSet<Integer>(tour).size());
			double length=0;
			// The index (i+1) % size wraps the last town back to the first, so the loop closes.
			for (int i=0; i<tour.size(); i++)
				length+=app.d[tour.get(i)][tour.get((i+1)%tour.size())];
			assertEquals("obj val : \n\n"+length, FrameDriver.status(app.content).getName());
		} finally {
			FrameDriver.close(app.frame);
		}
	}

	@Test
	public void testsArgumentWritesEveryHeuristicOnEveryFile() throws Exception {
		File output=new File("TSPdata/output/results_200.csv");
		// The folder is removed only if empty; the run must then create the file anew.
		output.delete();
		output.getParentFile().delete();
		String java=System.getProperty("java.home")+File.separator+"bin"+File.separator+"java";
		// A child JVM with this test's class path, so its exit code and output file can be
		// checked.
		Process p=new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "application.TSPApplication_", "tests")
				.inheritIO().start();
		assertTrue(p.waitFor(5, TimeUnit.MINUTES));
		assertEquals(0, p.exitValue());

		List<String> lines=FileRW.readFromFile(output.getPath());
		assertEquals("value;time;heuristic;distribution", lines.get(1));
		List<String[]> rows=new ArrayList<String[]>();
		for (String line:lines.subList(2, lines.size()))
			rows.add(line.split(";"));
		assertEquals(45, rows.size());
		String[] heuristics={"BAD_SOL", "BEST_INSERT", "FURTHEST", "MERGE", "NEAREST"};
		String[] distributions={"uniform", "normal", "antinormal"};
		// nine files per heuristic, in the same order for each
		for (int r=0; r<45; r++) {
			// Row r belongs to heuristic r/9 and to distribution r%3.
			assertEquals(heuristics[r/9], rows.get(r)[2]);
			assertEquals(distributions[r%3], rows.get(r)[3]);
			if (r>=9)
				assertTrue(Integer.parseInt(rows.get(r)[0])<Integer.parseInt(rows.get(r%9)[0]));
		}
	}

}
