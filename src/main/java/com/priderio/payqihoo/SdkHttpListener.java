/*
 * Callback pair for an HTTP request: a response string or a cancellation.
 */
package com.priderio.payqihoo;

public interface SdkHttpListener{
	
	
	public void onCancelled();
	
	public void onResponse(String response);
}
