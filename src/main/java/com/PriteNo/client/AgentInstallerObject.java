package com.PriteNo.client;

import java.io.Serializable;

/**
 * This is used as the hub in connecting the Installer objects with OS and Architecture.
 *
 */

public class AgentInstallerObject implements Serializable {

	/**
	 * The fixed serialVersionUID keeps serialized forms compatible while the field set stays the
	 * same; adding, removing or retyping fields changes what the other side must read.
	 */
	private static final long serialVersionUID = -4413167280986091399L;

	String m_OS;
	String m_Arch;
	/**
	 * A null installer means no installer of that protocol is configured for this OS and
	 * architecture. The link builder skips null slots.
	 */
	InstallerObject m_FCInstaller = null;
	InstallerObject m_ISCSInstaller = null;
	InstallerObject m_EthernetInstaller = null;
	InstallerObject m_FabricCacheInstaller = null;

	/**
	 * ConfigUtil creates entries with this constructor and fills them through the setters. An
	 * entry whose OS or Arch node failed keeps a null OS or arch.
	 */
	public AgentInstallerObject() {

	}

	/**
	 * AgentInstaller object constructor.
	 * @param os - operating system string.
	 * @param arch - architecture string.
	 * @param fcInstaller - FCInstaller object.
	 * @param iscsiInstaller - ISCSInstaller object.
	 * @param ethernetInstaller - EthernetInstaller object.
	 * @param fabricInstaller - FabricCacheInstaller object.
	 */
	public AgentInstallerObject(String os, String arch, InstallerObject fcInstaller, InstallerObject iscsiInstaller, InstallerObject ethernetInstaller, InstallerObject fabricInstaller) {
		this.m_OS = os;
		this.m_Arch = arch;
		this.m_FCInstaller = fcInstaller;
		this.m_ISCSInstaller = iscsiInstaller;
		this.m_EthernetInstaller = ethernetInstaller;
		this.m_FabricCacheInstaller = fabricInstaller;
	}

	/**
	 * @return the m_OS
	 */
	public String getOS() {
		return m_OS;
	}

	/**
	 * @param m_OS the m_OS to set
	 */
	public void setOS(String m_OS) {
		this.m_OS = m_OS;
	}

	/**
	 * @return the m_Arch
	 */
	public String getArch() {
		return m_Arch;
	}

	/**
	 * @param m_Arch the m_Arch to set
	 */
	public void setArch(String m_Arch) {
		this.m_Arch = m_Arch;
	}

	/**
	 * @return the m_FCInstaller
	 */
	public InstallerObject getFCInstaller() {
		return m_FCInstaller;
	}

	/**
	 * @param m_FCInstaller the m_FCInstaller to set
	 */
	public void setFCInstaller(InstallerObject m_FCInstaller) {
		this.m_FCInstaller = m_FCInstaller;
	}

	/**
	 * @return the m_ISCSInstaller
	 */
	public InstallerObject getISCSInstaller() {
		return m_ISCSInstaller;
	}

	/**
	 * @param m_ISCSInstaller the m_ISCSInstaller to set
	 */
	public void setISCSInstaller(InstallerObject m_ISCSInstaller) {
		this.m_ISCSInstaller = m_ISCSInstaller;
	}

	/**
	 * @return the m_EthernetInstaller
	 */
	public InstallerObject getEthernetInstaller() {
		return m_EthernetInstaller;
	}

	/**
	 * @param m_EthernetInstaller the m_EthernetInstaller to set
	 */
	public void setEthernetInstaller(InstallerObject m_EthernetInstaller) {
		this.m_EthernetInstaller = m_EthernetInstaller;
	}

	/**
	 * @return the m_FabricCacheInstaller
	 */
	public InstallerObject getFabricCacheInstaller() {
		return m_FabricCacheInstaller;
	}

	/**
	 * @param m_FabricCacheInstaller the m_FabricCacheInstaller to set
	 */
	public void setFabricCacheInstaller(InstallerObject m_FabricCacheInstaller) {
		this.m_FabricCacheInstaller = m_FabricCacheInstaller;
	}

}
