/*
 * Stand-in for the share SDK's share page (cn.sharesdk.onekeyshare), a service that is not rebuilt
 * here: show() hands the title, text and url to Android's own share chooser; the other settings
 * belong to the SDK's page and are not used.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
	private String title;
	private String text;
	private String url;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void show(Context context) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title)
			.putExtra(Intent.EXTRA_TEXT, text == null ? url : url == null ? text : text + "\n" + url);
		context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	public void setSilent(boolean silent) {}
	public void setTheme(OnekeyShareTheme theme) {}
	public void setDialogMode() {}
	public void disableSSOWhenAuthorize() {}
	public void setPlatform(String platform) {}
	public void setTitleUrl(String titleUrl) {}
	public void setImagePath(String imagePath) {}
	public void setImageUrl(String imageUrl) {}
	public void setComment(String comment) {}
	public void setAddress(String address) {}
	public void setSite(String site) {}
	public void setSiteUrl(String siteUrl) {}
	public void setVenueName(String venueName) {}
	public void setVenueDescription(String venueDescription) {}
	public void setShareFromQQAuthSupport(boolean support) {}
}
