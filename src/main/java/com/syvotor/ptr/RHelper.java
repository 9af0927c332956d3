/*
 * Looks up an application resource id by a name such as "layout.ptr_frame_layout". It logs and
 * returns 0 when the resource is not defined.
 */
package com.syvotor.ptr;

import android.util.Log;

import org.appcelerator.titanium.util.TiRHelper;

public class RHelper {
    private static final String TAG = "RHelper";
    public static int getResource(String name) {
        int id = 0;
        try {
            id = TiRHelper.getApplicationResource(name);
        } catch (TiRHelper.ResourceNotFoundException e) {
            Log.e(TAG, "Resource " + name + " is not defined");
        }
        return id;
    }
}
