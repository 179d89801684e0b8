/*
 * Exercises PriteNoServiceImpl directly, with no servlet container. verifyInstallers is checked
 * against files created under a relative Installers folder, traceAt and warn against static Trace
 * output captured from System.out, and getServerOSInfo against the JVM's system properties. The
 * installer files go into the working directory, so each test is skipped when an Installers folder
 * already exists there, and the folder is deleted after each test.
 */
package com.PriteNo.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

import com.PriteNo.client.AgentInstallerObject;
import com.PriteNo.client.InstallerObject;

public class PriteNoServiceImplTest
{
	/**
	 * The relative path resolves against the working directory, where the created installer files
	 * must be found.
	 */
	static final File INSTALLERS = new File("Installers");

	PriteNoServiceImpl m_Service = new PriteNoServiceImpl();

	@Before
	public void noInstallersFolderInTheWay()
	{
		// Skips the test when an Installers folder is already present in the working directory.
		Assume.assumeFalse("an Installers folder is in the working directory", INSTALLERS.exists());
	}

	@After
	public void removeInstallers()
	{
		Utilities.deleteFolder(INSTALLERS);
	}

	/**
	 * Derives the filename from the location, e.g. "/iscsi/" gives agent_iscsi.tgz; when create is
	 * true it also makes the empty file at Installers/Linux/x86_64/iscsi/agent_iscsi.tgz, because
	 * the OS and arch are fixed to the only ones used with create.
	 */
	private static InstallerObject installer(String protocol, String location, boolean create) throws Exception
	{
		String filename = "agent_" + location.replace("/", "") + ".tgz";
		if (create)
		{
			File file = new File("Installers/Linux/x86_64" + location + filename);
			// mkdirs creates the Installers, OS, arch and protocol folders in one call.
			file.getParentFile().mkdirs();
			file.createNewFile();
		}
		return new InstallerObject(protocol, location, filename);
	}

	@Test
	public void verifyInstallersNamesEachMissingFile() throws Exception
	{
		AgentInstallerObject linux = new AgentInstallerObject("Linux", "x86_64", installer("FC/FCoE", "/fcoe/", true),
				installer("iSCSI", "/iscsi/", true), installer("Ethernet", "/ethernet/", true),
				installer("FabricCache", "/fabriccache/", true));
		// An empty string means every installer file was found.
		assertEquals("", m_Service.verifyInstallers(new AgentInstallerObject[] { linux }));

		// Once one file is removed, the report names just that protocol, file and platform, ending
		// in a newline.
		new File("Installers/Linux/x86_64/iscsi/agent_iscsi.tgz").delete();
		assertEquals("iSCSI installers: agent_iscsi.tgz doesn't exist for Linux x86_64.\n",
				m_Service.verifyInstallers(new AgentInstallerObject[] { linux }));
	}

	@Test
	public void verifyInstallersReportsBadInput() throws Exception
	{
		assertEquals("null input for verifying installers.", m_Service.verifyInstallers(null));
		assertEquals("Empty agent installer object list for verifying installers.",
				m_Service.verifyInstallers(new AgentInstallerObject[0]));

		// Shared start of the null report; each case appends whether arch and installer were null.
		String nullPointers = "getErrorString found null pointer(s) from one of the following: (os == null) :false, ";
		// A null arch with only an FC/FCoE installer; no file is created because this case checks
		// only the null report.
		AgentInstallerObject windows = new AgentInstallerObject("Windows", null, installer("FC/FCoE", "/fcoe/", false),
				null, null, null);
		String result = m_Service.verifyInstallers(new AgentInstallerObject[] { windows });
		assertTrue(result, result.startsWith(nullPointers + "(arch == null): true, or (installer == null): false"));

		// With no FC/FCoE installer, the null report is followed directly by a missing-agent line.
		AgentInstallerObject noFC = new AgentInstallerObject("Linux", "x86_64", null, installer("iSCSI", "/iscsi/", true),
				installer("Ethernet", "/ethernet/", true), installer("FabricCache", "/fabriccache/", true));
		assertEquals(nullPointers + "(arch == null): false, or (installer == null): true"
				+ "Missing FC/FCoE agent for Linux x86_64.\n",
				m_Service.verifyInstallers(new AgentInstallerObject[] { noFC }));
	}

	@Test
	public void traceAtAndWarnReachTheTraceOutput()
	{
		// Saves Trace's static state and System.out so that the finally block can put them back
		// for other tests.
		boolean wasTracing = Trace.isTracing();
		int level = Trace.getLevel();
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try
		{
			// traceAt passes Trace's TRACED result back and writes the event header before the
			// message.
			assertEquals(Trace.TRACED, m_Service.traceAt(Trace.LEVEL_EVENT, "client event"));
			assertTrue(out.toString(), out.toString().contains(Trace.EVENT_HEADER + "client event"));

			// At LEVEL_NONE a warning is not traced and never reaches the output; at LEVEL_WARN it
			// is.
			Trace.setLevel(Trace.LEVEL_NONE);
			assertEquals(Trace.NOT_TRACED, m_Service.warn("quiet warning"));
			Trace.setLevel(Trace.LEVEL_WARN);
			assertEquals(Trace.TRACED, m_Service.warn("client warning"));
			assertTrue(out.toString().contains(Trace.WARN_HEADER + "client warning"));
			assertFalse(out.toString().contains("quiet warning"));
		}
		finally
		{
			System.setOut(console);
			Trace.setLevel(level);
			// Ends tracing only when it was not running before the test, so a trace that was
			// already running is left as found.
			if (!wasTracing)
			{
				Trace.end();
			}
		}
	}

	@Test
	public void serverOSInfoIsTheJvmsNameArchAndVersion()
	{
		// The expected order is the JVM's os.name, os.arch and os.version.
		assertArrayEquals(new String[] { System.getProperty("os.name"), System.getProperty("os.arch"),
				System.getProperty("os.version") }, m_Service.getServerOSInfo());
	}
}
