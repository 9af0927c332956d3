/*
 * Stand-in for the share and sign-in SDK's SinaWeibo platform (cn.sharesdk): its name.
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
	public static final String NAME = "SinaWeibo";
}
