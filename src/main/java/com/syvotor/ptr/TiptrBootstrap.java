/*
 * Bootstraps the module by delegating to the native method nativeBootstrap.
 */
package com.syvotor.ptr;

import org.appcelerator.kroll.KrollExternalModule;

public class TiptrBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
		nativeBootstrap();
	}
	private native void nativeBootstrap();
}
