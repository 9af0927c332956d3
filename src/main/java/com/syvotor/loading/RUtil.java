/*
 * Resolves a resource id by name through TiRHelper, returning 0 when the lookup fails.
 */
package com.syvotor.loading;

import org.appcelerator.titanium.util.TiRHelper;

public class RUtil {
	public static int getResource(String name) {
		int id = 0;
		try {
			id = TiRHelper.getResource(name);
		} catch (TiRHelper.ResourceNotFoundException e) {
			e.printStackTrace();
		}
		return id;
	}
}
