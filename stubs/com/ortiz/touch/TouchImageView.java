/*
 * Small replacement for the outside zoomable image view (com.ortiz.touch), which no registry serves:
 * an ImageView whose image a two-finger pinch zooms.
 */
package com.ortiz.touch;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class TouchImageView extends ImageView {
	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector pinch;

	public TouchImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = detector.getScaleFactor();
				matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				setImageMatrix(matrix);
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		pinch.onTouchEvent(event);
		return true;
	}
}
