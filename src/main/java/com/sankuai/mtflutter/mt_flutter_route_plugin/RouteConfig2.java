/*
 * Build constants for the route plugin library; the static block passes a fixed number to
 * Paladin.record once, when the class is first loaded.
 */
package com.sankuai.mtflutter.mt_flutter_route_plugin;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class RouteConfig2 {

    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE_NAME = "com.sankuai.mtflutter.mt_flutter_route_plugin";

    public static final String BUILD_TYPE = "release";

    public static   ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9051097545890562372L);
    }
}
