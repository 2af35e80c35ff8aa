/*
 * Release build constants for this package, with the class registered with Paladin on first load.
 */
package com.sankuai.android.mtpicasso;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MtPicassoInfo {

    static {
        Paladin.record(3961515190574453962L);
    }

    /**
     * Being static final String and primitive constants, callers copy these values when compiled.
     */
    public static final String PACKAGE_NAME = "com.sankuai.android.mtpicasso";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";

    /**
     * Not assigned in this class, so it holds null until some other code sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
