/*
 * Stores, for each type and category pair, the time a notice was shown, and allows showing only
 * while no positive time is stored. canShow reads the value and recordShown writes the current
 * time, both under the key built by buildKey. After the first recordShown for a pair, canShow
 * returns false for it until the stored value is removed elsewhere.
 */
package com.sankuai.meituan.retail.common.health.notice.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.SpManager;

/**
 * 频率控制工具
 */
public final class NoticeFrequencyUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(3248161454989668101L);
    }

    public static boolean canShow(String type,int categoryType) {
        if(PatchProxy.isSupport(new Object[]{type,categoryType},null,changeQuickRedirect,true,"2b5a9830ae9b55835cf2dee4df72377e",4611686018427387904L)) {
            return (Boolean)PatchProxy.accessDispatch(new Object[]{type, categoryType}, null, changeQuickRedirect, true, "2b5a9830ae9b55835cf2dee4df72377e");
        }
        // A missing key reads as 0, so canShow returns true; any recorded
        // System.currentTimeMillis() value is positive, so canShow returns false.
        return SpManager.getInstance().getLong(buildKey(type, categoryType), 0L) <= 0L;
    }
    public static void recordShown(String type,int categoryType) {
        if(PatchProxy.isSupport(new Object[]{type,categoryType},null,changeQuickRedirect,true,"d7cc51850908e5710373039cbb10e200",4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type, categoryType}, null, changeQuickRedirect, true, "d7cc51850908e5710373039cbb10e200");
            return;
        }
        // Overwrites any earlier time stored for the same pair.
        SpManager.getInstance().putLong(buildKey(type,categoryType),System.currentTimeMillis());
    }

    private static String buildKey(String type,int categoryType) {
        if(PatchProxy.isSupport(new Object[]{type,categoryType},null,changeQuickRedirect,true,"681928e72a8a9b4411d908c3c0070060",4611686018427387904L)) {
           return (String) PatchProxy.accessDispatch(new Object[]{type, categoryType}, null, changeQuickRedirect, true, "681928e72a8a9b4411d908c3c0070060");
        }
        // For example, type "tip" with categoryType 3 gives "tip_3"; a null type gives "null_3".
        return type + "_" + categoryType;
    }
}
