/*
 * Holds one process-wide generator, seeded from the clock on first use; synchronized methods let
 * threads share its sequence.
 */
package org.milarex.util;

public class Random {

	private static Random instance = null;
	private java.util.Random r = null;

	public static synchronized Random getRandom() {
		if (instance == null) {
			instance = new Random();
		}
		return instance;
	}

	private Random() {
		r = new java.util.Random(System.currentTimeMillis());
	}

	public synchronized int nextInt() {
		return r.nextInt();
	}

	/**
	 * i must be positive, or java.util.Random throws IllegalArgumentException.
	 */
	public synchronized int nextInt(int i) {
		return r.nextInt(i);
	}

}
