/*
 * Holds compile-time constants for this plugin build: a debug flag set to false, the package name
 * and the release flavor.
 */
package com.sankuai.plugin.fluttermetricsplugin;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PluginConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-4636567707937556740L);
    }

    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.sankuai.plugin.fluttermetricsplugin";
    public static final String FLAVOR = "release";
}
