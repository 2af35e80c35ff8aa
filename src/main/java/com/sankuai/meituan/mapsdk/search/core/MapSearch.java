/*
 * Holds the search module's environment in one static field that starts as RELEASE, with a getter
 * and a setter that ignores null.
 */
package com.sankuai.meituan.mapsdk.search.core;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 地图环境基础配置
 * 获取和改变Search功能模块的环境变量
 */
public final class MapSearch {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static and shared by every caller; it is public and can also be written directly, bypassing
     * the null check in setMapSearchEnv.
     */
    public static MapSearchEnv mapSearchEnv;

    static {
        Paladin.record(-4171233642974385811L);
        mapSearchEnv = MapSearchEnv.RELEASE;
    }

    /**
     * 地图SDK的Search功能模块获取当前环境
     *
     * @return 获得当前环境
     */
    public static MapSearchEnv getMapSearchEnv() {
        return mapSearchEnv;
    }

    /**
     * 地图SDK的Search功能模块设置环境，传入null时保持当前环境
     *
     * @param sdkEnv 设置环境变量 （注意输入：{@link MapSearchEnv}）
     */
    public static void setMapSearchEnv(MapSearchEnv sdkEnv) {
        if (PatchProxy.isSupport(new Object[]{sdkEnv}, null, changeQuickRedirect, true, "df6396f348f4f26317bd0ef1fc576811", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{sdkEnv}, null, changeQuickRedirect, true, "df6396f348f4f26317bd0ef1fc576811");
            return;
        }
        // A null argument leaves the current environment unchanged instead of clearing it.
        if (sdkEnv != null) {
            mapSearchEnv = sdkEnv;
        }
    }
}
