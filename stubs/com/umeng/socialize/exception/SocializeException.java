/*
 * Stand-in for com.umeng.socialize.exception.SocializeException (Umeng social SDK for share and third-party sign-in, which no package registry serves):
 * the error type of the sign-in callback.
 */
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {

	public SocializeException(String message) {
		super(message);
	}
}
