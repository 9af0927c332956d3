/*
 * Registers the TiTouchImageView module with the Titanium runtime under its id; its only code logs
 * a debug line when the application is created.
 */
package org.zenmezo.TiTouchImageView;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name="TiTouchImageView", id="org.zenmezo.TiTouchImageView")
public class TiTouchImageViewModule extends KrollModule
{
	private static final String LCAT = "TiTouchImageViewModule";

	@Kroll.onAppCreate
	public static void onAppCreate(TiApplication app)
	{
		Log.d(LCAT, "inside onAppCreate");
	}
}
