/*
 * Root launcher activity that takes all of its behavior unchanged from TiRootActivity.
 */
package cn.com.bellenix.baiyue;

import org.appcelerator.titanium.TiRootActivity;

public final class Bellenix4100yueActivity
	extends TiRootActivity
{
}
