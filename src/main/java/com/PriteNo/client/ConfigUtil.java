/*
 * Reads an XML configuration of agent installers, checks each entry, and fills one
 * AgentInstallerObject per AgentInstaller element with an installer for each recognised protocol.
 * buildAgentInstallerObjects walks the document through checkOSNode and checkArchNode, then calls
 * getContentNodes for each Installer element, which runs the protocol, location and filename
 * checks in turn. These steps pass data only through instance fields (current elements, names and
 * Ok flags), so they must run in that order, one entry at a time. Errors go to one alert, the
 * server is asked to verify the installers, and on success a download link is built for each
 * installer before the application starts.
 */
package com.PriteNo.client;

import com.google.gwt.http.client.Request;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.RequestCallback;
import com.google.gwt.http.client.RequestException;
import com.google.gwt.http.client.Response;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.xml.client.Document;
import com.google.gwt.xml.client.Element;
import com.google.gwt.xml.client.Node;
import com.google.gwt.xml.client.NodeList;
import com.google.gwt.xml.client.XMLParser;

public class ConfigUtil {
	/**
	 * Element and value names the configuration must use; Protocol and Location texts must equal
	 * one of these strings exactly, case included.
	 */
	public static final String CONFIG_ROOT_ELEMENT = "AgentInstallers";
	public static final String ATTRIBUTE_ZIPFILE = "ZipFile";
	public static final String AGENT_INSTALLER_ELEMENT = "AgentInstaller";
	public static final String OS_ELEMENT = "OS";
	public static final String OS_NAME_ELEMENT = "Name";
	public static final String OS_ARCH_ELEMENT = "Arch";
	public static final String INSTALLER_ELEMENT = "Installer";
	public static final String INSTALLER_PROTOCOL_ELEMENT = "Protocol";
	public static final String INSTALLER_LOCATION_ELEMENT = "Location";
	public static final String INSTALLER_FILENAME_ELEMENT = "Filename";
	public static final String PROTOCOL_FC_FCOE_STRING = "FC/FCoE";
	public static final String PROTOCOL_ISCSI_STRING = "iSCSI";
	public static final String PROTOCOL_ETHERNET_STRING = "Ethernet";
	public static final String PROTOCOL_FABRIC_CACHE_STRING = "FabricCache";
	public static final String LOCATION_FC_FCOE_STRING = "/fcoe/";
	public static final String LOCATION_ISCSI_STRING = "/iscsi/";
	public static final String LOCATION_ETHERNET_STRING = "/ethernet/";
	public static final String LOCATION_FABRIC_CACHE_STRING = "/fabriccache/";
	public static final int DECOMPRESS_STATUS_GOOD = 0;
	public static final int DECOMPRESS_STATUS_BAD = -1;
	public static final int DECOMPRESS_INVALID_FILE = -2;

	/**
	 * Link most recently built by getLinkAndResultString; it is held only between building it and
	 * storing it on the installer.
	 */
	private String m_Link;
	public static final String windowsAgentInstallerFileNameFCOELinkString = null;

	String m_XMLConfigString = null;

	/**
	 * One slot per AgentInstaller element, in document order; it stays null until
	 * buildAgentInstallerObjects finds at least one entry.
	 */
	AgentInstallerObject[] m_AgentInstallObjects = null;

	public static final String baseDirTC = "webapps/QConvergeConsole/";

	public final static int PROTOCOL_NODE = 1;
	public final static int LOCATION_NODE = 2;
	public final static int FILENAME_NODE = 3;

	/**
	 * Results of the latest checks; each check sets its own flag, and the next step runs only when
	 * the previous flag is true.
	 */
	boolean m_OsNodeOk = false;
	boolean m_ArchNodeOk = false;
	boolean m_ProtocolNodeOk = false;
	boolean m_LocationNodeOk = false;
	boolean m_FilenameNodeOk = false;

	/**
	 * Elements being examined, set by checkOSNode and checkProtocolNode and read by the checks
	 * that follow them.
	 */
	Element m_OSElement;
	Element m_AgentInstallerElement;
	Element m_InstallerElement;

	String m_Protocol = null;
	String m_Location = null;
	String m_Filename = null;

	String m_OSName = null;
	String m_ArchString = "";

	/**
	 * The constructor registers itself as the shared instance, so the one object created through
	 * instance() holds all configuration state.
	 */
	private ConfigUtil() {
		m_Instance = this;
	}

	static ConfigUtil m_Instance = null;

	/**
	 * Creates the shared instance on first use; later calls return the same object.
	 */
	public static ConfigUtil instance() {
		if( m_Instance == null ) {
			m_Instance = new ConfigUtil();
		}

		return m_Instance;
	}

	/**
	 * Makes an async request to get the XML configuration file via http.
	 * A "file:/" url is accepted whatever its status code.
	 *
	 * @param url
	 * @param callback
	 */
	public static void httpGetConfigFile(final String url, final AsyncCallback<String> callback) {
		// create the request builder
		final RequestBuilder rb = new RequestBuilder(RequestBuilder.GET, url);
		rb.setCallback(new RequestCallback() {
			public void onResponseReceived(Request req, Response response) {
				try {
					// Integer division keeps only the status class: 200 to 299 give 2, and 404
					// gives 4.
					int responseCode = response.getStatusCode()/100;

					// Any other URL must be in the 2xx class; e.g. 304 gives 3 and is reported as
					// a failure carrying the code and status text.
					if ( !url.startsWith("file:/") && responseCode != 2) {
						callback.onFailure(new IllegalStateException( "HttpError#" + response.getStatusCode() + " - " + response.getStatusText() ));
					}
					else {
						callback.onSuccess( response.getText() );
					}
				}
				catch (Throwable e) {
					// Anything thrown while reading the response, including from the callback's
					// own onSuccess, is passed to onFailure.
					callback.onFailure(e);
					e.printStackTrace();
				}
			}
			public void onError(Request request, Throwable exception) {
				callback.onFailure( exception);
			}
		});

		try {
			rb.send();
		}
		catch (RequestException e) {
			// A request that cannot be sent is reported through the same callback, so callers
			// handle every failure in onFailure.
			callback.onFailure(e);
		}
	}

	/**
	 * Checks one Installer element for entry i and, when protocol, location and filename all pass,
	 * stores an InstallerObject on that entry; returns the error text, or an empty string on
	 * success.
	 */
	private String getContentNodes(Node installerNode, int i) {

		StringBuffer outStringBuffer = new StringBuffer();
		// Cleared so an error message shows only this installer's values, and so an earlier
		// installer's checks do not pass this one.
		m_Protocol = null;
		m_Location = null;
		m_Filename = null;
		m_ProtocolNodeOk = false;
		m_LocationNodeOk = false;
		m_FilenameNodeOk = false;

		// Each check runs only if the previous one passed, because the location and filename
		// checks read the m_InstallerElement that checkProtocolNode sets.
		outStringBuffer.append(checkProtocolNode(installerNode, i));

		if(m_ProtocolNodeOk == true) {
			outStringBuffer.append(checkLocationNode(i));
		}
		if(m_LocationNodeOk == true) {
			outStringBuffer.append(checkFilenameNode(i));
		}


		if(m_ProtocolNodeOk == true && m_LocationNodeOk == true && m_FilenameNodeOk == true) {
			outStringBuffer.append(setProtocolInstaller(i));
		} else {

			// With a bad protocol the later checks never run, so all three flags are false and
			// three lines, one per part, are appended.
			String suffix = " Node has error with m_Protocol: " + m_Protocol + " with filename: " + m_Filename + " and location: " + m_Location +
			"for OS: " + m_OSName + " " + m_ArchString + ".\n";

			if(m_ProtocolNodeOk == false) outStringBuffer.append("Protocol" + suffix);
			if(m_LocationNodeOk == false) outStringBuffer.append("Location " + suffix);
			if(m_FilenameNodeOk == false) outStringBuffer.append("Filename " + suffix);

		}

		return outStringBuffer.toString();
	}

	/**
	 * Parses the configuration, builds m_AgentInstallObjects, alerts any errors, then sends the
	 * entries to the server; callbackVerifyInstallers finishes setup. A null or empty string stops
	 * here with an alert and leaves the earlier array in place.
	 */
	public void buildAgentInstallerObjects( String configXML ) {
		m_XMLConfigString = configXML;

		if( m_XMLConfigString == null || m_XMLConfigString.isEmpty() ) {
			Window.alert("Configuraiton XML string is null or empty.  Existing.");
			return;
		}

		StringBuffer errorStringBuffer = new StringBuffer();
		Document configDom = XMLParser.parse(m_XMLConfigString);

		if( configDom == null ) {
			// Only logged through the service; no alert is shown for this case.
			PriteNo.getService().traceAt(400, "Null config data.", PriteNo.callBackWarn );
			return;
		}

		// getElementsByTagName searches the whole document, so AgentInstaller elements are found
		// at any depth, not only under the root.
		NodeList agentInstallerList = configDom.getElementsByTagName( AGENT_INSTALLER_ELEMENT );

		if(agentInstallerList != null && agentInstallerList.getLength() > 0) {

			int size = agentInstallerList.getLength();
			// The new array replaces any earlier one; with no AgentInstaller elements the previous
			// array is kept.
			m_AgentInstallObjects = new AgentInstallerObject[size];

			for(int i = 0 ; i < size; i++) {

				// Per-entry reset, so flags and names left by the previous entry cannot pass or
				// label this one.
				m_OsNodeOk = false;
				m_ArchNodeOk = false;
				m_ProtocolNodeOk = false;
				m_LocationNodeOk = false;
				m_FilenameNodeOk = false;

				// An object is stored even if later checks fail, so the array length equals the
				// number of AgentInstaller elements.
				m_AgentInstallObjects[i] = new AgentInstallerObject();

				m_OSName = null;
				m_ArchString = "";

				Node agentInstallerNode = agentInstallerList.item(i);

				if(agentInstallerNode != null && agentInstallerNode.getNodeType() == Node.ELEMENT_NODE) {

					errorStringBuffer.append(checkOSNode(agentInstallerNode, i));

					if(m_OsNodeOk == true) {
						errorStringBuffer.append(checkArchNode(i));
					}

					// Also reached when the OS check failed, since the arch check then never ran;
					// getOS() is null in that case.
					if(m_ArchNodeOk != true) {
						errorStringBuffer.append("Cannot find arhcitech node for " + 
								AGENT_INSTALLER_ELEMENT + " with OS " + 
								m_AgentInstallObjects[i].getOS() + " in XML Configuration.\n");
					} else {

						// Installer elements are searched within this AgentInstaller element, at
						// any depth below it.
						NodeList installerList = m_AgentInstallerElement.getElementsByTagName( INSTALLER_ELEMENT );

						if(installerList != null && installerList.getLength() > 0) {
							for(int j = 0 ; j < installerList.getLength(); j++) {
								Node installerNode = installerList.item(j);

								if(installerNode != null && installerNode.getNodeType() == Node.ELEMENT_NODE) {

									// Every installer of the entry goes to slot i; a second
									// installer with the same protocol replaces the first.
									errorStringBuffer.append(getContentNodes(installerNode, i));

								} else {

									errorStringBuffer.append("Installer node " + (j+1) + 
											" for OS " + m_OSName + " " + m_ArchString + 
											" is not an element type in XML Configuration.\n");
								}

							}
						}
					}
				}

			}

		}



		// Errors are shown but do not stop verification of whatever entries were built.
		if(errorStringBuffer.length() > 0) {
			Window.alert(errorStringBuffer.toString());
			errorStringBuffer.setCharAt(0, (char) 0);
		}


		// call to the server to verify that the installer files exist.
		if( m_AgentInstallObjects != null && m_AgentInstallObjects.length > 0 ) {
			// Entries that failed checks are sent as well, with their missing fields left null.
			PriteNo.getService().verifyInstallers( m_AgentInstallObjects, callbackVerifyInstallers );
		}

	}

	/**
	 * Files the installer under the setter that matches its protocol; returns an error string for
	 * any other protocol value.
	 */
	private String setProtocolInstaller(int i) {

		String errorString = "";

		InstallerObject installer = new InstallerObject(m_Protocol, m_Location, m_Filename);

		if(m_Protocol != null && m_Protocol.length() > 0) {

			if(PROTOCOL_FC_FCOE_STRING.equals(m_Protocol) == true) {
				m_AgentInstallObjects[i].setFCInstaller(installer);
			} else if(PROTOCOL_ISCSI_STRING.equals(m_Protocol) == true) {
				m_AgentInstallObjects[i].setISCSInstaller(installer);
			} else if(PROTOCOL_ETHERNET_STRING.equals(m_Protocol) == true) {
				m_AgentInstallObjects[i].setEthernetInstaller(installer);
			} else if(PROTOCOL_FABRIC_CACHE_STRING.equals(m_Protocol) == true) {
				m_AgentInstallObjects[i].setFabricCacheInstaller(installer);				
			} else { // unknown protocol

				errorString = "Unknown protocol: " + m_Protocol + " with filename: " + m_Filename + " and location: " + m_Location +
				"for OS: " + m_OSName + " " + m_ArchString + ".\n";

			}
		}

		return errorString;
	}

	/**
	 * Takes the first OS element in the entry and its first Name; the name text must equal one of
	 * the three platform strings on PriteNo. Sets m_AgentInstallerElement and m_OSElement, which
	 * later checks read.
	 */
	private String checkOSNode(Node agentInstallerNode, int i) {
		m_OsNodeOk = false;
		String errorString = "";
		m_AgentInstallerElement = (Element) agentInstallerNode;

		Node osNode = m_AgentInstallerElement.getElementsByTagName( OS_ELEMENT ).item(0);

		// When there is no OS or Name element the returned error stays empty, so the caller
		// reports the entry only through its architecture message.
		if(osNode != null && osNode.getNodeType() == Node.ELEMENT_NODE) {

			m_OSElement = (Element) osNode;
			Node osNameParentNode = m_OSElement.getElementsByTagName(OS_NAME_ELEMENT).item(0);

			if(osNameParentNode != null) {

				// Only the first child is read, so leading spaces or a comment before the name
				// make the exact match fail.
				Node osNameNode = osNameParentNode.getFirstChild();

				m_OSName = null;
				if( osNameNode != null ) {
					m_OSName = osNameNode.getNodeValue();
				}

				if(m_OSName == null || !(m_OSName.equals(PriteNo.PLATFORM_WINDOWS_STRING) ||
						m_OSName.equals(PriteNo.PLATFORM_LINUX_STRING) ||
						m_OSName.equals(PriteNo.PLATFORM_SOLARIS_STRING))) {

					errorString = "OS is unknown: " + m_OSName + "in XML Configuration.\n";

				} else {

					// The OS is stored only when valid; otherwise the entry keeps a null OS, which
					// getAgentInstaller skips.
					m_AgentInstallObjects[i].setOS( osNameNode.getNodeValue() );
					m_OsNodeOk = true;
				}
			}
		}
		return errorString;
	}

	/**
	 * Depends on m_OSElement from checkOSNode, so it must run after it. Any non-empty Arch text is
	 * accepted. The default error is returned unless one is found.
	 */
	private String checkArchNode(int i) {
		String errorString = "Error in XML os element for os: " + m_OSName + ".  Exiting...";
		if(m_OSElement != null) {

			Node archParentNode = m_OSElement.getElementsByTagName( OS_ARCH_ELEMENT ).item(0);

			if(archParentNode != null) {

				Node archNode = archParentNode.getFirstChild();

				// Set to null first, so messages built later for a missing value show "null".
				m_ArchString = null;
				if( archNode != null) {
					m_ArchString = archNode.getNodeValue();
				}

				if (m_ArchString != null && !m_ArchString.isEmpty()) {

					m_AgentInstallObjects[i].setArch( archNode.getNodeValue() );
					m_ArchNodeOk = true;
					errorString = "";
				}
			}
		}

		return errorString;
	}

	private String checkProtocolNode(Node installerNode, int i) {
		String errorString = "null pointer for installer element node for os: " + m_OSName + " " + m_ArchString;
		if(installerNode == null) {
			return errorString;
		}
		errorString = "Error in XML m_Protocol node for os: " + m_OSName + " " + m_ArchString;
		// Kept for checkLocationNode and checkFilenameNode, which search inside this element.
		m_InstallerElement = (Element) installerNode;

		Node protocolParentNode = m_InstallerElement.getElementsByTagName( INSTALLER_PROTOCOL_ELEMENT ).item(0);

		if(protocolParentNode != null) {

			Node protocolNode = protocolParentNode.getFirstChild();

			// The value is assigned to m_Protocol inside the condition, so it is kept for error
			// messages even when it does not match.
			if( protocolNode != null && 
					( (m_Protocol = protocolNode.getNodeValue()) != null) && 
					( PROTOCOL_FC_FCOE_STRING.equals(m_Protocol) || 
							PROTOCOL_ISCSI_STRING.equals(m_Protocol) ||
							PROTOCOL_ETHERNET_STRING.equals(m_Protocol) ) ||
							PROTOCOL_FABRIC_CACHE_STRING.equals(m_Protocol) ) {

				m_ProtocolNodeOk = true;
				errorString = "";
			}
		}

		return errorString;
	}

	private String checkLocationNode(int i) {
		String errorString = "null pointer for installer element node for os: " + m_OSName + " " + m_ArchString + " m_Protocol: " + m_Protocol + ".";

		// As with the other lookups, the first Location element found anywhere within the
		// installer is used.
		Node locationParentNode = m_InstallerElement.getElementsByTagName( INSTALLER_LOCATION_ELEMENT ).item(0);
		if( locationParentNode == null ) {
			return errorString;
		}
		errorString = "Error in XML location node for os: " + m_OSName + " " + m_ArchString + " m_Protocol: " + m_Protocol + ".";

		Node locationNode = locationParentNode.getFirstChild();
		if( locationNode != null ) {
			m_Location = locationNode.getNodeValue();
			// A location passes only when it is one of the known location strings, since the link
			// takes its slashes from it: "/iscsi/" is accepted, "iscsi" is not.
			if( m_Location != null && 
					( LOCATION_FC_FCOE_STRING.equals(m_Location) || 
							LOCATION_ISCSI_STRING.equals(m_Location) ||
							LOCATION_ETHERNET_STRING.equals(m_Location) ) || 
							LOCATION_FABRIC_CACHE_STRING.equals(m_Location) ) {

				m_LocationNodeOk = true;
				errorString = "";
			}
		}
		return errorString;
	}

	private String checkFilenameNode(int i) {
		String errorString = "null pointer for installer filename element node  for os: " + m_OSName + " " + m_ArchString + " m_Protocol: " + m_Protocol + ", localtion: " + m_Location + ".";
		Node filenameParentNode = m_InstallerElement.getElementsByTagName( INSTALLER_FILENAME_ELEMENT ).item(0);

		if( filenameParentNode == null ) {
			return errorString;
		}

		errorString = "Error in XML filename node  for os: " + m_OSName + " " + m_ArchString + " m_Protocol: " + m_Protocol + ", m_Location: " + m_Location + ".";
		Node filenameNode = filenameParentNode.getFirstChild();

		if( filenameNode != null) {
			// Kept even when too short, so the error message can show it.
			m_Filename  = filenameNode.getNodeValue();
			if( m_Filename != null ) {
				if(m_Filename.length() > 4) { // longer than a bare extension such as ".exe" or ".zip"
					m_FilenameNodeOk = true;
					errorString = "";
				}
			}
		}
		return errorString;
	}


	/**
	 * Called when the server check succeeds: any link errors are alerted and then
	 * PriteNo.instance().init() runs whatever they were; the failure path only alerts.
	 */
	AsyncCallback<String> callbackVerifyInstallers = new AsyncCallback<String>() {

		@Override
		public void onSuccess(String errorString) {

			// alert any link errors, then start the application
			String results = buildAgentInstallerLinkStrings();
			if( results != null ) {
				Window.alert(results);
			}

			PriteNo.instance().init();

		}

		@Override
		public void onFailure(Throwable caught) {

			Window.alert( "verify installers files failed " + caught.getMessage() + " caused by " + caught.getCause() +  
			".  Please check the Installers.zip file." 	);

		}
	};

	/**
	 * Returns null with a warning when os, arch or installer is missing; e.g. os "Linux", arch
	 * "x86_64", location "/iscsi/", filename "agent.rpm" gives href
	 * Installers/linux/x86_64/iscsi/agent.rpm, with the protocol and the AGENT_INSTALLER resource
	 * as link text.
	 */
	private String getAgentLinkString(String os, String arch, InstallerObject installer) {

		if( os == null || os.isEmpty() ) {
			PriteNo.getService().warn("setAgentLinkStrings/os string is null or empty. Exit...", PriteNo.callBackWarn );
			return null;
		}

		if( arch == null || arch.isEmpty() ) {
			PriteNo.getService().warn("setAgentLinkStrings/arch string is null or empty for " + os + ".",  PriteNo.callBackWarn );
			return null;
		}

		if(installer == null) {
			PriteNo.getService().warn("setAgentLinkStrings/installer is null for " + os + " " + arch + ".  Exit...", PriteNo.callBackWarn );
			return null;
		}

		// build a link of the form "Installers/<os in lower case>/<arch><location><filename>"
		StringBuffer linkString = new StringBuffer("Installers/" + os.toLowerCase() );
		linkString.append("/" + arch );
		// The location supplies the slashes on both sides, so no separator is added between arch,
		// location and filename.
		linkString.append( installer.getLocation() + installer.getFilename() );

		String finalLinkString = "<a href='" +linkString.toString() + "'>" +
		installer.getProtocol() +
		Res.getString("AGENT_INSTALLER") + "</a>";

		return finalLinkString;
	}

	/**
	 * Builds and stores the link for each installer of each entry, in the order FC, Ethernet,
	 * iSCSI, FabricCache, and returns the collected link errors, or null when there are none.
	 */
	private String buildAgentInstallerLinkStrings() {
		StringBuffer resultStringBuffer = new StringBuffer();

		if( m_AgentInstallObjects == null || m_AgentInstallObjects.length == 0 ) {
			// With no entries a message is returned instead of null, so the caller alerts it.
			resultStringBuffer.append("buildAgentInstallerLinkString/m_AgentInstallObjects is null or has no installer objects.");
			return resultStringBuffer.toString();
		}

		for(int i = 0; i < m_AgentInstallObjects.length;i++) {
			if( m_AgentInstallObjects[i] == null ) {
				continue;
			}
			String os = m_AgentInstallObjects[i].getOS();
			String arch = m_AgentInstallObjects[i].getArch();
			InstallerObject installer = m_AgentInstallObjects[i].getFCInstaller();

			resultStringBuffer.append(getLinkAndResultString(installer, resultStringBuffer.toString(), os, arch, "FC"));
			installer = m_AgentInstallObjects[i].getEthernetInstaller();
			resultStringBuffer.append(getLinkAndResultString(installer, resultStringBuffer.toString(), os, arch, "Ethernet"));
			installer = m_AgentInstallObjects[i].getISCSInstaller();
			resultStringBuffer.append(getLinkAndResultString(installer, resultStringBuffer.toString(), os, arch, "iSCSI"));
			installer = m_AgentInstallObjects[i].getFabricCacheInstaller();
			resultStringBuffer.append(getLinkAndResultString(installer, resultStringBuffer.toString(), os, arch, "FabricCache"));

		}

		if(resultStringBuffer.toString().isEmpty()) {
			return null;
		} else {
			return resultStringBuffer.toString();
		}
	}

	/**
	 * Sets the link string on the installer and returns the given result string
	 * with any link error appended.
	 */
	private String getLinkAndResultString(InstallerObject installer,
			String resultString, String os, String arch, String protocol) {
		StringBuffer results = new StringBuffer();
		if(resultString != null && !resultString.isEmpty()) {
			results.append(resultString);
		}
		if(installer != null) {
			m_Link = getAgentLinkString(os, arch, installer);
			if(m_Link == null) {
				PriteNo.getService().warn("setAgentLinkStrings/getAgentLinkString" + 
						" for " + protocol + " installers has error for " + os + " " + arch + ".", PriteNo.callBackWarn );
				results.append("Erorr while creating " + protocol + "  installers link for " + os + " " + arch + ".\n");
			} else {
				installer.setAgentLinkString(m_Link);
			}

		} 
		return results.toString();
	}

	/**
	 * Returns a copy of s with one character replaced; pos must lie within s or StringBuffer
	 * throws.
	 */
	public String replaceCharAt(String s, int pos, char c) {
		StringBuffer buff = new StringBuffer(s);
		buff.setCharAt(pos, c);
		return buff.toString();
	}

	public String stripChars(String oriString) {
		if(oriString==null) return null;
		for (int i = 0; i < oriString.length(); i++) {
			if(oriString.charAt(i) > 128 || oriString.charAt(i) < 32)
				oriString = replaceCharAt(oriString, i, ' ');
		}
		return oriString.trim();
	}

	/**
	 * Returns the first entry whose OS text occurs within os and whose arch equals arch exactly,
	 * or null; e.g. os "Linux 64" matches an entry with OS "Linux".
	 */
	public AgentInstallerObject getAgentInstaller(String os, String arch) {
		if(os == null) {
			return null;
		}
		if(arch == null || arch.isEmpty()) {
			PriteNo.getService().warn("ConfigUtil/getAgentInstaller" +
					" operating system: " + os + " arch is null or empty: (arch == null): " + ( arch == null ) + ".", PriteNo.callBackWarn );
			return null;
		}

		if(m_AgentInstallObjects != null) {
			for(int i = 0; i < m_AgentInstallObjects.length; i++) {
				AgentInstallerObject thisInstaller = m_AgentInstallObjects[i];
				// An entry whose OS failed the configuration check has none, and matches nothing.
				if(thisInstaller != null && thisInstaller.getOS() != null) {
					if( os.contains( thisInstaller.getOS() ) && 
							arch.equals( thisInstaller.getArch() ) ) {
						return thisInstaller;
					}
				}
			}
		}
		return null;
	}
}
