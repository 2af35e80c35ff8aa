/*
 * Hands out a shared CommonUtil through a LazySingleton that has to be installed in commonUtil
 * first; until then getCommonUtil returns null instead of failing.
 */
package com.meituan.android.singleton;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.common.util.CommonUtil;

public final class CommonUtilProvider {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static LazySingleton<CommonUtil> commonUtil;

    static {
        Paladin.record(7025446577376122707L);
    }

    /**
     * Replaces the holder outright; the next getCommonUtil reads the new holder, whose get()
     * builds its value on first use.
     */
    private static void setCommonUtil(LazySingleton<CommonUtil> lazySingleton) {
        commonUtil = lazySingleton;
    }

    public static CommonUtil getCommonUtil() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d84bc1030acc8c95d500bc4389c5a87d", 4611686018427387904L)) {
            return (CommonUtil) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d84bc1030acc8c95d500bc4389c5a87d");
        }
        // Read into a local once, so the null check and get() act on the same holder even if
        // commonUtil is reassigned between them.
        LazySingleton<CommonUtil> lazySingleton = commonUtil;
        if (lazySingleton != null) {
            return lazySingleton.get();
        } else {
            return null;
        }
    }
}
