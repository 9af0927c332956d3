/*
 * Stand-in for the pull-to-refresh library's position indicator (in.srain.cube.views.ptr).
 */
package in.srain.cube.views.ptr.indicator;

public class PtrIndicator {
	private int currentPos;
	private int headerHeight;
	private float ratioOfHeaderHeightToRefresh = 1.2f;

	public int getCurrentPosY() {
		return currentPos;
	}

	public void setCurrentPos(int currentPos) {
		this.currentPos = currentPos;
	}

	public int getHeaderHeight() {
		return headerHeight;
	}

	public void setHeaderHeight(int headerHeight) {
		this.headerHeight = headerHeight;
	}

	public float getRatioOfHeaderHeightToRefresh() {
		return ratioOfHeaderHeightToRefresh;
	}

	public void setRatioOfHeaderHeightToRefresh(float ratio) {
		ratioOfHeaderHeightToRefresh = ratio;
	}

	public boolean isOverOffsetToRefresh() {
		return currentPos >= headerHeight * ratioOfHeaderHeightToRefresh;
	}

	/** How far the header is shown, 1 when all of it is. */
	public float getCurrentPercent() {
		return headerHeight == 0 ? 0 : currentPos / (float) headerHeight;
	}
}
