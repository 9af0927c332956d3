/*
 * Exposes a Titanium view proxy whose native view is a composite layout that fills its parent. The
 * layout's arrangement is chosen from the proxy's "layout" property when the view is built. The
 * creation option and the "message" accessors only log or return fixed text, and none of them
 * stores the message.
 */
package com.syvotor.weixin;

import android.app.Activity;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.Log;
import org.appcelerator.titanium.util.TiConfig;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutArrangement;
import org.appcelerator.titanium.view.TiUIView;

// This proxy can be created by calling Weixin.createExample({message: "hello world"})
@Kroll.proxy(creatableInModule=WeixinModule.class, propertyAccessors={
	"message"
})
public class ExampleProxy extends TiViewProxy
{
	private static final String LCAT = "ExampleProxy";
	private static final boolean DBG = TiConfig.LOGD;

	// Constructor
	public ExampleProxy()
	{
		super();
	}

	@Override
	public TiUIView createView(Activity activity) {
        // ExampleView reads the proxy's "layout" property only in its constructor, so each new
        // view picks up the value current at creation.
        TiUIView view = new ExampleView(this);
        view.getLayoutParams().autoFillsHeight = true;
        view.getLayoutParams().autoFillsWidth = true;
        return view;
	}

	// Handle creation options
	@Override
	public void handleCreationDict(KrollDict options)
	{
		super.handleCreationDict(options);
		
		// Only the presence of "message" is checked; its value is logged and never kept.
		if (options.containsKey("message")) {
			Log.d(LCAT, "example created with message: " + options.get("message"));
		}
	}
	
	// Methods
	@Kroll.method
	public void printMessage(String message)
	{
		Log.d(LCAT, "printing message: " + message);
	}
	
	// Properties
	@Kroll.getProperty
	public String getMessage()
	{
		// The getter ignores anything passed to the setter or the creation options and returns
		// this fixed text.
		return "Hello World from my module";
	}
	@Kroll.setProperty
	public void setMessage(String message)
	{
		Log.d(LCAT, "Tried setting module message to: " + message);
	}
	
	private class ExampleView extends TiUIView {

		public ExampleView(TiViewProxy proxy) {
			super(proxy);
			
			LayoutArrangement arrangement = LayoutArrangement.DEFAULT;
				
			// A missing property, or any value other than exactly "horizontal" or "vertical" (a
			// different case such as "Horizontal", for example), keeps the default arrangement.
			if (proxy.hasProperty("layout")) {
				String layoutProperty = TiConvert.toString(proxy.getProperty("layout"));
				if (layoutProperty.equals("horizontal")) {
					arrangement = LayoutArrangement.HORIZONTAL;
				} else if (layoutProperty.equals("vertical")) {
					arrangement = LayoutArrangement.VERTICAL;
				}
			}
			
			TiCompositeLayout nativeView = new TiCompositeLayout(proxy.getActivity(), arrangement);
			setNativeView(nativeView);
		}
		
        @Override
        public void processProperties(KrollDict dict)
        {
            super.processProperties(dict);
        }
		
	}
}
