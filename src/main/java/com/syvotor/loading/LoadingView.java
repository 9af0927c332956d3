/*
 * Wraps an AVLoadingIndicatorView as a Titanium view. The indicator is built once at construction
 * from the proxy's full property dictionary and exposed through getLoading.
 */
package com.syvotor.loading;

import android.util.Log;

import com.wang.avi.AVLoadingIndicatorView;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.view.TiUIView;

public class LoadingView extends TiUIView {
    
	private AVLoadingIndicatorView loading;
	
	public LoadingView(TiViewProxy proxy) {
		super(proxy);
		KrollDict properties = proxy.getProperties();
		Log.d("LoadingView", "properties >> " + properties.toString());
		
		// The proxy properties go straight to the indicator constructor, with null as its
		// attribute set.
		loading = new AVLoadingIndicatorView(proxy.getActivity(), null, properties);
		
		setNativeView(loading);
	}
    
    @Override
    public void processProperties(KrollDict d) {
        super.processProperties(d);
    }

	public AVLoadingIndicatorView getLoading() {
		return loading;
	}

	public void setLoading(AVLoadingIndicatorView loading) {
		this.loading = loading;
	}
	
}
