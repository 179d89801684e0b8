/*
 * Holds one installer entry as a serializable value: protocol, download location, file name,
 * display label and agent link text. The label is derived as the resource prefix plus the
 * protocol, either when the three-argument constructor runs or on the first getLabel call.
 */
package com.PriteNo.client;

import java.io.Serializable;

public class InstallerObject implements Serializable
{
	private static final long serialVersionUID = -1783141257704772454L;
	/**
	 * Resolved once when the class initializes, so every derived label shares this prefix.
	 */
	public static final String AGENT_LABLE_PREFIX_STRING = Res.getString("AGENT_LABLE_PREFIX");
	
	String m_Protocol = "FC/FCoE";
	String m_Location = "/fcoe/";
	String m_Filename;
	String m_Label;
	String m_AgentLinkString;

	public InstallerObject()
	{
	}

	public InstallerObject(String protocol, String location, String fileName)
	{
		m_Protocol = protocol;
		m_Location = location;
		m_Filename = fileName;
		
		m_Label = AGENT_LABLE_PREFIX_STRING + m_Protocol;
	}

	public String getProtocol() { return m_Protocol; };
	public void setProtocol(String protocol) { m_Protocol = protocol; };

	public String getLocation() { return m_Location; };
	public void setLocation(String location) { m_Location = location; }

	public String getFilename() { return m_Filename; };
	public void setFilename(String fileName) { m_Filename = fileName; };
	
	public String getLabel() 
	{
		// Only objects without a label, such as those from the no-argument constructor, reach
		// this; with the defaults the result is the prefix plus "FC/FCoE", and it then stays fixed
		// even if the protocol changes.
		if(m_Label == null)
		{
			m_Label = AGENT_LABLE_PREFIX_STRING + m_Protocol;
		}	
		return m_Label;
	}
	public void setLabel(String label) { m_Label = label; }

	public String getAgentLinkString() { return m_AgentLinkString; }
	public void setAgentLinkString(String agentLinkString) { m_AgentLinkString = agentLinkString; }

}
