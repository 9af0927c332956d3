/*
 * Stand-in for the pull-to-refresh library's refresh handler (in.srain.cube.views.ptr).
 */
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {
	boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);
	void onRefreshBegin(PtrFrameLayout frame);
}
