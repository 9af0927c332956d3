/*
 * Stand-in for the app runtime's application (the runtime is served by no registry): it keeps the
 * app info, the stylesheet and the activity now in front, and runs no script.
 */
package org.appcelerator.titanium;

import android.app.Activity;
import android.app.Application;

import org.appcelerator.kroll.common.Log;

public class TiApplication extends Application {
	private static final String TAG = "TiApplication";
	private static TiApplication instance;
	private static Activity currentActivity;

	protected ITiAppInfo appInfo;
	protected TiStylesheet stylesheet;

	public static TiApplication getInstance() {
		return instance;
	}

	public static Activity getAppCurrentActivity() {
		return currentActivity;
	}

	static void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public void postAppInfo() {
		Log.i(TAG, appInfo.getName() + " " + appInfo.getId() + " " + appInfo.getVersion() + " (" + appInfo.getDeployType() + ")");
	}

	public void postOnCreate() {
	}

	public void verifyCustomModules(TiRootActivity rootActivity) {
	}

	public TiStylesheet getStylesheet() {
		return stylesheet;
	}
}
