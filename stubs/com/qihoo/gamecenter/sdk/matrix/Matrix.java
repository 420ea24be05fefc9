/*
 * Stand-in for the 360 game SDK's entry point (stubs/, never shipped): a sign-in and billing
 * service is not rebuilt here. It keeps what the plug-in hands it where a caller can reach it,
 * so that a test or the example plays the person on the SDK's screens. Pay screens answer
 * unpaid at once; only a caller's own call on the kept callback reports a payment.
 */
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

import java.util.HashMap;

public class Matrix {
	private static final String TAG = "Matrix";

	/** The game's SDK callback given to setActivity. */
	public static CPCallBackMgr.MatrixCallBack sdkCallback;
	/** The last screen asked for, and the callback that gets its answer. */
	public static Intent lastIntent;
	public static IDispatcherCallback lastCallback;
	/** The last role event given to statEventInfo. */
	public static HashMap<String, String> lastEvent;

	public static void initInApplication(Application application) {
		Log.i(TAG, "initInApplication");
	}

	public static void setActivity(Activity activity, CPCallBackMgr.MatrixCallBack callback, boolean b) {
		sdkCallback = callback;
		callback.execute(activity, 2091, null);
	}

	public static void invokeActivity(Context context, Intent intent, IDispatcherCallback callback) {
		lastIntent = intent;
		lastCallback = callback;
		int functionCode = intent.getIntExtra("function_code", 0);
		Log.i(TAG, "invokeActivity " + functionCode);
		if (functionCode == 1025 || functionCode == 1035 || functionCode == 1036) {
			callback.onFinished("{\"error_code\":-1,\"error_msg\":\"unpaid\"}");
		}
	}

	public static void statEventInfo(Context context, HashMap<String, String> eventParams) {
		lastEvent = eventParams;
	}

	public static String getAppKey(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			return info.metaData == null ? null : info.metaData.getString("QHOPENSDK_APPKEY");
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static void onStart(Activity activity) {
		Log.i(TAG, "onStart");
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public static void onRestart(Activity activity) {
		Log.i(TAG, "onRestart");
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult");
	}

	public static void onNewIntent(Activity activity, Intent intent) {
		Log.i(TAG, "onNewIntent");
	}

	public static void destroy(Activity activity) {
		Log.i(TAG, "destroy");
	}
}
