/*
 * Exposes Baidu push control to Titanium scripts and turns receiver callbacks into script events.
 * The script calls startWork, stopWork, setTags, delTags and listTags forward to PushManager with
 * the application context. Their results arrive later through MyPushMessageReceiver, which reaches
 * this module through the static instance set in the constructor. setInfo and setMessage store the
 * latest bind result or message, then fire registerSuccess, registerFail or notify only when a
 * listener is attached.
 */
package com.syvotor.baidu.push;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;

import java.util.List;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name="Baidupush", id="com.syvotor.baidu.push")
public class BaidupushModule extends KrollModule {
	/**
	 * Holds the last constructed module; the receiver reads it through getInstance and drops its
	 * events while it is null.
	 */
	public static BaidupushModule instance = null;

	private static final String LCAT = "BaidupushModule";

	private KrollDict info;

	private KrollDict message;

	public BaidupushModule() {
		super();
		Log.i(LCAT, "[初始化]BaidupushModule Instance");
		instance = this;
	}

	@Kroll.onAppCreate
	public static void onAppCreate(TiApplication app) {
		// 正式从这句话开始启动百度push了
		Log.i(LCAT, "inside onAppCreate");
		System.out.println("百度推送api_key " + Utils.getMetaValue(TiApplication.getInstance(), "api_key"));
		// Push starts at app creation, before any module instance exists, so the key is read
		// through the TiApplication instance rather than through an activity.
		PushManager.startWork(TiApplication.getInstance().getApplicationContext(), PushConstants.LOGIN_TYPE_API_KEY, Utils.getMetaValue(TiApplication.getInstance(), "api_key"));
	}

    @Kroll.method
    public void startWork() {
        // Unlike onAppCreate, this reads api_key through the current activity.
        Log.i(LCAT, "baidu push api_key = " + Utils.getMetaValue(this.getActivity(), "api_key"));
        PushManager.startWork(TiApplication.getInstance().getApplicationContext(), PushConstants.LOGIN_TYPE_API_KEY, Utils.getMetaValue(this.getActivity(), "api_key"));
    }

    @Kroll.method
    public void stopWork() {
        PushManager.stopWork(TiApplication.getInstance().getApplicationContext());
    }

    @Kroll.method
    public void setTags(String tagsString) {
        List<String> tags = Utils.getTagsList(tagsString);
        PushManager.setTags(this.getActivity().getApplicationContext(), tags);
    }

    @Kroll.method
    public void delTags(String tagsString) {
        List<String> tags = Utils.getTagsList(tagsString);
        PushManager.delTags(this.getActivity().getApplicationContext(), tags);
    }

    @Kroll.method
    public void listTags() {
    	PushManager.listTags(this.getActivity().getApplicationContext());
    }
    
    @Kroll.getProperty
    public KrollDict getInfo() {
        return this.info;
    }

    @Kroll.setProperty
    public void setInfo(KrollDict info) {
        this.info = info;
        // errorCode must be present and an Integer, since the cast unboxes it; 0 means the bind
        // succeeded, and any other value goes to registerFail.
        if ((int)info.get("errorCode") == 0) {
            if (this.hasListeners("registerSuccess")) {
                this.fireEvent("registerSuccess", info);
            }
        } else if (this.hasListeners("registerFail")) {
            this.fireEvent("registerFail", info);
        }
    }

    @Kroll.getProperty
    public KrollDict getMessage() {
        return this.message;
    }

    @Kroll.setProperty
    public void setMessage(KrollDict message) {
        this.message = message;
        if (this.hasListeners("notify")) {
            this.fireEvent("notify", message);
        }
    }
    
    public static BaidupushModule getInstance() {
		return instance;
	}

	public static void setInstance(BaidupushModule instance) {
		BaidupushModule.instance = instance;
	}

}
