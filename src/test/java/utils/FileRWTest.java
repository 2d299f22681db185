/*
 * Writes into a folder that does not exist yet and reads the lines back, then overwrites the file
 * with shorter content.
 */
package utils;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileRWTest {

	@Rule
	public TemporaryFolder folder=new TemporaryFolder();

	@Test
	public void readsBackWhatItWroteInANewFolder() {
		String file=new File(folder.getRoot(), "new/towns.csv").getPath();
		FileRW.writeIntoFile("city;X;Y\n0;3;4\n", file);
		assertEquals(Arrays.asList("city;X;Y", "0;3;4"), FileRW.readFromFile(file));
		// The second line must be gone, so the write replaces the file rather than appending to
		// it.
		FileRW.writeIntoFile("city;X;Y\n", file);
		assertEquals(Arrays.asList("city;X;Y"), FileRW.readFromFile(file));
	}

}
