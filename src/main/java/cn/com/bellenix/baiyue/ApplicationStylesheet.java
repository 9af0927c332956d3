/*
 * Empty stylesheet subclass that the application installs as its stylesheet during startup.
 */
package cn.com.bellenix.baiyue;

import org.appcelerator.titanium.TiStylesheet;

public final class ApplicationStylesheet extends TiStylesheet
{
}
