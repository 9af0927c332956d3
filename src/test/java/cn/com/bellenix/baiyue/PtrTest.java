package cn.com.bellenix.baiyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.syvotor.loading.LoadingViewProxy;
import com.syvotor.loading.TiLoadingModule;
import com.syvotor.ptr.PtrView;
import com.syvotor.ptr.PtrViewProxy;
import com.syvotor.ptr.TiptrModule;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.junit.Test;

/**
 * Builds a pull-to-refresh view through TiptrModule, with a loading module example as content and
 * a loading view as custom header, then checks the frame's settings, auto refresh, dragging and
 * theme switching. Each test shows the frame as the activity's content so layout and touch events
 * really run, and listens for events through listen.
 */
public class PtrTest extends AppTest {
	/**
	 * Kept so tests can compare these proxies' native views with the frame's content and header
	 * views.
	 */
	private TiViewProxy content;
	private TiViewProxy header;

	/** Tiptr.createPtrView(options) with a content and a custom header, shown in the activity. */
	private PtrViewProxy create(Object... options) throws Exception {
		TiLoadingModule loading = new TiLoadingModule();
		content = loading.createProxy(com.syvotor.loading.ExampleProxy.class, dict());
		header = loading.createProxy(LoadingViewProxy.class, dict());
		KrollDict dict = dict(options);
		dict.put("content", content);
		// Style 2 selects the custom theme, which needs headerView; the themes test expects it to
		// throw without one.
		dict.put("theme", dict("style", 2, "headerView", header));
		PtrViewProxy ptr = new TiptrModule().createProxy(PtrViewProxy.class, dict);
		activity.setContentView(frame(ptr));
		return ptr;
	}

	private static PtrFrameLayout frame(PtrViewProxy ptr) {
		return ((PtrView) ptr.getOrCreateView()).getPtrFrame();
	}

	@Test
	public void createdFrameHoldsContentHeaderAndSettings() throws Exception {
		PtrFrameLayout frame = frame(create("resistance", 2.5, "ratioOfHeaderHeightToRefresh", 1.5, "durationToClose", 100,
			"durationToCloseHeader", 300, "keepHeaderWhenRefresh", false, "pullToRefresh", true, "loadingMinTime", 50));
		assertSame(content.getOrCreateView().getNativeView(), frame.getContentView());
		assertSame(header.getOrCreateView().getNativeView(), frame.getHeaderView());
		assertEquals(2.5f, frame.getResistance(), 0);
		assertEquals(1.5f, frame.getRatioOfHeaderHeightToRefresh(), 0);
		assertEquals(100, frame.getDurationToClose());
		assertEquals(300, frame.getDurationToCloseHeader());
		assertFalse(frame.isKeepHeaderWhenRefresh());
		assertTrue(frame.isPullToRefresh());
		assertEquals(50, frame.getLoadingMinTime());
		// The frame reports 0 right after creation and 2 only after the looper has idled, so the
		// change comes from work queued for later.
		assertEquals(0, frame.getAutoRefresh());
		idle(0);
		assertEquals(2, frame.getAutoRefresh());
	}

	@Test
	public void autoRefreshRunsTheRefreshToItsEnd() throws Exception {
		PtrViewProxy ptr = create("loadingMinTime", 100);
		idle(0);
		List<Object> refreshing = listen(ptr, "refreshing");
		List<Object> ui = new ArrayList<>();
		for (String event : new String[] {"refresh.prepare", "refresh.begin", "refresh.complete", "refresh.reset"}) {
			ptr.addEventListener(event, data -> ui.add(event));
		}
		// autoRefresh fires "refreshing" once and the prepare and begin events at once, without
		// any idling.
		ptr.callMethod("autoRefresh");
		assertEquals(1, refreshing.size());
		assertEquals(List.of("refresh.prepare", "refresh.begin"), ui);
		assertEquals(true, ptr.callMethod("isRefreshing"));

		ptr.callMethod("refreshComplete");
		// Idling 2000 ms lets the delayed work after refreshComplete run, which is when the
		// complete and reset events arrive.
		idle(2000);
		assertEquals(List.of("refresh.prepare", "refresh.begin", "refresh.complete", "refresh.reset"), ui);
		assertEquals(false, ptr.callMethod("isRefreshing"));
	}

	@Test
	public void autoRefreshAskedBeforeLayoutRunsOnceLaidOut() throws Exception {
		PtrViewProxy ptr = create("autoRefresh", true);
		List<Object> refreshing = listen(ptr, "refreshing");
		// Before idling, the frame reports 1 and no refreshing event has fired; the refresh runs
		// only once the pending layout work is idled.
		assertEquals(1, frame(ptr).getAutoRefresh());
		idle(0);
		assertEquals(1, refreshing.size());
	}

	@Test
	public void dragPastTheThresholdRefreshes() throws Exception {
		PtrViewProxy ptr = create();
		idle(0);
		List<Object> refreshing = listen(ptr, "refreshing");
		List<Object> moves = listen(ptr, "refresh.position.change");
		long t = SystemClock.uptimeMillis();
		// Each step is a motion action and a y: down at 10, moves to 110 and 210, up at 210, all
		// at x 50, a 200-pixel pull the test expects to cross the refresh threshold.
		for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 110}, {MotionEvent.ACTION_MOVE, 210}, {MotionEvent.ACTION_UP, 210}}) {
			frame(ptr).dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 50, step[1], 0));
		}
		assertEquals(1, refreshing.size());
		KrollDict move = (KrollDict) moves.get(0);
		assertEquals(true, move.get("isUnderTouch"));
		assertEquals(PtrFrameLayout.PTR_STATUS_PREPARE, move.get("status"));
	}

	@Test
	public void themes() throws Exception {
		PtrView view = (PtrView) create().getOrCreateView();
		// Style 1 and style 0 both report the StoreHouse theme, and style 1 draws the given text;
		// style 2 without headerView must throw with that message.
		view.setTheme(dict("style", 1, "text", "Loading"));
		assertEquals("StoreHouse", view.getTheme(0));
		assertEquals("Loading", ((StoreHouseHeader) view.getPtrFrame().getHeaderView()).getText());
		view.setTheme(dict("style", 0));
		assertEquals("StoreHouse", view.getTheme(0));
		try {
			view.setTheme(dict("style", 2));
			throw new AssertionError("a custom theme needs a headerView");
		} catch (RuntimeException e) {
			assertEquals("headerView is not defined!!", e.getMessage());
		}
	}
}
