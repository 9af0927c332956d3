/*
 * Registers the TiLoading module from which LoadingViewProxy and ExampleProxy are created. Its own
 * methods only log, and example and the exampleProp getter both return the fixed text hello world.
 */
package com.syvotor.loading;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name="TiLoading", id="com.syvotor.loading")
public class TiLoadingModule extends KrollModule {
	private static final String LCAT = "TiLoadingModule";
	private static final boolean DBG = TiConfig.LOGD;

	@Kroll.onAppCreate
	public static void onAppCreate(TiApplication app) {
		Log.d(LCAT, "inside onAppCreate");
	}

	@Kroll.method
	public String example() {
		Log.d(LCAT, "example called");
		return "hello world";
	}

	@Kroll.getProperty
	public String getExampleProp() {
		Log.d(LCAT, "get example property");
		return "hello world";
	}

	@Kroll.setProperty
	public void setExampleProp(String value) {
		// The value is only logged, so reading exampleProp afterwards still gives hello world.
		Log.d(LCAT, "set example property: " + value);
	}

}
