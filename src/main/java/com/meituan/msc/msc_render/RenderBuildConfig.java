/*
 * Fixed build constants for the msc_render module: release build type, debugging off, and its
 * package name, plus a Paladin record call.
 */
package com.meituan.msc.msc_render;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class RenderBuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String buildType = "release";
    public static final boolean debug = false;
    public static final String packageName = "com.meituan.msc.msc_render";

    static {
        Paladin.record(5678513208227595337L);
    }
}
