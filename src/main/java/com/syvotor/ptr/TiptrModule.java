package com.syvotor.ptr;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

/**
 * Scripts load the module by the id "com.syvotor.ptr". onAppCreate only logs, so nothing is set up at
 * app start.
 */
@Kroll.module(id="com.syvotor.ptr", name="Tiptr", version="1.0.0")
public class TiptrModule extends KrollModule
{

	private static final String LCAT = "TiptrModule";
	private static final boolean DBG = TiConfig.LOGD;

	@Kroll.onAppCreate
	public static void onAppCreate(TiApplication app)
	{
		Log.d(LCAT, "inside onAppCreate");
	}
}
