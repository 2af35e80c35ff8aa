/*
 * Holds process-wide IDs and a page tag that CreateProductReport reads when it builds the search
 * creation value. The two IDs count only when both are non-zero, and then they take priority over
 * TaskCenterIdState. A missing page tag reads back as "0". clearIds and clearPageTag reset
 * separately, so a full reset needs both calls.
 */
package com.sankuai.meituan.retail.report;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReportIdState {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4152949212910333694L);
    }

    public static long primaryId = 0L;

    public static long secondaryId = 0L;

    public static String pageTag = "";

    /**
     * Setting either ID to 0, as in setIds(5, 0), leaves hasIds false.
     */
    public static void setIds(long primary, long secondary) {
        primaryId = primary;
        secondaryId = secondary;
    }

    public static void clearIds() {
        primaryId = 0L;
        secondaryId = 0L;
    }

    public static boolean hasIds() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "402d6a91bd30f7e0ab612952d6482a94", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "402d6a91bd30f7e0ab612952d6482a94");
        }
        return primaryId != 0 && secondaryId != 0;
    }

    public static void setPageTag(String tag) {
        pageTag = tag;
    }

    public static void clearPageTag() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3bb160afa83a7dbfd64370d3f7ad07a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3bb160afa83a7dbfd64370d3f7ad07a2");
        } else {
            pageTag = "";
        }
    }

    public static String getPageTag() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "199fff4152d54208b6f289eceb9d4ffd", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "199fff4152d54208b6f289eceb9d4ffd");
        }
        // Null and empty both read as "0", which CreateProductReport treats as the cue to
        // substitute the page duration.
        return TextUtils.isEmpty(pageTag) ? "0" : pageTag;
    }
}
