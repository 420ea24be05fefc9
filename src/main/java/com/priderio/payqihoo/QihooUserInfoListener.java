/*
 * Callback through which a user info request hands its result back to the caller.
 */
package com.priderio.payqihoo;

public interface QihooUserInfoListener {
	public void onGotUserInfo(QihooUserInfo userInfo);
}
