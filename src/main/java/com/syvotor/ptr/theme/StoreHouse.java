package com.syvotor.ptr.theme;

import android.view.View;

import com.syvotor.ptr.ITheme;
import com.syvotor.ptr.PtrViewProxy;

import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.header.StoreHouseHeader;

import org.appcelerator.kroll.KrollDict;

/**
 * Theme whose header is the library's store-house header drawing the theme dict's "text". The
 * header is also the UI handler.
 */
public class StoreHouse implements ITheme {
    private StoreHouseHeader header;
    @Override
    public void init(PtrViewProxy proxyViewObject, KrollDict args) {
        header = new StoreHouseHeader(proxyViewObject.getActivity());
        header.initWithString(args.getString("text"));
    }

    @Override
    public String getName() {
        return "StoreHouse";
    }

    @Override
    public View getHeaderView() {
        return header;
    }

    @Override
    public PtrUIHandler getPtrUIHandler() {
        return header;
    }
}
