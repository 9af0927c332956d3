/*
 * Theme that uses a script-supplied view as the pull-to-refresh header and acts as its own
 * PtrUIHandler, turning each frame UI callback into a proxy event. init must run first: it stores
 * the proxy the callbacks fire on and resolves the header view. Each event is fired only when the
 * proxy has listeners for that name.
 */
package com.syvotor.ptr.theme;

import android.view.View;

import com.syvotor.ptr.ITheme;
import com.syvotor.ptr.PtrViewProxy;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.proxy.TiViewProxy;

public class CustomHeader implements PtrUIHandler, ITheme {
    private PtrViewProxy proxy;
    private View headerView;
    @Override
    public void init(PtrViewProxy proxyViewObject, KrollDict args) {
        this.proxy = proxyViewObject;
        Object view = args.get("headerView");
        // A missing or non-proxy headerView stops setup with a RuntimeException, which propagates
        // out of PtrView.setTheme.
        if(view == null || !(view instanceof TiViewProxy) ){
            throw new RuntimeException("headerView is not defined!!");
        }
        // Creates the header proxy's view if it does not exist yet, then takes its native view.
        headerView = ((TiViewProxy)view).getOrCreateView().getNativeView();
    }

    @Override
    public String getName() {
        return "CustomHeader";
    }

    @Override
    public View getHeaderView() {
        return headerView;
    }

    @Override
    public PtrUIHandler getPtrUIHandler() {
        // Returns itself, so the callbacks below are what PtrView registers on the frame.
        return this;
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        if(proxy.hasListeners("refresh.reset")){
            proxy.fireEvent("refresh.reset",null);
        }
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        if(proxy.hasListeners("refresh.prepare")){
            proxy.fireEvent("refresh.prepare",null);
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        if(proxy.hasListeners("refresh.begin")){
            proxy.fireEvent("refresh.begin",null);
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if(proxy.hasListeners("refresh.complete")){
            proxy.fireEvent("refresh.complete",null);
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        if(proxy.hasListeners("refresh.position.change")){
            // The payload carries the touch flag and the frame status byte as given; the indicator
            // is not included.
            KrollDict event = new KrollDict();
            event.put("isUnderTouch",isUnderTouch);
            event.put("status",status);
            proxy.fireEvent("refresh.position.change",event);
        }
    }
}
