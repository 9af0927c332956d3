/*
 * Exercises the push module inside the app: registration with the manifest's api_key, tags,
 * broadcasts turned into notify events, unbinding and the message property. Results arrive on the
 * main looper, so last idles it before taking the newest event, and send broadcasts an action with
 * string extras to the app's own package.
 */
package cn.com.bellenix.baiyue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.syvotor.baidu.push.BaidupushModule;
import com.syvotor.baidu.push.Utils;

import java.util.List;

import org.appcelerator.kroll.KrollDict;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PushTest extends AppTest {
	private BaidupushModule push;

	@Before
	public void createModule() {
		push = new BaidupushModule();
	}

	private KrollDict last(List<Object> events) {
		idle(0);
		// With no event received, get(-1) throws and fails the test.
		return (KrollDict) events.get(events.size() - 1);
	}

	private void send(String action, String... extras) {
		// setPackage limits the broadcast to this app's receivers.
		Intent intent = new Intent(action).setPackage(app.getPackageName());
		for (int i = 0; i < extras.length; i += 2) {
			// Extras come as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
			intent.putExtra(extras[i], extras[i + 1]);
		}
		app.sendBroadcast(intent);
	}

	@Test
	public void startWorkRegistersWithTheManifestKey() {
		List<Object> success = listen(push, "registerSuccess");
		push.startWork();
		KrollDict info = last(success);
		assertEquals(0, info.get("errorCode"));
		// app_id, user_id and channel_id must all be strings of digits.
		assertEquals(3, List.of("app_id", "user_id", "channel_id").stream().filter(k -> info.getString(k).matches("\\d+")).count());
		assertSame(info, push.getInfo());
	}

	@Test
	public void startWorkWithoutAnApiKeyFails() throws Exception {
		// Blanking api_key in the installed package's meta-data makes registration fail with a
		// nonzero errorCode.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString("api_key", "");
		List<Object> fail = listen(push, "registerFail");
		push.startWork();
		assertFalse(0 == (int) last(fail).get("errorCode"));
	}

	@Test
	public void tagsAreSetDeletedAndListed() {
		List<Object> set = listen(push, "setTags");
		List<Object> del = listen(push, "delTags");
		List<Object> list = listen(push, "listTags");
		// "a, b" is split and trimmed into a and b; deleting "b,zz" reports b deleted and zz
		// failed, so only a is then listed.
		push.setTags("a, b");
		assertArrayEquals(new Object[] {"a", "b"}, (Object[]) last(set).get("sucessTags"));
		push.delTags("b,zz");
		assertArrayEquals(new Object[] {"b"}, (Object[]) last(del).get("sucessTags"));
		assertArrayEquals(new Object[] {"zz"}, (Object[]) last(del).get("failTags"));
		push.listTags();
		assertArrayEquals(new Object[] {"a"}, (Object[]) last(list).get("tags"));
	}

	@Test
	public void messagesAndNotificationsFireNotify() {
		List<Object> notify = listen(push, "notify");
		send(PushMessageReceiver.ACTION_MESSAGE, "message", "hi", "custom_content", "{}");
		KrollDict message = last(notify);
		assertEquals("hi", message.get("message"));
		assertEquals("{}", message.get("customMessage"));
		// A message gives isNotification false; an arrived notification carries its description,
		// and a clicked one sets isNotification true and starts the launcher activity.
		assertEquals(false, message.get("isNotification"));

		send(PushMessageReceiver.ACTION_NOTIFICATION_ARRIVED, "title", "T", "description", "D");
		assertEquals("D", last(notify).get("description"));

		send(PushMessageReceiver.ACTION_NOTIFICATION_CLICK, "title", "T", "description", "D");
		assertEquals(true, last(notify).get("isNotification"));
		Intent reopened = shadowOf(app).getNextStartedActivity();
		assertEquals(Bellenix4100yueActivity.class.getName(), reopened.getComponent().getClassName());
	}

	@Test
	public void notificationClickedWithNoActivityInFrontReopensTheApp() {
		// With the only activity paused, a click must still reopen the app, both through the
		// broadcast and when the receiver is called directly with null custom content.
		Robolectric.buildActivity(Bellenix4100yueActivity.class).setup().pause();
		List<Object> notify = listen(push, "notify");
		send(PushMessageReceiver.ACTION_NOTIFICATION_CLICK, "title", "T", "description", "D");
		assertEquals(true, last(notify).get("isNotification"));
		assertEquals(Bellenix4100yueActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		new com.syvotor.baidu.push.MyPushMessageReceiver().onNotificationClicked(app, "T", "D", null);
		assertEquals(Bellenix4100yueActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void stopWorkUnbinds() {
		// The flag is set true first, and getBoolean's default is true, so only a false written by
		// stopWork passes.
		Utils.setBind(app, true);
		push.stopWork();
		idle(0);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("bind_flag", true));
	}

	@Test
	public void settingTheMessagePropertyFiresNotify() {
		List<Object> notify = listen(push, "notify");
		KrollDict message = dict("message", "m");
		push.setMessage(message);
		// setMessage fires notify with the very same dict and keeps it as the property.
		assertSame(message, notify.get(0));
		assertSame(message, push.getMessage());
	}
}
