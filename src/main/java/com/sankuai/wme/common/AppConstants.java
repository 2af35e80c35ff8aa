/*
 * Holds fixed build values for the app: version code and name, build type, package name and the
 * debug flag.
 */
package com.sankuai.wme.common;

public final class AppConstants {

    public static final String CHANNEL = "";

    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.sankuai.wme.common";

    public static final boolean IS_DEBUG = false;
}
