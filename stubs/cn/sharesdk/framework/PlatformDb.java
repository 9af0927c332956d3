/*
 * Stand-in for the share and sign-in SDK's store of a signed-in user (cn.sharesdk). Nobody signs in
 * here, so it holds nothing.
 */
package cn.sharesdk.framework;

public class PlatformDb {
	public String getUserId() {
		return null;
	}

	public String getUserName() {
		return null;
	}

	public String getUserGender() {
		return null;
	}

	public String getUserIcon() {
		return null;
	}

	public String getToken() {
		return null;
	}

	public String getTokenSecret() {
		return null;
	}

	public long getExpiresIn() {
		return 0;
	}
}
