/*
 * Stand-in for the share and sign-in SDK's QQ platform (cn.sharesdk): its name.
 */
package cn.sharesdk.tencent.qq;

public class QQ {
	public static final String NAME = "QQ";
}
