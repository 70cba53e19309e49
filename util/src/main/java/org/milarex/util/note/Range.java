package org.milarex.util.note;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Range value; by default unrestricted.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({
	// Bounds are longs, so the defaults leave any integral parameter value unrestricted.
	ElementType.PARAMETER
})

public @interface Range {
	/**
	 * Minimum value.
	 *
	 * @return the minimum value
	 */
	long min() default Long.MIN_VALUE;

	/**
	 * Maximum value.
	 *
	 * @return the maximum value
	 */
	long max() default Long.MAX_VALUE;
}
