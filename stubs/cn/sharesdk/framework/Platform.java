/*
 * Stand-in for a platform of the share and sign-in SDK (cn.sharesdk). No sign-in service is
 * reachable here, so user info and authorisation answer the listener with onError.
 */
package cn.sharesdk.framework;

public class Platform {
	public static final int ACTION_AUTHORIZING = 1;
	public static final int ACTION_USER_INFOR = 8;
	public static final int ACTION_SHARE = 9;

	private final String name;
	private final PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;

	Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public PlatformDb getDb() {
		return db;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void SSOSetting(boolean disabled) {
	}

	public void showUser(String account) {
		unreachable(ACTION_USER_INFOR);
	}

	public void authorize() {
		unreachable(ACTION_AUTHORIZING);
	}

	private void unreachable(int action) {
		if (listener != null) {
			listener.onError(this, action, new IllegalStateException("no sign-in service for " + name));
		}
	}
}
