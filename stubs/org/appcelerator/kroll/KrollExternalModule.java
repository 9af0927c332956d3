/*
 * Stand-in for the app runtime's external module entry point (the runtime is served by no registry).
 */
package org.appcelerator.kroll;

public interface KrollExternalModule {
	void bootstrap();
}
