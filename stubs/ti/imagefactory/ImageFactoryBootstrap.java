/*
 * Stand-in for the image factory (ti.imagefactory) runtime module's bootstrap: that module's code is not in this project.
 */
package ti.imagefactory;

import org.appcelerator.kroll.KrollExternalModule;

public class ImageFactoryBootstrap implements KrollExternalModule {
	@Override
	public void bootstrap() {
	}
}
