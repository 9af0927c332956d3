/*
 * Stand-in for the app runtime's binding annotations (the runtime is served by no registry).
 * Kept at run time so that a caller playing a script's part reaches only what is marked.
 */
package org.appcelerator.kroll.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public @interface Kroll {
	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
	@interface module {
		String name() default "";
		String id() default "";
		String version() default "";
		String author() default "";
	}

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
	@interface proxy {
		Class<?> creatableInModule() default Void.class;
		String[] propertyAccessors() default {};
	}

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
	@interface method {}

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
	@interface getProperty {}

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
	@interface setProperty {}

	@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
	@interface onAppCreate {}
}
