/*
 * Stand-in for the app runtime's script runtime (the runtime is served by no registry). There is no
 * script engine: it only keeps the runtime that the application hands it.
 */
package org.appcelerator.kroll;

import android.content.Context;

public abstract class KrollRuntime {
	private static KrollRuntime instance;

	public static void init(Context context, KrollRuntime runtime) {
		instance = runtime;
	}

	public static KrollRuntime getInstance() {
		return instance;
	}
}
