/*
 * Passes the runtime's bootstrap call on to a native method.
 */
package com.syvotor.weixin;

import org.appcelerator.kroll.KrollExternalModule;

public class WeixinBootstrap implements KrollExternalModule {
    @Override
    public void bootstrap() {
        nativeBootstrap();
    }

    private native void nativeBootstrap();
}
