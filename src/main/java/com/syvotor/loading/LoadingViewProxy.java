/*
 * Creates a LoadingView when Titanium requests the native view and keeps its indicator. Scripts
 * can then show it with start or remove it from layout with stop.
 */
package com.syvotor.loading;

import android.app.Activity;
import android.view.View;

import com.wang.avi.AVLoadingIndicatorView;

import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.view.TiUIView;

@Kroll.proxy(creatableInModule = TiLoadingModule.class)
public class LoadingViewProxy extends TiViewProxy
{
	private static final String LCAT = "LoadingViewProxy";
	private static final boolean DBG = TiConfig.LOGD;
	
	private LoadingView mView;
	private AVLoadingIndicatorView loading;

	@Override
	public TiUIView createView(Activity activity)
	{
		mView = new LoadingView(this);
		
		loading = mView.getLoading();
		
		return mView;
	}
	
	@Kroll.method
	public void start() {
		// createView must have run first; until then, loading is null.
		loading.setVisibility(View.VISIBLE);
	}
	
	@Kroll.method
	public void stop() {
		loading.setVisibility(View.GONE);
	}
	
	
}
