/*
 * Stand-in for the image cropper (se.hyperlab.imagecropper) runtime module: that module's code is not in this project, so its start hook
 * does nothing.
 */
package se.hyperlab.imagecropper;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiApplication;

public class TiImageCropperModule extends KrollModule {
	public static void onAppCreate(TiApplication app) {
	}
}
