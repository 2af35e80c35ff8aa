/*
 * Holds compile-time constants for the route package: its package name, a release build type with
 * debugging off, and shared empty-string and -1 default values.
 */
package com.sankuai.mtflutter.mt_flutter_route;

import com.meituan.android.paladin.Paladin;

public final class BuildInfo {

    static {
        Paladin.record(-6367706544562146483L);
    }

    public static final String PACKAGE_NAME = "com.sankuai.mtflutter.mt_flutter_route";
    public static final boolean IS_DEBUG = false;
    public static final String BUILD_TYPE = "release";

    public static final String DEFAULT_TEXT = "";
    public static final int NO_REQUEST_CODE = -1;
    public static final String EMPTY_TAG = "";
}
