/*
 * Build constants for the mtf_horn library, with DEBUG fixed to false and BUILD_TYPE set to
 * release; the static block calls Paladin.record once, when the class loads.
 */
package com.sankuai.mtflutter.mtf_horn;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MtfHornConfig {

    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE_NAME = "com.sankuai.mtflutter.mtf_horn";

    public static final String BUILD_TYPE = "release";

    public static   ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6548630606600261818L);
    }
}
