/*
 * Starts one embedded Jetty server per class on a loopback address and a free port, serving the
 * packaged web application from target/PriteNo with its own web.xml. The open helper loads the
 * root page in an HtmlUnit client posing as Firefox on a chosen platform and user agent, and can
 * intercept requests for PriteNo.xml to serve a test's own configuration or a 404. It collects
 * every alert into m_Alerts and waits for background JavaScript before returning the page. Tests
 * read displayed text and anchors by element id, click platform links and Back, and check the
 * alerts. Tests that open several pages call closeClient between open calls.
 */
package com.PriteNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.htmlunit.BrowserVersion;
import org.htmlunit.CollectingAlertHandler;
import org.htmlunit.WebClient;
import org.htmlunit.WebRequest;
import org.htmlunit.WebResponse;
import org.htmlunit.WebResponseData;
import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.util.NameValuePair;
import org.htmlunit.util.WebConnectionWrapper;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the compiled page, served from the packaged web application with its web.xml, in HtmlUnit.
 */
public class PriteNoPageIT
{
	/**
	 * Shared by all tests in the class; started once in startServer and stopped in stopServer.
	 */
	static Server m_Server;
	/**
	 * Holds the port the connector actually bound, since port 0 lets the system choose it.
	 */
	static String m_BaseUrl;

	/**
	 * A new client is built by each open call; closeClient closes it after each test, and some
	 * tests also close it themselves before the next open.
	 */
	WebClient m_WebClient;
	/**
	 * Receives every alert raised by pages opened in the current test; JUnit creates a new
	 * instance per test, so it starts empty, and tests that open several pages clear it between
	 * them.
	 */
	List<String> m_Alerts = new ArrayList<String>();

	@BeforeClass
	public static void startServer() throws Exception
	{
		m_Server = new Server();
		ServerConnector connector = new ServerConnector(m_Server);
		connector.setHost("127.0.0.1");
		// Port 0 takes any free port, so a busy fixed port cannot break the run.
		connector.setPort(0);
		m_Server.addConnector(connector);
		WebAppContext webapp = new WebAppContext();
		webapp.setContextPath("/");
		webapp.setResourceBase("target/PriteNo");
		// Using the packaged descriptor puts in effect what web.xml declares, including what
		// produces the cache headers checked at the end.
		webapp.setDescriptor("target/PriteNo/WEB-INF/web.xml");
		m_Server.setHandler(webapp);
		m_Server.start();
		// getLocalPort only gives the bound port after start, so this line must come last.
		m_BaseUrl = "http://127.0.0.1:" + connector.getLocalPort() + "/";
	}

	@AfterClass
	public static void stopServer() throws Exception
	{
		m_Server.stop();
	}

	@After
	public void closeClient()
	{
		// Null when the test failed before any open call.
		if (m_WebClient != null)
		{
			m_WebClient.close();
		}
	}

	/**
	 * Opens the page as a browser on the given platform. A non-null config is served as PriteNo.xml,
	 * an empty one as a 404.
	 */
	private HtmlPage open(String platform, String userAgent, final String config) throws IOException
	{
		// Starts from Firefox and overrides only the platform and, when given, the user agent,
		// which the page's platform detection reads.
		BrowserVersion.BrowserVersionBuilder browser =
				new BrowserVersion.BrowserVersionBuilder(BrowserVersion.FIREFOX).setPlatform(platform);
		if (userAgent != null)
		{
			browser.setUserAgent(userAgent);
		}
		m_WebClient = new WebClient(browser.build());
		// CSS is on so that isDisplayed follows the page's styles; text() relies on this to read
		// hidden containers as "".
		m_WebClient.getOptions().setCssEnabled(true);
		m_WebClient.setAlertHandler(new CollectingAlertHandler(m_Alerts));
		if (config != null)
		{
			// The wrapper installs itself as the client's connection when constructed, so no
			// reference is kept.
			new WebConnectionWrapper(m_WebClient)
			{
				@Override
				public WebResponse getResponse(WebRequest request) throws IOException
				{
					// Only the configuration file is faked; the page, scripts and installers still
					// come from Jetty.
					if (!request.getUrl().getPath().endsWith("/PriteNo.xml"))
					{
						return super.getResponse(request);
					}
					// An empty config gives status 404 with an empty body, so open(..., "") makes
					// the page report a retrieval error; any other string is served as 200
					// text/xml.
					WebResponseData data = new WebResponseData(config.getBytes(StandardCharsets.UTF_8),
							config.isEmpty() ? 404 : 200, "",
							Collections.singletonList(new NameValuePair("Content-Type", "text/xml")));
					return new WebResponse(data, request, 0);
				}
			};
		}
		HtmlPage page = m_WebClient.getPage(m_BaseUrl);
		// Waits up to ten seconds for the page's asynchronous work, such as loading the
		// configuration, before any assertion.
		m_WebClient.waitForBackgroundJavaScript(10_000);
		return page;
	}

	private static String text(HtmlPage page, String id)
	{
		HtmlElement element = page.getHtmlElementById(id);
		// Hidden elements read as "", so a test can assert that a panel is not shown by comparing
		// with an empty string.
		return element.isDisplayed() ? element.getVisibleText().trim() : "";
	}

	private static List<HtmlAnchor> links(HtmlPage page, String id)
	{
		// The relative XPath finds anchors at any depth inside the element, not only direct
		// children.
		return page.getHtmlElementById(id).getByXPath(".//a");
	}

	private void click(HtmlElement element) throws IOException
	{
		element.click();
		// A click can start asynchronous work, so it gets the same ten-second wait as open.
		m_WebClient.waitForBackgroundJavaScript(10_000);
	}

	@Test
	public void mainViewShowsTheDetectedPlatformAndItsInstallers() throws Exception
	{
		HtmlPage page = open("Linux x86_64", null, null);

		assertEquals("Platform: Linux x86_64", text(page, "PlatformContainer"));
		// Each row is a container id, the protocol label used in the text and link, and its
		// installer folder; for example, iSCSI must link under Installers/linux/x86_64/iscsi/.
		String[][] protocols = { { "FCOEContainer", "FC/FCoE", "fcoe" }, { "iSCSIContainer", "iSCSI", "iscsi" },
				{ "EthernetContainer", "Ethernet", "ethernet" }, { "FabricCacheContainer", "FabricCache", "fabriccache" } };
		for (String[] protocol : protocols)
		{
			assertTrue(text(page, protocol[0]).startsWith("QConvergeConsole Agent for " + protocol[1]));
			List<HtmlAnchor> anchors = links(page, protocol[0]);
			assertEquals(1, anchors.size());
			assertEquals(protocol[1] + " Agent Installer", anchors.get(0).getVisibleText());
			assertTrue(anchors.get(0).getHrefAttribute().startsWith("Installers/linux/x86_64/" + protocol[2] + "/"));
		}
		// No alerts and no dialog box element show that the default configuration loaded without
		// error.
		assertEquals(Collections.emptyList(), m_Alerts);
		assertTrue(page.getByXPath("//div[contains(@class,'gwt-DialogBox')]").isEmpty());
	}

	@Test
	public void solaris11SparcIsDetectedFromPlatformAndUserAgent() throws Exception
	{
		// Expects the Solaris 11 Sparc label, an FC/FCoE package link, and no iSCSI link for this
		// platform in the default configuration.
		HtmlPage page = open("SunOS sun4v", "Mozilla/5.0 (X11; SunOS sun4v; rv:128.0) Gecko/20100101 Firefox/128.0", null);

		assertEquals("Platform: Solaris 11 Sparc", text(page, "PlatformContainer"));
		assertEquals("Installers/solaris/sparc11/fcoe/agent_fcoe_solaris_sparc11.pkg",
				links(page, "FCOEContainer").get(0).getHrefAttribute());
		assertTrue(links(page, "iSCSIContainer").isEmpty());
	}

	@Test
	public void windows64IsDetectedFromTheUserAgentOfA64BitBrowser() throws Exception
	{
		// The platform says Win32 but the user agent carries Win64 and x64, and the expected x64
		// label shows that the user agent decides.
		HtmlPage page = open("Win32", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:128.0) Gecko/20100101 Firefox/128.0", null);

		assertEquals("Platform: Windows x64", text(page, "PlatformContainer"));
	}

	@Test
	public void unsupportedPlatformIsAlerted() throws Exception
	{
		// MacIntel is outside the supported set, so the page raises one alert and leaves the
		// platform container hidden.
		HtmlPage page = open("MacIntel", null, null);

		assertEquals(Arrays.asList("Your operating system: MacIntel is not supported."), m_Alerts);
		assertEquals("", text(page, "PlatformContainer"));
	}

	@Test
	public void configurationErrorsAreAlerted() throws Exception
	{
		open("Linux x86_64", null, "");
		assertEquals(1, m_Alerts.size());
		assertTrue(m_Alerts.get(0), m_Alerts.get(0).startsWith("Error while retrieving configuration file: PriteNo.xml"));
		// Closes this client before the next open replaces m_WebClient.
		closeClient();

		// An entry with an unknown OS is alerted, and the valid entry beside it still shows.
		m_Alerts.clear();
		// Two AgentInstaller entries: one for the unknown OS BeOS, and one valid Linux x86_64
		// entry with an FC/FCoE installer.
		HtmlPage page = open("Linux x86_64", null, "<AgentInstallers><AgentInstaller><OS><Name>BeOS</Name><Arch>x86_64</Arch></OS>"
				+ "<Installer><Protocol>FC/FCoE</Protocol><Location>/fcoe/</Location><Filename>agent.zip</Filename>"
				+ "</Installer></AgentInstaller><AgentInstaller><OS><Name>Linux</Name><Arch>x86_64</Arch></OS>"
				+ "<Installer><Protocol>FC/FCoE</Protocol><Location>/fcoe/</Location><Filename>agent.zip</Filename>"
				+ "</Installer></AgentInstaller></AgentInstallers>");
		assertEquals(1, m_Alerts.size());
		assertTrue(m_Alerts.get(0), m_Alerts.get(0).startsWith("OS is unknown: BeOS"));
		assertEquals(1, links(page, "FCOEContainer").size());
		closeClient();

		m_Alerts.clear();
		// FC is not one of the protocol names the page knows, so two alerts follow: one for the
		// protocol node, and one because FC/FCoE is then missing for Linux x86_64.
		open("Linux x86_64", null, "<AgentInstallers><AgentInstaller><OS><Name>Linux</Name><Arch>x86_64</Arch></OS>"
				+ "<Installer><Protocol>FC</Protocol><Location>/fcoe/</Location><Filename>agent.zip</Filename>"
				+ "</Installer></AgentInstaller></AgentInstallers>");
		assertEquals(2, m_Alerts.size());
		assertTrue(m_Alerts.get(0), m_Alerts.get(0).startsWith("Error in XML m_Protocol node for os: Linux x86_64Protocol Node"));
		assertEquals("Missing FC/FCoE agent installer for Linux x86_64.", m_Alerts.get(1));
		closeClient();

		// An Installer without a Location, after a valid one, is reported and gets no link.
		m_Alerts.clear();
		page = open("Linux x86_64", null, "<AgentInstallers><AgentInstaller><OS><Name>Linux</Name><Arch>x86_64</Arch></OS>"
				+ "<Installer><Protocol>FC/FCoE</Protocol><Location>/fcoe/</Location><Filename>agent.zip</Filename></Installer>"
				+ "<Installer><Protocol>iSCSI</Protocol><Filename>agent.zip</Filename></Installer></AgentInstaller></AgentInstallers>");
		// The single alert is for the Installer without a Location.
		assertEquals(1, m_Alerts.size());
		assertEquals(1, links(page, "FCOEContainer").size());
		assertTrue(links(page, "iSCSIContainer").isEmpty());
	}

	@Test
	public void otherPlatformsOpenAndBackReturnsToTheMainView() throws Exception
	{
		HtmlPage page = open("Linux x86_64", null, null);

		// Platform links are divs whose class is exactly platformLink, matched by their text.
		click(page.getFirstByXPath("//div[@class='platformLink' and text()='Windows']"));
		String other = text(page, "OtherInstallersContainer");
		assertTrue(other, other.contains("Platform: Windows") && other.contains("Windows: x86") && other.contains("Windows: x64"));
		assertTrue(page.getHtmlElementById("OtherInstallersTitleContainer").isDisplayed());
		// Opening another platform hides the main view, so PlatformContainer reads "".
		assertEquals("", text(page, "PlatformContainer"));
		List<HtmlAnchor> anchors = links(page, "OtherInstallersContainer");
		// Five anchors: the x86 installer comes first, then the x64 ones, as the next two
		// assertions check.
		assertEquals(5, anchors.size());
		assertEquals("Installers/windows/x86/fcoe/agent_fcoe_windows_x86.zip", anchors.get(0).getHrefAttribute());
		assertTrue(anchors.get(1).getHrefAttribute().startsWith("Installers/windows/x64/"));

		// Back restores the main view and hides the other-installers title again.
		click(page.getFirstByXPath("//button[text()='Back']"));
		assertEquals("Platform: Linux x86_64", text(page, "PlatformContainer"));
		assertEquals("", text(page, "OtherInstallersContainer"));
		assertFalse(page.getHtmlElementById("OtherInstallersTitleContainer").isDisplayed());
		assertEquals(Collections.emptyList(), m_Alerts);
		closeClient();

		// Architectures missing from the configuration are alerted on the Linux and Solaris panels.
		page = open("Linux x86_64", null, "<AgentInstallers><AgentInstaller><OS><Name>Linux</Name><Arch>x86_64</Arch></OS>"
				+ "<Installer><Protocol>FC/FCoE</Protocol><Location>/fcoe/</Location><Filename>agent.zip</Filename>"
				+ "</Installer></AgentInstaller></AgentInstallers>");
		// The configuration holds only Linux x86_64, so opening the Linux panel and then the
		// Solaris panel each raises one alert for a missing x86 installer; Back in between returns
		// to the main view, where the Solaris link is.
		click(page.getFirstByXPath("//div[@class='platformLink' and text()='Linux']"));
		click(page.getFirstByXPath("//button[text()='Back']"));
		click(page.getFirstByXPath("//div[@class='platformLink' and text()='Solaris']"));
		assertEquals(2, m_Alerts.size());
		assertTrue(m_Alerts.get(0), m_Alerts.get(0).startsWith("Error while initialize the agent installers: agent installer is missing for Linux x86"));
		assertTrue(m_Alerts.get(1), m_Alerts.get(1).startsWith("Error while initialize the agent installers: agent installer is missing for Solaris x86"));
	}

	@Test
	public void installerLinksDownload() throws Exception
	{
		// The platform Win64 alone, without a user agent override, is enough for the x64 label.
		HtmlPage page = open("Win64", null, null);

		assertEquals("Platform: Windows x64", text(page, "PlatformContainer"));
		for (String id : new String[] { "FCOEContainer", "iSCSIContainer", "EthernetContainer", "FabricCacheContainer" })
		{
			// Resolves the relative href against the page URL and fetches it from Jetty, so the
			// first link in each container must name a file packaged under Installers.
			URL url = page.getFullyQualifiedUrl(links(page, id).get(0).getHrefAttribute());
			assertEquals(200, m_WebClient.getPage(url).getWebResponse().getStatusCode());
		}
	}

	@Test
	public void onlyNocacheFilesAreServedWithNoCacheHeaders() throws Exception
	{
		// A raw HttpURLConnection is used instead of HtmlUnit so the headers are read exactly as
		// the server sent them.
		HttpURLConnection nocache = (HttpURLConnection) new URL(m_BaseUrl + "PriteNo/PriteNo.nocache.js").openConnection();
		assertEquals(200, nocache.getResponseCode());
		assertEquals("no-cache, no-store, must-revalidate", nocache.getHeaderField("Cache-Control"));
		assertEquals("no-cache", nocache.getHeaderField("Pragma"));
		// Expires must parse as a date in the past; the Long.MAX_VALUE default makes a missing or
		// unreadable header fail.
		assertTrue(nocache.getHeaderFieldDate("Expires", Long.MAX_VALUE) < System.currentTimeMillis());

		HttpURLConnection page = (HttpURLConnection) new URL(m_BaseUrl + "PriteNo.html").openConnection();
		assertEquals(200, page.getResponseCode());
		// The host page gets none of the three headers, so they are limited to the nocache script.
		assertEquals(null, page.getHeaderField("Cache-Control"));
		assertEquals(null, page.getHeaderField("Pragma"));
		assertEquals(null, page.getHeaderField("Expires"));
	}
}
