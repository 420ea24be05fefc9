/*
 * Tests PayQihoo against Matrix, which keeps the last intent, callback and event it was given so
 * each test can inspect them or answer as the person would. Setup builds only the application
 * side, so each test chooses when onActivityCreate runs. In Matrix, setActivity answers with init
 * success, code 2091. The cases cover the pay bill, how SDK pay answers map to listener results
 * and token flags, role data, the quit screen, lifecycle forwarding and the UMeng channel id.
 */
package com.priderio.payqihoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lormenia.common.IPayPlugin;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PayQihooTest {
	private final List<String> results = new ArrayList<>();
	private final IPayPlugin.IPayListener listener = (success, code) -> results.add(success + " " + code);
	private Activity activity;
	private PayQihoo plugin;

	@Before
	public void startPlugin() {
		// Matrix holds these in static fields, so they are cleared to keep one test's screen from
		// leaking into the next.
		Matrix.lastIntent = null;
		Matrix.lastCallback = null;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		plugin = new PayQihoo();
		plugin.onApplicationCreate(activity.getApplication());
	}

	@Test
	public void payWaitsForInitSuccessThenSendsTheBill() {
		// Before onActivityCreate no init success has arrived, so pay reports false -1 at once and
		// opens no screen.
		plugin.pay("Gold", "g1", "6", "p1", listener);
		assertEquals(List.of("false -1"), results);
		assertNull(Matrix.lastIntent);

		plugin.onActivityCreate(activity);
		// Fields split on &: a type, then a balance id, name and amount, then a role level and a
		// role name.
		PayQihoo.setUserData("1&b1&gold&100&7&Tom");
		plugin.pay("Gold", "g1", "6", "p1", listener);
		Intent intent = Matrix.lastIntent;
		// Function code 1025 is the pay screen, which Matrix answers as unpaid at once.
		assertEquals(1025, intent.getIntExtra("function_code", 0));
		assertEquals("6", intent.getStringExtra("amount"));
		assertEquals("Gold", intent.getStringExtra("product_name"));
		assertEquals(activity.getString(R.string.app_name), intent.getStringExtra("app_name"));
		assertEquals("Tom", intent.getStringExtra("app_user_name"));
		// The app user id must equal the role id reported to Matrix through setUserData.
		assertEquals(Matrix.lastEvent.get("roleid"), intent.getStringExtra("app_user_id"));
		// Only the order id's length is fixed; its content varies.
		assertEquals(22, intent.getStringExtra("app_order_id").length());
		// the stand-in SDK answers unpaid at once
		assertEquals(List.of("false -1", "false -1"), results);
	}

	@Test
	public void sdkPayAnswersReachTheListener() {
		plugin.onActivityCreate(activity);
		plugin.pay("Gold", "g1", "6", "p1", listener);
		// The callback Matrix kept for the pay screen; calling it plays further SDK answers.
		IDispatcherCallback sdk = Matrix.lastCallback;
		// Drops the immediate unpaid answer so that only the answers below are counted.
		results.clear();

		sdk.onFinished("{\"error_code\":0}");
		sdk.onFinished("{\"error_code\":4010201}");
		// Code 4010201 is reported as false with that code, and it clears isAccessTokenValid but
		// leaves isQTValid set.
		assertFalse(PayQihoo.isAccessTokenValid);
		assertTrue(PayQihoo.isQTValid);
		sdk.onFinished("{\"error_code\":5}");
		// Code 5 adds no listener result, yet it sets isAccessTokenValid back to true.
		assertTrue(PayQihoo.isAccessTokenValid);
		sdk.onFinished("{\"error_code\":4009911}");
		// Code 4009911 clears isQTValid and is reported with its own code.
		assertFalse(PayQihoo.isQTValid);
		sdk.onFinished("not json");
		sdk.onFinished("{\"error_msg\":\"no code\"}");
		// An answer that is not JSON, or that has no error_code, is reported as false 1.
		assertEquals(List.of("true 0", "false 4010201", "false 4009911", "false 1", "false 1"), results);
	}

	@Test
	public void roleDataIsStoredWholeAndReported() {
		plugin.onActivityCreate(activity);
		// The role name is the sixth field and everything after it, so a name holding &, such as
		// Tom&Jerry, stays whole.
		PayQihoo.setUserData("1&b1&gold&100&7&Tom&Jerry");
		HashMap<String, String> first = Matrix.lastEvent;
		assertEquals("Tom&Jerry", first.get("rolename"));
		assertEquals("7", first.get("rolelevel"));
		// The balance id, name and amount are packed into a JSON array with one element.
		assertEquals("[{\"balanceid\":\"b1\",\"balancename\":\"gold\",\"balancenum\":\"100\"}]", first.get("balance"));

		PayQihoo.setUserData("2&b1&gold&250&8&Tom&");
		HashMap<String, String> second = Matrix.lastEvent;
		// The role id stays the same across calls even though the type changes from 1 to 2.
		assertEquals(first.get("roleid"), second.get("roleid"));
		// A trailing & is kept as part of the name.
		assertEquals("Tom&", second.get("rolename"));
		assertEquals("2", second.get("type"));
		assertEquals("8", second.get("rolelevel"));
	}

	@Test
	public void quitScreenFinishesTheActivityUnlessClosed() {
		plugin.onActivityCreate(activity);
		assertTrue(plugin.getSettingSDKExit());
		// With the SDK exit setting on, onApplicationExit returns true and opens the quit screen,
		// code 2050, which then decides whether the activity closes.
		assertTrue(plugin.onApplicationExit());
		assertEquals(2050, Matrix.lastIntent.getIntExtra("function_code", 0));

		// which 0 only closes the screen and keeps the activity; which 2 quits and finishes it.
		Matrix.lastCallback.onFinished("{\"which\":0,\"label\":\"close\"}");
		assertFalse(activity.isFinishing());
		Matrix.lastCallback.onFinished("{\"which\":2,\"label\":\"quit\"}");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lifecycleCallsReachTheSdk() {
		plugin.onActivityCreate(activity);
		// Cleared so the log holds only the calls made below.
		ShadowLog.clear();
		plugin.onActivityStart();
		plugin.onActivityResume();
		plugin.onActivityPause();
		plugin.onActivityStop();
		plugin.onActivityRestart();
		plugin.onActivityResult(1, Activity.RESULT_OK, null);
		plugin.onActivityNewIntent(new Intent());
		plugin.onActivityDestroy();
		// Matrix logs each lifecycle call by name under its own tag, so this list shows which
		// calls reached it and in what order.
		List<String> calls = ShadowLog.getLogsForTag("Matrix").stream().map(log -> log.msg).collect(Collectors.toList());
		assertEquals(List.of("onStart", "onResume", "onPause", "onStop", "onRestart", "onActivityResult",
				"onNewIntent", "destroy"), calls);
	}

	@Test
	public void umengChannelIdIsBuiltUnlessSet() {
		// With no channel id set, the plugin returns its built id, QHqihoo.
		assertEquals("QHqihoo", plugin.getUMengChannelID());
		plugin.setUMengChannelID("forced");
		// A set id is also returned as the main channel id.
		assertEquals("forced", plugin.getUMengMainChannelID());
		// Setting null brings the built id back.
		plugin.setUMengChannelID(null);
		assertEquals("QHqihoo", plugin.getUMengChannelID());
	}
}
