/*
 * Stand-in for the app runtime's dictionary of script values (the runtime is served by no registry).
 */
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.titanium.util.TiConvert;

public class KrollDict extends HashMap<String, Object> {
	public KrollDict() {
	}

	public KrollDict(Map<? extends String, ?> map) {
		super(map);
	}

	public String getString(String key) {
		return TiConvert.toString(get(key));
	}

	public Integer getInt(String key) {
		return TiConvert.toInt(get(key));
	}

	@SuppressWarnings("unchecked")
	public KrollDict getKrollDict(String key) {
		Object value = get(key);
		return value instanceof Map && !(value instanceof KrollDict) ? new KrollDict((Map<String, ?>) value) : (KrollDict) value;
	}
}
