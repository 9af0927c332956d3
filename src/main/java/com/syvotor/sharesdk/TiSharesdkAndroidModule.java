/*
 * Script module that wraps ShareSDK's one-key share dialog and third-party login. onAppCreate
 * reads and applies the XML configuration at app start, before any script call. share and
 * showShare build a OnekeyShare and show it, while login picks a platform and authorizes it with
 * this module as the PlatformActionListener. The listener callbacks turn results into script
 * events: third_login for user-info actions, and share_success or share_failed for shares; other
 * action codes fire nothing.
 */
package com.syvotor.sharesdk;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.Date;
import java.util.HashMap;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.util.TiRHelper;

@Kroll.module(author = "Module Author", id = "net.sample.sharesdk", name = "TiSharesdkAndroid", version = "1.0")
public class TiSharesdkAndroidModule extends KrollModule implements PlatformActionListener {
    private static final String LCAT = "TiSharesdkAndroidModule";
    private static final boolean DBG = TiConfig.LOGD;

    @Kroll.onAppCreate
    public static void onAppCreate(TiApplication app) {
        Log.d(LCAT, "inside onAppCreate");
        // ConfUtil parses in its constructor, so setup works on the key and platform maps already
        // collected. Errors in either step are caught inside ConfUtil and do not stop app start.
        ConfUtil conf = new ConfUtil();
        conf.setup();
    }

    @Kroll.method
    public void share(KrollDict options) throws TiRHelper.ResourceNotFoundException{
        final OnekeyShare oks = new OnekeyShare();
        // 去掉编辑SDK内容的横幅页面
        oks.setSilent(true);
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();
        if (options.containsKey("title")) oks.setTitle(options.getString("title"));// 标题
        if (options.containsKey("titleUrl")) oks.setTitleUrl(options.getString("titleUrl"));// 标题跳转地址
        if (options.containsKey("text")) {
            String text = options.getString("text").trim();
            // Trimmed text that ends up empty is replaced by the title: {title: "Hi", text: "  "}
            // trims to empty and sets "Hi".
            if (text == null || text.length() == 0)
                text = options.getString("title"); // 必须要文本，当没有设置则使用标题
            oks.setText(text);// 文本
        }
        if (options.containsKey("image")) oks.setImagePath(options.getString("image"));// 图片
        if (options.containsKey("imageUrl")) oks.setImageUrl(options.getString("imageUrl"));
        if (options.containsKey("url")) oks.setUrl(options.getString("url")); // 链接地址
        if (options.containsKey("comment")) oks.setComment(options.getString("comment"));// 评论
        if (options.containsKey("address")) oks.setAddress(options.getString("address"));// 位置
        if (options.containsKey("site")) oks.setSite(options.getString("site"));// 站点
        if (options.containsKey("siteUrl")) oks.setSiteUrl(options.getString("siteUrl"));// 站点跳转地址
        oks.setShareFromQQAuthSupport(false);
        oks.show(TiApplication.getInstance().getApplicationContext());
    }

    @Kroll.method
    public void testShare() {
        System.err.println("============>>>>> testShare");
        // Sample share with no fixed platform and no edit page, using the activity's application
        // context.
        showShare(getActivity().getApplicationContext(), null, false);
    }

    /**
     * Shows a share with fixed sample content. A false showContentEdit makes the dialog silent. A
     * non-null platformToShare is passed to setPlatform; null leaves it unset.
     */
    public void showShare(Context context, String platformToShare, boolean showContentEdit) {
        final OnekeyShare oks = new OnekeyShare();
        oks.setSilent(!showContentEdit);
        if (platformToShare != null) {
            oks.setPlatform(platformToShare);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();
        oks.setTitle("ShareSDK--Title");// 标题
        oks.setTitleUrl("http://mob.com");// 标题跳转地址
        oks.setText("ShareSDK--文本");
        // The current time in milliseconds is appended, so each call requests a different image
        // URL.
        oks.setImageUrl("http://b.hiphotos.baidu.com/baike/w%3D268/sign=f4ee6366b2b7d0a27bc9039bf3ed760d/ae51f3deb48f8c54cd34cafb3a292df5e1fe7f7a.jpg?t=" + new Date().getTime());// 图片
        oks.setUrl("http://www.mob.com");// 链接地址
        oks.setComment("分享");// 评论
        oks.setSite("ShareSDK");// 站点
        oks.setSiteUrl("http://mob.com");// 站点跳转地址
        oks.setVenueName("ShareSDK");
        oks.setVenueDescription("This is a beautiful place!");
        oks.setShareFromQQAuthSupport(false);
        oks.show(context);
    }

    @Kroll.method
    public void login(String action) {
        Platform platform = null;
        if (action.equals("Wechat")) {
            platform = ShareSDK.getPlatform(Wechat.NAME);
            authorize(platform);
        } else if (action.equals("SinaWeibo")) {
            platform = ShareSDK.getPlatform(SinaWeibo.NAME);
            authorize(platform);
        } else if (action.equals("QQ")) {
            platform = ShareSDK.getPlatform(QQ.NAME);
            authorize(platform);
        } else {
            authorize(null);
        }
    }

    /**
     * This module is registered as listener before authorizing, so the result reaches onComplete,
     * onCancel or onError. showUser(null) requests the current user's info, which is the
     * ACTION_USER_INFOR action the callbacks check for.
     */
    private void authorize(Platform plat) {
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false); // 允许改用SSO
        plat.showUser(null);
        plat.authorize();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // Code -2 marks a cancelled login. A cancelled share also fires share_failed, but puts the
        // platform name under "type" rather than "platform" as onError does.
        if (action == Platform.ACTION_USER_INFOR) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("code", -2);
            map.put("platform", platform.getName());
            map.put("text", "取消授权");
            fireEvent("third_login", map);
        } else if (action == Platform.ACTION_SHARE) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("type", platform.getName());
            fireEvent("share_failed", map);
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // Code 0 marks success. The raw result map goes out in its toString form under json, and
        // the user and token fields come from the platform's PlatformDb.
        if (action == Platform.ACTION_USER_INFOR) {
            PlatformDb db = platform.getDb();
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("json", res.toString());
            map.put("platform", platform.getName());
            map.put("code", 0);
            map.put("text", "授权成功");
            map.put("uid", db.getUserId());
            map.put("nickname", db.getUserName());
            map.put("gender", db.getUserGender());
            map.put("profileImage", db.getUserIcon());
            map.put("token", db.getToken());
            map.put("secret", db.getTokenSecret());
            map.put("expired", db.getExpiresIn());
            fireEvent("third_login", map);
        } else if (action == Platform.ACTION_SHARE) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("platform", platform.getName());
            fireEvent("share_success", map);
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable arg) {
        // Code -1 marks a failed login. The stack trace is printed for every action, including
        // ones that fire no event.
        if (action == Platform.ACTION_USER_INFOR) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("code", -1);
            map.put("platform", platform.getName());
            map.put("text", "授权失败");
            fireEvent("third_login", map);
        } else if (action == Platform.ACTION_SHARE) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("platform", platform.getName());
            fireEvent("share_failed", map);
        }
        arg.printStackTrace();
    }
}
