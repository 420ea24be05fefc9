/*
 * Connects the game to the Matrix SDK as a pay plugin: it initializes the SDK when the application
 * and activity are created, forwards the activity lifecycle events, and launches ContainerActivity
 * with a function code for account switching, quitting and payment. Results come back through
 * IDispatcherCallback objects: the switch callback reads an access token and fetches user info,
 * the quit callback may finish the activity, and the pay callback turns error_code into a
 * payListener.onResult call. Initialization success arrives through mSDKCallback and sets the flag
 * that doSdkPay checks. Role data saved by setUserData in the static DBHelper feeds both order
 * building and the event report sent to the SDK.
 */
package com.priderio.payqihoo;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lormenia.common.AbstractPayPlugin;
import com.lormenia.common.IPayPlugin;
import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;

import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses may override onGotUserInfo to receive fetched user info. The callbacks below share
 * the fields declared here and act on the inherited mActivity and payListener.
 */
public class PayQihoo extends AbstractPayPlugin{
	
	private static final String TAG = "PayQihoo";	
	
	/**
	 * Set by the runnable's first pass so that its next pass registers the activity instead of
	 * initializing again.
	 */
	private boolean isQihooInit = false;
	
	/**
	 * Stays false until the SDK sends code 2091 through mSDKCallback; while it is false, doSdkPay
	 * refuses to pay and reports failure with -1.
	 */
	private boolean isQihooInitSucc = false;
	
	//数据库工具类
	private static DBHelper mHelper = null;
	
	/**
	 * 用户信息是否有效
	 */
	protected static boolean isAccessTokenValid = true;
	
	/**
	 * Reset to true before each user info request and on most pay results; pay code 4009911 sets
	 * it false, as code 4010201 does for isAccessTokenValid.
	 */
	protected static boolean isQTValid = true;
	
	/**
	 * 用户的AccessToken
	 */
	protected String mAccessToken = null;
	
	/**
	 * 用户信息
	 */
	protected QihooUserInfo mQihooUserInfo = null;

	/**
	 * Static so that the static doSdkGetUserInfoByCP can pass it to Matrix.statEventInfo; it is
	 * set in onApplicationCreate, which must run first.
	 */
	private static Application application;
	
	/**
	 * Bound to the looper of the thread that constructs the plugin, so posted runnables run on
	 * that thread.
	 */
	private Handler mHandler = new Handler();
	
	/**
	 * Its first run initializes the SDK, sets isQihooInit and posts itself again 500 ms later;
	 * that second run registers mActivity and mSDKCallback, and any later run repeats only the
	 * registration.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if(!isQihooInit){
				Matrix.initInApplication(application);
				isQihooInit = true;
				Log.i(TAG, "INIT ---------");
				mHandler.postDelayed(this, 500);
			}
			else
				Matrix.setActivity(mActivity, mSDKCallback, false);
		}
	};	
	
	/**
	 * 账号切换回调
	 */
	private IDispatcherCallback mAccountSwitchCallback = new IDispatcherCallback() {
		// A result counts as cancelled when it parses as JSON with no errno or with errno -1.
		// Otherwise the token is read from data.access_token, and user info is fetched only if
		// that token is non-empty.
		@Override
		public void onFinished(String data) {
			// data 是 json格式，access_token 位于 data 节点下
			if(!isCancelLogin(data)){
				if(data != null){
					Log.i(TAG, "Account Switch Callback ---------" + data);
				}
				mAccessToken = parseAccessTokenFromLoginResult(data);
				if(!TextUtils.isEmpty(mAccessToken)) {
					getUserInfo();
				} else {
					Log.i(TAG, "get access_token failed! ---------");
				}
			}
		}			
	};
	
	/**
	 * SDK SDK内部回调，比如切换账号动作
	 */
	protected CPCallBackMgr.MatrixCallBack mSDKCallback = new CPCallBackMgr.MatrixCallBack() {
			
			/**
			 * execute 函数接口回调
			 * context当前activity
			 * int functionCode 回调code
			 * json 回调结果，有可能为null
			 */
			public void execute(Context context, int functionCode, String functionParams) {
				// Only two codes are acted on: 258 starts an account switch in the current
				// orientation and 2091 marks initialization as succeeded. Any other code is
				// ignored.
				switch(functionCode)
				{
				case 258:
					/**
					 * 更换账号
					 */
					boolean isLandscape = getLandscape(context);
					doSdkSwitchAccount(isLandscape);
					break;
				case 2091:
					/**
					 * INIT SUCC
					 */
					isQihooInitSucc = true;
					Log.i(TAG, "INIT SUCC---------");
					break;
				}
			}
	};

	/**
	 * A which of 0, meaning the user closed the dialog, keeps the app running. Any other value,
	 * including -1 when which is absent, finishes mActivity, and data that does not parse is only
	 * logged.
	 */
	private IDispatcherCallback mQuitCallback = new IDispatcherCallback() {

		@Override
		public void onFinished(String data) {
			Log.i(TAG,"mQuitCallback ================="+data);
			try {
				JSONObject json = new JSONObject(data);
				int which = json.optInt("which", -1);
				String label = json.optString("label");
				Log.i(TAG,"mQuitCallback ================="+"按钮标识："+ which + "，按钮描述:"+ label);

				switch (which) {
				case 0:
					// 用户关闭退出界面
					break;
				default:
					mActivity.finish();
					break;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};	
	
	/**
	 * 是否横屏（orientation 2 为横屏）
	 * @param context
	 * @return
	 */
	protected boolean getLandscape(Context context) {
		// Returns false for a null context; otherwise it reads the orientation from mActivity's
		// current configuration.
		return context != null && mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}
	
	/**
	 * 处理取消登录的返回结果
	 * @param data
	 * @return
	 */
	private boolean isCancelLogin(String data) {
		try {
			// A missing errno also yields -1, so a parseable result without that field is treated
			// as a cancel; data that is not JSON returns false.
			int errno = new JSONObject(data).optInt("errno", -1);
			if (-1 == errno) {
				Log.i(TAG, "Cancel Login ---------" + data);
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}	
	
	/**
	 * 从Login结果中获取AccessToken
	 * @param loginRes 登录结果，JSON格式
	 * @return access_token 用于获取用户信息和用于支付回调的身份验证
	 */
	private String parseAccessTokenFromLoginResult(String loginRes) {		
		String accessToken = null;
		try {
			// If the data object or access_token is missing, the call throws and logs, and null is
			// returned; the switch callback treats that as a failed login.
			JSONObject json = new JSONObject(loginRes);
			JSONObject data = json.getJSONObject("data");
			accessToken = data.getString("access_token");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return accessToken;
	}
	
	/**
	 * 用户信息获取完成处理，请根据游戏逻辑重载此函数
	 * @param userInfo 用户信息
	 */
	public void onGotUserInfo(QihooUserInfo userInfo) {}	
	
	/**
	 * 获取用户信息
	 */
	private void getUserInfo() {
		//初始化用户ID和QT有效性参数
		isAccessTokenValid = true;
		// Together with the line above, this marks both token and QT valid again before a new
		// request is made.
		isQTValid = true;
		
		//向应用服务器（cp）请求用户信息
		final QihooUserInfoTask userInfoTask = QihooUserInfoTask.newInstance();
		// ProgressUtil returns null when the dialog can't be shown, which is why the listener
		// checks it before dismissing. Cancelling the dialog cancels the task.
		final ProgressDialog progress = ProgressUtil.show(mActivity, R.string.get_user_title, 
				R.string.get_user_message, new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				if(userInfoTask!=null) {
					userInfoTask.doCancel();
				}
			}
		});
		// The request uses the token from the switch callback and the SDK app key. Only a
		// non-null, valid result reaches the overridable onGotUserInfo; any other result shows a
		// toast instead.
		userInfoTask.doRequest(mActivity, mAccessToken, Matrix.getAppKey(mActivity), new QihooUserInfoListener() {
			@Override
			public void onGotUserInfo(QihooUserInfo userInfo) {
				if(progress!=null) {
					progress.dismiss();
				}	
				if(userInfo != null && userInfo.isValid()) {
					PayQihoo.this.onGotUserInfo(userInfo);
				}else {
					Toast.makeText(mActivity, "从应用服务器获取用户信息失败。", Toast.LENGTH_SHORT).show();
					Log.i(TAG, "从应用服务器获取用户信息失败 ---------");
				}
			}
		});
	}

	/**
	 * 账号切换动作
	 * @param isLandScape
	 */
	protected void doSdkSwitchAccount(boolean isLandScape) {
		// The SDK returns this activity's result through mAccountSwitchCallback.
		Intent intent = getSwitchAccountIntent(isLandScape);
		Matrix.invokeActivity(mActivity, intent, mAccountSwitchCallback);
	}	
	
	/**
	 * 获取切换账号的Intent
	 * @param isLandScape
	 * @return
	 */
	private Intent getSwitchAccountIntent(boolean isLandScape) {
		// Function code 258 matches the mSDKCallback case that starts this flow, and the autologin
		// switch is hidden.
		Intent intent = new Intent(mActivity, ContainerActivity.class);
		intent.putExtra("show_autologin_switch", false);
		intent.putExtra("screen_orientation", isLandScape);
		intent.putExtra("function_code", 258);
		return intent;
	}
	
	@Override
	public void onApplicationCreate(Application application) {
		// Initializes the SDK and keeps the Application for later event reports.
		super.onApplicationCreate(application);		
        PayQihoo.application = application;
		Matrix.initInApplication(application);
	}	
	
	@Override
	public void onActivityCreate(Activity activity) {
		super.onActivityCreate(activity);
		// The static DBHelper is replaced each time an activity is created, and setUserData and
		// order building depend on it, so they must come after this call. Registering mSDKCallback
		// here is what lets the 2091 init code arrive.
		mHelper = new DBHelper(activity);
		Matrix.setActivity(activity, mSDKCallback, false);
	}
	
	@Override
	public boolean getSettingSDKExit() {
		return true;
	}	
	
	@Override
	public boolean onApplicationExit() {
		// Opens the quit dialog and returns true at once, even if the launch throws; any finishing
		// happens later in mQuitCallback.
		try {
			boolean isLandscape = getLandscape(mActivity);
			doSdkQuit(isLandscape);
		} catch (Exception e) {
			Log.i(TAG, "onApplicationExit ================="+e.toString());
		}
		return true;
	}	
	
	protected void doSdkQuit(boolean isLandScape) {
		// Function code 2050 together with mQuitCallback opens the quit screen; the orientation
		// and an empty background string travel in the same bundle.
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape);// 横竖屏标识
		bundle.putString("ui_background_pictrue", "");
		bundle.putInt("function_code", 2050);// 功能号
		Intent intent = new Intent(mActivity,ContainerActivity.class);
		intent.putExtras(bundle);
		Matrix.invokeActivity(mActivity, intent,mQuitCallback);
	}
	
	@Override
	public void onActivityDestroy() {
		super.onActivityDestroy();
		// Releases the SDK for the current activity after the base class has handled destruction.
		Matrix.destroy(mActivity);
	}

	@Override
	public int getPluginID() {
		return 64;
	}

	@Override
	public int getSupportedOperators() {
		return 7;
	}

	@Override
	public String getPayChannelID() {
		return "qihoo";
	}

	@Override
	public String getUMengChannelIDCompoundPrefix() {
		return "Q";
	}

	@Override
	protected String getUMengChannelPrefix() {
		return "QH";
	}

	@Override
	public void pay(String productName, String gid, String moneyAmount, String paypoint, IPayPlugin.IPayListener listener) {
		// Stored in the shared field so that mPayCallback, which runs later, can report to it;
		// each call replaces the previous listener.
		payListener = listener;
		Log.i(TAG, "pay --------- moneyAmount = " + moneyAmount + " productName = " + productName);
		// Always uses function code 1025 and the current orientation.
		doSdkPay(productName, gid, moneyAmount, paypoint, getLandscape(mActivity), 1025);
	}
	
	/**
	 * 获取QihooPayInfo
	 * @return QihooPayInfo,支付账单
	 */
	private QihooPayInfo getQihooPay(String productName, String gid, String moneyAmount, String paypoint)
	{
		// Null when no user info is held, so the order then carries a null user id.
		String qihooUserId = mQihooUserInfo!=null?mQihooUserInfo.getId():null;
		QihooPayInfo qihooPay = new QihooPayInfo();
		qihooPay.setQihooUserId(qihooUserId);
		qihooPay.setMoneyAmount(moneyAmount);
		qihooPay.setExchangeRate("1"); //设置游戏币兑换比例
		qihooPay.setProductName(productName);
		qihooPay.setProductId(paypoint);
		qihooPay.setNotifyUri("");
		qihooPay.setAppName(mActivity.getString(R.string.app_name));

		// Role name and id come from the row that setUserData saved; when there is no row, both
		// stay unset.
		ContentValues result = mHelper.queryData();
		if (result != null) {
			qihooPay.setAppUserName(result.getAsString("rolename"));
			qihooPay.setAppUserId(result.getAsString("roleid"));
			Log.i(TAG, "getQihooPay --------- userid = " + result.getAsString("roleid"));
		}
		
		// The order id is the formatted timestamp followed by a random part zero-padded to five
		// digits. For example, nextInt() = -123456 gives -123456 % 100000 = -23456, which is
		// negated to 23456, so the id ends in 23456; a value of 7 ends in 00007.
		DateFormat df = new SimpleDateFormat("yyyyMMddhhmmssSSS");
		SecureRandom rnd = new SecureRandom();
		int ret = rnd.nextInt() % 100000;
		if (ret < 0) {
			ret = -ret;
		}
		String req_no = df.format(new Date());	// 流水号

		req_no = String.format("%s%05d", req_no, ret);
		qihooPay.setAppOrderId(req_no);

		return qihooPay;
	}
	
	/**
	 * 根据功能号获取QihooPayInfo
	 * @param functionCode
	 * @return QihooPayInfo,支付账单
	 */
	protected QihooPayInfo getQihooPayInfo(String productName, String gid, String moneyAmount, String paypoint, int functionCode) {
		// Codes 1025, 1035 and 1036 all build the same order; any other code returns null.
		QihooPayInfo qihooPayInfo = null;	
		if (functionCode == 1025){
			qihooPayInfo = getQihooPay(productName, gid, moneyAmount, paypoint);
		}else if (functionCode == 1036 || functionCode == 1035) {
			qihooPayInfo = getQihooPay(productName, gid, moneyAmount, paypoint);
		}	
		return qihooPayInfo;
	}
	
	/**
	 * 获取支付意图
	 * @param isLandScape
	 * @return Intent
	 */
	protected Intent getPayIntent(boolean isLandScape, QihooPayInfo qihooInfo, int functionCode) {				
		// Copies each order field into the extras under fixed keys, and puts the orientation and
		// function code in the same bundle.
		Bundle bundle=new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape);// 横竖屏标识
		bundle.putString("amount", qihooInfo.getMoneyAmount());// 充值金额
		bundle.putString("product_name", qihooInfo.getProductName());// 商品名称
		bundle.putString("product_id",qihooInfo.getProductId());// 商品id
		bundle.putString("notify_uri", qihooInfo.getNotifyUri());// 支付结果回调URL
		bundle.putString("app_name", qihooInfo.getAppName());// 游戏或应用名称
		bundle.putString("app_user_name", qihooInfo.getAppUserName());// 用户在游戏或应用的用户名
		bundle.putString("app_user_id", qihooInfo.getAppUserId());// 用户在游戏或应用的用户ID
		bundle.putString("app_ext_1", qihooInfo.getAppExt1());// 应用扩展信息1
		bundle.putString("app_ext_2", qihooInfo.getAppExt2());// 应用扩展信息2
		bundle.putString("app_order_id", qihooInfo.getAppOrderId());
		bundle.putInt("function_code", functionCode);//功能号
		Intent intent = new Intent(mActivity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}	
	
	/**
	 * 适用于Sdk支付、时长计费、包月计费
	 * @param functionCode 功能号
	 */
	protected void doSdkPay(String productName, String gid, String moneyAmount, String paypoint, boolean isLandScape, int functionCode) {
		// A payment made before code 2091 has arrived fails at once with -1, and no SDK screen is
		// opened.
		if(!isQihooInitSucc){
			payListener.onResult(false, -1);
			Log.i(TAG, "Pay Error: Init Uncompleted ---------");
		}else{
			QihooPayInfo qihooPayInfo = getQihooPayInfo(productName, gid, moneyAmount, paypoint, functionCode);
			Intent intent = getPayIntent(isLandScape, qihooPayInfo, functionCode);
			
	        intent.putExtra("function_code", functionCode);
	        // The outcome arrives later, in mPayCallback.
	        Matrix.invokeActivity(mActivity, intent, mPayCallback);
		}
	}
	
	/**
	 * 支付回调
	 */
	protected IDispatcherCallback mPayCallback = new IDispatcherCallback() {
		@Override
		public void onFinished(String data) { 
			Log.i(TAG, "mPayCallback, data is " + data);
			// An empty or null result returns without notifying the listener at all.
			if (TextUtils.isEmpty(data)) {
				return;
			}
			boolean isCallbackParseOk = false;
			try {
				JSONObject jsonRes = new JSONObject(data);
				// error_code 状态码： 0 支付成功， -1、-2、1 支付失败
				int errorCode = jsonRes.getInt("error_code");
				// Set once the JSON parses and holds a numeric error_code. Unlisted codes, and 5,
				// therefore end without a listener call; bad JSON or a missing code reports false with 1.
				isCallbackParseOk = true;
				// Code 0 reports success. Codes 1, -2 and -1 report failure with that code and log
				// error_msg, and 4010201 and 4009911 also report failure but mark the token or QT
				// invalid. Every other listed code sets both flags valid.
				switch (errorCode) {
					case 0: {
						isAccessTokenValid = true;
						isQTValid = true;
						payListener.onResult(true, 0);
						Log.i(TAG, "mPayCallback, pay success.");
						break;
					}
					case 1:
					case -2:
					case -1: {
						isAccessTokenValid = true;
						isQTValid = true;
						payListener.onResult(false, errorCode);
						String errorMsg = jsonRes.optString("error_msg");						
						Log.i(TAG, "mPayCallback, pay failed. errorCode = " + errorCode + " errorMsg = " + errorMsg);
						break;
					}
					//access_token 失效
					case 4010201: {
						isAccessTokenValid = false;
						payListener.onResult(false, errorCode);
						Log.i(TAG, "mPayCallback, pay failed. errorCode = " + errorCode + " errorMsg = " + "acess_token失效");
						break;
					}
					//随机数qt失效
					case 4009911: {
						isQTValid = false;
						payListener.onResult(false, errorCode);
						Log.i(TAG, "mPayCallback, pay failed. errorCode = " + errorCode + " errorMsg = " + "QT失效");
						break;
					}
					case 5: {
						isAccessTokenValid = true;
						isQTValid = true;
						break;
					}
					default: {
						break;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (!isCallbackParseOk) {
				 payListener.onResult(false, 1);
				 Log.i(TAG, "mPayCallback, pay failed. errorMsg = " + "数据格式异常");
			}
		}
	};
	
	/**
	 * 向360SDK提交用户信息
	 */
	protected static void doSdkGetUserInfoByCP() {
		
		// Does nothing when there is no stored row. The balance list holds one entry built from
		// the row and is sent as a JSON array string, and fields the row lacks go out as fixed "0"
		// or "无" values. onActivityCreate and onApplicationCreate must already have set mHelper
		// and application.
		ContentValues result = mHelper.queryData();
		if (result != null) {
			JSONArray balancelist = new JSONArray();
			
			JSONObject balance1 = new JSONObject();
			try {
				balance1.put("balanceid", result.getAsString("balanceid"));
				balance1.put("balancename", result.getAsString("balancename"));
				balance1.put("balancenum", result.getAsString("balancenum"));
				balancelist.put(balance1);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			HashMap<String, String> eventParams = new HashMap<String, String>();
			
			eventParams.put("type", result.getAsString("type"));
			eventParams.put("zoneid", "0");// 角色所在服务器id（专区id）
			eventParams.put("zonename", "无");// 角色所在服务器名称（专区名称）
			eventParams.put("roleid", result.getAsString("roleid"));// 角色id
			eventParams.put("rolename", result.getAsString("rolename"));// 角色昵称
			eventParams.put("professionid", "0");// 职业id
			eventParams.put("profession", "无");// 职业名称
			eventParams.put("gender", "无");// 角色性别
			eventParams.put("professionroleid", "0");// 副职业角色id
			eventParams.put("professionrolename", "无");// 副职业名称
			eventParams.put("rolelevel", result.getAsString("level"));// 角色所在等级
			eventParams.put("power", "0");// 角色战斗力
			eventParams.put("vip", "0");// vip等级
			eventParams.put("balance", balancelist.toString());// 游戏币余额
			eventParams.put("partyid", "0");// 帮会id
			eventParams.put("partyname", "无");// 帮会名称
			eventParams.put("partyroleid", "0");// 帮会角色id
			eventParams.put("partyrolename", "无");// 帮会角色名
			eventParams.put("friendlist", "无");// 角色的游戏好友id列表
			
			Log.i(TAG, "doSdkGetUserInfoByCP------------eventParams = " + eventParams.toString());
			Matrix.statEventInfo(application, eventParams);
		}
	}
	
	public static void setUserData(String data) {
		// Fields 0 to 4 are fixed values, and everything from index 5 on is joined back with '&'.
		// For example, "a&b&c&d&e&Tom&Jr" splits into 7 parts; the loop builds "Tom&Jr&" and the
		// trailing '&' is then cut, giving "Tom&Jr".
		String[] userInfo = data.split("&");
		
		// 第6段起为角色名（角色名本身可能含有&）
		String roleName = "";
		for (int i = 5; i < userInfo.length; i++) {
			roleName = roleName + userInfo[i];
			roleName = roleName + "&";
		}
		// split drops trailing empty strings, so "a&b&c&d&e&Tom&" yields parts ending at "Tom".
		// The built "Tom&" is then kept because data itself ends with '&'.
		if (!data.endsWith("&")) {
			roleName = roleName.substring(0, roleName.length() - 1);
		}
		
		// Saves the parsed values, then reports them to the SDK from the stored row.
		mHelper.updateData(userInfo[0], roleName, userInfo[1], userInfo[2], userInfo[3], userInfo[4]);
		
		doSdkGetUserInfoByCP();
	}

	/**
	 * This override and those below forward each lifecycle event, new intent and activity result
	 * to the SDK for mActivity.
	 */
	@Override
	public void onActivityStart() {
		Matrix.onStart(mActivity);
	}	
	
	@Override
	public void onActivityResume() {
		Matrix.onResume(mActivity);
	}

	@Override
	public void onActivityPause() {
		Matrix.onPause(mActivity);
	}	
	
	@Override
	public void onActivityStop() {
		Matrix.onStop(mActivity);
	}	
	
	@Override
	public void onActivityRestart() {
		Matrix.onRestart(mActivity);
	}	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Matrix.onActivityResult(mActivity, requestCode, resultCode, data);
	}
	
	@Override
	public void onActivityNewIntent(Intent intent) {
		Matrix.onNewIntent(mActivity, intent);
	}

}
