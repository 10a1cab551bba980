/*
 * Callback that receives a finished request's result as a plain Object.
 */
package com.lormerel.lane.net;

public interface RefreshInter {
	public void callback(Object tag);
}
