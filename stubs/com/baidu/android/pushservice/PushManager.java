/*
 * Small replacement for the push SDK's manager (com.baidu.android.pushservice), whose service and
 * server can't be had here: it does the service's work for this device, keeping the app's tags,
 * and answers as the service does, by a broadcast to the app's declared push receiver.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

public class PushManager {
	/** The errorCode of a bind without an api key. */
	public static final int ERROR_NO_API_KEY = 30602;

	public static void startWork(Context context, int loginType, String apiKey) {
		Intent answer = answer(context, "bind", apiKey == null || apiKey.isEmpty() ? ERROR_NO_API_KEY : 0);
		if (answer.getIntExtra("error_code", 0) == 0) {
			String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			UUID ids = UUID.nameUUIDFromBytes((apiKey + "/" + device).getBytes());
			answer.putExtra("app_id", Integer.toString(apiKey.hashCode() & Integer.MAX_VALUE))
				.putExtra("user_id", Long.toString(ids.getMostSignificantBits() & Long.MAX_VALUE))
				.putExtra("channel_id", Long.toString(ids.getLeastSignificantBits() & Long.MAX_VALUE));
		}
		context.sendBroadcast(answer);
	}

	public static void stopWork(Context context) {
		context.sendBroadcast(answer(context, "unbind", 0));
	}

	public static void setTags(Context context, List<String> tags) {
		changeTags(context, "set_tags", tags);
	}

	public static void delTags(Context context, List<String> tags) {
		changeTags(context, "del_tags", tags);
	}

	public static void listTags(Context context) {
		context.sendBroadcast(answer(context, "list_tags", 0).putStringArrayListExtra("tags", new ArrayList<>(tags(context))));
	}

	/** Setting a tag always succeeds, deleting one that was never set fails; errorCode 0 while any succeeds. */
	private static void changeTags(Context context, String method, List<String> tags) {
		Set<String> kept = tags(context);
		ArrayList<String> success = new ArrayList<>();
		ArrayList<String> fail = new ArrayList<>();
		for (String tag : tags) {
			if (method.equals("set_tags")) {
				kept.add(tag);
				success.add(tag);
			} else {
				(kept.remove(tag) ? success : fail).add(tag);
			}
		}
		prefs(context).edit().putStringSet("tags", kept).apply();
		context.sendBroadcast(answer(context, method, success.isEmpty() ? 1 : 0)
			.putStringArrayListExtra("success_tags", success).putStringArrayListExtra("fail_tags", fail));
	}

	private static Set<String> tags(Context context) {
		return new TreeSet<>(prefs(context).getStringSet("tags", new TreeSet<>()));
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("pushservice", Context.MODE_PRIVATE);
	}

	private static Intent answer(Context context, String method, int errorCode) {
		return new Intent(PushMessageReceiver.ACTION_RECEIVE).setPackage(context.getPackageName())
			.putExtra("method", method).putExtra("error_code", errorCode).putExtra("request_id", UUID.randomUUID().toString());
	}
}
