/*
 * Stand-in for the 360 game SDK's callback holder (stubs/, never shipped): the SDK calls the
 * game's MatrixCallBack with a function code, such as 2091 for init success or 258 for an
 * account switch.
 */
package com.qihoo.gamecenter.sdk.protocols;

import android.content.Context;

public class CPCallBackMgr {
	public interface MatrixCallBack {
		void execute(Context context, int functionCode, String functionParams);
	}
}
