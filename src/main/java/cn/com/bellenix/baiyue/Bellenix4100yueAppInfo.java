/*
 * Supplies fixed application metadata to the Titanium runtime. Each getter returns a hard-coded
 * constant, so the answers never depend on device state or on the application object. The
 * application creates one instance in onCreate and assigns it before posting app info.
 */
package cn.com.bellenix.baiyue;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

/**
 * This class contains application metadata used by the Titanium SDK.
 * 
 */
public final class Bellenix4100yueAppInfo
	implements ITiAppInfo
{
	private static final String LCAT = "AppInfo";

	/**
	 * The application argument is neither stored nor read.
	 */
	public Bellenix4100yueAppInfo(TiApplication app) {
	}

	public String getDeployType() {
		return "production";
	}

	public String getId() {
		return "cn.com.bellenix.baiyue";
	}

	public String getName() {
		return "bellenix4-100yue";
	}

	public String getVersion() {
		return "1.0.2";
	}

	public String getPublisher() {
		return "examplesoft";
	}

	public String getUrl() {
		return "http://";
	}

	public String getCopyright() {
		return "2016 by examplesoft";
	}

	public String getDescription() {
		return "undefined";
	}

	public String getIcon() {
		return "appicon.png";
	}

	public boolean isAnalyticsEnabled() {
		return false;
	}

	public String getGUID() {
		return "YOUR_APP_GUID";
	}

	public boolean isFullscreen() {
		return false;
	}
	
	public String getBuildType() {
		return "";
	}
	
}
