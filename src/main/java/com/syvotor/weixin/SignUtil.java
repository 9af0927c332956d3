package com.syvotor.weixin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class SignUtil {
	/**
	 * The MD5 of the package's signing certificate, or null when the package isn't installed or
	 * has no signature.
	 */
	public static String getSign(Context context, String packageName) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			if (info.signatures == null || info.signatures.length == 0) {
				return null;
			}
			return MD5.getMessageDigest(info.signatures[0].toByteArray());
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
