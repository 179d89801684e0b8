/*
 * Tests the static Trace facility: begin, pause, resume and end, level filtering, console and file
 * output, buffering, a date-time prefix and size-based archiving. Console output is captured by
 * replacing System.out in startClean, and file output goes to a per-test temporary folder. Because
 * Trace's fields are static, each test instance copies them when it is created, and restore writes
 * them back after end, along with System.out.
 */
package com.PriteNo.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Trace's state is static: each test starts from tracing ended at LEVEL_NONE, console only, and
 * the state the test found is put back afterwards.
 */
public class TraceTest
{
	@Rule
	public TemporaryFolder m_Temp = new TemporaryFolder();

	/**
	 * Field initializers run when JUnit creates the instance, before startClean changes anything,
	 * so these fields hold the state that was found.
	 */
	boolean m_WasTracing = Trace.m_bTracingBegan;
	boolean m_WasPaused = Trace.m_bTracingPaused;
	int m_Level = Trace.iLevel;
	boolean m_OnlySetLevel = Trace.m_bTracingOnlySetLevel;
	boolean m_Console = Trace.m_bTraceOutputConsole;
	boolean m_File = Trace.m_bTraceOutputFile;
	String m_Filename = Trace.m_strTraceOutputFilename;
	boolean m_Buffered = Trace.m_bTraceWithBufferedStream;
	boolean m_DatePrefix = Trace.m_bTraceOutputDateTimePrefix;
	long m_MaxSize = Trace.m_maxTraceFileSize;
	String m_Archive = Trace.m_strTraceOutputArchiveFilename;
	PrintStream m_SystemOut = System.out;
	ByteArrayOutputStream m_ConsoleOutput = new ByteArrayOutputStream();

	@Before
	public void startClean()
	{
		// Ends any running trace so that begin in a test starts a new one and returns true.
		Trace.end();
		Trace.setTraceToFile(false, null, false);
		Trace.setTraceToConsole(true);
		Trace.setTraceWithDateTimePrefix(false);
		// By default a message prints only at the exact level that was set, apart from the
		// LEVEL_ALL case checked in the first test.
		Trace.setTraceOnlySetLevel(true);
		Trace.setLevel(Trace.LEVEL_NONE);
		// Autoflush makes each line visible in m_ConsoleOutput by the time it is asserted.
		System.setOut(new PrintStream(m_ConsoleOutput, true));
	}

	@After
	public void restore()
	{
		// Ending first closes any trace file while System.out is still the capture stream.
		Trace.end();
		System.setOut(m_SystemOut);
		Trace.m_bTracingBegan = m_WasTracing;
		Trace.m_bTracingPaused = m_WasPaused;
		Trace.iLevel = m_Level;
		Trace.m_bTracingOnlySetLevel = m_OnlySetLevel;
		Trace.m_bTraceOutputConsole = m_Console;
		Trace.m_bTraceOutputFile = m_File;
		Trace.m_strTraceOutputFilename = m_Filename;
		Trace.m_bTraceWithBufferedStream = m_Buffered;
		Trace.m_bTraceOutputDateTimePrefix = m_DatePrefix;
		Trace.m_maxTraceFileSize = m_MaxSize;
		Trace.m_strTraceOutputArchiveFilename = m_Archive;
	}

	@Test
	public void levelsOnlySetLevelAndUpToLevel()
	{
		assertTrue(Trace.begin(false));
		Trace.setLevel(Trace.LEVEL_TRACE);

		// With only-set-level on, a TRACE message prints, a WARN message does not, and a LEVEL_ALL
		// message still prints, with the "Low" header.
		assertEquals(Trace.TRACED, Trace.trace("at the level"));
		assertEquals(Trace.NOT_TRACED, Trace.warn("below the level"));
		assertEquals(Trace.TRACED, Trace.traceAt(Trace.LEVEL_ALL, "any level"));

		// With only-set-level off, every level up to the set one prints, so WARN now prints while
		// LEVEL_COM is still filtered out.
		Trace.setTraceOnlySetLevel(false);
		assertEquals(Trace.TRACED, Trace.warn("up to the level"));
		assertFalse(Trace.shouldOutput(Trace.LEVEL_COM));

		// Only the three traced messages reach the console, each on its own line with its level
		// header.
		assertEquals(Arrays.asList("Trace: at the level", "Low: any level", "WARN : up to the level"),
				Arrays.asList(m_ConsoleOutput.toString().split(System.lineSeparator())));

		// Out-of-range levels are clamped: -5 becomes LEVEL_NONE and 1500 becomes LEVEL_ALL.
		Trace.setLevel(-5);
		assertEquals(Trace.LEVEL_NONE, Trace.getLevel());
		Trace.setLevel(1500);
		assertEquals(Trace.LEVEL_ALL, Trace.getLevel());
	}

	@Test
	public void pauseResumeAndEnd()
	{
		Trace.setLevel(Trace.LEVEL_TRACE);
		// Each state change returns true only when it changes something: pause before begin fails,
		// and a second begin, pause, resume or end returns false.
		assertFalse(Trace.pause());
		assertTrue(Trace.begin(false));
		assertFalse(Trace.begin(false));

		assertTrue(Trace.pause());
		assertFalse(Trace.pause());
		// A paused or ended trace returns NOT_TRACED and prints nothing, so "resumed" is the only
		// line captured.
		assertEquals(Trace.NOT_TRACED, Trace.trace("paused"));
		assertTrue(Trace.resume());
		assertFalse(Trace.resume());
		assertEquals(Trace.TRACED, Trace.trace("resumed"));

		assertTrue(Trace.end());
		assertFalse(Trace.end());
		assertEquals(Trace.NOT_TRACED, Trace.trace("ended"));
		assertEquals("Trace: resumed" + System.lineSeparator(), m_ConsoleOutput.toString());
	}

	@Test
	public void fileOutputUnbufferedBufferedAndDatePrefix() throws Exception
	{
		// The file starts with old content to show that begin(true) empties it.
		File plain = m_Temp.newFile("plain.txt");
		Files.write(plain.toPath(), Collections.singletonList("old content"));
		File buffered = new File(m_Temp.getRoot(), "buffered.txt");
		Trace.setLevel(Trace.LEVEL_TRACE);
		Trace.setTraceToConsole(false);

		Trace.setTraceToFile(true, plain.getPath(), false);
		assertTrue(Trace.begin(true));
		Trace.trace("unbuffered");
		// Each unbuffered entry is on disk at once, and begin emptied the old file.
		assertEquals(Collections.singletonList("Trace: unbuffered"), Files.readAllLines(plain.toPath()));

		// Switching the file while tracing sends later entries to buffered.txt; the file is read
		// only after end, once buffered output has reached disk.
		Trace.setTraceToFile(true, buffered.getPath(), true);
		Trace.setTraceWithDateTimePrefix(true);
		Trace.trace("buffered");
		assertTrue(Trace.end());
		List<String> lines = Files.readAllLines(buffered.toPath());
		assertEquals(1, lines.size());
		// Matches a Date.toString-style prefix (weekday, month, day, time, zone and year), then "
		// - " and the entry.
		assertTrue(lines.get(0), lines.get(0).matches("\\w{3} \\w{3} \\d{2} \\d{2}:\\d{2}:\\d{2} .+ \\d{4} - Trace: buffered"));
		// Console output was off for this test, so nothing was captured.
		assertEquals("", m_ConsoleOutput.toString());
	}

	@Test
	public void fileIsArchivedPastItsMaximumSize() throws Exception
	{
		File file = new File(m_Temp.getRoot(), "trace.txt");
		File archive = new File(m_Temp.getRoot(), "archive.txt");
		// A 20-byte limit is passed by the first entry alone, which is 36 characters, so the next
		// write moves it to the archive and restarts the file, which then holds "second" and
		// "third".
		Trace.m_maxTraceFileSize = 20;
		Trace.m_strTraceOutputArchiveFilename = archive.getPath();
		Trace.setLevel(Trace.LEVEL_TRACE);
		Trace.setTraceToFile(true, file.getPath(), false);
		Trace.begin(true);
		Trace.trace("first entry, past the maximum");
		Trace.trace("second");
		Trace.trace("third");

		assertEquals(Collections.singletonList("Trace: first entry, past the maximum"), Files.readAllLines(archive.toPath()));
		assertEquals(Arrays.asList("Trace: second", "Trace: third"), Files.readAllLines(file.toPath()));
	}
}
