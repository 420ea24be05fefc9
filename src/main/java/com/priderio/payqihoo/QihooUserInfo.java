package com.priderio.payqihoo;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The 360 user, as the app server's answer {"data":{"id":...}} names it.
 */
public class QihooUserInfo {
	private String id;

	/**
	 * Returns null when the answer is missing or is not JSON. An answer without data.id gives a
	 * user that is not valid.
	 */
	public static QihooUserInfo parseJson(String response) {
		if (response == null) {
			return null;
		}
		try {
			QihooUserInfo userInfo = new QihooUserInfo();
			JSONObject data = new JSONObject(response).optJSONObject("data");
			userInfo.id = data != null ? data.optString("id", null) : null;
			return userInfo;
		} catch (JSONException e) {
			return null;
		}
	}

	public String getId() {
		return id;
	}

	public boolean isValid() {
		return !TextUtils.isEmpty(id);
	}
}
