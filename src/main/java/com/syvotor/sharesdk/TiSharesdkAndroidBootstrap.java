/*
 * Bootstraps the ShareSDK module by delegating to the native method nativeBootstrap.
 */
package com.syvotor.sharesdk;

import org.appcelerator.kroll.KrollExternalModule;

public class TiSharesdkAndroidBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
		nativeBootstrap();
	}
	private native void nativeBootstrap();
}
