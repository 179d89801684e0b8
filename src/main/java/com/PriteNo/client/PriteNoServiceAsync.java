/*
 * Callback form of PriteNoService that client code calls. Each result arrives through the
 * AsyncCallback instead of being returned.
 */
package com.PriteNo.client;

import com.google.gwt.user.client.rpc.AsyncCallback;

public interface PriteNoServiceAsync {
	void verifyInstallers( AgentInstallerObject[] installers, AsyncCallback<String> callback );
	void traceAt(int level, String message, AsyncCallback<Integer> callback);
	void warn(String message, AsyncCallback<Integer> callback);
		
}
