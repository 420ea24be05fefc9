/*
 * Drives an account switch from end to end. The SDK callback fires with code 258, the login
 * screen's answer is fed back, and PayQihoo is expected to look up the user id for the returned
 * access token on a local AppServer. The test covers three cases: a failed login that shows
 * nothing, a known token that shows a progress dialog and reaches onGotUserInfo, and an unknown
 * token that ends in a toast.
 */
package com.priderio.payqihoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import appserver.AppServer;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountSwitchTest {
	/**
	 * Filled by the overridden onGotUserInfo on the main looper, which is why the test polls for
	 * it.
	 */
	private final List<String> users = new ArrayList<>();

	@Test
	public void loginAnswerFetchesTheUserFromTheAppServer() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PayQihoo plugin = new PayQihoo() {
			@Override
			public void onGotUserInfo(QihooUserInfo userInfo) {
				users.add(userInfo.getId());
			}
		};
		plugin.onApplicationCreate(activity.getApplication());
		plugin.onActivityCreate(activity);
		// Serves at the app_server_url port and knows only token-1, mapped to user 3001, so
		// token-2 below is unknown.
		AppServer server = new AppServer(activity.getString(R.string.app_server_url), Map.of("token-1", "3001"));
		try {
			// An errno of -1 is a failed login, so no progress dialog may appear.
			login(activity, "{\"errno\":-1}");
			assertNull(ShadowDialog.getLatestDialog());

			login(activity, "{\"errno\":0,\"data\":{\"access_token\":\"token-1\"}}");
			Dialog progress = ShadowDialog.getLatestDialog();
			assertTrue(progress.isShowing());
			// The lookup runs on its own thread and posts back to the main looper, so the test
			// sleeps and idles the looper until the user arrives.
			awaitMainLooper(() -> !users.isEmpty());
			assertEquals(List.of("3001"), users);
			assertFalse(progress.isShowing());

			login(activity, "{\"errno\":0,\"data\":{\"access_token\":\"token-2\"}}");
			// Waits until the latest toast shows the expected text, because the unknown token
			// yields no user.
			awaitMainLooper(() -> "从应用服务器获取用户信息失败。".equals(ShadowToast.getTextOfLatestToast()));
			assertEquals(List.of("3001"), users);
		} finally {
			server.stop();
		}
	}

	/** The SDK asks for an account switch; the person answers the login screen it opens. */
	private static void login(Activity activity, String answer) {
		// Fires the callback Matrix kept from setActivity with code 258, which must open the login
		// screen with the same function code.
		Matrix.sdkCallback.execute(activity, 258, null);
		assertEquals(258, Matrix.lastIntent.getIntExtra("function_code", 0));
		// Plays the person's answer on that login screen.
		Matrix.lastCallback.onFinished(answer);
	}

	private static void awaitMainLooper(BooleanSupplier done) throws InterruptedException {
		// Polls at most 500 times at 10 ms, about five seconds, before the final assert fails.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}
}
