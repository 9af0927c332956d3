/*
 * Stand-in for the app runtime's script-facing object (the runtime is served by no registry): its
 * properties, the listeners that scripts add, and the calls that scripts may make.
 */
package org.appcelerator.kroll;

import android.app.Activity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.titanium.TiApplication;

public class KrollProxy {
	private final KrollDict properties = new KrollDict();
	private final Map<String, List<Consumer<Object>>> listeners = new HashMap<>();

	public void handleCreationDict(KrollDict options) {
		if (options != null) {
			properties.putAll(options);
		}
	}

	public boolean hasProperty(String name) {
		return properties.containsKey(name);
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	public KrollDict getProperties() {
		return properties;
	}

	/** What a script's addEventListener does. */
	public void addEventListener(String event, Consumer<Object> listener) {
		listeners.computeIfAbsent(event, k -> new ArrayList<>()).add(listener);
	}

	public boolean hasListeners(String event) {
		return listeners.containsKey(event);
	}

	public boolean fireEvent(String event, Object data) {
		List<Consumer<Object>> called = listeners.get(event);
		if (called == null) {
			return false;
		}
		for (Consumer<Object> listener : new ArrayList<>(called)) {
			listener.accept(data);
		}
		return true;
	}

	/** What a script's call does: only a method marked {@code @Kroll.method} can be reached. */
	public Object callMethod(String name, Object... args) throws Exception {
		for (Method method : getClass().getMethods()) {
			if (method.getName().equals(name) && method.isAnnotationPresent(Kroll.method.class)
				&& method.getParameterCount() == args.length) {
				return method.invoke(this, args);
			}
		}
		throw new NoSuchMethodException(getClass().getSimpleName() + " has no script method " + name);
	}

	public Activity getActivity() {
		return TiApplication.getAppCurrentActivity();
	}
}
