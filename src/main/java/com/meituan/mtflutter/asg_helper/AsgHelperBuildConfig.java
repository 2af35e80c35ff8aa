/*
 * Holds compile-time constants for the asg_helper release build, with DEBUG false; loading the
 * class records a fixed identifier with Paladin.
 */
package com.meituan.mtflutter.asg_helper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AsgHelperBuildConfig {
    public static final String APPLICATION_ID = "com.meituan.mtflutter.asg_helper";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1585865797404370681L);
    }
}
