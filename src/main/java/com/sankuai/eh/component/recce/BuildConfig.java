package com.sankuai.eh.component.recce;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(1958988705526603608L);
    }

    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.sankuai.eh.component.recce";
    /**
     * @deprecated For the library package name use LIBRARY_PACKAGE_NAME
     */
    @Deprecated
    public static final String PACKAGE_NAME = "com.sankuai.eh.component.recce";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
