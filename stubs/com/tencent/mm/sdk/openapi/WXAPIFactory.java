/*
 * Stand-in for the WeChat SDK's factory (com.tencent.mm.sdk), a payment service not rebuilt here. It
 * answers unpaid: WeChat counts as present only when the device has its package (com.tencent.mm),
 * and only then do registering and sending succeed; a sent request goes to that package.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
	public static final String WECHAT_PACKAGE = "com.tencent.mm";

	public static IWXAPI createWXAPI(final Context context, final String appId) {
		return new IWXAPI() {
			private String registered = appId;

			@Override
			public boolean isWXAppInstalled() {
				try {
					context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
			}

			@Override
			public boolean isWXAppSupportAPI() {
				return isWXAppInstalled();
			}

			@Override
			public boolean registerApp(String id) {
				registered = isWXAppInstalled() ? id : null;
				return registered != null;
			}

			@Override
			public boolean sendReq(PayReq req) {
				if (registered == null || !isWXAppInstalled()) {
					return false;
				}
				context.startActivity(new Intent(WECHAT_PACKAGE + ".pay").setPackage(WECHAT_PACKAGE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					.putExtra("appid", req.appId).putExtra("partnerid", req.partnerId).putExtra("prepayid", req.prepayId)
					.putExtra("package", req.packageValue).putExtra("noncestr", req.nonceStr).putExtra("timestamp", req.timeStamp)
					.putExtra("sign", req.sign));
				return true;
			}
		};
	}
}
