/*
 * Marks an effect class with the JSON type key it is registered under; it applies to types and is
 * kept at runtime.
 */
package com.lornelia.confluxcubes.data;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface DeserializableCubeEffect {
	String key();
}
