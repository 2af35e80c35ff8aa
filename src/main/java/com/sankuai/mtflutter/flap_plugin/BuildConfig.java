package com.sankuai.mtflutter.flap_plugin;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 构建配置常量
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.sankuai.mtflutter.flap_plugin";

    public static final String BUILD_TYPE = "release";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5707116316594787087L);
    }
}
