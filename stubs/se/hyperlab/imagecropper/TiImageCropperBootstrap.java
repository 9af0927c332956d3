/*
 * Stand-in for the image cropper (se.hyperlab.imagecropper) runtime module's bootstrap: that module's code is not in this project.
 */
package se.hyperlab.imagecropper;

import org.appcelerator.kroll.KrollExternalModule;

public class TiImageCropperBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
