/*
 * Starts the application by booting the Titanium runtime with a fixed set of native extension
 * modules. onCreate runs in a strict order: base setup, app metadata, a V8 runtime with nine
 * external modules registered by id and bootstrap class, runtime initialization, stylesheet, the
 * post-create hook, then per-module app-create hooks and module-info records. The custom-module
 * check for the root activity is replaced with an empty method.
 */
package cn.com.bellenix.baiyue;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class Bellenix4100yueApplication
	extends TiApplication
{
	private static final String TAG = "Imall4100yueApplication";

	@Override
	public void onCreate()
	{
		// The base TiApplication setup runs first, before any field below is assigned.
		super.onCreate();
		// appInfo is assigned before postAppInfo is called, so that call sees this object rather
		// than an unset field.
		appInfo = new Bellenix4100yueAppInfo(this);

		postAppInfo();

		// Every external module is registered on the runtime before KrollRuntime.init. Each
		// registration pairs a module id string with its bootstrap class.
		V8Runtime runtime = new V8Runtime();
		runtime.addExternalModule("com.jewelry.alipay", com.jewelry.alipay.JewelryAlipayABootstrap.class);
		runtime.addExternalModule("com.syvotor.baidu.push", com.syvotor.baidu.push.BaidupushBootstrap.class);
		runtime.addExternalModule("org.zenmezo.TiTouchImageView", org.zenmezo.TiTouchImageView.TiTouchImageViewBootstrap.class);
		runtime.addExternalModule("se.hyperlab.imagecropper", se.hyperlab.imagecropper.TiImageCropperBootstrap.class);
		runtime.addExternalModule("ti.imagefactory", ti.imagefactory.ImageFactoryBootstrap.class);
		runtime.addExternalModule("com.syvotor.loading", com.syvotor.loading.TiLoadingBootstrap.class);
		runtime.addExternalModule("com.syvotor.weixin", com.syvotor.weixin.WeixinBootstrap.class);
		runtime.addExternalModule("com.syvotor.ptr", com.syvotor.ptr.TiptrBootstrap.class);
		runtime.addExternalModule("com.syvotor.sharesdk", com.syvotor.sharesdk.TiSharesdkAndroidBootstrap.class);
		// KrollRuntime.init receives the runtime only after all nine registrations above are done.
		KrollRuntime.init(this, runtime);

		// The stylesheet is set before postOnCreate, which is the last base-class hook in this
		// method.
		this.stylesheet = new ApplicationStylesheet();
		postOnCreate();
		// From here on, each module's static onAppCreate receives this application. It is followed
		// by a KrollModuleInfo of that module's descriptive strings, added with
		// addCustomModuleInfo.
		com.jewelry.alipay.JewelryAlipayAModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo("jewelry_alipay_a", "com.jewelry.alipay", "2c1f522b-94f9-4a41-9f80-cb2478dc9f6a", "1.0.0", "My module", "author-one", "Specify your license", "author-one"));
		com.syvotor.baidu.push.BaidupushModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo("ti-baidu-push", "com.syvotor.baidu.push", "88f47f43-2c94-435c-8749-3f7214258e01", "1.3", "ti-baidu-push", "author-two", "Specify your license", "Copyright (c) 2015 by Your Company"));
		org.zenmezo.TiTouchImageView.TiTouchImageViewModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo("TiTouchImageView", "org.zenmezo.TiTouchImageView", "773f5121-35cb-47cc-9081-6d0f84bf1606", "1.0.0", "TiTouchImageView", "Author Three", "MIT", "Copyright (c) 2014 by Author Three"));
		se.hyperlab.imagecropper.TiImageCropperModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo("TiImageCropper", "se.hyperlab.imagecropper", "3f9278fb-c443-430a-8b6c-e7ee932b746c", "1.0.0", "TiImageCropper", "Author Four", "MIT", "Copyright (c) 2015 by Hyperlab AB"));
		// Image Factory gets only a module-info record here. Unlike the other eight modules, it
		// gets no onAppCreate call.
		KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo("imagefactory", "ti.imagefactory", "0aab25d7-0486-40ab-94a3-ed4f9a293414", "2.2.1", "Image Factory", "Author Five", "Apache License, Version 2.0", "Copyright (c) 2013 by Appcelerator,  Inc."));
		com.syvotor.loading.TiLoadingModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo("ti-loading", "com.syvotor.loading", "3689675f-602d-41a8-a71e-66c4a3ae390d", "1.0.0", "ti-loading", "author-two", "Specify your license", "Copyright (c) 2015 by Your Company"));
		com.syvotor.weixin.WeixinModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo("weixin", "com.syvotor.weixin", "9CDE0515-AF39-4B33-B8BC-DE5482F55112", "1.0.0", "weixin", "author-two", "Specify your license", "Copyright (c) 2015 by Your Company"));
		com.syvotor.ptr.TiptrModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo("tiptr", "com.syvotor.ptr", "a7830258-ac34-4694-8eda-014688e57a6e", "1.0.0", "tiptr", "Your Name", "Specify your license", "Copyright (c) 2015 by Your Company"));
		com.syvotor.sharesdk.TiSharesdkAndroidModule.onAppCreate(this);
		KrollModule.addCustomModuleInfo(new org.appcelerator.kroll.KrollModuleInfo("ti-sharesdk-android", "com.syvotor.sharesdk", "a9b432ea-cbd5-4005-b3f0-b17c37165861", "1.4.1", "ti-sharesdk-android", "author-two", "Specify your license", "Copyright (c) 2015 by Your Company"));
	}

	/**
	 * Empty override: the base implementation is not invoked, so no custom-module check runs for
	 * the root activity.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity)
	{
	}
}
