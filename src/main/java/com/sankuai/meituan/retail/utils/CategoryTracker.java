/*
 * Sends page and click analytics events through AnalyticsHelper, each under a fixed event or page
 * identifier and using the parameter keys declared below. Category clicks go out in two shapes.
 * trackCategory sends only id and level. trackCategoryFirst and trackCategorySecond both call one
 * private helper, which adds a category type of 1 or 2 under a separate event identifier. The
 * class keeps no state beyond the shared redirect field, so its methods can be called in any
 * order.
 */
package com.sankuai.meituan.retail.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;

/**
 * Static helpers that report category and keyword clicks through AnalyticsHelper. Every method
 * first asks PatchProxy whether a redirect exists; if one does, the method dispatches to it and
 * skips its own body.
 */
public final class CategoryTracker {
    /**
     * Values sent as the category type parameter by trackCategoryFirst and trackCategorySecond
     * respectively.
     */
    public static final int CATEGORY_TYPE_FIRST = 1;
    public static final int CATEGORY_TYPE_SECOND = 2;
    /**
     * Parameter keys attached to the click events; renaming one changes the key that every event
     * using it reports.
     */
    public static final String CATEGORY_TYPE = "category_type";
    public static final String CATEGORY_ID = "category_id";
    public static final String CATEGORY_LEVEL = "category_level";

    public static final String KEYWORD = "keyword";

    /**
     * Shared by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3758009462631668733L);
    }

    /**
     * Hands the object and a fixed page identifier straight to AnalyticsHelper.updatePageInfo;
     * nothing is checked here, so handling of a null object rests with AnalyticsHelper.
     */
    public static void trackObject(Object object) {
        if (PatchProxy.isSupport(new Object[]{object}, null,
                changeQuickRedirect, true, "4bb3f7e2087de6a57ecb095b88aaccbb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{object}, null, changeQuickRedirect,
                    true, "4bb3f7e2087de6a57ecb095b88aaccbb");
            return;
        }
        AnalyticsHelper.updatePageInfo(object, "c_j78ce75d");
    }

    public static void trackEvent() {
        if (PatchProxy.isSupport(new Object[]{}, null,
                changeQuickRedirect, true, "671f98f83cda5b00a53aedf55576b47f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect,
                    true, "671f98f83cda5b00a53aedf55576b47f");
            return;
        }
        // Reports a click that carries no parameters.
        AnalyticsHelper.createBuilder("b_vgz0h5ob")
                .sendClick();
    }

    public static void trackKeywordSearch(String slotName) {
        if (PatchProxy.isSupport(new Object[]{slotName}, null,
                changeQuickRedirect, true, "e3f5ccf534705c3d48226ccdf56f8751", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{slotName}, null, changeQuickRedirect,
                    true, "e3f5ccf534705c3d48226ccdf56f8751");
            return;
        }
        // A null or empty slot name is sent as an empty string, so the keyword parameter is
        // present on every event from this method.
        AnalyticsHelper.createBuilder("b_p8ven4cr")
                .addParam(KEYWORD, TextUtils.isEmpty(slotName) ? "" : slotName)
                .sendClick();
    }

    public static void trackCategory(long id, int level) {
        // The primitive id and level are autoboxed into the Object array so the redirect check can
        // receive them.
        if (PatchProxy.isSupport(new Object[]{id, level}, null,
                changeQuickRedirect, true, "26c030f88c264d3bc9164b699a4dd4b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{id, level}, null, changeQuickRedirect,
                    true, "26c030f88c264d3bc9164b699a4dd4b6");
            return;
        }
        AnalyticsHelper.createBuilder("b_w6186737")
                .addParam(CATEGORY_ID, id)
                .addParam(CATEGORY_LEVEL, level)
                .sendClick();
    }

    /**
     * Reports under a different event identifier from trackCategory, so the same id and level land
     * in a separate event that also carries the type.
     */
    private static void trackCategoryWithType(long id, int level, int type) {
        if (PatchProxy.isSupport(new Object[]{id, level, type}, null,
                changeQuickRedirect, true, "0e9d9114ef80203477366cb7621df866", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{id, level, type}, null, changeQuickRedirect,
                    true, "0e9d9114ef80203477366cb7621df866");
            return;
        }
        AnalyticsHelper.createBuilder("b_963sjp5m")
                .addParam(CATEGORY_ID, id)
                .addParam(CATEGORY_LEVEL, level)
                .addParam(CATEGORY_TYPE, type)
                .sendClick();
    }

    public static void trackCategoryFirst(long id, int level) {
        // This wrapper has its own redirect check, so a redirect here replaces the whole call, the
        // helper's report included.
        if (PatchProxy.isSupport(new Object[]{id, level}, null,
                changeQuickRedirect, true, "deb4e205ba2714d5109963c52a185ac0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{id, level}, null, changeQuickRedirect,
                    true, "deb4e205ba2714d5109963c52a185ac0");
            return;
        }
        // For example, trackCategoryFirst(42, 1) sends id 42, level 1 and type 1.
        trackCategoryWithType(id, level, CATEGORY_TYPE_FIRST);
    }

    public static void trackCategorySecond(long id, int level) {
        if (PatchProxy.isSupport(new Object[]{id, level}, null,
                changeQuickRedirect, true, "6da164cb543e5a8c1dd258a631c2245a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{id, level}, null, changeQuickRedirect,
                    true, "6da164cb543e5a8c1dd258a631c2245a");
            return;
        }
        // For example, trackCategorySecond(42, 2) sends id 42, level 2 and type 2; level is passed
        // through unchanged and is not tied to the type.
        trackCategoryWithType(id, level, CATEGORY_TYPE_SECOND);
    }
}
