/*
 * Keeps one shared registry of extra crash information, where each string key maps to a map of
 * named values. The single instance is created lazily through the holder class the first time
 * getInstance reads it. getInstance and putExtraInfo first ask PatchProxy whether a redirect is
 * installed and, if so, return its dispatched result instead of running their own body.
 */
package com.dianping.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * description：crash额外信息类
 */
public class CrashExtraInfoManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A plain HashMap with no synchronization. Putting an existing key replaces the earlier map,
     * and getExtraInfoMap hands out this same object, so callers' edits show up here.
     */
    public Map<String, Map<String, Object>> extraInfoMap = new HashMap<>();

    static {
        Paladin.record(7933226436403198033L);
    }

    private CrashExtraInfoManager() {
    }

    public static CrashExtraInfoManager getInstance() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CrashExtraInfoManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "868393922e3c2b1ceff8994589f2c112",
                4611686018427387904L)) {
            return (CrashExtraInfoManager) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "868393922e3c2b1ceff8994589f2c112");
        }
        return CrashExtraInfoManager.SingletonHolder.mSingleton;
    }

    /**
     * The JVM initializes this class on first access, so mSingleton is built once, and only when
     * getInstance first reaches it.
     */
    private static class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final static CrashExtraInfoManager mSingleton = new CrashExtraInfoManager();
    }

    public void putExtraInfo(String key, Map<String, Object> extraInfo) {
        Object[] os = {key, extraInfo};
        ChangeQuickRedirect changeQuickRedirect = CrashExtraInfoManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "dff18285e2f1dd2e1004191da9be9ed7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "dff18285e2f1dd2e1004191da9be9ed7");
            return;
        }
        // Skipped when a patch redirect handled the call.
        extraInfoMap.put(key, extraInfo);
    }

    public Map<String, Map<String, Object>> getExtraInfoMap() {
        return extraInfoMap;
    }
}
