/*
 * Stand-in for the push SDK's constants (com.baidu.android.pushservice): the login type that
 * PushManager.startWork takes.
 */
package com.baidu.android.pushservice;

public class PushConstants {
	/** Log in with the app's api key. */
	public static final int LOGIN_TYPE_API_KEY = 0;
}
