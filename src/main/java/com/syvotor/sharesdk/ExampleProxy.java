/*
 * Sample view proxy whose view is a TiCompositeLayout filling its parent, arranged by the "layout"
 * property. The remaining members only log: the creation message, printMessage and setMessage,
 * while getMessage returns fixed text.
 */
package com.syvotor.sharesdk;

import android.app.Activity;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.Log;
import org.appcelerator.titanium.util.TiConfig;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiUIView;

@Kroll.proxy(creatableInModule=TiSharesdkAndroidModule.class)
public class ExampleProxy extends TiViewProxy {
	private static final String LCAT = "ExampleProxy";
	private static final boolean DBG = TiConfig.LOGD;

	private class ExampleView extends TiUIView {
		public ExampleView(TiViewProxy proxy) {
			super(proxy);

			TiCompositeLayout.LayoutArrangement arrangement = TiCompositeLayout.LayoutArrangement.DEFAULT;

			// "horizontal" and "vertical" pick those arrangements; any other value, or no
			// property, keeps DEFAULT. It is read once, when the view is built.
			if (proxy.hasProperty("layout")) {
				String layoutProperty = TiConvert.toString(proxy.getProperty("layout"));
				if (layoutProperty.equals("horizontal")) {
					arrangement = TiCompositeLayout.LayoutArrangement.HORIZONTAL;
				} else if (layoutProperty.equals("vertical")) {
					arrangement = TiCompositeLayout.LayoutArrangement.VERTICAL;
				}
			}
			setNativeView(new TiCompositeLayout(proxy.getActivity(), arrangement));
		}

		@Override
		public void processProperties(KrollDict d) {
			super.processProperties(d);
		}

	}

	// Constructor
	public ExampleProxy() {
		super();
	}

	@Override
	public TiUIView createView(Activity activity) {
		TiUIView view = new ExampleView(this);
		// Both fill flags are set, so the view fills its parent by default.
		view.getLayoutParams().autoFillsHeight = true;
		view.getLayoutParams().autoFillsWidth = true;
		return view;
	}

	@Override
	public void handleCreationDict(KrollDict options) {
		// The superclass handles the creation options first; the message key is only logged.
		super.handleCreationDict(options);

		if (options.containsKey("message")) {
			Log.d(LCAT, "example created with message: " + options.get("message"));
		}
	}

	// Methods
	@Kroll.method
	public void printMessage(String message) {
		Log.d(LCAT, "printing message: "+message);
	}

	// Properties
	@Kroll.getProperty
	public String getMessage() {
		return "Hello World from my module";
	}

	@Kroll.setProperty
	public void setMessage(String message) {
		// The value is only logged and never stored, so getMessage still returns its fixed text.
		Log.d(LCAT, "Tried setting module message to: " + message);
	}

}
