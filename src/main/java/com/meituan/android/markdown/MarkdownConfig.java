/*
 * Fixed build constants for the markdown library: a release build type with debugging off. Loading
 * the class registers it with Paladin.
 */
package com.meituan.android.markdown;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Gradle Config
 */
public final class MarkdownConfig {
    static {
        Paladin.record(2953650903954396394L);
    }

    public static final String PACKAGE_NAME = "com.meituan.android.markdown";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static ChangeQuickRedirect changeQuickRedirect;
}
