/*
 * Checks that DeviceInfo.getInstance().getDeviceInfo() gathers the device values into one JSON
 * object. It sets each value through Robolectric shadows and reads it back by key. Phone-state and
 * location permissions are granted first, so the guarded values can be read. At the end, location
 * is turned off to check that the coordinates are blanked while the keys stay in place.
 */
package com.fentenix.b.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
	@Test
	public void deviceInfoCarriesTheDeviceValues() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Granted first because the device id, subscriber id, cell and last location reads require
		// these permissions.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		ShadowBuild.setModel("X1");
		ShadowBuild.setManufacturer("Acme");
		TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
		shadowOf(telephony).setDeviceId("860000000000001");
		GsmCellLocation cell = new GsmCellLocation();
		// LAC 12 and CID 345 come back below as the lac and cell_id keys.
		cell.setLacAndCid(12, 345);
		shadowOf(telephony).setCellLocation(cell);
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(31.25);
		location.setLongitude(121.5);
		// Only the GPS provider gets a fix, so the expected coordinates come from GPS and not from
		// the network provider.
		shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

		shadowOf(telephony).setSubscriberId("460001234567890");
		NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
		// The type and subtype names are set directly so they read back as MOBILE and LTE for the
		// network and networkmodel keys.
		ReflectionHelpers.setField(network, "mTypeName", "MOBILE");
		ReflectionHelpers.setField(network, "mSubtypeName", "LTE");
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
		ScanResult inRange = new ScanResult();
		inRange.SSID = "home";
		shadowOf(app.getSystemService(WifiManager.class)).setScanResults(List.of(inRange));
		// Written to the secure settings so that the androidid key has a known value.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");

		JSONObject info = DeviceInfo.getInstance().getDeviceInfo();
		// The count pins the whole key set, so adding or dropping a key fails here even if every
		// value checked below still matches.
		assertEquals(22, info.length());
		assertEquals("860000000000001", info.getString("deviceId"));
		assertEquals("X1", info.getString("model"));
		assertEquals("Acme", info.getString("manufacturer"));
		// Values the test does not set are compared with the Build constants of the test runtime.
		assertEquals(Build.VERSION.RELEASE, info.getString("osVersion"));
		assertEquals(Build.DISPLAY, info.getString("displayName"));
		assertEquals("460001234567890", info.getString("IMSI"));
		assertEquals("MOBILE", info.getString("network"));
		assertEquals("LTE", info.getString("networkmodel"));
		assertEquals("home", info.getJSONArray("wifiList").getString(0));
		assertEquals("a1b2", info.getString("androidid"));
		assertEquals(12, info.getInt("lac"));
		assertEquals(345, info.getInt("cell_id"));
		assertEquals(31.25, info.getDouble("latitude"), 0);
		assertEquals(121.5, info.getDouble("longitude"), 0);

		// With location off, latitude and longitude stay in the object as empty strings and are
		// not removed.
		DeviceInfo.setLocationEnabled(false);
		try {
			info = DeviceInfo.getInstance().getDeviceInfo();
			assertEquals("", info.getString("latitude"));
			assertEquals("", info.getString("longitude"));
		} finally {
			// Restored in finally because the setting is made through a static call and would
			// otherwise carry into later tests.
			DeviceInfo.setLocationEnabled(true);
		}
	}
}
