package com.priderio.payqihoo;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the game's part under Robolectric, with the stand-in 360 SDK from stubs/.
 * Run it with: mvn -q test -Dtest=GameHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameHostExample {
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PayQihoo plugin = new PayQihoo();
		plugin.onApplicationCreate(activity.getApplication());
		plugin.onActivityCreate(activity);
		PayQihoo.setUserData("1&gold&金币&100&10&玩家一号");
		plugin.pay("60金币", "gid-1", "6", "paypoint-1",
				(success, code) -> System.out.println("pay listener: " + success + " " + code));
		System.out.println("onApplicationExit returned " + plugin.onApplicationExit());
	}
}
