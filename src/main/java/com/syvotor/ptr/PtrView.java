/*
 * Native Titanium view that wraps an inflated PtrFrameLayout and maps script properties onto it.
 * The constructor inflates the frame and installs a PtrHandler. That handler reports refresh
 * starts as a "refreshing" event and lets the library's default check decide whether a pull may
 * start. processProperties pushes each present property into a field and the frame, attaches the
 * content view, installs a theme header and ends with ptrFrame.init(). PtrViewProxy reaches the
 * frame through getPtrFrame to drive refreshing.
 */
package com.syvotor.ptr;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.syvotor.ptr.theme.CustomHeader;
import com.syvotor.ptr.theme.StoreHouse;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.util.TiConvert;
import org.appcelerator.titanium.view.TiUIView;

public class PtrView extends TiUIView {
    private static final String TAG = "PtrView";
    private PtrViewProxy proxy;
    private PtrFrameLayout ptrFrame;
    private TiViewProxy content;
    private ITheme theme;
    /**
     * Defaults held in fields; each one is overwritten and pushed to the frame only when its
     * property arrives in processProperties.
     */
    private float resistance = 1.7f;
    private float ratioOfHeaderHeightToRefresh = 1.2f;
    private int durationToClose = 200;
    private int durationToCloseHeader = 1000;
    private boolean keepHeaderWhenRefresh = true;
    private boolean pullToRefresh = false;
    public PtrView(final PtrViewProxy proxy){
        super(proxy);
        this.proxy = proxy;
        // The resource id is resolved by name at runtime; RHelper yields 0 when the layout is not
        // defined.
        int ptrFrameLayout = RHelper.getResource("layout.ptr_frame_layout");
        // Inflated without a parent; the frame enters the hierarchy only as this view's native
        // view, through setNativeView below.
        ptrFrame = (PtrFrameLayout) LayoutInflater.from(TiApplication.getInstance()).inflate(ptrFrameLayout, null, false);
        this.ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The event is built and fired only when a script is listening.
                if(proxy.hasListeners("refreshing")){
                    proxy.fireEvent("refreshing",null);
                }
            }
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Delegates to the library default, which allows a pull only when the content
                // cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        setNativeView(ptrFrame);
    }
    @Override
    public void processProperties(KrollDict d){
        // Each block below runs only for keys present in d, so a pass carrying one key leaves the
        // other settings as they were.
        if(d.containsKey("resistance")){
            resistance = TiConvert.toFloat(d, "resistance");
            ptrFrame.setResistance(resistance);
        }
        if(d.containsKey("ratioOfHeaderHeightToRefresh")){
            ratioOfHeaderHeightToRefresh = TiConvert.toFloat(d, "ratioOfHeaderHeightToRefresh");
            ptrFrame.setRatioOfHeaderHeightToRefresh(ratioOfHeaderHeightToRefresh);
        }
        if(d.containsKey("durationToClose")){
            durationToClose = TiConvert.toInt(d,"durationToClose");
            ptrFrame.setDurationToClose(durationToClose);
        }
        if(d.containsKey("durationToCloseHeader")){
            durationToCloseHeader = TiConvert.toInt(d,"durationToCloseHeader");
            ptrFrame.setDurationToCloseHeader(durationToCloseHeader);
        }
        if(d.containsKey("keepHeaderWhenRefresh")){
            keepHeaderWhenRefresh = TiConvert.toBoolean(d,"keepHeaderWhenRefresh");
            ptrFrame.setKeepHeaderWhenRefresh(keepHeaderWhenRefresh);
        }
        if(d.containsKey("pullToRefresh")){
            pullToRefresh = TiConvert.toBoolean(d,"pullToRefresh");
            ptrFrame.setPullToRefresh(pullToRefresh);
        }
        // A null or non-TiViewProxy content is ignored; a valid proxy has its view created if
        // needed, and its native view is added as a frame child.
        if(d.containsKey("content")){
            Object view = d.get("content");
            if(view != null && view instanceof TiViewProxy){
                content = (TiViewProxy)view;
                Log.e(TAG,"this.ptrFrame.getChildCount() --- >>>> "+ptrFrame.getChildCount());
                ptrFrame.addView(content.getOrCreateView().getNativeView());
            }
        }
        if(d.containsKey("disableWhenHorizontalMove")){
            ptrFrame.disableWhenHorizontalMove(TiConvert.toBoolean(d,"disableWhenHorizontalMove"));
        }
        if(d.containsKey("loadingMinTime")){
            ptrFrame.setLoadingMinTime(d.getInt("loadingMinTime"));
        }
        // When getAutoRefresh() returns 2, the frame auto refreshes now with the given flag;
        // otherwise a true flag only stores 1 through setAutoRefresh, and false changes nothing.
        if(d.containsKey("autoRefresh")){
            if (ptrFrame.getAutoRefresh() == 2) {
                ptrFrame.autoRefresh(TiConvert.toBoolean(d,"autoRefresh"));
            } else {
                if(TiConvert.toBoolean(d,"autoRefresh")) ptrFrame.setAutoRefresh((byte)1);
            }
        }
        // The theme is set before init(), so a header chosen here is already on the frame when it
        // initialises.
        if(d.containsKey("theme")){
            KrollDict theme = d.getKrollDict("theme");
            setTheme(theme);
        }
        ptrFrame.init();
        super.processProperties(d);
    }
    /**
     * Acts only with a "style" key, whose integer goes through ThemeEnum.fromCode: 1 picks
     * StoreHouse and 2 picks CustomHeader. DEFAULT assigns nothing, so on a first call theme stays
     * null and the frame's header is left alone. A new theme is initialised with the proxy and the
     * whole theme dict before its header view and UI handler go onto the frame.
     */
    public void setTheme(KrollDict theme){
        if(ptrFrame != null && theme.containsKey("style")){
            ThemeEnum themeEnum =  ThemeEnum.fromCode(theme.getInt("style"));
            switch (themeEnum){
                case DEFAULT:
                    break;
                case STORE_HOUSE:
                    this.theme = new StoreHouse();
                    break;
                case CUSTOM:
                    this.theme = new CustomHeader();
                    break;
            }
            if(this.theme != null){
                this.theme.init(proxy,theme);
            }

            ITheme _theme = getThemeHandler();
            if(_theme != null){
                ptrFrame.setHeaderView(_theme.getHeaderView());
                ptrFrame.addPtrUIHandler(_theme.getPtrUIHandler());
            }
        }
    }
    /**
     * Returns the current theme's name, or null while no theme has been created.
     */
    public String getTheme(int theme){
        return this.theme != null ? this.theme.getName() : null;
    }

    public ITheme getThemeHandler() {
        return theme;
    }

    /**
     * PtrViewProxy uses this to query and end refreshing once the view exists.
     */
    public PtrFrameLayout getPtrFrame() {
        return ptrFrame;
    }
}
