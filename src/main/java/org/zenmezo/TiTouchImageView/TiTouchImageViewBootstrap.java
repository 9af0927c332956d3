/*
 * Entry point that the app runtime calls to start this module; bootstrap() only calls a native
 * method.
 */
package org.zenmezo.TiTouchImageView;

import org.appcelerator.kroll.KrollExternalModule;

public class TiTouchImageViewBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap() {
		nativeBootstrap();
	}

	private native void nativeBootstrap();

}
