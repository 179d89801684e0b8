/*
 * Synchronous RPC interface bound to the "qccagentinstallersservice" path. GWT builds the client
 * proxy from it, and the server implements it.
 */
package com.PriteNo.client;

import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

/**
 * Each method needs a matching entry in PriteNoServiceAsync.
 */
@RemoteServiceRelativePath("qccagentinstallersservice")
public interface PriteNoService extends RemoteService {
	
	String verifyInstallers( AgentInstallerObject[] installers );
	int traceAt(int level, String message);
	int warn(String message);
	
	
}
