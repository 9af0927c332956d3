package org.zenmezo.TiTouchImageView;

import android.app.Activity;
import android.net.Uri;

import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.titanium.proxy.TiViewProxy;
import org.appcelerator.titanium.view.TiUIView;

/**
 * Created by TiTouchImageView.createTouchImageView({image: path or content URI}); its native view is
 * a TouchImageViewTi showing that image.
 */
@Kroll.proxy(creatableInModule=TiTouchImageViewModule.class)
public class TouchImageViewProxy extends TiViewProxy
{
	@Override
	public TiUIView createView(Activity activity)
	{
		TiUIView view = new TiUIView(this);
		TouchImageViewTi imageView = new TouchImageViewTi(activity);
		if (hasProperty("image")) {
			imageView.setImageURI(Uri.parse(String.valueOf(getProperty("image"))));
		}
		view.setNativeView(imageView);
		return view;
	}
}
