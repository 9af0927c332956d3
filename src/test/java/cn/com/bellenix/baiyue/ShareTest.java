/*
 * Checks the share module against ShareSDK, OnekeyShare and Platform: the SDK settings loaded at
 * start, shares opened as Android's chooser, and platform callbacks turned into third_login,
 * share_success and share_failed events. shared takes the next started activity, asserts it is a
 * chooser and returns the send intent inside it.
 */
package cn.com.bellenix.baiyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.syvotor.sharesdk.TiSharesdkAndroidModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class ShareTest extends AppTest {
	private TiSharesdkAndroidModule sharesdk;

	@Before
	public void createModule() {
		sharesdk = new TiSharesdkAndroidModule();
	}

	/** The content handed to Android's share chooser. */
	private Intent shared() {
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void startSetsUpTheSdkFromTheSettingsFile() {
		// These values come from the app's settings file, read while the app starts.
		assertEquals("your_sharesdk_app_key", ShareSDK.getAppKey());
		assertEquals("your_qq_app_id", ShareSDK.getPlatformDevInfo("QQ").get("AppId"));
		assertEquals("your_wechat_app_secret", ShareSDK.getPlatformDevInfo("Wechat").get("AppSecret"));
		assertEquals("your_weibo_redirect_url", ShareSDK.getPlatformDevInfo("SinaWeibo").get("RedirectUrl"));
	}

	@Test
	public void shareOpensTheChooserAndABlankTextTakesTheTitle() throws Exception {
		sharesdk.share(dict("title", "T", "text", "body", "url", "http://u"));
		Intent send = shared();
		assertEquals("T", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// OnekeyShare.show joins text and url with a newline.
		assertEquals("body\nhttp://u", send.getStringExtra(Intent.EXTRA_TEXT));

		// A blank text is replaced by the title before sharing.
		sharesdk.share(dict("title", "T", "text", "  "));
		assertEquals("T", shared().getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void testShareSharesTheDemoContent() {
		sharesdk.testShare();
		assertEquals("ShareSDK--Title", shared().getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void loginFailsWithoutASignInService() {
		// Platform answers showUser and authorize with onError, so each login gives exactly one
		// third_login event with code -1, the platform name and the fixed failure text.
		List<Object> logins = listen(sharesdk, "third_login");
		for (String platform : new String[] {"QQ", "Wechat", "SinaWeibo"}) {
			sharesdk.login(platform);
			Map<?, ?> login = (Map<?, ?>) logins.get(logins.size() - 1);
			assertEquals(-1, login.get("code"));
			assertEquals(platform, login.get("platform"));
			assertEquals("授权失败", login.get("text"));
		}
		assertEquals(3, logins.size());
	}

	@Test
	public void platformAnswersBecomeEvents() {
		Platform qq = ShareSDK.getPlatform("QQ");
		List<Object> logins = listen(sharesdk, "third_login");
		List<Object> shared = listen(sharesdk, "share_success");
		List<Object> failed = listen(sharesdk, "share_failed");
		HashMap<String, Object> res = new HashMap<>();
		res.put("nickname", "n");

		// The listener methods are called directly: a user-info completion gives code 0,
		// res.toString() as json and the user fields as keys, and a cancel gives -2.
		sharesdk.onComplete(qq, Platform.ACTION_USER_INFOR, res);
		Map<?, ?> login = (Map<?, ?>) logins.get(0);
		assertEquals(0, login.get("code"));
		assertEquals(res.toString(), login.get("json"));
		assertTrue(login.keySet().containsAll(List.of("uid", "nickname", "gender", "profileImage", "token", "secret", "expired")));
		sharesdk.onCancel(qq, Platform.ACTION_USER_INFOR);
		assertEquals(-2, ((Map<?, ?>) logins.get(1)).get("code"));

		// A share completion fires share_success; a cancel fires share_failed keyed by type, an
		// error share_failed keyed by platform.
		sharesdk.onComplete(qq, Platform.ACTION_SHARE, res);
		assertEquals("QQ", ((Map<?, ?>) shared.get(0)).get("platform"));
		sharesdk.onCancel(qq, Platform.ACTION_SHARE);
		assertEquals("QQ", ((Map<?, ?>) failed.get(0)).get("type"));
		sharesdk.onError(qq, Platform.ACTION_SHARE, new Exception("refused"));
		assertEquals("QQ", ((Map<?, ?>) failed.get(1)).get("platform"));
	}
}
