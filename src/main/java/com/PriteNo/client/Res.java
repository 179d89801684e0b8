/*
 * Holds the user-visible strings as key/value pairs and serves them by key. A static block copies
 * the contents table into resMap when the class loads. Because of that, callers of getString,
 * including PriteNo's static name fields, see the full map.
 */
package com.PriteNo.client;

import java.util.HashMap;

public class Res 
{
	/**
	 * Filled from contents by the static block below. That block must come after both
	 * declarations, because static initialisers run in text order.
	 */
	static HashMap<String, String> resMap = new HashMap<String, String>();
	/**
	 * Key/value pairs. A key listed twice, such as BACK, keeps the later value because put
	 * replaces the earlier entry.
	 */
	final static String[][] contents =
		{
		  {"PLATFORM_",                 "Platform: "},
		  {"YOUR_AGENT_INSTALLERS",     "Your QCC Agent Installer(s)"},
		  {"FCOE_AGENT_LABEL",          "QConvergeConsole Agent for FC/FCoE:"},
		  {"ISCSI_AGENT_LABEL",         "QConvergeConsole Agent for iSCSI:"},
		  {"ETHERNET_AGENT_LABEL",      "QConvergeConsole Agent for NIC:"},
		  {"FIBRIC_CACHE_AGENT_LABEL",  "QConvergeConsole Agent for FabricCache:"},
		  {"FCOE_AGENT_INSTALLER",      "FC/FCoE Agent Installer"},
		  {"ISCSI_AGENT_INSTALLER",     "iSCSI Agent Installer"},
		  {"ETHERNET_AGENT_INSTALLER",  "Ethernet Agent Installer"},
		  {"FABRIC_CACHE_AGENT_INSTALLER",  "FabricCache Agent Installer"},
		  {"PLEASE_SELECT_YOUR_PRODUCT","Please select either a Acme product or one of the OEM products" },
		  {"DELL",                      "Globex  "},
		  {"HP",                        "  Initech"},
		  {"QLOGIC_PRODUCT",            "Acme Product"},
		  {"OEM_PRODUCT",               "OEM Product"},
		  {"DELL_PRODUCT",              "Globex Product"},
		  {"HP_PRODUCT",                "Initech product"},
		  {"BACK",                      "Back"},
		  {"WINDOWS",                    "Windows"},
		  {"WINDOWS_X86",                "Windows_x86"},
		  {"WINDOWS_X64",                "Windows_x64"},
		  {"LINUX",                     "Linux"},
		  {"SOLARIS",                   "Solaris"},
		  {"ALL_PLATFORMS_TITLES",      "QCC Agent Installers for All Platforms"},
		  {"CLOSE",                     "Close"},
		  {"AGENT_LABLE_PREFIX",        "QConvergeConsole Agent for "},
		  {"AGENT_INSTALLER",           " Agent Installer"},
		  {"AGENT_INSTALLERS_NOT_INITIALIZED", "Agent Installers have not been initialized."},
		  {"AGENT_INSTALLERS_LOADING_MESSAGE", "Loading and verifying Agent Installers.  Please wait..."},
		  {"PLEASE_WAIT_MESSAGE",            "Please wait..."},
		  {"OK",                   "OK"},
		  {"BACK",                  "Back"}
		};

	 static
	 {
		for (int i = 0; i < contents.length; i++ )
			resMap.put(contents[i][0], contents[i][1]);
	 }
	 
	 /**
	  * Returns the table itself rather than a copy. Changing it afterwards does not alter resMap,
	  * which was filled only once.
	  */
	 public String[][] getContents() 
	 {
	    return contents;
	 }
	  
	 /**
	  * Returns null for a key that is not in the table.
	  */
	 public static String getString(String key)
	 {
	    return resMap.get(key);
	 }
}
