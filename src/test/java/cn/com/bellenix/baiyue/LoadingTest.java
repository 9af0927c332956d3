/*
 * Drives the loading module's proxies: the loading view's start and stop, the module's example
 * members and resource lookup, and the example views of three modules under each layout mode.
 * place builds one example view per call, adds two 10x20 children, lets layout run and returns
 * where the second child landed.
 */
package cn.com.bellenix.baiyue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.syvotor.loading.LoadingView;
import com.syvotor.loading.LoadingViewProxy;
import com.syvotor.loading.RUtil;
import com.syvotor.loading.TiLoadingModule;
import com.syvotor.sharesdk.TiSharesdkAndroidModule;
import com.syvotor.weixin.WeixinModule;
import com.wang.avi.AVLoadingIndicatorView;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.junit.Test;

public class LoadingTest extends AppTest {
	@Test
	public void loadingViewStartsAndStops() throws Exception {
		LoadingViewProxy proxy = new TiLoadingModule().createProxy(LoadingViewProxy.class, dict("indicatorColor", "#FF0000"));
		LoadingView view = (LoadingView) proxy.getOrCreateView();
		assertTrue(view.getNativeView() instanceof AVLoadingIndicatorView);
		proxy.start();
		assertEquals(View.VISIBLE, view.getNativeView().getVisibility());
		proxy.stop();
		// After stop the view is expected to be GONE, so it takes no space rather than just being
		// hidden.
		assertEquals(View.GONE, view.getNativeView().getVisibility());
	}

	@Test
	public void moduleExampleAndResources() {
		TiLoadingModule loading = new TiLoadingModule();
		assertEquals("hello world", loading.example());
		loading.setExampleProp("other");
		assertEquals("hello world", loading.getExampleProp());
		assertEquals(R.layout.ptr_frame_layout, RUtil.getResource("layout.ptr_frame_layout"));
		// An unknown resource name is expected to give 0 rather than throw.
		assertEquals(0, RUtil.getResource("layout.none"));
	}

	/** Two 10x20 children placed by an example view made with that layout. */
	private int[] place(KrollModule module, Class<? extends TiViewProxy> type, String layout) throws Exception {
		TiViewProxy proxy = module.createProxy(type, layout == null ? dict() : dict("layout", layout));
		ViewGroup composite = (ViewGroup) proxy.getOrCreateView().getNativeView();
		// The composite becomes the activity's content before its children are added, so layout
		// sizes it inside a parent and the width check can compare the two.
		activity.setContentView(composite);
		for (int i = 0; i < 2; i++) {
			composite.addView(new View(activity), new ViewGroup.LayoutParams(10, 20));
		}
		// Idling the main looper for zero time runs the pending layout pass, which gives the
		// children their positions.
		idle(0);
		assertEquals(((View) composite.getParent()).getWidth(), composite.getWidth());
		assertEquals("Hello World from my module", proxy.getClass().getMethod("getMessage").invoke(proxy));
		proxy.getClass().getMethod("printMessage", String.class).invoke(proxy, "hi");
		View second = composite.getChildAt(1);
		return new int[] {second.getLeft(), second.getTop()};
	}

	@Test
	public void exampleViewsArrangeTheirChildren() throws Exception {
		KrollModule[] modules = {new TiLoadingModule(), new WeixinModule(), new TiSharesdkAndroidModule()};
		Class<?>[] proxies = {com.syvotor.loading.ExampleProxy.class, com.syvotor.weixin.ExampleProxy.class, com.syvotor.sharesdk.ExampleProxy.class};
		for (int i = 0; i < modules.length; i++) {
			Class<? extends TiViewProxy> type = proxies[i].asSubclass(TiViewProxy.class);
			// With 10x20 children, horizontal puts the second at left 10, vertical at top 20, and
			// grid or no layout leaves it at 0,0.
			assertArrayEquals(new int[] {10, 0}, place(modules[i], type, "horizontal"));
			assertArrayEquals(new int[] {0, 20}, place(modules[i], type, "vertical"));
			assertArrayEquals(new int[] {0, 0}, place(modules[i], type, "grid"));
			assertArrayEquals(new int[] {0, 0}, place(modules[i], type, null));
		}
	}
}
