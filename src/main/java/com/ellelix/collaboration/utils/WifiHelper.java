/*
 * Returns the current Wi-Fi connection info when Wi-Fi is enabled, after logging its SSID, BSSID
 * and MAC through DebugLog.warn. Returns null when Wi-Fi is off, so callers must check for null.
 */
package com.ellelix.collaboration.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * wifi信息工具
 */
public class WifiHelper {

	public static WifiInfo getWifiInfo(Context context) {
		WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if (manager.isWifiEnabled()) {
			WifiInfo currentWifi = manager.getConnectionInfo();
			DebugLog.warn("netName:" + currentWifi.getSSID() + " netMac:" + currentWifi.getBSSID() + " lyMac:" + currentWifi.getMacAddress(), " wifi:" + currentWifi.toString());
			return currentWifi;
		}
		return null;
	}
}
