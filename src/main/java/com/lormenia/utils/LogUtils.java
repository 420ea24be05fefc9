package com.lormenia.utils;

import android.util.Log;

/**
 * Debug logging for the plugins.
 */
public class LogUtils {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
