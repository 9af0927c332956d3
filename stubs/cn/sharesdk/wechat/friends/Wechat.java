/*
 * Stand-in for the share and sign-in SDK's Wechat platform (cn.sharesdk): its name.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
	public static final String NAME = "Wechat";
}
