/*
 * Holds compile-time constants describing this library build: its package name, build type,
 * channel, version code and name, and a debug flag set to false.
 */
package com.meituan.android.uitool.library;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LibraryConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2062982693579859605L);
    }

    public static final String LIBRARY_PACKAGE = "com.meituan.android.uitool.library";

    public static final String BUILD_TYPE = "release";

    public static final String CHANNEL = "";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";

    public static final boolean DEBUG = false;

}
