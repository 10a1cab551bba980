/*
 * Holds the custom permission name as a string constant.
 */
package com.lormerel.lane;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.lormerel.lane.permission.JPUSH_MESSAGE";
	}
}
