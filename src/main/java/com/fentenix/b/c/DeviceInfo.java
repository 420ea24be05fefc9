/*
 * Collects device, locale and network attributes into one JSONObject for callers of getDeviceInfo.
 * Most values come from the object returned by com.fentenix.a.c.a(), and country and language come
 * from Locale.getDefault(). The static locationEnabled flag decides whether coordinates are read
 * at all. Cell and coordinate keys fall back to empty strings, so those keys are present in every
 * non-null result. getInstance creates one shared instance on its first call.
 */
package com.fentenix.b.c;

import android.annotation.SuppressLint;
import android.location.Location;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
   /**
    * Created lazily by the first getInstance call and reused after that.
    */
   private static DeviceInfo instance;
   /**
    * Static and public, so it applies to every instance and can also be written directly. It
    * defaults to true, so coordinates are included unless someone turns them off.
    */
   public static boolean locationEnabled = true;
   public static DeviceInfo getInstance() {
      if (instance == null) {
         instance = new DeviceInfo(); 
       }
      return instance;
   }
   
   public static void setLocationEnabled(boolean enable) {
      locationEnabled = enable;
   }
   /**
    * Turns off lint's warnings about calls newer than the minimum SDK inside this method.
    */
   @SuppressLint("NewApi")
   public JSONObject getDeviceInfo() {
      JSONObject result = new JSONObject();
      com.fentenix.a.c phone = com.fentenix.a.c.a();
      try {
         //当前设备的唯一标识
         result.put("deviceId", phone.j());
         result.put("mac", phone.k());
         result.put("TerminalId",phone.y());
         result.put("model",phone.t());
         result.put("osVersion", phone.v());
         result.put("screen", phone.l());
         result.put("country",Locale.getDefault().getCountry());
         result.put("language",Locale.getDefault().getLanguage());
         result.put("timeZone",phone.x());
         result.put("network", phone.m());
         result.put("wifiList",phone.o());
         result.put("networkmodel", phone.n());
         result.put("IMSI", phone.p());
         result.put("cpuAbi", phone.q());
         // JSONObject.put with a null value removes the key, so a null disk-space value is
         // replaced with "" to keep the key in the result.
         result.put("diskSpace", phone.r()==null?"":phone.r());
         result.put("manufacturer", phone.u());
         result.put("displayName", phone.w());
         result.put("androidid", phone.z());
         GsmCellLocation location = phone.B();
         // With no cell location, both keys still appear as "", so readers get either the integer
         // ids or an empty string.
         if(location != null) {
            result.put("lac", location.getLac());
            result.put("cell_id", location.getCid());
         } else {
            result.put("lac", "");
            result.put("cell_id", "");
         }

         // When the flag is off, the location source is never queried, not just left out of the
         // output.
         if(locationEnabled) {
            Location loc = phone.C();
            if (loc != null) {
               result.put("latitude",loc.getLatitude());
               result.put("longitude", loc.getLongitude());
            } else {
               result.put("latitude", "");
               result.put("longitude", "");
            }
         } else {
            result.put("latitude", "");
            result.put("longitude", "");
         }
      } catch (JSONException e) {
         // JSONObject.put throws JSONException, for example on a NaN or infinite double. The
         // half-filled object is then dropped and null is returned, so callers must check for
         // null.
         result = null;
         Log.e("DeviceInfo", "to jason fail why?");
      }
      return result;
   }
}
