/*
 * Runtime-retained, element-free marker for methods only, visible through reflection; it performs
 * no check by itself.
 */
package org.milarex.util.note;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Return value is not null.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({
	ElementType.METHOD
})

public @interface RetNn {
}
