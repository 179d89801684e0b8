package com.PriteNo.server;

import com.PriteNo.client.AgentInstallerObject;
import com.PriteNo.client.InstallerObject;
import com.PriteNo.client.PriteNo;
import com.PriteNo.client.PriteNoService;
import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import java.io.File;

@SuppressWarnings("serial")
public class PriteNoServiceImpl extends RemoteServiceServlet implements
PriteNoService{
	/**
	 * decompress file good!
	 */
	public static final int DECOMPRESS_STATUS_GOOD=0;
	/**
	 * decompression of file failed
	 */
	public static final int DECOMPRESS_STATUS_BAD=-1;
	/**
	 * status for decompressing a non-zip file.
	 */
	public static final int DECOMPRESS_INVALID_FILE=-2;

	/**
	 * The baseDir for the Installers directory
	 */
	public static final String baseDirTC="webapps/PriteNo/";

	/**
	 * Replace the OS file separator with the correct file separator based on OS
	 * @param name file path
	 * @return file path with correct delimiter
	 */
	private String replaceFileSeparator(String name) {
		String originalName = name;
		// Only the separator character changes, so a mixed path such as Installers\linux/x64
		// becomes all slashes on Unix.
		if (System.getProperty("file.separator").equalsIgnoreCase("/")) {
			// Unix
			originalName = originalName.replace('\\', '/');
		} else {
			// windows
			originalName = originalName.replace('/', '\\');
		}
		return originalName;
	}

	@Override
	public int traceAt(int iSpecifiedLevel,String msgString)
	{
		// Tracing is started on the first call. Later calls find tracing active and change
		// nothing.
		Trace.begin(true);
		return Trace.traceAt(iSpecifiedLevel, msgString);
	}

	@Override
	public int warn(String msgString)
	{
		Trace.begin(true);
		return Trace.warn(msgString);
	}

	/**
	 * Returns true if the installer binary file exists for tools/Common or, if <code>null</code> was specified, in the directory 
	 * Installers/<i>os</i>. Otherwise false
	 * @param os the operating system (tools/common, linux, Windows, Solaris, zlinux etc.)
	 * @param arch <code>null</code> if OS is "tools/Common" otherwise the architecture (x86, x64, SPARC, IPF)
	 * @param installer The specific installer file information
	 * @return true if the file exists.  Otherwise false.
	 */
	private boolean fileExists(String os, String arch, InstallerObject installer) {
		boolean exists = false;
		if (os == null || os.isEmpty()) {
			Trace.warn("fileExists/OS string is null or empty while check file existings: " + os);
			return exists;
		}
		
		if (installer == null) {
			Trace.warn("fileExists/installer is null while check file existings: " + installer);
			return exists;
		}

		String location = installer.getLocation();
		
		if (location == null || location.isEmpty()) {
			Trace.warn("fileExists/installer location is null or empty while check file existings: " + location);
			return exists;
		}
		
		String filename = installer.getFilename();

		if (filename == null || filename.isEmpty()) {
			Trace.warn("fileExists/installer filename is null or empty while check file existings: " + filename);
			return exists;
		}

		// The path is relative to the working directory, and location must carry its own leading
		// separator: os "linux", arch "x64", location "/fc/" and filename "a.rpm" give
		// Installers/linux/x64/fc/a.rpm.
		StringBuffer fullFilenameBuffer = new StringBuffer("Installers/"+os);
		// Append the architecture folder when one is given
		if (arch!=null)
			fullFilenameBuffer.append("/"+arch);
		
		fullFilenameBuffer.append(location+filename);
		String fullfilename = replaceFileSeparator(fullFilenameBuffer.toString());
		File file = new File(fullfilename);
		if (file.exists())
			exists = true;
		return exists;
	}


	/**
	 * Returns the error string to be reported to the UI
	 * @param os
	 * @param arch
	 * @param installer
	 * @return The error string, or an error in the parameters passed into <code>getErrorString</code> 
	 */
	private String getErrorString(String os, String arch,
			InstallerObject installer) {
		String returnString = null;
		// A Windows OS without an architecture is reported as a parameter error, not as a missing
		// file.
		if(
				(os!=null && os.contains(PriteNo.PLATFORM_WINDOWS_STRING) && arch==null) ||
				(os==null) ||
				(installer==null)){
			returnString = "getErrorString found null pointer(s) from one of the following: " +
					"(os == null) :"+(os==null)+", (arch == null): "+(arch==null)+
					", or (installer == null): "+(installer==null);
		} else{
			returnString = installer.getProtocol()+" installers: "+installer.getFilename()+" doesn't exist for "+os+" "+arch +".\n";
		}

		return returnString;
	}

	/**
	 * Returns an error string if the installer doesn't exist for the OS/Arch, or empty string if does exist
	 * @param os
	 * @param arch
	 * @param installer
	 * @return an empty string if the installer exists.  An error string otherwise
	 */
	private String checkInstaller(String os, String arch, InstallerObject installer){
		String returnString = "";
		// Any failed check, including null or empty arguments, produces text here.
		if(!fileExists(os,arch,installer)) {
			returnString = getErrorString(os,arch,installer);
		}

		return returnString;
	}

	@Override
	public synchronized String verifyInstallers(AgentInstallerObject[] agentInstallers){
		StringBuffer returnStringBuffer = new StringBuffer();
		// check to see if an array of agent installer objects is null
		if(agentInstallers==null){
			returnStringBuffer.append("null input for verifying installers.");
			return returnStringBuffer.toString();
		}
		
		int size = agentInstallers.length;
		// check to see if an array of agent installer objects is empty
		if(size==0){
			returnStringBuffer.append("Empty agent installer object list for verifying installers.");
			return returnStringBuffer.toString();
		}
		
		// Messages are appended in host order, so an empty result means every installer file was
		// found.
		for (int i=0;i<size;i++){
			AgentInstallerObject installerForHost = agentInstallers[i];
			
			String os = installerForHost.getOS();		
			String arch = installerForHost.getArch();
			
			// check for FC/FCoE installer
			InstallerObject installer = installerForHost.getFCInstaller();
			returnStringBuffer.append(checkInstaller(os,arch,installer));
			// A null FC/FCoE installer adds this line after the parameter error from
			// checkInstaller. Other null installers add only that parameter error.
			if (installer == null) {
				returnStringBuffer.append("Missing FC/FCoE agent for "+os+" "+arch+".\n");
			}
			// check for Ethernet installer
			installer = installerForHost.getEthernetInstaller();
			returnStringBuffer.append(checkInstaller(os,arch,installer));
			// check for iSCSI installer
			installer = installerForHost.getISCSInstaller();
			returnStringBuffer.append(checkInstaller(os,arch,installer));
			
			// check for FabricCache installer
			installer = installerForHost.getFabricCacheInstaller();
			returnStringBuffer.append(checkInstaller(os,arch,installer));
		}
		
		return returnStringBuffer.toString();
	}
	
	/**
	 * Returns the JVM host's OS name, architecture and version, in that order.
	 */
	public synchronized String[] getServerOSInfo(){
		
		String[] results = new String[3];
		
		results[0] = System.getProperty("os.name");
		results[1] = System.getProperty("os.arch");
		results[2] = System.getProperty("os.version");
		
		return results;
	}


}
