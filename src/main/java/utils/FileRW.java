package utils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;

/**
 * Reads and writes whole text files.
 */
public class FileRW {

	/**
	 * Returns the lines of the file, in order.
	 */
	public static ArrayList<String> readFromFile(String fileName) {
		try {
			// Copied into a fresh list, so callers may add to it or remove from it.
			return new ArrayList<String>(Files.readAllLines(Paths.get(fileName)));
		} catch (IOException e) {
			// Wrapped unchecked so callers need no throws clause.
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Replaces the file's content, creating its missing folders first.
	 */
	public static void writeIntoFile(String content, String fileName) {
		try {
			// Made absolute so that a bare file name still has a parent folder to create.
			Path path=Paths.get(fileName).toAbsolutePath();
			Files.createDirectories(path.getParent());
			Files.writeString(path, content);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
