/*
 * Base IPayPlugin implementation that gives defaults so subclasses override only what they need.
 * The create hooks store the Application and Activity, and the other lifecycle hooks only log or
 * do nothing. Most setting queries answer false, and the pay mode is kept in a field.
 * getUMengChannelID joins getUMengChannelPrefix with getPayChannelID and caches the result.
 * Subclasses must supply that prefix plus getPluginID and getPayChannelID, which this class calls
 * but does not define.
 */
package com.lormenia.common;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.lormenia.utils.LogUtils;

public abstract class AbstractPayPlugin implements IPayPlugin {
	private static final String TAG = "AbstractPayPlugin";
	protected int payMode;
	/**
	 * Null until onActivityCreate runs.
	 */
	protected Activity mActivity;
	/**
	 * Null until onApplicationCreate runs.
	 */
	protected Application mApp;
	protected IPayListener payListener;
	protected String payChannelID;
	/**
	 * Cached channel id, either forced through setUMengChannelID or built on the first
	 * getUMengChannelID call.
	 */
	protected String umengChannelID;

	protected abstract String getUMengChannelPrefix();

	@Override
	public void onApplicationCreate(Application app) {
		this.mApp = app;
	}

	@Override
	public boolean getSettingSDKExit() {
		// Follows the more-games setting, so overriding getSettingMoreGames also changes this
		// answer unless it is overridden too.
		return getSettingMoreGames();
	}

	@Override
	public boolean getSettingShowConfirm() {
		return false;
	}

	@Override
	public boolean getSettingMoreGames() {
		return false;
	}

	@Override
	public boolean onApplicationExit() {
		return false;
	}

	@Override
	public void onActivityCreate(Activity act) {
		this.mActivity = act;
	}

	@Override
	public void onActivityDestroy() {
		
	}

	@Override
	public int getActivePluginID() {
		// By default the active plugin is this plugin itself.
		return getPluginID();
	}

	@Override
	public boolean setActivePlugin(int payGuideID) {
		// Ignores the id and reports failure, so switching plugins is refused unless a subclass
		// overrides this.
		return false;
	}

	@Override
	public void showMoreGames() {
		LogUtils.d(TAG,"showMoreGames");
	}

	@Override
	public void onActivityPause() {
		LogUtils.d(TAG,"onActivityPause");
	}

	@Override
	public void onActivityResume() {
		LogUtils.d(TAG,"onActivityResume");
	}

	@Override
	public void onActivityStart() {
		LogUtils.d(TAG,"onActivityStart");
	}

	@Override
	public void onActivityStop() {
		LogUtils.d(TAG,"onActivityStop");
	}

	@Override
	public void onActivityRestart() {
		LogUtils.d(TAG,"onActivityRestart");
	}

	@Override
	public void onActivityNewIntent(Intent newIntent) {
		LogUtils.d(TAG,"onActivityNewIntent");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void setUMengChannelID(String channelID) {
		LogUtils.d(TAG,"FORCE CHANNEL ID:" + channelID);
		// Passing null clears the forced value, and the next getUMengChannelID call builds the id
		// again.
		this.umengChannelID = channelID;
	}

	@Override
	public String getUMengChannelID() {
		if (umengChannelID == null) {
			// For example, prefix "ab" and pay channel "123" give "ab123". Because the value is
			// cached, later changes to the pay channel id are not picked up.
			umengChannelID = getUMengChannelPrefix() + getPayChannelID();
			LogUtils.d(TAG,"channel id:" + umengChannelID);
		}
		return umengChannelID;
	}

	@Override
	public String getUMengMainChannelID() {
		// By default the main channel id is the same as the channel id.
		return getUMengChannelID();
	}

	@Override
	public boolean setPayMode(int mode) {
		// Stores any mode without checking it and always reports success.
		this.payMode = mode;
		return true;
	}

	@Override
	public int getPayMode() {
		return payMode;
	}

	@Override
	public void onGamePause() {

	}

	@Override
	public void checkMissOrder() {
	}

	@Override
	public boolean getSoundSetting() {
		return false;
	}
}
