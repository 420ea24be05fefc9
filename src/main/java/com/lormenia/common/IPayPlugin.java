/*
 * Declares the calls a game makes on a pay plugin. The application and activity lifecycle calls
 * are passed on to it. pay hands over a product, an amount and a pay point, and the outcome comes
 * back later through IPayListener rather than as a return value. The other getters and setters
 * expose the plugin's ids, channel ids, pay mode and settings flags. The tests here call
 * onApplicationCreate before onActivityCreate.
 */
package com.lormenia.common;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * What the game calls on a pay plugin: start-up, payment, settings, channel ids and the activity
 * lifecycle.
 */
public interface IPayPlugin {

	/**
	 * Receives the outcome of one pay call.
	 */
	public interface IPayListener {
		/**
		 * Gets whether the payment succeeded, plus a numeric code whose meaning each plugin sets.
		 */
		public void onResult(boolean success, int code);
	}

	public void onApplicationCreate(Application app);

	/**
	 * PayQihooTest expects true when the SDK's own quit screen handles the exit.
	 */
	public boolean onApplicationExit();

	public void onActivityCreate(Activity act);

	public void onActivityDestroy();

	public void onActivityPause();

	public void onActivityResume();

	public void onActivityStart();

	public void onActivityStop();

	public void onActivityRestart();

	public void onActivityNewIntent(Intent newIntent);

	public void onActivityResult(int requestCode, int resultCode, Intent data);

	/**
	 * The amount is passed as text, for example "6", and is not a number.
	 */
	public void pay(String productName, String gid, String moneyAmount, String paypoint, IPayListener listener);

	public int getPluginID();

	public int getActivePluginID();

	public boolean setActivePlugin(int payGuideID);

	public int getSupportedOperators();

	public String getPayChannelID();

	/**
	 * In PayQihoo, passing null here makes the getter return its built default again.
	 */
	public void setUMengChannelID(String channelID);

	public String getUMengChannelID();

	public String getUMengMainChannelID();

	public String getUMengChannelIDCompoundPrefix();

	public boolean setPayMode(int mode);

	public int getPayMode();

	public boolean getSettingSDKExit();

	public boolean getSettingShowConfirm();

	public boolean getSettingMoreGames();

	public boolean getSoundSetting();

	public void showMoreGames();

	public void onGamePause();

	public void checkMissOrder();
}
