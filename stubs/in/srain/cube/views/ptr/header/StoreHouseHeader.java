/*
 * Stand-in for the pull-to-refresh library's store-house header (in.srain.cube.views.ptr): it draws
 * its text, fading in as the header is pulled and full while refreshing.
 */
package in.srain.cube.views.ptr.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class StoreHouseHeader extends View implements PtrUIHandler {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private String text;
	private float progress;

	public StoreHouseHeader(Context context) {
		super(context);
		paint.setColor(Color.DKGRAY);
		paint.setTextSize(20 * context.getResources().getDisplayMetrics().density);
	}

	public void initWithString(String text) {
		this.text = text;
		requestLayout();
	}

	public String getText() {
		return text;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize((int) (paint.getTextSize() * 3), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (text != null) {
			paint.setAlpha((int) (255 * progress));
			// Draws the string as one line of plain text, centred. The library's header draws each
			// letter as animated line segments instead.
			canvas.drawText(text, (getWidth() - paint.measureText(text)) / 2, (getHeight() + paint.getTextSize()) / 2, paint);
		}
	}

	private void show(float progress) {
		this.progress = Math.min(1, progress);
		invalidate();
	}

	@Override
	public void onUIReset(PtrFrameLayout frame) {
		show(0);
	}

	@Override
	public void onUIRefreshPrepare(PtrFrameLayout frame) {
	}

	@Override
	public void onUIRefreshBegin(PtrFrameLayout frame) {
		show(1);
	}

	@Override
	public void onUIRefreshComplete(PtrFrameLayout frame) {
	}

	@Override
	public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
		show(status == PtrFrameLayout.PTR_STATUS_LOADING ? 1 : ptrIndicator.getCurrentPercent());
	}
}
