package com.priderio.payqihoo;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the game's app server (the app_server_url setting) which 360 user an access token belongs
 * to. The request runs off the main thread; the listener gets the user, or null when the request
 * or the answer fails, on the main thread. After doCancel the listener gets nothing.
 */
public class QihooUserInfoTask {
	private static final String TAG = "QihooUserInfoTask";

	private volatile boolean isCancelled = false;

	public static QihooUserInfoTask newInstance() {
		return new QihooUserInfoTask();
	}

	public void doRequest(Context context, String accessToken, String appKey, final QihooUserInfoListener listener) {
		Uri.Builder request = Uri.parse(context.getString(R.string.app_server_url)).buildUpon()
				.appendQueryParameter("access_token", accessToken);
		if (appKey != null) {
			request.appendQueryParameter("app_key", appKey);
		}
		final String url = request.build().toString();
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		final SdkHttpListener httpListener = new SdkHttpListener() {
			@Override
			public void onCancelled() {
				Log.i(TAG, "user info request cancelled");
			}

			@Override
			public void onResponse(String response) {
				final QihooUserInfo userInfo = QihooUserInfo.parseJson(response);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (!isCancelled) {
							listener.onGotUserInfo(userInfo);
						}
					}
				});
			}
		};
		new Thread(new Runnable() {
			@Override
			public void run() {
				String response = get(url);
				if (isCancelled) {
					httpListener.onCancelled();
				} else {
					httpListener.onResponse(response);
				}
			}
		}).start();
	}

	public void doCancel() {
		isCancelled = true;
	}

	/**
	 * The answer's body, or null when the request fails.
	 */
	private static String get(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; ) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			Log.i(TAG, "user info request failed: " + e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
