package cn.com.bellenix.baiyue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollProxy;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does: the Application from the manifest, then the launcher activity.
 * A test then plays a script's part.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected Bellenix4100yueApplication app;
	protected Activity activity;

	@Before
	public void startApp() {
		app = (Bellenix4100yueApplication) RuntimeEnvironment.getApplication();
		activity = Robolectric.buildActivity(Bellenix4100yueActivity.class).setup().get();
	}

	/** The data of each event that a script listening on the proxy receives. */
	protected static List<Object> listen(KrollProxy proxy, String event) {
		List<Object> received = new ArrayList<>();
		proxy.addEventListener(event, received::add);
		return received;
	}

	protected static KrollDict dict(Object... keysAndValues) {
		KrollDict dict = new KrollDict();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			dict.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return dict;
	}

	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
