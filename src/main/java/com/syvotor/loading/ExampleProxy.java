/*
 * Defines a Titanium view proxy whose native view is a TiCompositeLayout, arranged by the layout
 * creation property and filling both dimensions of its parent. createView builds a new ExampleView
 * each time the framework asks for a view. The message property and printMessage only log, and
 * getMessage returns a fixed string whatever value was set.
 */
package com.syvotor.loading;

import android.app.Activity;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.Log;
import org.appcelerator.titanium.util.TiConfig;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiCompositeLayout;
import org.appcelerator.titanium.view.TiUIView;

@Kroll.proxy(creatableInModule=TiLoadingModule.class)
public class ExampleProxy extends TiViewProxy
{
	// Standard Debugging variables
	private static final String LCAT = "ExampleProxy";
	private static final boolean DBG = TiConfig.LOGD;

	private class ExampleView extends TiUIView
	{
		public ExampleView(TiViewProxy proxy)
		{
			super(proxy);

			//创建Native对象
			TiCompositeLayout.LayoutArrangement arrangement = TiCompositeLayout.LayoutArrangement.DEFAULT;
            // Matching is exact and case-sensitive: 'vertical' gives VERTICAL, while 'Vertical',
            // any other value or no layout at all keeps DEFAULT.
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
		public void processProperties(KrollDict d)
		{
			super.processProperties(d);
		}
	}
	
    @Override
    public TiUIView createView(Activity activity)
    {
            TiUIView view = new ExampleView(this);
            // Both flags make the view fill its parent in width and height instead of wrapping its
            // content.
            view.getLayoutParams().autoFillsHeight = true;
            view.getLayoutParams().autoFillsWidth = true;
            return view;
    }
    
	// Constructor
	public ExampleProxy()
	{
		super();
	}

	@Override
	public void handleCreationDict(KrollDict options)
	{
		super.handleCreationDict(options);

		// Only logs the message option without storing it, so getMessage still returns the fixed
		// text.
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
	@Kroll.getProperty @Kroll.method
	public String getMessage()
	{
		return "Hello World from my module";
	}

	@Kroll.setProperty @Kroll.method
	public void setMessage(String message)
	{
		// The value is logged and then discarded.
		Log.d(LCAT, "Tried setting module message to: " + message);
	}
}
