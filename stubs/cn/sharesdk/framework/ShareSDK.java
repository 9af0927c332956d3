/*
 * Stand-in for the share and sign-in SDK (cn.sharesdk), a service that is not rebuilt here: it keeps
 * the app key and the platforms' settings that the app gives it, and its platforms.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public class ShareSDK {
	private static String appKey;
	private static final HashMap<String, HashMap<String, Object>> devInfos = new HashMap<>();
	private static final HashMap<String, Platform> platforms = new HashMap<>();

	public static void initSDK(Context context, String key) {
		appKey = key;
	}

	public static void setPlatformDevInfo(String name, HashMap<String, Object> devInfo) {
		devInfos.put(name, devInfo);
	}

	public static Platform getPlatform(String name) {
		return platforms.computeIfAbsent(name, Platform::new);
	}

	public static String getAppKey() {
		return appKey;
	}

	public static HashMap<String, Object> getPlatformDevInfo(String name) {
		return devInfos.get(name);
	}
}
