/*
 * Small replacement for a fork of the loading indicator library (com.wang.avi) whose constructor
 * takes the proxy's properties; no registry serves that fork. It draws an arc that spins while the
 * view is shown, in the "indicatorColor" property's colour.
 */
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import org.appcelerator.kroll.KrollDict;

public class AVLoadingIndicatorView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int size;
	private float angle;

	public AVLoadingIndicatorView(Context context, AttributeSet attrs, KrollDict properties) {
		super(context, attrs);
		String color = properties.getString("indicatorColor");
		paint.setColor(color == null ? Color.GRAY : Color.parseColor(color));
		paint.setStyle(Paint.Style.STROKE);
		size = (int) (40 * context.getResources().getDisplayMetrics().density);
		paint.setStrokeWidth(size / 8f);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float inset = paint.getStrokeWidth();
		canvas.drawArc(inset, inset, getWidth() - inset, getHeight() - inset, angle, 270, false, paint);
		if (getVisibility() == VISIBLE) {
			angle = (angle + 12) % 360;
			postInvalidateDelayed(16);
		}
	}
}
