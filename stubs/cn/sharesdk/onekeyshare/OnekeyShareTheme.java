/*
 * Stand-in for the share SDK's share page themes (cn.sharesdk.onekeyshare).
 */
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
	CLASSIC
}
