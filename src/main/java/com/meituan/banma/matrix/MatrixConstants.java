/*
 * Holds fixed build metadata for the library package: its name, version code and name, release
 * build type and debug switch off, plus a shared empty-string constant; the static block records
 * the class with Paladin on load.
 */
package com.meituan.banma.matrix;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MatrixConstants {
    public static final String PACKAGE_NAME = "com.meituan.banma.matrix";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final boolean DEBUG_MODE = false;

    public static final String BUILD_TYPE = "release";

    public static final String EMPTY = "";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4223222755621796159L);
    }
}
