/*
 * Stand-in for the Alipay (com.jewelry.alipay) runtime module's bootstrap: that module's code is not in this project.
 */
package com.jewelry.alipay;

import org.appcelerator.kroll.KrollExternalModule;

public class JewelryAlipayABootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
