/*
 * Tests static helpers of Utilities. They cover rewriting local.properties without one key,
 * running shell commands for exit codes or output lines, zipping a folder flat or recursively,
 * copying and deleting files, swapping path separators, rounding to fixed decimals, and searching
 * byte arrays. The properties and command tests use the working directory and Unix commands such
 * as true, false, head, printf and dd; the file tests stay inside a temporary folder.
 */
package com.PriteNo.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilitiesTest
{
	@Rule
	public TemporaryFolder m_Temp = new TemporaryFolder();

	@Test
	public void removePropertyRewritesLocalPropertiesSortedWithoutTheKey() throws Exception
	{
		File local = new File(Utilities.LOCAL_PROPERTIES);
		// The test is skipped rather than overwrite a local.properties already in the working
		// directory.
		Assume.assumeFalse("a local.properties of someone else's is in the way", local.exists());
		Properties saved = System.getProperties();
		try
		{
			// The keys are written out of order so that the sorted rewrite is visible.
			Files.write(local.toPath(), Arrays.asList("utilitiesTest.c=3", "utilitiesTest.a=1", "utilitiesTest.b=2"));

			Utilities.removeProperty("utilitiesTest.b");

			List<String> lines = new ArrayList<String>();
			for (String line : Files.readAllLines(local.toPath()))
			{
				// Lines starting with # are skipped, so a comment header written with the
				// properties does not affect the comparison.
				if (!line.startsWith("#"))
				{
					lines.add(line);
				}
			}
			// Key b is gone, and a and c come back in key order.
			assertEquals(Arrays.asList("utilitiesTest.a=1", "utilitiesTest.c=3"), lines);
			assertTrue(Collections.list(Utilities.getKeys()).contains("utilitiesTest.a"));
		}
		finally
		{
			local.delete();
			System.setProperties(saved);
		}
	}

	/**
	 * The timeout turns a process wait that never returns into a failure.
	 */
	@Test(timeout = 30_000)
	public void runReturnsExitCodesAndRunOutputTheLines()
	{
		assertEquals(0, Utilities.run("true", true));
		// More output than a pipe holds does not keep a waiting run from finishing.
		assertEquals(0, Utilities.run("head -c 1000000 /dev/zero", true));
		assertEquals(1, Utilities.run("false", true));
		// Not waiting for a process that is still running answers 0.
		assertEquals(0, Utilities.run("sleep 1"));
		// A command that cannot be started returns INVALID_EXIT_CODE instead of throwing.
		assertEquals(Utilities.INVALID_EXIT_CODE, Utilities.run("no-such-command-here", true));

		// printf prints two lines, which fill the array in order; index 2 is null, so the array
		// has at least three slots.
		String[] output = Utilities.runOutput("printf one\\ntwo\\n");
		assertEquals("one", output[0]);
		assertEquals("two", output[1]);
		assertNull(output[2]);
		assertNull(Utilities.runOutput("no-such-command-here"));
		// A megabyte written to standard error also gives null.
		assertNull(Utilities.runOutput("dd if=/dev/zero of=/dev/stderr bs=1000000 count=1"));
	}

	/**
	 * Sorting makes the assertions independent of the order the entries were written.
	 */
	private static List<String> zipEntries(File zip) throws Exception
	{
		List<String> names = new ArrayList<String>();
		try (ZipFile file = new ZipFile(zip))
		{
			for (ZipEntry entry : Collections.list(file.entries()))
			{
				names.add(entry.getName());
			}
		}
		Collections.sort(names);
		return names;
	}

	@Test
	public void compressCopyAndDeleteFiles() throws Exception
	{
		File folder = m_Temp.newFolder("tree");
		Files.write(new File(folder, "a.txt").toPath(), "alpha".getBytes(StandardCharsets.UTF_8));
		new File(folder, "sub").mkdir();
		Files.write(new File(folder, "sub/b.txt").toPath(), "beta".getBytes(StandardCharsets.UTF_8));

		File flat = new File(m_Temp.getRoot(), "flat.zip");
		// false zips only top-level files; true also adds subfolders, with relative names such as
		// sub/b.txt.
		assertTrue(Utilities.compress_files(flat.getPath(), folder.getPath(), false));
		assertEquals(Arrays.asList("a.txt"), zipEntries(flat));
		File deep = new File(m_Temp.getRoot(), "deep.zip");
		assertTrue(Utilities.compress_files(deep.getPath(), folder.getPath(), true));
		assertEquals(Arrays.asList("a.txt", "sub/b.txt"), zipEntries(deep));
		File single = new File(folder, "a.txt");
		// Zipping a file onto itself returns false.
		assertFalse(Utilities.compress_files(single, single, false));

		File copy = new File(m_Temp.getRoot(), "copy.txt");
		assertTrue(Utilities.copyFile(single, copy));
		assertArrayEquals(Files.readAllBytes(single.toPath()), Files.readAllBytes(copy.toPath()));
		// A missing source returns false and leaves no target file behind.
		assertFalse(Utilities.copyFile(new File(folder, "missing.txt"), new File(m_Temp.getRoot(), "none.txt")));
		assertFalse(new File(m_Temp.getRoot(), "none.txt").exists());

		// deleteFolder removes a non-empty tree, including the sub folder.
		assertTrue(Utilities.deleteFolder(folder));
		assertFalse(folder.exists());
	}

	@Test
	public void pathSeparatorsRoundingAndIndexof()
	{
		// Each backslash becomes "?", and addPathSeperator turns each "?" back.
		assertEquals("C:?dir?file", Utilities.removePathSeperator("C:\\dir\\file"));
		assertEquals("C:\\dir\\file", Utilities.addPathSeperator("C:?dir?file"));

		// Halves round away from zero, 2.5 to "3" and -2.5 to "-3", and the result always has the
		// requested number of decimals, e.g. 2.004 gives "2.00" and 0.995 gives "1.00".
		assertEquals("3", Utilities.roundingToString(2.5, 0));
		assertEquals("-3", Utilities.roundingToString(-2.5, 0));
		assertEquals("2.00", Utilities.roundingToString(2.004, 2));
		assertEquals("3.14", Utilities.roundingToString(3.14159, 2));
		assertEquals("-0.46", Utilities.roundingToString(-0.456, 2));
		assertEquals("1.00", Utilities.roundingToString(0.995, 2));

		byte[] data = { 1, 2, 3, 2, 3 };
		// Returns the first position at or after the start index where the whole subset matches:
		// {2,3} is found at 1 when starting from 0, and at 3 when starting from 2.
		assertEquals(1, Utilities.indexof(data, new byte[] { 2, 3 }, 0));
		assertEquals(3, Utilities.indexof(data, new byte[] { 2, 3 }, 2));
		assertEquals(-1, Utilities.indexof(data, new byte[] { 3, 1 }, 0));
		// A subset that runs past the end of data is not found.
		assertEquals(-1, Utilities.indexof(data, new byte[] { 3, 4 }, 0));
		// Null data returns -1 instead of throwing.
		assertEquals(-1, Utilities.indexof(null, new byte[] { 1 }, 0));
	}
}
