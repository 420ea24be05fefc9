package com.fentenix.a;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.DisplayMetrics;

import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;

/**
 * Reads the device's values for DeviceInfo from the running application's services. A value that
 * a missing permission withholds comes back null.
 */
@SuppressLint({ "MissingPermission", "HardwareIds" })
public class c {
	private static c instance;

	public static c a() {
		if (instance == null) {
			instance = new c();
		}
		return instance;
	}

	/** The running application, read on each call so that a new application is never missed. */
	private static Context context() {
		try {
			return (Context) Class.forName("android.app.ActivityThread")
					.getMethod("currentApplication").invoke(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("no running application", e);
		}
	}

	private static TelephonyManager telephony() {
		return (TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE);
	}

	private static WifiManager wifi() {
		return (WifiManager) context().getSystemService(Context.WIFI_SERVICE);
	}

	private static NetworkInfo activeNetwork() {
		ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo();
	}

	/** Device id (IMEI). */
	public String j() {
		try {
			return telephony().getDeviceId();
		} catch (SecurityException e) {
			return null;
		}
	}

	/** MAC address. */
	public String k() {
		try {
			return wifi().getConnectionInfo().getMacAddress();
		} catch (SecurityException e) {
			return null;
		}
	}

	/** Terminal id: the device serial. */
	public String y() {
		try {
			return Build.getSerial();
		} catch (SecurityException e) {
			return null;
		}
	}

	public String t() {
		return Build.MODEL;
	}

	public String v() {
		return Build.VERSION.RELEASE;
	}

	/** Screen size in pixels, width x height. */
	public String l() {
		DisplayMetrics dm = context().getResources().getDisplayMetrics();
		return dm.widthPixels + "x" + dm.heightPixels;
	}

	public String x() {
		return TimeZone.getDefault().getID();
	}

	/** The active connection's type name, such as WIFI or MOBILE. */
	public String m() {
		NetworkInfo info = activeNetwork();
		return info == null ? null : info.getTypeName();
	}

	/** The names of the Wi-Fi networks in range. */
	public JSONArray o() {
		JSONArray ssids = new JSONArray();
		try {
			List<ScanResult> results = wifi().getScanResults();
			if (results != null) {
				for (ScanResult result : results) {
					ssids.put(result.SSID);
				}
			}
		} catch (SecurityException e) {
			return null;
		}
		return ssids;
	}

	/** The active connection's subtype name, such as LTE. */
	public String n() {
		NetworkInfo info = activeNetwork();
		return info == null ? null : info.getSubtypeName();
	}

	public String p() {
		try {
			return telephony().getSubscriberId();
		} catch (SecurityException e) {
			return null;
		}
	}

	public String q() {
		return Build.CPU_ABI;
	}

	/** Free bytes on the data partition, or null when they can't be read. */
	public String r() {
		try {
			return String.valueOf(new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes());
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public String u() {
		return Build.MANUFACTURER;
	}

	public String w() {
		return Build.DISPLAY;
	}

	public String z() {
		return Settings.Secure.getString(context().getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** The GSM cell the phone is on, or null when there is none. */
	public GsmCellLocation B() {
		try {
			CellLocation location = telephony().getCellLocation();
			return location instanceof GsmCellLocation ? (GsmCellLocation) location : null;
		} catch (SecurityException e) {
			return null;
		}
	}

	/** The last known location, from GPS or else the network, or null when there is none. */
	public Location C() {
		LocationManager lm = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
		try {
			Location location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			return location != null ? location : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		} catch (SecurityException e) {
			return null;
		}
	}
}
