/*
 * Receives Baidu push callbacks, logs each one and converts its arguments into KrollDict payloads
 * for BaidupushModule. Every callback that forwards first checks that
 * BaidupushModule.getInstance() is non-null, so callbacks that arrive before the module is built
 * are only logged. Bind results go through setInfo, which chooses between registerSuccess and
 * registerFail. Messages, notification arrivals and clicks are fired as notify, and tag results as
 * setTags, delTags or listTags. A notification click also brings the app's launcher activity to
 * the front through openApp.
 */
package com.syvotor.baidu.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.baidu.android.pushservice.PushMessageReceiver;

import java.util.List;

import org.appcelerator.kroll.KrollDict;

public class MyPushMessageReceiver extends PushMessageReceiver {
	
	/**
	 * The logging tag comes from the base class's simple name, so it reads PushMessageReceiver.
	 */
	public final static String TAG = PushMessageReceiver.class.getSimpleName();
	
	/**
	 * Set by each construction; within this class only getInstance reads it.
	 */
	public static MyPushMessageReceiver instance = null;

	public MyPushMessageReceiver() {
		super();
		Log(TAG, "[初始化]PushMessageReceiver Instance");
		instance = this;
	}

	@Override
	public void onBind(Context context, int errorCode, String appid,
		String userId, String channelId, String requestId) {
		String responseString = "onBind errorCode=" + errorCode + " appid="
			+ appid + " userId=" + userId + " channelId=" + channelId
			+ " requestId=" + requestId;
		
		// Keys here are snake_case (app_id, user_id, channel_id, request_id), while errorCode
		// stays camelCase because setInfo reads it to pick the event.
		KrollDict info = new KrollDict();
		info.put("errorCode", errorCode);
		info.put("app_id", appid);
		info.put("user_id", userId);
		info.put("channel_id", channelId);
		info.put("request_id", requestId);
		if (BaidupushModule.getInstance() != null) {
			BaidupushModule.getInstance().setInfo(info);
		}
		
		Log(TAG, "on bind >>" + responseString);
	}

	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		String messageString = "透传消息 message=\"" + message
				+ "\" customContentString=" + customContentString;
		Log(TAG, "onMessage" + messageString);

		//Notify
		if (BaidupushModule.getInstance() != null) {
			// There is no hasListeners check here, unlike onNotificationClicked. isNotification
			// false marks a pass-through message rather than a clicked notification.
			KrollDict msg = new KrollDict();
			msg.put("message", message);
			msg.put("isNotification", false);
			msg.put("customMessage", customContentString);
			BaidupushModule.getInstance().fireEvent("notify", msg);
		}
	}

	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		String notifyString = "通知点击 title=\"" + title + "\" description=\""
				+ description + "\" customContent=" + customContentString;
		Log(TAG, "onNotificationClicked" + notifyString);

		//Notify
		if (BaidupushModule.getInstance() != null && BaidupushModule.getInstance().hasListeners("notify")) {
			KrollDict msg = new KrollDict();
			msg.put("title", title);
			msg.put("message", description);
			msg.put("isNotification", true);
			msg.put("customMessage", customContentString);
			BaidupushModule.getInstance().fireEvent("notify", msg);
			
			System.out.println("PackageName >>> " + context.getPackageName());
			this.openApp(context, context.getPackageName());
		}
		
	}

	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log(TAG, responseString);
		
		if(BaidupushModule.getInstance() != null && BaidupushModule.getInstance().hasListeners("setTags")) {
			KrollDict msg = new KrollDict();
			msg.put("errorCode", errorCode);
			// Both lists must be non-null and become arrays before going into the dict. The key is
			// spelled sucessTags, matching the parameter, and scripts receive it under that
			// spelling.
			msg.put("sucessTags", sucessTags.toArray());
			msg.put("failTags", failTags.toArray());
			msg.put("requestId", requestId);
			BaidupushModule.getInstance().fireEvent("setTags", msg);
		}
	}

	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log(TAG, responseString);
		
		if(BaidupushModule.getInstance() != null && BaidupushModule.getInstance().hasListeners("delTags")) {
			KrollDict msg = new KrollDict();
			msg.put("errorCode", errorCode);
			msg.put("sucessTags", sucessTags.toArray());
			msg.put("failTags", failTags.toArray());
			msg.put("requestId", requestId);
			BaidupushModule.getInstance().fireEvent("delTags", msg);
		}
	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags="
				+ tags;
		Log(TAG, responseString);
		
		if(BaidupushModule.getInstance() != null && BaidupushModule.getInstance().hasListeners("listTags")) {
			KrollDict msg = new KrollDict();
			msg.put("errorCode", errorCode);
			// tags must be non-null; scripts receive it as an array.
			msg.put("tags", tags.toArray());
			msg.put("requestId", requestId);
			BaidupushModule.getInstance().fireEvent("listTags", msg);
		}
	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode
				+ " requestId = " + requestId;
		Log(TAG, responseString);
		// Only a successful unbind (errorCode 0) clears the stored bind flag; any other code is
		// only logged.
		if (errorCode == 0) {
			Utils.setBind(context, false);
		}
	}
	
	// 消息到达处理
	@Override
    public void onNotificationArrived(Context context, String message,
		String description, String customContentString) {
		String messageString = "透传消息 message=\"" + message
			+ "\" description=" + description
			+ "\" customContentString=" + customContentString;
		Log(TAG, "onNotificationArrived" + messageString);

		//Notify
		if (BaidupushModule.getInstance() != null) {
			KrollDict msg = new KrollDict();
			msg.put("message", message);
			// isNotification is false here, as in onMessage, and description is sent under its own
			// key rather than as message.
			msg.put("isNotification", false);
			msg.put("description", description);
			msg.put("customMessage", customContentString);
			BaidupushModule.getInstance().fireEvent("notify", msg);
		}
    }

	public static MyPushMessageReceiver getInstance() {
		return instance;
	}

	public static void setInstance(MyPushMessageReceiver instance) {
		MyPushMessageReceiver.instance = instance;
	}
	
	/**
	 * Looks up the launcher activities of packageName and starts the first one in a new task. The
	 * new-task flag is required because a receiver context has no activity task of its own.
	 */
	public void openApp(Context context, String packageName) {
		Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
		resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		resolveIntent.setPackage(packageName);

		List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(resolveIntent, 0);

		// Takes the first match; the package must declare a launcher activity for next() to return
		// one.
		ResolveInfo ri = apps.iterator().next();
		if (ri != null) {
			String className = ri.activityInfo.name;
			System.out.println("2 - PackageName >>> " + packageName);

			System.out.println("2 - PackageName >>> " + className);

			Intent launchIntent = new Intent(Intent.ACTION_MAIN);
			launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ComponentName cn = new ComponentName(packageName, className);
			launchIntent.setComponent(cn);

			context.startActivity(launchIntent);
		}
	}
	
	/**
	 * Prints through System.out rather than android.util.Log, so the output appears under the
	 * System.out tag in logcat.
	 */
	public void Log(String tag, String context) {
		System.out.println(tag + " ------- " + context);
	}
	
}
