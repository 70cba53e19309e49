/*
 * Checks that Random.getRandom returns one shared instance whose nextInt(bound) stays within 0 to
 * bound-1 and rejects a zero bound.
 */
package org.milarex.util;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RandomTest {

	@Test
	public void sharedInstanceStaysInBound() {
		assertSame(Random.getRandom(), Random.getRandom());
		for (int k = 0; k < 100; k++) {
			int v = Random.getRandom().nextInt(3);
			assertTrue(v >= 0 && v < 3);
		}
	}

	@Test(expected = IllegalArgumentException.class)
	public void zeroBoundThrows() {
		Random.getRandom().nextInt(0);
	}
}
