/*
 * Runtime-retained marker for parameters, readable through reflection; it carries no elements and
 * enforces nothing itself.
 */
package org.milarex.util.note;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Cannot be null.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({
	ElementType.PARAMETER
})

public @interface Nn {
}
