/*
 * Stand-in for the app runtime's logger (the runtime is served by no registry): Android's log.
 */
package org.appcelerator.kroll.common;

public class Log {
	public static void i(String tag, String msg) {
		android.util.Log.i(tag, msg);
	}

	public static void d(String tag, String msg) {
		android.util.Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, msg);
	}
}
