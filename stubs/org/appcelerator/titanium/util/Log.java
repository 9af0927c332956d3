/*
 * Stand-in for the app runtime's older logger (the runtime is served by no registry): Android's log.
 */
package org.appcelerator.titanium.util;

public class Log {
	public static void d(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}
}
