/*
 * Reads configuration. getQQClueConfig returns ClueUtils' config string unless a redirect in
 * changeQuickRedirect takes the call first, and accessCache passes a file name directly to
 * Horn.accessCache.
 */
package com.meituan.android.qqclue.dyadapter;

import android.support.annotation.Keep;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.qqclue.baselib.ClueUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 配置适配器
 */
@Keep
@SuppressWarnings({"unused", "WeakerAccess"})
public class ConfigAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6000334395380324000L);
    }

    public static String getQQClueConfig() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "f7a40395ec773b3fb13804b342a0a7eb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "f7a40395ec773b3fb13804b342a0a7eb");
        }
        return ClueUtils.getQqClueConfig();
    }

    // Has no PatchProxy check, unlike getQQClueConfig, so every call goes straight to Horn.
    public static String accessCache(String fileName) {
        return Horn.accessCache(fileName);
    }
}
