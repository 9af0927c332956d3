/*
 * Writes a 30x20 PNG to the cache directory, creates a TouchImageViewProxy with its path as image,
 * and checks that the native view decoded it at its width.
 */
package cn.com.bellenix.baiyue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.appcelerator.titanium.proxy.TiViewProxy;
import org.junit.Test;
import org.zenmezo.TiTouchImageView.TiTouchImageViewModule;
import org.zenmezo.TiTouchImageView.TouchImageViewProxy;
import org.zenmezo.TiTouchImageView.TouchImageViewTi;

public class TouchImageTest extends AppTest {
	@Test
	public void viewShowsTheImage() throws Exception {
		File image = new File(app.getCacheDir(), "image.png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The proxy parses the plain path with Uri.parse; a path without a scheme is still loaded
		// from the file.
		TiViewProxy proxy = new TiTouchImageViewModule().createProxy(TouchImageViewProxy.class, dict("image", image.getPath()));
		TouchImageViewTi view = (TouchImageViewTi) proxy.getOrCreateView().getNativeView();
		assertNotNull(view.getDrawable());
		assertEquals(30, view.getDrawable().getIntrinsicWidth());
	}
}
