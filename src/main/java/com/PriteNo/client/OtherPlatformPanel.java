/*
 * Builds a GWT panel that lists agent installer download links for one operating-system family,
 * grouped under a heading per architecture. The constructor stores the platform string and calls
 * init. init picks the Windows, Linux or Solaris branch by substring match. Each branch asks
 * ConfigUtil for one AgentInstallerObject per architecture and adds label and link pairs through
 * addInstallerToPanel and addAgentLinkToPanel. Missing installers are collected in the shared
 * m_ErrorStringBuffer, and m_Valid records success; init reads both at the end to decide whether
 * to alert the user.
 */
package com.PriteNo.client;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

/**
 * All widgets go into the inner m_VerticalPanel, which init adds to this panel as its only child
 * after it has been filled.
 */
public class OtherPlatformPanel extends VerticalPanel
{
	//Members
	PriteNo m_Parent;
	/**
	 * The anonymous Back click handler uses this reference to reach the panel itself.
	 */
	OtherPlatformPanel m_Self;
	/**
	 * Matched against the platform constants by contains, so any string that contains a family
	 * name selects that family.
	 */
	String m_PlatformString = null;
	Label m_OtherPlatformLabel = null;
	
	/**
	 * Slots 1 to 4 each hold one architecture heading; the comments give the Windows/Linux/Solaris
	 * use of each slot.
	 */
	Label m_ArchitectureStringLabel1 = null;//x86 or x64
	Label m_ArchitectureStringLabel2 = null;//x86_64 or sparc
	Label m_ArchitectureStringLabel3 = null;//ia64 or 11 P5P i86pc
	Label m_ArchitectureStringLabel4 = null;//ppc64 or 11 P5P sparc

	/**
	 * Each label is its own instance, one per architecture slot, because a GWT widget can have
	 * only one parent and adding it again would move it out of its earlier slot.
	 */
	Label m_FCFCoELabel1 = new Label(Res.getString("FCOE_AGENT_LABEL"));
	Label m_FCFCoELabel2 = new Label(Res.getString("FCOE_AGENT_LABEL"));
	Label m_FCFCoELabel3 = new Label(Res.getString("FCOE_AGENT_LABEL"));
	Label m_FCFCoELabel4 = new Label(Res.getString("FCOE_AGENT_LABEL"));
	Label m_ISCSILabel1 = new Label(Res.getString("ISCSI_AGENT_LABEL"));
	Label m_ISCSILabel2 = new Label(Res.getString("ISCSI_AGENT_LABEL"));
	Label m_ISCSILabel3 = new Label(Res.getString("ISCSI_AGENT_LABEL"));
	Label m_ISCSILabel4 = new Label(Res.getString("ISCSI_AGENT_LABEL"));
	Label m_EthernetLabel1 = new Label(Res.getString("ETHERNET_AGENT_LABEL"));
	Label m_EthernetLabel2 = new Label(Res.getString("ETHERNET_AGENT_LABEL"));
	Label m_EthernetLabel3 = new Label(Res.getString("ETHERNET_AGENT_LABEL"));
	Label m_EthernetLabel4 = new Label(Res.getString("ETHERNET_AGENT_LABEL"));
	Label m_FabricCacheLabel1 = new Label(Res.getString("FIBRIC_CACHE_AGENT_LABEL"));
	Label m_FabricCacheLabel2 = new Label(Res.getString("FIBRIC_CACHE_AGENT_LABEL"));
	Label m_FabricCacheLabel3 = new Label(Res.getString("FIBRIC_CACHE_AGENT_LABEL"));
	Label m_FabricCacheLabel4 = new Label(Res.getString("FIBRIC_CACHE_AGENT_LABEL"));

	/**
	 * Passed into addInstallerToPanel, but the links shown are new HTML widgets built in
	 * addAgentLinkToPanel, so these fields stay null.
	 */
	HTML m_FCoEHyperlink1 = null;
	HTML m_FCoEHyperlink2 = null;
	HTML m_FCoEHyperlink3 = null;
	HTML m_FCoEHyperlink4 = null;
	HTML m_iSCSIHyperlink1 = null;
	HTML m_iSCSIHyperlink2 = null;
	HTML m_iSCSIHyperlink3 = null;
	HTML m_iSCSIHyperlink4 = null;
	HTML m_EthernetHyperlink1 = null;
	HTML m_EthernetHyperlink2 = null;
	HTML m_EthernetHyperlink3 = null;
	HTML m_EthernetHyperlink4 = null;
	HTML m_FabricCacheHyperlink1 = null;
	HTML m_FabricCacheHyperlink2 = null;
	HTML m_FabricCacheHyperlink3 = null;
	HTML m_FabricCacheHyperlink4 = null;

	/**
	 * Gets its click handler in init, so init must run only once per panel or the handler would be
	 * added twice.
	 */
	Button m_BackButton = new Button(Res.getString("BACK"));
	/**
	 * Created here, so the null branch in addWidgetCentered applies only if this field is set to
	 * null later.
	 */
	VerticalPanel m_VerticalPanel = new VerticalPanel();

	//For init
	boolean m_Valid;
	/**
	 * Collects every error message from the setXxxInstallers methods. The messages are joined with
	 * no separator.
	 */
	StringBuffer m_ErrorStringBuffer;
	/**
	 * Holds the result of the most recent addInstallerToPanel call, so each call overwrites the
	 * one before it.
	 */
	String m_ErrorString;

	/**
	 * Builds the whole widget tree at once, because init is called from the constructor.
	 */
	public OtherPlatformPanel(PriteNo parent, String platform)
	{
		setTitle(Res.getString("ALL_PLATFORMS_TITLES"));
		m_PlatformString = platform;
		m_Parent = parent;
		// Must be set before init, which creates the click handler that uses it.
		m_Self = this;
		init();
	}

	private void addWidgetCentered(Widget widget)
	{
		// Recreates the inner panel if it is missing, so a widget is never added to null.
		if (m_VerticalPanel == null)
		{
			m_VerticalPanel = new VerticalPanel();
		}

		// Always true after the branch above; the widget is added and then centred in its own
		// cell.
		if (m_VerticalPanel != null)
		{
			m_VerticalPanel.add(widget);
			m_VerticalPanel.setCellHorizontalAlignment(widget, HasHorizontalAlignment.ALIGN_CENTER);
		}
	}

	/**
	 * This function add an installer to the panel, and return an error string if any error occour.
	 * @param agentInstaller
	 * @param fcocLabel
	 * @param fcoeHyperlink
	 * @param iscsiLabel
	 * @param iscsiHyperlink
	 * @param ethernetLabel
	 * @param ethernetHyperlink
	 * @param fibricCacheLabel
	 * @param fibricCacheHyperlink
	 * @return the error string, empty if there was no error
	 */
	private String addInstallerToPanel(AgentInstallerObject agentInstaller, Label fcocLabel, HTML fcoeHyperlink, Label iscsiLabel, HTML iscsiHyperlink,
			Label ethernetLabel, HTML ethernetHyperlink, Label fibricCacheLabel, HTML fibricCacheHyperlink)
	{
		// Stays empty when agentInstaller is null, so a null installer returns "" and is not
		// reported as an error here.
		StringBuffer returnStringBuffer = new StringBuffer();
		if (agentInstaller != null)
		{
			InstallerObject installer = agentInstaller.getFCInstaller();
			// Only a missing FCoE installer is reported as an error. A missing iSCSI, Ethernet or
			// fabric cache installer just leaves its label and link out.
			if (installer == null)
			{
				returnStringBuffer.append("FCoE agent is missing for " + agentInstaller.getOS() + " " + agentInstaller.getArch());
			}
			else
			{
				addAgentLinkToPanel(installer, fcocLabel, fcoeHyperlink);
			}
			// The same local variable is reused for each agent type in turn.
			installer = agentInstaller.getISCSInstaller();
			if (installer != null)
			{
				addAgentLinkToPanel(installer, iscsiLabel, iscsiHyperlink);
			}
			installer = agentInstaller.getEthernetInstaller();
			if (installer != null)
			{
				addAgentLinkToPanel(installer, ethernetLabel, ethernetHyperlink);
			}
			installer = agentInstaller.getFabricCacheInstaller();
			if (installer != null)
			{
				addAgentLinkToPanel(installer, fibricCacheLabel, fibricCacheHyperlink);
			}
		}

		return returnStringBuffer.toString();
	}

	/**
	 * Adds a label, then a link built from the installer's link string, then a 15px spacer, so
	 * each agent takes three rows.
	 */
	private void addAgentLinkToPanel(InstallerObject installer, Label label, HTML hyperlink)
	{
		if (installer == null)
		{
			return;
		}

		addWidgetCentered(label);
		// Java passes the reference by value, so this assignment changes only the local parameter
		// and not the field the caller passed in.
		hyperlink = new HTML(installer.getAgentLinkString());
		addWidgetCentered(hyperlink);
		// Uses m_VerticalPanel directly, so it relies on the field not being null, which holds
		// after the addWidgetCentered calls above.
		m_VerticalPanel.add(GuiUtils.getFillerLabel(null, "15px"));
	}
	/**
	 * Fills slot 1 with the 32-bit Windows installers. This must run before
	 * setWindowsX64Installers, because both use m_ArchitectureStringLabel1 and this one is
	 * replaced there.
	 */
	private void setWindowsInstallers()
	{
		m_ArchitectureStringLabel1 = new Label(PriteNo.PLATFORM_WINDOWS_STRING + ": " + "x86");
		addWidgetCentered(m_ArchitectureStringLabel1);
		m_VerticalPanel.add(GuiUtils.getFillerLabel(null, "5px"));
		// The lookup key is the full platform string plus an architecture token; ConfigUtil
		// decides how the key is matched.
		AgentInstallerObject agentInstaller = ConfigUtil.instance().getAgentInstaller(m_PlatformString, "x86");
		if (agentInstaller == null)
		{
			// Unlike the x64 branch, this one also sends a warning through the service.
			PriteNo.getService().warn("OtherPlatformPanel/init agent installer is missing for " + m_PlatformString, null);
			m_ErrorStringBuffer.append("agent installer is missing for " + m_PlatformString);
		}
		else
		{
			m_ErrorString = addInstallerToPanel(agentInstaller, m_FCFCoELabel1, m_FCoEHyperlink1, m_ISCSILabel1,
					m_iSCSIHyperlink1, m_EthernetLabel1, m_EthernetHyperlink1, m_FabricCacheLabel1,
					m_FabricCacheHyperlink1);
			if (m_ErrorString != null && !m_ErrorString.isEmpty())
			{
				m_ErrorStringBuffer.append("Initialized for " + m_PlatformString + " has error: " + m_ErrorString);
			}
			else
			{
				// Sets success as soon as this one architecture loads without an FCoE gap. An
				// error in the x64 step does not set m_Valid back to false.
				m_Valid = true;
			}
		}
	}

	/**
	 * Fills slot 2 with the x64 installers, but stores the heading in the slot 1 label field.
	 */
	private void setWindowsX64Installers()
	{
		m_ArchitectureStringLabel1 = new Label(PriteNo.PLATFORM_WINDOWS_STRING + ": " + "x64");
		addWidgetCentered(m_ArchitectureStringLabel1);
		m_VerticalPanel.add(GuiUtils.getFillerLabel(null, "5px"));

		AgentInstallerObject agentInstaller = ConfigUtil.instance().getAgentInstaller(m_PlatformString, "x64");
		// The message names only the platform and not x64, and no warning is sent to the service.
		if (agentInstaller == null)
		{
			m_ErrorStringBuffer.append("agent installer is missing for " + m_PlatformString);
		}
		else
		{
			m_ErrorString = addInstallerToPanel(agentInstaller, m_FCFCoELabel2, m_FCoEHyperlink2, m_ISCSILabel2,
					m_iSCSIHyperlink2, m_EthernetLabel2, m_EthernetHyperlink2, m_FabricCacheLabel2,
					m_FabricCacheHyperlink2);
			if (m_ErrorString != null && !m_ErrorString.isEmpty())
			{
				m_ErrorStringBuffer.append("Initialized for " + m_PlatformString + " has error: " + m_ErrorString);
			}
			else
			{
				m_Valid = true;
			}
		}
	}

	/**
	 * Adds four Linux architectures in order: x86, x86_64, ia64 and ppc64, in slots 1 to 4. A
	 * missing entry adds an error and the next one is still tried.
	 */
	private void setLinuxInstallers()
	{
		m_ArchitectureStringLabel1 = new Label(PriteNo.PLATFORM_LINUX_STRING + ": " + "x86");
		addWidgetCentered(m_ArchitectureStringLabel1);
		m_VerticalPanel.add(GuiUtils.getFillerLabel(null, "5px"));

		AgentInstallerObject agentInstaller = ConfigUtil.instance().getAgentInstaller(m_PlatformString, "x86");
		if (agentInstaller == null)
		{
			PriteNo.getService().warn("OtherPlatformPanel/init agent installer is missing for " + m_PlatformString + " " + "x86", null);
			m_ErrorStringBuffer.append("agent installer is missing for " + m_PlatformString + " " + "x86");
		}
		else
		{
			m_ErrorString = addInstallerToPanel(agentInstaller, m_FCFCoELabel1, m_FCoEHyperlink1, m_ISCSILabel1,
					m_iSCSIHyperlink1, m_EthernetLabel1, m_EthernetHyperlink1, m_FabricCacheLabel1,
					m_FabricCacheHyperlink1);
			// Linux errors are added without the "Initialized for" prefix used for Windows.
			if (m_ErrorString != null && !m_ErrorString.isEmpty())
			{
				m_ErrorStringBuffer.append(m_ErrorString);
			}
		}

		m_ArchitectureStringLabel2 = new Label(PriteNo.PLATFORM_LINUX_STRING + ": " + "x86_64");
		addWidgetCentered(m_ArchitectureStringLabel2);
		m_VerticalPanel.add(GuiUtils.getFillerLabel(null, "5px"));

		agentInstaller = ConfigUtil.instance().getAgentInstaller(m_PlatformString, "x86_64");
		if (agentInstaller == null)
		{
			PriteNo.getService().warn("OtherPlatformPanel/init agent installer is missing for " + m_PlatformString + " " + "x86_64", null);
			m_ErrorStringBuffer.append("agent installer is missing for " + m_PlatformString + " " + "x86_64");
		}
		else
		{
			m_ErrorString = addInstallerToPanel(agentInstaller, m_FCFCoELabel2, m_FCoEHyperlink2, m_ISCSILabel2,
					m_iSCSIHyperlink2, m_EthernetLabel2, m_EthernetHyperlink2, m_FabricCacheLabel2,
					m_FabricCacheHyperlink2);
			if (m_ErrorString != null && !m_ErrorString.isEmpty())
			{
				m_ErrorStringBuffer.append(m_ErrorString);
			}
		}

		m_ArchitectureStringLabel3 = new Label(PriteNo.PLATFORM_LINUX_STRING + ": " + "ia64");
		addWidgetCentered(m_ArchitectureStringLabel3);
		m_VerticalPanel.add(GuiUtils.getFillerLabel(null, "5px"));
		agentInstaller = ConfigUtil.instance().getAgentInstaller(m_PlatformString, "ia64");
		if (agentInstaller == null)
		{
			PriteNo.getService().warn("OtherPlatformPanel/init agent installer is missing for " + m_PlatformString + " " + "ia64", null);
			m_ErrorStringBuffer.append("agent installer is missing for " + m_PlatformString + " " + "ia64");
		}
		else
		{
			m_ErrorString = addInstallerToPanel(agentInstaller, m_FCFCoELabel3, m_FCoEHyperlink3, m_ISCSILabel3,
					m_iSCSIHyperlink3, m_EthernetLabel3, m_EthernetHyperlink3, m_FabricCacheLabel3,
					m_FabricCacheHyperlink3);
			if (m_ErrorString != null && !m_ErrorString.isEmpty())
			{
				m_ErrorStringBuffer.append(m_ErrorString);
			}
		}

		m_ArchitectureStringLabel4 = new Label(PriteNo.PLATFORM_LINUX_STRING + ": " + "ppc64");
		addWidgetCentered(m_ArchitectureStringLabel4);
		m_VerticalPanel.add(GuiUtils.getFillerLabel(null, "5px"));
		agentInstaller = ConfigUtil.instance().getAgentInstaller(m_PlatformString, "ppc64");
		if (agentInstaller == null)
		{
			PriteNo.getService().warn("OtherPlatformPanel/init agent installer is missing for " + m_PlatformString + " " + "ppc64", null);
			m_ErrorStringBuffer.append("agent installer is missing for " + m_PlatformString + " " + "ppc64");
		}
		else
		{
			m_ErrorString = addInstallerToPanel(agentInstaller, m_FCFCoELabel4, m_FCoEHyperlink4, m_ISCSILabel4,
					m_iSCSIHyperlink4, m_EthernetLabel4, m_EthernetHyperlink4, m_FabricCacheLabel4,
					m_FabricCacheHyperlink4);
			if (m_ErrorString != null && !m_ErrorString.isEmpty())
			{
				m_ErrorStringBuffer.append(m_ErrorString);
			}
		}

		// The panel is valid only if no architecture added an error. For example, if only ppc64 is
		// missing, one message is in the buffer and m_Valid stays false.
		if (m_ErrorStringBuffer.length() == 0)
		{
			m_Valid = true;
		}
	}

	/**
	 * Adds Solaris x86, sparc, 11 P5P i86pc and 11 P5P sparc, in slots 1 to 4, following the same
	 * pattern as the Linux method.
	 */
	private void setSolarisInstallers()
	{
		m_ArchitectureStringLabel1 = new Label(PriteNo.PLATFORM_SOLARIS_STRING + ": " + "x86");
		addWidgetCentered(m_ArchitectureStringLabel1);
		m_VerticalPanel.add(GuiUtils.getFillerLabel(null, "5px"));
		AgentInstallerObject agentInstaller = ConfigUtil.instance().getAgentInstaller(m_PlatformString, "x86");
		if (agentInstaller == null)
		{
			PriteNo.getService().warn("OtherPlatformPanel/init agent installer is missing for " + m_PlatformString + " " + "x86", null);
			m_ErrorStringBuffer.append("agent installer is missing for " + m_PlatformString + " " + "x86");
		}
		else
		{
			m_ErrorString = addInstallerToPanel(agentInstaller, m_FCFCoELabel1, m_FCoEHyperlink1, m_ISCSILabel1,
					m_iSCSIHyperlink1, m_EthernetLabel1, m_EthernetHyperlink1, m_FabricCacheLabel1,
					m_FabricCacheHyperlink1);
			if (m_ErrorString != null && !m_ErrorString.isEmpty())
			{
				m_ErrorStringBuffer.append(m_ErrorString);
			}
		}

		m_ArchitectureStringLabel2 = new Label(PriteNo.PLATFORM_SOLARIS_STRING + ": " + "sparc");
		addWidgetCentered(m_ArchitectureStringLabel2);
		m_VerticalPanel.add(GuiUtils.getFillerLabel(null, "5px"));
		agentInstaller = ConfigUtil.instance().getAgentInstaller(m_PlatformString, "sparc");
		if (agentInstaller == null)
		{
			PriteNo.getService().warn("OtherPlatformPanel/init agent installer is missing for " + m_PlatformString + " " + "sparc", null);
			m_ErrorStringBuffer.append("agent installer is missing for " + m_PlatformString + " " + "sparc");
		}
		else
		{
			m_ErrorString = addInstallerToPanel(agentInstaller, m_FCFCoELabel2, m_FCoEHyperlink2, m_ISCSILabel2,
					m_iSCSIHyperlink2, m_EthernetLabel2, m_EthernetHyperlink2, m_FabricCacheLabel2,
					m_FabricCacheHyperlink2);
			if (m_ErrorString != null && !m_ErrorString.isEmpty())
			{
				m_ErrorStringBuffer.append(m_ErrorString);
			}
		}

		// The heading adds " 11 P5P" to the family name, while the lookup key below is just the
		// architecture token.
		m_ArchitectureStringLabel3 = new Label(PriteNo.PLATFORM_SOLARIS_STRING + " 11 P5P: " + "i86pc");
		addWidgetCentered(m_ArchitectureStringLabel3);
		m_VerticalPanel.add(GuiUtils.getFillerLabel(null, "5px"));
		//Get Solaris 11 P5P i86pc
		agentInstaller = ConfigUtil.instance().getAgentInstaller(m_PlatformString, "i86pc");
		if (agentInstaller == null)
		{
			PriteNo.getService().warn("OtherPlatformPanel/init agent installer is missing for " + m_PlatformString + " 11 P5P " + "i86pc", null);
			m_ErrorStringBuffer.append("agent installer is missing for " + m_PlatformString + " 11 " + "i86pc");
		}
		else
		{
			m_ErrorString = addInstallerToPanel(agentInstaller, m_FCFCoELabel3, m_FCoEHyperlink3, m_ISCSILabel3,
					m_iSCSIHyperlink3, m_EthernetLabel3, m_EthernetHyperlink3, m_FabricCacheLabel3,
					m_FabricCacheHyperlink3);
			if (m_ErrorString != null && !m_ErrorString.isEmpty())
			{
				m_ErrorStringBuffer.append(m_ErrorString);
			}
		}
		m_ArchitectureStringLabel4 = new Label(PriteNo.PLATFORM_SOLARIS_STRING + " 11 P5P: " + "sparc");
		addWidgetCentered(m_ArchitectureStringLabel4);
		m_VerticalPanel.add(GuiUtils.getFillerLabel(null, "5px"));
		// The lookup key is "sparc11" so it differs from the plain "sparc" key used in slot 2,
		// even though both headings say sparc.
		agentInstaller = ConfigUtil.instance().getAgentInstaller(m_PlatformString, "sparc11");
		if (agentInstaller == null)
		{
			PriteNo.getService().warn("OtherPlatformPanel/init agent installer is missing for " + m_PlatformString + " 11 " + "sparc", null);
			m_ErrorStringBuffer.append("agent installer is missing for " + m_PlatformString + " 11 " + "sparc");
		}
		else
		{
			m_ErrorString = addInstallerToPanel(agentInstaller, m_FCFCoELabel4, m_FCoEHyperlink4, m_ISCSILabel4,
					m_iSCSIHyperlink4, m_EthernetLabel4, m_EthernetHyperlink4, m_FabricCacheLabel4,
					m_FabricCacheHyperlink4);
			if (m_ErrorString != null && !m_ErrorString.isEmpty())
			{
				m_ErrorStringBuffer.append(m_ErrorString);
			}
		}

		// Same rule as for Linux: valid only when all four lookups and FCoE checks add no message.
		if (m_ErrorStringBuffer.length() == 0)
		{
			m_Valid = true;
		}
	}

	/**
	 * Resets the shared error state, builds the title and the branch for the platform, adds the
	 * Back button, attaches the inner panel and then alerts if the result is invalid.
	 */
	private void init()
	{
		// Reset here because the setXxxInstallers methods only ever set m_Valid to true and only
		// ever add to the buffer.
		m_Valid = false;
		m_ErrorStringBuffer = new StringBuffer();
		m_ErrorString = null;

		setSize("300px", "100%");

		m_VerticalPanel.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		m_VerticalPanel.setSize("100%", "100%");

		// On a null or empty platform this returns before the inner panel and Back button are
		// added, so the panel has no content and no alert is shown.
		if (m_PlatformString == null || m_PlatformString.isEmpty())
		{
			PriteNo.getService().warn("OtherPlatformPanel/init m_PlatformString is null or empty. (m_PlatformString == null): " + (m_PlatformString == null), null);
			return;
		}

		m_VerticalPanel.add(GuiUtils.getFillerLabel(null, "5px"));
		m_OtherPlatformLabel = new Label(Res.getString("PLATFORM_") + m_PlatformString);
		m_OtherPlatformLabel.setStyleName("otherPlatformTitle");
		addWidgetCentered(m_OtherPlatformLabel);
		m_VerticalPanel.add(GuiUtils.getFillerLabel(null, "15px"));

		// Windows is checked first, then Linux, then Solaris. A string that matches none of them
		// skips every branch and leaves m_Valid false.
		if (m_PlatformString.contains(PriteNo.PLATFORM_WINDOWS_STRING))
		{
			setWindowsInstallers();
			setWindowsX64Installers();
		}
		else if (m_PlatformString.contains(PriteNo.PLATFORM_LINUX_STRING))
		{
			setLinuxInstallers();
		}
		else if (m_PlatformString.contains(PriteNo.PLATFORM_SOLARIS_STRING))
		{
			setSolarisInstallers();
		}

		//add the Back button
		m_BackButton.addClickHandler(new ClickHandler()
		{

			@Override
			public void onClick(ClickEvent event)
			{
				// Detaches this panel first, then asks the parent, if there is one, to show its
				// main panel, passing this panel as the caller.
				m_Self.removeFromParent();
				if (m_Parent != null)
				{
					m_Parent.showMainPanel(true, m_Self);
				}	
			}
		});

		m_VerticalPanel.add(GuiUtils.getFillerLabel(null, "10px"));
		addWidgetCentered(m_BackButton);
		m_VerticalPanel.add(GuiUtils.getFillerLabel(null, "5px"));

		// Attached only after all rows have been added, so every row is in place when the inner
		// panel joins this panel.
		add(m_VerticalPanel);

		// The alert comes after attachment, so the panel is still built and shown with whatever
		// links were found.
		if (!m_Valid)
		{
			// An empty buffer with m_Valid false happens when the platform matched no family; for
			// example "BSD" gets the generic message.
			if (m_ErrorStringBuffer == null || m_ErrorStringBuffer.length() == 0)
			{
				Window.alert("Error while initialize agent installers for " + m_PlatformString);
			}
			else
			{
				Window.alert("Error while initialize the agent installers: " + m_ErrorStringBuffer.toString());
			}
		}
	}
}
