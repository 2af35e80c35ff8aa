/*
 * Returns the same fixed name as HostAppConfig.getHostAppName, but without patch dispatch;
 * changeQuickRedirect is never read here.
 */
package com.dianping.gcmrnmodule;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 宿主应用的具体实现
 * 提供宿主应用特有的功能和配置
 */
public class HostAppSpecificImpl {

    static {
        Paladin.record(-1283913812551963616L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getHostAppName() {
        return "示例应用";
    }
}
