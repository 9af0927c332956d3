/*
 * Stand-in for the Alipay (com.jewelry.alipay) runtime module: that module's code is not in this project, so its start hook
 * does nothing.
 */
package com.jewelry.alipay;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiApplication;

public class JewelryAlipayAModule extends KrollModule {
	public static void onAppCreate(TiApplication app) {
	}
}
