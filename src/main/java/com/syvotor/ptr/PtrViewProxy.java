package com.syvotor.ptr;

import android.app.Activity;

import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.view.TiUIView;

public class PtrViewProxy  extends TiViewProxy {
    private PtrView ptrView;
    public PtrViewProxy(){}
    @Override
    public TiUIView createView(Activity activity) {
        this.ptrView = new PtrView(this);
        return this.ptrView;
    }

    public boolean isRefreshing() {
        return ptrView != null ? ptrView.getPtrFrame().isRefreshing() : false;
    }

    public void refreshComplete() {
        if (ptrView != null) {
            // A zero delay still queues the completion on the frame's message queue, so it runs on
            // the UI thread.
            ptrView.getPtrFrame().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrView.getPtrFrame().refreshComplete();
                }
            }, 0);
        }
    }

    public void autoRefresh() {
        // Frame calls are moved to the UI thread. The 2 versus 1 handling matches
        // PtrView.processProperties.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ptrView.getPtrFrame().getAutoRefresh() == 2) {
                    ptrView.getPtrFrame().autoRefresh();
                } else {
                    ptrView.getPtrFrame().setAutoRefresh((byte)1);
                }
            }
        });
    }

    @Override
    public String getApiName() {
        return "Ti.UI.PtrView";
    }
}
