/*
 * Contract for pull-to-refresh header themes: init runs first, then the theme supplies its header
 * view, UI handler and name.
 */
package com.syvotor.ptr;

import android.view.View;

import in.srain.cube.views.ptr.PtrUIHandler;

import org.appcelerator.kroll.KrollDict;

public interface ITheme {
    View getHeaderView();
    String getName();
    PtrUIHandler getPtrUIHandler();
    void init(PtrViewProxy proxyViewObject, KrollDict args);
}
