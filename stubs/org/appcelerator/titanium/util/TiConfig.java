/*
 * Stand-in for the app runtime's debug switch (the runtime is served by no registry).
 */
package org.appcelerator.titanium.util;

public class TiConfig {
	public static boolean LOGD = false;
}
