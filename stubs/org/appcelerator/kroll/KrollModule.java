/*
 * Stand-in for the app runtime's module base (the runtime is served by no registry): the module
 * infos registered at start, and the create calls that a module offers its scripts.
 */
package org.appcelerator.kroll;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.appcelerator.kroll.annotations.Kroll;

public class KrollModule extends KrollProxy {
	private static final Map<String, KrollModuleInfo> customModuleInfos = new LinkedHashMap<>();

	public static void addCustomModuleInfo(KrollModuleInfo info) {
		customModuleInfos.put(info.getId(), info);
	}

	public static Collection<KrollModuleInfo> getCustomModuleInfos() {
		return customModuleInfos.values();
	}

	/** What a script's Module.createXxx(options) does: only a proxy creatable in this module. */
	public <T extends KrollProxy> T createProxy(Class<T> type, KrollDict options) throws ReflectiveOperationException {
		Kroll.proxy proxy = type.getAnnotation(Kroll.proxy.class);
		if (proxy == null || proxy.creatableInModule() != getClass()) {
			throw new IllegalArgumentException(type.getSimpleName() + " is not creatable in " + getClass().getSimpleName());
		}
		T created = type.getConstructor().newInstance();
		created.handleCreationDict(options);
		return created;
	}
}
