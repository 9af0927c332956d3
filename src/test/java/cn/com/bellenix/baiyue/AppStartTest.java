/*
 * Checks what AppTest's app start leaves behind: the V8 runtime's external module map, the custom
 * module infos and the activity in front. It prints all three before asserting, so a failing run
 * still shows what started.
 */
package cn.com.bellenix.baiyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import java.util.stream.Collectors;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;

/** The app's start; README's start command runs this test, which prints what started. */
public class AppStartTest extends AppTest {
	@Test
	public void startRegistersEveryModuleAndShowsTheRootActivity() {
		Map<String, ?> modules = ((V8Runtime) KrollRuntime.getInstance()).getExternalModules();
		System.out.println("external modules: " + modules);
		for (KrollModuleInfo info : KrollModule.getCustomModuleInfos()) {
			System.out.println("module info: " + info);
		}
		System.out.println("activity in front: " + TiApplication.getAppCurrentActivity());

		// Nine external modules are expected; two of them are checked by id against their
		// bootstrap classes.
		assertEquals(9, modules.size());
		assertSame(com.syvotor.ptr.TiptrBootstrap.class, modules.get("com.syvotor.ptr"));
		assertSame(org.zenmezo.TiTouchImageView.TiTouchImageViewBootstrap.class, modules.get("org.zenmezo.TiTouchImageView"));
		// The module infos' ids must equal the map's keys exactly, so a module registered in one
		// place but not the other fails here.
		assertEquals(modules.keySet(), KrollModule.getCustomModuleInfos().stream().map(KrollModuleInfo::getId).collect(Collectors.toSet()));
		assertTrue(app.getStylesheet() instanceof ApplicationStylesheet);
		assertSame(activity, TiApplication.getAppCurrentActivity());
	}
}
