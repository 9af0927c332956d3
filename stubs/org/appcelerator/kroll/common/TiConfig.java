/*
 * Stand-in for the app runtime's debug switch (the runtime is served by no registry).
 */
package org.appcelerator.kroll.common;

public class TiConfig {
	public static boolean LOGD = false;
}
