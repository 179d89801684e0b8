/*
 * GWT entry point that works out the browser's operating system and CPU architecture and then
 * shows download links for the matching agent installers. onModuleLoad runs getOSInfo, shows a
 * loading dialog and fetches the XML config file, and the callback hands the text to ConfigUtil.
 * init then looks up the installer set for m_OSName and m_OSArch and fills the page containers by
 * protocol. It also wires the Windows, Linux and Solaris labels so each one swaps the main view
 * for an OtherPlatformPanel. Warnings go to the server through the lazily built RPC service, and
 * cleanUp closes the loading dialog when init finishes or a load step fails.
 */
package com.PriteNo.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.rpc.ServiceDefTarget;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.RootPanel;

public class PriteNo implements EntryPoint 
{	
	public static final String INSTALLER_URL_Base                 = "Installers/";              
	public static final String INSTALLER_PROTOCOL_FCOE            = "/fcoe/";                
	public static final String INSTALLER_PROTOCOL_ISCSI           = "/iscsi/";               
	public static final String INSTALLER_PROTOCOL_ETHERNET        = "/ethernet/";            
	public static final String INSTALLER_PROTOCOL_FABRIC_CACHE    = "/fabriccache/"; 
	public static final String END_ANCHOR                         = "</a>";                
	
	public static final int PROTOCOL_FCOE        = 0;
	public static final int PROTOCOL_ISCSI       = 1;
	public static final int PROTOCOL_ETHERNET    = 2;
	public static final int PROTOCOL_FABRIC_CACHE    = 3;
	
	public static final int PLATFORM_WINDOWS = 0;
	public static final int PLATFORM_LINUX   = 1;
	public static final int PLATFORM_SOLARIS = 2;
	
	/**
	 * Holds the most recently constructed object, because the constructor overwrites it every
	 * time.
	 */
	static PriteNo m_PriteNo = null;
	/**
	 * Set only at the end of a complete init; later init calls just refresh the platform label.
	 */
	private boolean m_hasInit = false;
	private static PriteNoServiceAsync service = null;
	private String m_PlatformString = "";
	
	/**
	 * Starts as the platform prefix; init appends the detected platform text to it.
	 */
	Label m_PlatformLabel     = new Label( Res.getString("PLATFORM_"));
	Label m_FCoEAgentLabel    = null;
	Label m_iSCSIAgentLabel   = null;
	Label m_EthernetAgentLabel = null;
	Label m_FabricCacheAgentLabel = null;
	Label m_ErrorLabel = new Label();
	HTML  m_FCoEHyperlink = null;
	HTML  m_iSCSIHyperlink = null;
	HTML  m_EthernetHyperlink = null;
	HTML  m_FabricCacheHyperlink = null;
	
	String m_OSName = null;
	String m_OSArch = null;
	
	String m_ServerOSName = null;
	String m_ServerOSArch = null;
	String m_ServerOSVersion = null;
	
	boolean m_hasFCoE = false;
	boolean m_hasISCSI = false;
	boolean m_hasEthernet = true;
	boolean m_isQLogic = false;
	boolean m_isDell = false;
	boolean m_isHP = false;
	
	/**
	 * Display names read from Res during class initialisation. getOSInfo stores them in m_OSName,
	 * so the same words (e.g. "Windows") are passed to ConfigUtil.getAgentInstaller and
	 * launchPlatformPanel.
	 */
	public static final String PLATFORM_WINDOWS_STRING    = Res.getString("WINDOWS");
	public static final String PLATFORM_LINUX_STRING      = Res.getString("LINUX");
	public static final String PLATFORM_SOLARIS_STRING    = Res.getString("SOLARIS");
	
	/**
	 * Architecture tags stored in m_OSArch. Several of them share the text "x86", so m_OSName is
	 * needed to tell them apart.
	 */
	public static final String ARCH_WINDOWS_X86_STRING    = "x86";
	public static final String ARCH_WINDOWS_X64_STRING    = "x64";
	public static final String ARCH_LINUX_X86_64_STRING   = "x86_64";
	public static final String ARCH_LINUX_X86_STRING      = "x86";
	public static final String ARCH_LINUX_IA64_STRING     = "ia64";
	public static final String ARCH_LINUX_PPC64_STRING    = "ppc64";
	public static final String ARCH_SOLARIS_X86_STRING    = "x86";
	public static final String ARCH_SOLARIS_SPARC_STRING  = "sparc";
	public static final String ARCH_SOLARIS_11_I86PC_STRING  = "i86pc";
	public static final String ARCH_SOLARIS_11_SPARC_STRING  = "sparc11";
		
	Label m_WindowsLabel      = new Label(PLATFORM_WINDOWS_STRING);
	Label m_LinuxLabel        = new Label(PLATFORM_LINUX_STRING);
	Label m_SolarisLabel      = new Label(PLATFORM_SOLARIS_STRING);
	
	//XML related
	public static final String CONFIG_FILE = "PriteNo.xml";
	
	AgentInstallerObject m_AgentInstaller = null; 
	
	MessageDialog m_MessageDialog = null;
	
	/**
	 * Row holding the three platform links; init fills it once and showMainPanel hides or shows
	 * it.
	 */
	HorizontalPanel m_OtherPlatformPanel = new HorizontalPanel();
	
	///////////////////////////////////////////////////////////////////
   /**
    * A reference to the server side service.
    */
   private final PriteNoServiceAsync agentInstallerService = GWT
         .create(PriteNoService.class);


   /**
    * Creates an object only if no constructor has run yet; otherwise returns whatever the
    * constructor last stored.
    */
   public static PriteNo instance()
   {
      if (m_PriteNo == null)
      {
         m_PriteNo = new PriteNo();
      }

      return m_PriteNo;
   }

   public PriteNo()
   {
      // Registering here makes the object GWT creates for the entry point the one that instance()
      // returns.
      m_PriteNo = this;
   }

   /**
    * True only when the lower-cased navigator.platform contains both "sunos" and "sun4v" and the
    * user agent contains "x11".
    */
   private boolean isSolaris11Sparc()
   {
		boolean isFlag = false;
		
		String platform = Window.Navigator.getPlatform().toLowerCase();
		String addInfo = Window.Navigator.getUserAgent().toLowerCase();
		//sunOS sun4v joyentpro x11
		//sunOS i86pc joyentpro x11
		
		if (platform.contains("sunos") && platform.contains("sun4v") &&  addInfo.contains("x11"))
		{
			isFlag = true;
		}
		
		return isFlag;
   }//isSolaris11Sparc
   
   /**
    * Same test as isSolaris11Sparc, but it looks for "i86pc" in the platform string.
    */
   private boolean isSolaris11I86pc()
   {
		boolean isFlag = false;
		
		String platform = Window.Navigator.getPlatform().toLowerCase();
		String addInfo = Window.Navigator.getUserAgent().toLowerCase();
		//sunOS sun4v joyentpro x11
		//sunOS i86pc joyentpro x11
		
		if (platform.contains("sunos") && platform.contains("i86pc") &&  addInfo.contains("x11"))
		{
			isFlag = true;
		}
		
		return isFlag;
   }
   
   /**
    * Any sign makes the answer x64, e.g. platform "Win32" with "WOW64" or "Win64" in the user
    * agent. The checks are case-sensitive.
    */
   private boolean is64bitWindows()
   {
	   //windows navigator.platform: Win64 
	   //navigator.userAgent: Mozilla/5.0 (Windows NT 5.1; WOW64; Trident/5.0; FunWebProducts) Handytools Work bar 1391; Handytools Polaris 1111)
	   
	   boolean is64bit = false;
	   
	   if (Window.Navigator.getPlatform().equals( "Win64" ))
	   { 
		   is64bit = true;
	   }
	   
	   String userAgents = Window.Navigator.getUserAgent();
	   if (userAgents.contains( "WOW64" ) || userAgents.contains( "Win64" ))
	   { 
		   is64bit = true;
	   }
	   
	   return is64bit;
   }
   
   /**
    * Fills m_OSName, m_OSArch and m_PlatformString from the lower-cased navigator.platform.
    * Windows always gets an architecture: x86 unless is64bitWindows reports x64. Solaris and Linux
    * leave m_OSArch unchanged when no token matches, and any other platform gets "Unknown OS" with
    * no architecture. Example: "Linux x86_64" gives Linux, x86_64 and the display text "Linux
    * x86_64".
    */
   public void getOSInfo()
   {
		// The raw platform string is kept as the display text unless both a name and an
		// architecture are found below.
		m_PlatformString = Window.Navigator.getPlatform();
		String platform = m_PlatformString.toLowerCase();
		
		if (platform.contains("win"))
		{
			m_OSName = PLATFORM_WINDOWS_STRING;
			m_OSArch = ARCH_WINDOWS_X86_STRING;
			
			if (is64bitWindows() == true)
			{
				m_OSArch  = ARCH_WINDOWS_X64_STRING;
			}
		}
		else if (platform.contains("sunos"))
		{
			m_OSName = PLATFORM_SOLARIS_STRING;
			// The Solaris 11 checks come first because an i86pc platform also contains "86" and
			// would otherwise fall into the plain x86 branch.
			if (isSolaris11I86pc())
			{
				m_OSArch = ARCH_SOLARIS_11_I86PC_STRING;
			}
			else  if (isSolaris11Sparc())
			{
				m_OSArch = ARCH_SOLARIS_11_SPARC_STRING;
			}
			else if (platform.contains("86"))
			{
				m_OSArch = ARCH_SOLARIS_X86_STRING;
			}
			else if (platform.contains("sun4v"))
			{
				m_OSArch = ARCH_SOLARIS_SPARC_STRING;
			}
		}
		else if (platform.contains("linux"))
		{
			m_OSName = PLATFORM_LINUX_STRING;
			// x86_64 is tested before x86 because "x86_64" also contains "x86".
			if (platform.contains("x86_64"))  
			{
				m_OSArch  = ARCH_LINUX_X86_64_STRING;
			}
			else if (platform.contains("x86") || platform.contains("i386") || platform.contains("i586") || platform.contains("i686"))
			{
				m_OSArch  = ARCH_LINUX_X86_STRING;
			}
			else if (platform.contains("ia64")) 
			{
				m_OSArch  = ARCH_LINUX_IA64_STRING;
			}
			else if (platform.contains("ppc64")) 
			{
				m_OSArch  = ARCH_LINUX_PPC64_STRING;
			}
		}
		else
		{
			m_OSName = "Unknown OS";
		}
		
		// With both parts known the display text is rebuilt, e.g. "Windows x64". Solaris 11 on
		// i86pc gets " 11 " inserted, giving "Solaris 11 i86pc".
		if (m_OSName != null && m_OSArch !=null)
		{
			if (isSolaris11I86pc())
			{
				m_PlatformString = m_OSName + " 11 " + m_OSArch;
			}
			else
			{
				m_PlatformString = m_OSName + " " + m_OSArch;
			}
		}
   }


   /**
    * Stops with an alert only for an unrecognised platform that has no architecture. Otherwise it
    * shows the loading dialog and starts the asynchronous config fetch, and the callback carries
    * the load on from there.
    */
   public void onModuleLoad()
   { 
	   getOSInfo();
	   
	   if ((m_OSName.contains("Unknown OS") || m_OSName == null) && m_OSArch == null)
	   {
		   String msg = "Your operating system: " + Window.Navigator.getPlatform() + " is not supported.";
		   Window.alert(msg);
		   return;
	   }
	   
	   // The dialog is created once; cleanUp hides it later.
	   if (m_MessageDialog == null)
	   {
		   m_MessageDialog = new MessageDialog(Res.getString("AGENT_INSTALLERS_LOADING_MESSAGE"));
		   m_MessageDialog.center();
		   m_MessageDialog.show();
	   }

	   ConfigUtil.httpGetConfigFile(CONFIG_FILE, callbackHttpGetConfigFile);
   }
   
   
   /**
    * A null or empty body or a failed fetch closes the loading dialog and raises an alert, and no
    * installer objects are built.
    */
   AsyncCallback<String> callbackHttpGetConfigFile = new AsyncCallback<String>()
   {
	    public void onSuccess(String configXML) {
	      
	    	if (configXML == null || configXML.isEmpty())
	    	{
	    		cleanUp();
	    		Window.alert("Something is wrong with the configuration file: " + CONFIG_FILE);
	    	}
	    	else
	    	{
	    		//Build the AgentInstallerObjects
	    		ConfigUtil.instance().buildAgentInstallerObjects(configXML);
	    	}
	    	
	    }

	    public void onFailure(Throwable caught) {
		       cleanUp();
		       Window.alert("Error while retrieving configuration file: " + CONFIG_FILE + ": " + caught.getMessage()+  " caused by: " + caught.getCause() );
		     }
   };

   /**
    * Places an installer's label and link in the page container for its protocol. A protocol
    * matches a branch if it is a case-sensitive substring of the canonical name or equals that
    * name ignoring case. So "FCoE" lands in the FC/FCoE container and "ISCSI" in the iSCSI one. A
    * null installer or an unmatched protocol only sends a server warning. Each call adds new
    * widgets, and the fields keep only the latest pair.
    */
   private void addLableAndLinkToPanel(InstallerObject installer)
   {  
	   if ( installer == null)
	   {
		   getService().warn( "PriteNo/addLableAndLink installer is null.", callBackWarn);
		   return;
	   }
	   String protocol = installer.getProtocol();
	   
	   if ("FC/FCoE".contains(protocol) || "FC/FCoE".equalsIgnoreCase(protocol))
	   {
		   m_FCoEAgentLabel  = new Label(installer.getLabel());
		   
		   // The link string goes into an HTML widget, so its text is rendered as markup rather
		   // than shown literally.
		   m_FCoEHyperlink = new HTML(installer.getAgentLinkString());
				  
		   RootPanel.get("FCOEContainer").add(m_FCoEAgentLabel);
		   RootPanel.get("FCOEContainer").add(m_FCoEHyperlink);
			  
	   }
	   else if ("iSCSI".contains(protocol) || "iSCSI".equalsIgnoreCase(protocol))
	   {
		   m_iSCSIAgentLabel  = new Label(installer.getLabel());
		   
		   m_iSCSIHyperlink = new HTML( installer.getAgentLinkString());
				  
		   RootPanel.get("iSCSIContainer").add(m_iSCSIAgentLabel);
		   RootPanel.get("iSCSIContainer").add(m_iSCSIHyperlink);   
		   
		}
	   else if ("Ethernet".contains(protocol) || "Ethernet".equalsIgnoreCase(protocol))
	   {
				   
		   m_EthernetAgentLabel  = new Label( installer.getLabel());
		   
		   m_EthernetHyperlink = new HTML( installer.getAgentLinkString());
				  
		   RootPanel.get("EthernetContainer").add(m_EthernetAgentLabel);
		   RootPanel.get("EthernetContainer").add(m_EthernetHyperlink);
			   
		}
	   else if ("FabricCache".contains(protocol) || "FabricCache".equalsIgnoreCase(protocol))
	   {
		   
		   m_FabricCacheAgentLabel  = new Label( installer.getLabel() );
		   
		   m_FabricCacheHyperlink = new HTML( installer.getAgentLinkString());
				  
		   RootPanel.get("FabricCacheContainer").add(m_FabricCacheAgentLabel);
		   RootPanel.get("FabricCacheContainer").add(m_FabricCacheHyperlink);
			   
	   }
	   else
	   {
		   getService().warn( "PriteNo/addLableAndLink" + " uknown protocol:" +
		   		protocol + " for " + m_OSName + " "+ m_OSArch + ". " ,callBackWarn);
	   }
	   
   
   }
   /**
    * Switches between the main view and the other-platforms view. Every main container follows
    * show, and the two other-installer containers get the opposite. A non-null otherpanel is also
    * detached from the other-installers container, which discards a panel that launchPlatformPanel
    * added.
    */
   public void showMainPanel(boolean show, OtherPlatformPanel otherpanel)
   {
	   RootPanel.get("MainTitleContainer").setVisible(show);
	   RootPanel.get("PlatformContainer"  ).setVisible(show);
	   RootPanel.get("FCOEContainer"      ).setVisible(show);
	   RootPanel.get("iSCSIContainer"     ).setVisible(show);
	   RootPanel.get("EthernetContainer"  ).setVisible(show);
	   RootPanel.get("FabricCacheContainer").setVisible(show);
	   RootPanel.get("OtherContainer").setVisible(show);
	   RootPanel.get("OtherPlatformsContainer").setVisible(show);
	   m_OtherPlatformPanel.setVisible(show);
	   
	   RootPanel.get("OtherInstallersTitleContainer").setVisible(!show);
	   RootPanel.get("OtherInstallersContainer").setVisible(!show);
	   
	   if (otherpanel != null)
	   {
		   RootPanel.get("OtherInstallersContainer").remove(otherpanel);
	   }
   }
   
   /**
    * Hides the loading dialog if onModuleLoad created it, and does nothing otherwise.
    */
   private void cleanUp()
   {
	   if (m_MessageDialog != null)
	   {
		   m_MessageDialog.hide();
	   }
   }
   
   /**
    * Builds the main view for the detected platform. m_OSName and m_OSArch must be set and
    * non-empty; otherwise init warns, alerts and stops. The first complete run adds the widgets
    * and sets m_hasInit. Later calls only rebuild the platform label text and send a warning, so
    * the widgets are not added twice.
    */
   public void init()
   {
	   if (m_OSName == null || m_OSArch == null || m_OSName.isEmpty() || m_OSArch.isEmpty())
	   {
		   getService().warn( "PriteNo/init() either m_OSName is null: " + (m_OSName==null) + " or m_OSArch is null: " + (m_OSArch==null), callBackWarn);
		   cleanUp();
		   String msg = "Your operating system: " + Window.Navigator.getPlatform() + " is not supported.";
		   Window.alert(msg);
		   return;
	   }
	   
	   // Label text examples: Windows x64 gives "Windows x64", Solaris 11 on i86pc gives "Solaris
	   // 11 i86pc", and Solaris 11 on sun4v gives "Solaris 11 Sparc".
	   String platform = m_OSName;
	   
	   if (isSolaris11I86pc())
	   {
			platform = platform + " 11 " + m_OSArch;
	   }
	   else if (isSolaris11Sparc())
	   {
			platform = platform + " 11 Sparc";
	   }
	   else
	   {
			platform = platform + " " + m_OSArch;
	   }
	   
	   // On a repeat call the label goes back to the bare prefix, so the platform is not appended
	   // a second time.
	   if (m_hasInit == true)
	   {
		   m_PlatformLabel.setText(Res.getString("PLATFORM_"));
	   }
	   
	   // On the first call the label still holds just "Platform: ", so the text is appended once,
	   // e.g. "Platform: Linux x86_64".
	   if (m_PlatformLabel.getText().contains(platform) == false )
	   {
		   String newText = m_PlatformLabel.getText() + platform;
		   m_PlatformLabel.setText(newText);
	   }

	   if (m_hasInit == true)
	   {
		   getService().warn( "PriteNo/init m_hasInit has been set: " + m_hasInit, callBackWarn);
		   
		   return;
	   }
		   
	   // A null result ends init with the dialog closed, nothing added and m_hasInit still false,
	   // so a later call can run the full build again.
	   m_AgentInstaller = ConfigUtil.instance().getAgentInstaller(m_OSName, m_OSArch );
	   
	   if (m_AgentInstaller == null)
	   {
		   getService().warn( "PriteNo/init m_hasInit has been set: " + m_hasInit, callBackWarn);
		   cleanUp();
		   return;
	   }

		   
	    RootPanel.get("PlatformContainer"  ).add(m_PlatformLabel);
	    RootPanel.get("PlatformContainer"  ).add(GuiUtils.getFillerLabel(null, "15px"));
		   
	    // The FC/FCoE installer is expected, and its absence raises an alert, yet the remaining
	    // protocols are still added. The other installers are optional and are skipped silently
	    // when null.
	    InstallerObject installer = m_AgentInstaller.getFCInstaller();
	   
	    if (installer == null)
	    {
	    	getService().warn( "PriteNo/init m_hasInit has been set: " + m_hasInit, callBackWarn);
	    	Window.alert("Missing FC/FCoE agent installer for " + m_OSName +" " + m_OSArch + ".");
	    }
	    else
	    {
	    	addLableAndLinkToPanel( installer );
	    }
		    
	    installer = m_AgentInstaller.getISCSInstaller();
	    if (installer != null)
	    {
	    	addLableAndLinkToPanel( installer );
	    }
	    
	    installer = m_AgentInstaller.getEthernetInstaller();
	    if (installer != null)
	    {
	    	addLableAndLinkToPanel( installer );
	    }
	    
	    installer = m_AgentInstaller.getFabricCacheInstaller();
	    if (installer != null)
	    {
	    	addLableAndLinkToPanel( installer );
	    }
	    
		RootPanel.get("FabricCacheContainer").add(GuiUtils.getFillerLabel("", "20px") );
		   		   
		// Each label opens the list for its platform by passing the Res display name, not the
		// integer platform code.
		m_WindowsLabel.setStyleName("platformLink");
		m_WindowsLabel.addClickHandler(new ClickHandler()
		{
			@Override
			public void onClick(ClickEvent event) 
			{
				launchPlatformPanel(PLATFORM_WINDOWS_STRING);
			}
		});
		
		m_LinuxLabel.setStyleName("platformLink");
		m_LinuxLabel.addClickHandler(new ClickHandler()
		{
			@Override
			public void onClick(ClickEvent event) 
			{
				launchPlatformPanel(PLATFORM_LINUX_STRING);
			}
		});
		
		m_SolarisLabel.setStyleName("platformLink");
		m_SolarisLabel.addClickHandler(new ClickHandler()
		{
			@Override
			public void onClick(ClickEvent event) 
			{
				launchPlatformPanel(PLATFORM_SOLARIS_STRING);
			}
		});
		
		m_OtherPlatformPanel.add(m_WindowsLabel);
		m_OtherPlatformPanel.add(GuiUtils.getFillerLabel("5px", null));
		m_OtherPlatformPanel.add(m_LinuxLabel);
		m_OtherPlatformPanel.add(GuiUtils.getFillerLabel("5px", null));
		m_OtherPlatformPanel.add(m_SolarisLabel);
		
		RootPanel.get("OtherContainer"  ).add(m_OtherPlatformPanel );
		
		// The other-installers area starts hidden; launchPlatformPanel reveals it.
		RootPanel.get("OtherInstallersContainer"  ).setVisible(false);
		   		   
	    // Set only after every widget is in place, so an early return above leaves init able to
	    // run again.
	    m_hasInit = true;
	    
	    cleanUp();
   }
   
   /**
    * Hides the main view and shows a new OtherPlatformPanel for the chosen platform, passing it
    * the shared instance. Every click adds a fresh panel, and calling showMainPanel with that
    * panel removes it again.
    */
   private void launchPlatformPanel(String platform)
   {
		showMainPanel(false, null);
		
	    OtherPlatformPanel otherplatform = new OtherPlatformPanel(m_PriteNo, platform);
	   
	    RootPanel.get("OtherInstallersContainer"  ).add( otherplatform );
	    
	    RootPanel.get("OtherInstallersContainer"  ).setVisible(true);
	    
	    RootPanel.get("OtherInstallersTitleContainer").setVisible(true);
		   
   }
   public void setIsQLogic(boolean value)
   {
	   m_isQLogic = value;
   }
   
   public void setIsDell(boolean value)
   {
	   m_isDell = value;
   }
   
   public void setIsHP(boolean value)
   {
	   m_isHP = value;
   }
   
   /**
    * Creates the RPC proxy on first use and points it at the module base URL plus
    * "qccagentinstallersservice", the same relative path PriteNoService declares. Later calls
    * reuse the proxy.
    */
   public static PriteNoServiceAsync getService()
   {

    if (service == null)
    {
         service = GWT.create(PriteNoService.class);
         ServiceDefTarget endpoint = (ServiceDefTarget) service;
         String moduleRelativeURL = GWT.getModuleBaseURL() + "qccagentinstallersservice";
         endpoint.setServiceEntryPoint(moduleRelativeURL);
    }
    return service;
  }

   /**
    * Shared callback for warn calls. The returned number is ignored and a failed call only prints
    * its stack trace, so a logging failure does not interrupt the page.
    */
   public static final AsyncCallback<Integer> callBackWarn = new AsyncCallback<Integer>()
  {
      public void onSuccess(Integer result)
      {
      }

      public void onFailure(Throwable caught)
      {
           caught.printStackTrace();
      }
  };
///////////////////////////////////////////////////////////////////
  
  public String getPlatformString()
  {
	  // Display text for the detected platform, as built by getOSInfo or replaced through
	  // setPlatformString.
	  return m_PlatformString;
  }
  
  public void setPlatformString(String platform)
  {
	  m_PlatformString = platform;
  }
  
  public String getOSName()
  {
	 return m_OSName;
  }
  
  public void setOSName(String osname)
  {
	  m_OSName = osname;
  }
  
  public String getOSArch()
  {
	 return m_OSArch;
  }
  
  public void setOSArch(String osarch)
  {
	  m_OSArch = osarch;
  }
  
  /**
   * The server OS fields are set only through these setters; nothing in this class fills them.
   */
  public String getServerOSName()
  {
	 return m_ServerOSName;
  }
  
  public void setServerOSName(String osname)
  {
	  m_ServerOSName = osname;
  }
  
  public String getServerOSArch()
  {
	 return m_ServerOSArch;
  }
  
  public void setServerOSArch(String osarch)
  {
	  m_ServerOSArch = osarch;
  }
  
  public String getServerOSVersion()
  {
	 return m_ServerOSVersion;
  }
  
  public void setServerOSVersion(String osver)
  {
	  m_ServerOSVersion = osver;
  }

}
