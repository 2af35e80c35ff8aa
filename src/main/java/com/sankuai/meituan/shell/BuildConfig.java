package com.sankuai.meituan.shell;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5897006261394024301L);
    }
    
    public static final String APPLICATION_ID = "com.sankuai.meituan.meituanwaimaibusiness";
    public static final String BUILD_TYPE = "release";
    public static final boolean IS_LOCAL = false;
    public static final String COMPILE_NAME = "";
    public static final String BUILD_TIME = "202605131007"; // 打包时间
    public static final String GIT_HASH = "afd6d2c";
    public static final String GIT_BRANCH = "release/7.35.10";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "Common";
    public static final int VERSION_CODE =700350010;
    public static final String VERSION_NAME = "7.35.0.10";
    public static final int BUILD_NUMBER =46684;

    public static final int MODE = 0;

    public static final int WME_FLAVOR = 0;

    public static final int WME_ABI = 0;

}
