/*
 * Static helpers that create, show, retitle and dismiss ProgressDialog instances. Each show
 * variant catches any exception and returns null, so callers must check the result, and dismiss
 * and setText accept a null dialog.
 */
package com.priderio.payqihoo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ProgressUtil {
	// 显示进度条
	public static ProgressDialog show(Context aContext, String title, String message) {
		ProgressDialog pd = null;
		try {
			pd = new ProgressDialog(aContext);
			pd.setTitle(title);
			pd.setMessage(message);
			// Non-cancelable, so the back key does not dismiss it.
			pd.setCancelable(false);
			pd.show();
		} catch (Exception e) {
			e.printStackTrace();
			pd = null;
		}
		return pd;
	}
	
	public static ProgressDialog show(Context aContext, int titleId, int messageId) {
		ProgressDialog pd = null;
		try {
			pd = new ProgressDialog(aContext);
			pd.setTitle(titleId);
			pd.setMessage(aContext.getText(messageId));
			pd.setCancelable(false);
			pd.show();
		} catch (Exception e) {
			e.printStackTrace();
			pd = null;
		}
		return pd;
	}

	public static void setText(ProgressDialog pd, String title, String message) {
		if (pd != null) {
			if(title != null) {
				pd.setTitle(title);
			}
			if(message != null) {
				pd.setMessage(message);
			}
		}
	}

	public static void dismiss(ProgressDialog pd) {
		// Dismisses only a dialog that is still showing and has a window; exceptions thrown while
		// dismissing are logged and swallowed.
		if (pd != null && pd.isShowing() && pd.getWindow() != null) {
			try {
				pd.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * setCancelable(false) stops the back key from cancelling, so the listener fires only on an
	 * explicit cancel() call.
	 */
	public static ProgressDialog show(Context aContext, int titleId, int messageId, DialogInterface.OnCancelListener l) {
		ProgressDialog pd = null;
		try {
			pd = new ProgressDialog(aContext);
			pd.setTitle(titleId);
			pd.setMessage(aContext.getText(messageId));
			pd.setCancelable(false);
			pd.setOnCancelListener(l);
			pd.show();
		} catch (Exception e) {
			e.printStackTrace();
			pd = null;
		}
		return pd;
	}

	/**
	 * Null arguments leave the listener, title or message as they were.
	 */
	public static void setText(ProgressDialog pd, String title, String message, DialogInterface.OnCancelListener l) {
		if (pd != null) {
			if(l != null) {
				pd.setOnCancelListener(l);
			}
			if(title != null) {
				pd.setTitle(title);
			}
			if(message != null) {
				pd.setMessage(message);
			}
		}
	}

}
