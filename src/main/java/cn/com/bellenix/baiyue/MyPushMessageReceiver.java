/*
 * Receives Baidu cloud push callbacks and relays them to JavaScript as events through the static
 * BaidupushModule.instance. Pass-through messages, arrived notifications and clicked notifications
 * fire 'notify', and tag operations fire 'setTags', 'delTags' or 'listTags'. Every relay is
 * skipped when no module instance exists, and the tag events and click handling also require a
 * registered listener. A bind result goes to the module through setInfo, and a successful unbind
 * clears the stored bind flag through Utils. A clicked notification also launches the app's
 * launcher activity.
 */
package cn.com.bellenix.baiyue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.syvotor.baidu.push.BaidupushModule;
import com.syvotor.baidu.push.Utils;

import java.util.List;

import org.appcelerator.kroll.KrollDict;

public class MyPushMessageReceiver extends PushMessageReceiver {
	/** TAG to Log */
	public static final String TAG = PushMessageReceiver.class.getSimpleName();

	/**
	 * Holds the most recently constructed receiver. The constructor overwrites it each time, and
	 * setInstance can replace it directly.
	 */
	public static MyPushMessageReceiver instance = null;

	public MyPushMessageReceiver() {
		Log(TAG, "[初始化]PushMessageReceiver Instance");
		MyPushMessageReceiver.instance = this;
	}

	/**
	 * 绑定请求的结果通过onBind返回。
	 * 
	 * @param context
	 *            BroadcastReceiver的执行Context
	 * @param errorCode
	 *            绑定接口返回值，0 - 成功
	 * @param appid
	 *            应用id
	 * @param userId
	 *            应用user id
	 * @param channelId
	 *            应用channel id
	 * @param requestId
	 *            向服务端发起的请求id
	 */
	@Override
	public void onBind(Context context, int errorCode, String appid, String userId, String channelId, String requestId) {
		// The bind result is forwarded whatever errorCode is, so a failed bind also reaches
		// setInfo with its non-zero code.
		KrollDict info = new KrollDict();
		info.put("errorCode", errorCode);
		info.put("app_id", appid);
		info.put("user_id", userId);
		info.put("channel_id", channelId);
		info.put("request_id", requestId);
		// Without a module instance the bind info is dropped and only logged.
		if(BaidupushModule.instance != null){
		BaidupushModule.instance.setInfo(info);
		}
		String responseString = "onBind errorCode=" + errorCode + " appid=" + appid + " userId=" + userId + " channelId=" + channelId + " requestId="
				+ requestId;
		Log(TAG, "on bind >>" + responseString);
	}

	/**
	 * 接收透传消息的函数。
	 * 
	 * @param context
	 *            上下文
	 * @param message
	 *            推送的消息
	 * @param customContentString
	 *            自定义内容,为空或者json字符串
	 */
	@Override
	public void onMessage(Context context, String message, String customContentString) {
		String messageString = "透传消息 message=\"" + message + "\" customContentString=" + customContentString;
		Log(TAG, "onMessage" + messageString);

		if (BaidupushModule.instance != null) {
			// Pass-through messages fire 'notify' with isNotification false and no title key.
			// Unlike a click, no listener check is made before firing.
			KrollDict msg = new KrollDict();
			msg.put("message", message);
			msg.put("isNotification", false);
			msg.put("customMessage", customContentString);
			BaidupushModule.instance.fireEvent("notify", msg);
		}
	}

	/**
	 * 接收通知点击的函数。
	 * 
	 * @param context
	 *            上下文
	 * @param title
	 *            推送的通知的标题
	 * @param description
	 *            推送的通知的描述
	 * @param customContentString
	 *            自定义内容，为空或者json字符串
	 */
	@Override
	public void onNotificationClicked(Context context, String title, String description, String customContentString) {
		String notifyString = "通知点击 title=\"" + title + "\" description=\"" + description + "\" customContent=" + customContentString;
		Log(TAG, "onNotificationClicked" + notifyString);

		if (BaidupushModule.instance != null) {
			// Both the event and openApp depend on a 'notify' listener. If none is registered, a
			// click neither fires the event nor launches the app.
			if (BaidupushModule.instance.hasListeners("notify")) {
				KrollDict msg = new KrollDict();
				msg.put("title", title);
				msg.put("message", description);
				msg.put("isNotification", true);
				msg.put("customMessage", customContentString);

				BaidupushModule.instance.fireEvent("notify", msg);
				
				System.out.println("PackageName >>> " + context.getPackageName());
				// The receiver's own package name is passed, so the activity launched belongs to
				// this application.
				openApp(context,context.getPackageName());
			}
		}
	}

	/**
	 * setTags() 的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码。0表示某些tag已经设置成功；非0表示所有tag的设置均失败。
	 * @param sucessTags
	 *            设置成功的tag
	 * @param failTags
	 *            设置失败的tag
	 * @param requestId
	 *            分配给对云推送的请求的id
	 */
	@Override
	public void onSetTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode + " sucessTags=" + sucessTags + " failTags=" + failTags + " requestId="
				+ requestId;
		Log(TAG, responseString);

		// The lists are turned into arrays with toArray before going into the dictionary. With
		// errorCode 0 some tags may still be in failTags, so both arrays can be non-empty
		// together.
		if (BaidupushModule.instance != null && BaidupushModule.instance.hasListeners("setTags")) {
			KrollDict msg = new KrollDict();
			msg.put("errorCode", errorCode);
			msg.put("sucessTags", sucessTags.toArray());
			msg.put("failTags", failTags.toArray());
			msg.put("requestId", requestId);

			BaidupushModule.instance.fireEvent("setTags", msg);
		}
	}

	/**
	 * delTags() 的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码。0表示某些tag已经删除成功；非0表示所有tag均删除失败。
	 * @param sucessTags
	 *            成功删除的tag
	 * @param failTags
	 *            删除失败的tag
	 * @param requestId
	 *            分配给对云推送的请求的id
	 */
	@Override
	public void onDelTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode + " sucessTags=" + sucessTags + " failTags=" + failTags + " requestId="
				+ requestId;
		Log(TAG, responseString);

		// Mirrors onSetTags except for the event name 'delTags'. Per the parameter notes, a
		// non-zero errorCode means every deletion failed.
		if (BaidupushModule.instance != null && BaidupushModule.instance.hasListeners("delTags")) {
			KrollDict msg = new KrollDict();
			msg.put("errorCode", errorCode);
			msg.put("sucessTags", sucessTags.toArray());
			msg.put("failTags", failTags.toArray());
			msg.put("requestId", requestId);

			BaidupushModule.instance.fireEvent("delTags", msg);
		}
	}

	/**
	 * listTags() 的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码。0表示列举tag成功；非0表示失败。
	 * @param tags
	 *            当前应用设置的所有tag。
	 * @param requestId
	 *            分配给对云推送的请求的id
	 */
	@Override
	public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags=" + tags;
		Log(TAG, responseString);

		if (BaidupushModule.instance != null && BaidupushModule.instance.hasListeners("listTags")) {
			KrollDict msg = new KrollDict();
			msg.put("errorCode", errorCode);
			// The event carries the full tag list as an array along with the request id, even
			// though the log line above omits the request id.
			msg.put("tags", tags.toArray());
			msg.put("requestId", requestId);

			BaidupushModule.instance.fireEvent("listTags", msg);
		}
	}

	/**
	 * PushManager.stopWork() 的回调函数。
	 * 
	 * @param context
	 *            上下文
	 * @param errorCode
	 *            错误码。0表示从云推送解绑定成功；非0表示失败。
	 * @param requestId
	 *            分配给对云推送的请求的id
	 */
	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode + " requestId = " + requestId;
		Log(TAG, responseString);

		// Only a successful unbind (errorCode 0) clears the stored bind flag. No event is fired to
		// the module in either case.
		if (errorCode == 0) {
			Utils.setBind(context, false);
		}
	}

	@Override
	public void onNotificationArrived(Context context, String title, String description, String customContent) {
		String messageString = "透传消息 message=\"" + title + "\" description=" + description + "\" customContentString=" + customContent;
		Log(TAG, "onNotificationArrived" + messageString);

		if (BaidupushModule.instance != null) {
			KrollDict msg = new KrollDict();
			// The notification title is sent under 'message' and isNotification is false. This is
			// the same shape as a pass-through message plus a description key, so listeners cannot
			// tell the two apart by that flag alone.
			msg.put("message", title);
			msg.put("isNotification", false);
			msg.put("description", description);
			msg.put("customMessage", customContent);
			BaidupushModule.instance.fireEvent("notify", msg);
		}
	}

	/**
	 * Returns the shared instance, which is null until a receiver has been constructed or set.
	 */
	public static MyPushMessageReceiver getInstance() {
		return instance;
	}

	public static void setInstance(MyPushMessageReceiver instance) {
		MyPushMessageReceiver.instance = instance;
	}
	
	/**
	 *  启动指定包名的应用的启动Activity
	*/
	public void openApp(Context context, String packageName){    
	    // Looks up the package's launcher activities with an ACTION_MAIN intent in
	    // CATEGORY_LAUNCHER, restricted to packageName.
	    Intent resolveIntent = new Intent(Intent.ACTION_MAIN,null);      
	    resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);      
	    resolveIntent.setPackage(packageName);      
	  
	    List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(resolveIntent, 0);      
	  
	    // Takes the first resolved activity as the one to start.
	    ResolveInfo ri = apps.iterator().next();  
		
		if (ri != null) {      
	        String className = ri.activityInfo.name;      
	  
	        System.out.println("2 - PackageName >>> " + packageName);
	        System.out.println("2 - PackageName >>> " + className);
	        Intent launchIntent = new Intent(Intent.ACTION_MAIN);        
	        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);        
	        // FLAG_ACTIVITY_NEW_TASK is required because the context comes from a broadcast
	        // receiver rather than an activity, and starting an activity from such a context needs
	        // a new task.
	        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);       
	  
	        // The component pins the launch to the resolved activity class inside packageName.
	        ComponentName cn = new ComponentName(packageName, className);      
	  
	        launchIntent.setComponent(cn);      
	        context.startActivity(launchIntent);                 
	    }    
	} 

	/**
	 * Writes the tag and text to standard output, separated by ' ------- ', instead of to the
	 * Android log.
	 */
	public void Log(String tag, String context) {
			System.out.println(tag + " ------- " + context);
	}
}
