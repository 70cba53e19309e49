/*
 * Checks that the marks RetNn, Nn and Range are kept at run time, where reflection reads them from
 * the method marked.
 */
package org.milarex.util.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

import org.junit.Test;

public class NoteTest {

	@RetNn
	public String marked(@Nn String s, @Range long n) {
		return s;
	}

	@Test
	public void marksAreReadByReflection() throws Exception {
		Method m = getClass().getMethod("marked", String.class, long.class);
		Parameter[] p = m.getParameters();
		assertTrue(m.isAnnotationPresent(RetNn.class));
		assertTrue(p[0].isAnnotationPresent(Nn.class));
		// Range is written bare on n, so min and max show their defaults.
		Range unset = p[1].getAnnotation(Range.class);
		assertEquals(Long.MIN_VALUE, unset.min());
		assertEquals(Long.MAX_VALUE, unset.max());
	}
}
