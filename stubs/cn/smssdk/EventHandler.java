/*
 * Stand-in for cn.smssdk.EventHandler (Mob's SMS verification SDK, which no package registry
 * serves): the callback that SMSSDK calls with the result of each request.
 */
package cn.smssdk;

public class EventHandler {

	public void afterEvent(int event, int result, Object data) {
	}
}
