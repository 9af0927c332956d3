/*
 * Stand-in for the pull-to-refresh library's default check (in.srain.cube.views.ptr).
 */
package in.srain.cube.views.ptr;

import android.view.View;

public class PtrDefaultHandler {
	/** The content can be pulled down only when it is scrolled to its top. */
	public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
		return !content.canScrollVertically(-1);
	}
}
