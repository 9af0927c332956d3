/*
 * Script-facing proxy for PtrView, exposed as Ti.UI.PtrView. createView builds the PtrView and
 * keeps it so the Kroll methods can reach its frame. Until then, isRefreshing returns false and
 * refreshComplete does nothing.
 */
package com.syvotor.ptr;

import android.app.Activity;

import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.view.TiUIView;

@Kroll.proxy(creatableInModule = TiptrModule.class)
public class PtrViewProxy  extends TiViewProxy {
    private PtrView ptrView;
    public PtrViewProxy(){}
    @Override
    public TiUIView createView(Activity activity) {
        this.ptrView = new PtrView(this);
        return this.ptrView;
    }

    @Kroll.method
    public boolean isRefreshing() {
        return ptrView != null ? ptrView.getPtrFrame().isRefreshing() : false;
    }

    @Kroll.method
    public void refreshComplete() {
        if (ptrView != null) {
            // Posting with zero delay queues the call on the frame's UI thread, whichever thread
            // the script called from.
            ptrView.getPtrFrame().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ptrView.getPtrFrame().refreshComplete();
                }
            }, 0);
        }
    }

    @Kroll.method
    public void autoRefresh() {
        // Same branching as the autoRefresh property in PtrView, run on the UI thread.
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
