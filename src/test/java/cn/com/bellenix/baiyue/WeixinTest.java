/*
 * Checks the Weixin module with and without WeChat's package: registration answers, pay requests
 * and the signature MD5. installWeChat adds a package named com.tencent.mm to the shadow package
 * manager, so calls made after it find WeChat present.
 */
package cn.com.bellenix.baiyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.syvotor.weixin.WeixinModule;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class WeixinTest extends AppTest {
	private WeixinModule weixin;

	@Before
	public void createModule() {
		weixin = new WeixinModule();
	}

	/** Only a test installs WeChat's package. */
	private void installWeChat() {
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		shadowOf(app.getPackageManager()).installPackage(wechat);
	}

	@Test
	public void registerAppWithoutWeChatAnswersResp() {
		List<Object> resp = listen(weixin, "Resp");
		// Without WeChat, registerApp returns false and fires two Resp events, ret "-3" then "-4",
		// both as strings.
		assertFalse(weixin.registerApp("wx123"));
		assertEquals("-3", ((Map<?, ?>) resp.get(0)).get("ret"));
		assertEquals("-4", ((Map<?, ?>) resp.get(1)).get("ret"));

		installWeChat();
		assertTrue(weixin.registerApp("wx123"));
		// Once installed, registration succeeds and fires no further Resp.
		assertEquals(2, resp.size());
	}

	@Test
	public void payIsSentOnlyWithWeChat() {
		weixin.pay(dict("appid", "wx1", "partnerid", "p", "prepayid", "pp", "noncestr", "n", "timestamp", "1", "sign", "s"));
		// The appid is kept even without WeChat, yet nothing is started.
		assertEquals("wx1", WeixinModule.getAppId());
		assertNull(shadowOf(app).getNextStartedActivity());

		installWeChat();
		weixin.pay(dict("appid", "wx1", "partnerid", "p", "prepayid", "pp", "noncestr", "n", "timestamp", "1", "sign", "s"));
		Intent sent = shadowOf(app).getNextStartedActivity();
		assertEquals("com.tencent.mm", sent.getPackage());
		// With WeChat present, the pay intent targets its package with package "Sign=WXPay" and
		// the dict's prepayid and sign.
		assertEquals("Sign=WXPay", sent.getStringExtra("package"));
		assertEquals("pp", sent.getStringExtra("prepayid"));
		assertEquals("s", sent.getStringExtra("sign"));
	}

	@Test
	public void getSignIsTheMd5OfTheSignature() {
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
			new Signature[] {new Signature("abc".getBytes())};
		// The expected value is the well-known MD5 of the bytes "abc"; an unknown package gives
		// null.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", weixin.getSign("cn.com.bellenix.baiyue"));
		assertNull(weixin.getSign("no.such.package"));
	}
}
