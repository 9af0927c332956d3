/*
 * Implements the Kroll external-module bootstrap hook by delegating directly to the native
 * nativeBootstrap method.
 */
package com.syvotor.baidu.push;

import org.appcelerator.kroll.KrollExternalModule;

public class BaidupushBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap() {
		nativeBootstrap();
	}

	private native void nativeBootstrap();

}
