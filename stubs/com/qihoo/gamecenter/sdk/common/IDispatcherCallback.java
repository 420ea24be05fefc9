/*
 * Stand-in for the 360 game SDK's screen-answer callback (stubs/, never shipped).
 */
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
	void onFinished(String data);
}
