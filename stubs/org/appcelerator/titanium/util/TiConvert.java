/*
 * Stand-in for the app runtime's value conversions (the runtime is served by no registry).
 */
package org.appcelerator.titanium.util;

import java.util.Map;

/**
 * Numbers and booleans convert directly; any other value is parsed from its toString text.
 */
public class TiConvert {
	public static String toString(Object value) {
		return value == null ? null : value.toString();
	}

	public static int toInt(Object value) {
		return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(toString(value));
	}

	public static int toInt(Map<String, Object> dict, String key) {
		return toInt(dict.get(key));
	}

	public static float toFloat(Map<String, Object> dict, String key) {
		Object value = dict.get(key);
		return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(toString(value));
	}

	public static boolean toBoolean(Map<String, Object> dict, String key) {
		Object value = dict.get(key);
		return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(toString(value));
	}
}
