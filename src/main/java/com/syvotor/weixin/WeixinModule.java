/*
 * Lets scripts register an app id and start payments through the IWXAPI SDK. registerApp builds a
 * client for the current activity and returns true only if the app is installed and registration
 * succeeds. pay fills a PayReq from a script dictionary, registers its appid, and sends the
 * request only when that registration succeeded. Missing-app results reach scripts as "Resp"
 * events carrying a "ret" code.
 */
package com.syvotor.weixin;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

import org.apache.http.NameValuePair;
import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name = "Weixin", id = "com.syvotor.weixin")
public class WeixinModule extends KrollModule {

    /**
     * Each constructor call overwrites this field, so it holds the most recently created module,
     * or null before any is created.
     */
    private static WeixinModule instance = null;
    private IWXAPI wxApi = null;
    private static String appId;

    public WeixinModule() {
        super();
        instance = this;
    }

    public static void onAppCreate(TiApplication app) {
    }

    public static WeixinModule getInstance() {
        return instance;
    }

    /**
     * 生成发给微信后台的签名
     */
    private String genAppSign(List<NameValuePair> params) {
        // Appends name=value& for each pair in list order, then "key=", and returns the
        // upper-cased MD5 of that text; for example, the pairs a=1 and b=2 hash "a=1&b=2&key=".
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");

        String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        Log.e("orion", appSign);
        return appSign;
    }

    //注册微信
    @Kroll.method
    public boolean registerApp(String appId) {
        setAppId(appId);
        // Every call replaces the earlier client, so pay sends through the client registered for
        // its own appid.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), null);

        boolean bRet = false;

        // If the app is missing, a "-3" event fires, followed by a "-4" event when the API is also
        // unsupported; the method returns false in either case.
        if (wxApi.isWXAppInstalled()) {
            bRet = wxApi.registerApp(appId);
            System.err.println("registerApp result: " + bRet);
        } else {
            System.err.println("no Weixin installed");
            KrollDict resultDict = new KrollDict();
            resultDict.put("ret", "-3");
            this.fireEvent("Resp", resultDict);

            if (!wxApi.isWXAppSupportAPI()) {
                System.err.println("no Weixin installed");
                KrollDict resultDict1 = new KrollDict();
                resultDict1.put("ret", "-4");
                this.fireEvent("Resp", resultDict1);
                bRet = false;
            }
        }

        return bRet;
    }

    @Kroll.method
    public void pay(KrollDict paramsDict) {
        PayReq req = new PayReq();
        req.appId = paramsDict.getString("appid");
        req.partnerId = paramsDict.getString("partnerid");
        req.prepayId = paramsDict.getString("prepayid");
        req.packageValue = "Sign=WXPay";
        req.nonceStr = paramsDict.getString("noncestr");
        req.timeStamp = paramsDict.getString("timestamp");
        req.sign = paramsDict.getString("sign");
        System.err.println("==== >>> start pay req: " + req.appId + " --- " + req.partnerId + " --- " + req.prepayId + " --- " + req.packageValue + " --- " + req.nonceStr + " --- " + req.timeStamp + " --- " + req.sign);

        // Registration is repeated on every payment, and this also overwrites the static app id.
        boolean result = registerApp(req.appId);

        if (result) {
            result = wxApi.sendReq(req);
            System.err.println("==== >>> start pay result: " + result);
        }
    }

    @Kroll.method
    public String getSign(String packageName) {
        return SignUtil.getSign(TiApplication.getAppCurrentActivity().getApplicationContext(), packageName);
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String appId) {
        WeixinModule.appId = appId;
    }
}
