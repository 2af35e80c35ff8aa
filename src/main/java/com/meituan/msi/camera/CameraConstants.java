/*
 * Fixed build values for the camera package, with debugging off and a release build type; loading
 * the class calls Paladin.record once.
 */
package com.meituan.msi.camera;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class CameraConstants {

    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.meituan.msi.camera";
    public static final String BUILD_TYPE = "release";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2300318544550980133L);
    }
}
