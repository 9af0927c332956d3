/*
 * Subclasses TouchImageView without adding behaviour, offering only the context constructor.
 */
package org.zenmezo.TiTouchImageView;

import android.content.Context;

import com.ortiz.touch.TouchImageView;

public class TouchImageViewTi extends TouchImageView
{
	public TouchImageViewTi(Context context)
	{
		super(context);
	}
}
