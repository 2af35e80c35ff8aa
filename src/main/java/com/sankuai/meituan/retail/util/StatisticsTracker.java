/*
 * Sends analytics through AnalyticsHelper for two kinds of event. The first is a page identifier
 * attached to an Activity, chosen by an integer page code. The second is a click event for a spu
 * id, chosen by a pair of codes. Each method is a fixed lookup from codes to identifier strings,
 * and codes with no entry fall through silently, so nothing is sent and no error is raised. The
 * class keeps no state besides the patch redirect field.
 */
package com.sankuai.meituan.retail.util;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;

public final class StatisticsTracker {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8520732333050539862L);
    }

    /**
     * Codes 1, 2, 4, 5, 7, 10 and 11 each update the activity's page info with their own
     * identifier; for example, code 4 passes "c_a8jtqrfk".
     */
    public static void trackClick(Activity activity, int i) {
        Object[] objArr = {activity, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "cefd530d09c6faf3e440c3943a891cb2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "cefd530d09c6faf3e440c3943a891cb2");
            return;
        }
        switch (i) {
            case 1:
                AnalyticsHelper.updatePageInfo(activity, "c_imk8p5kv");
                return;
            case 2:
                AnalyticsHelper.updatePageInfo(activity, "c_t19z2pzy");
                return;
            // Codes 3 and 6, and any code not listed, leave page info unchanged.
            case 3:
            case 6:
            default:
                return;
            case 4:
                AnalyticsHelper.updatePageInfo(activity, "c_a8jtqrfk");
                return;
            case 5:
                AnalyticsHelper.updatePageInfo(activity, "c_we97qjbp");
                return;
            case 7:
                AnalyticsHelper.updatePageInfo(activity, "c_glrvl5xt");
                return;
            // These codes are listed but also send nothing.
            case 8:
            case 9:
            case 12:
            case 13:
            case 14:
                return;
            case 10:
                AnalyticsHelper.updatePageInfo(activity, "c_ucgzsh9j");
                return;
            case 11:
                AnalyticsHelper.updatePageInfo(activity, "c_skk0sram");
                return;
        }
    }

    /**
     * The first code selects an event group and the second selects a variant within it; every
     * click sent carries str as the spu_id parameter. For example, ("42", 2, 1) sends "b_myesl40n"
     * with spu_id=42.
     */
    public static void trackSpuEvent(String str, int i, int i2) {
        Object[] objArr = {str, Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect2, true, "61774fefe2eb0cb56baedad4edfa3855", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect2, true, "61774fefe2eb0cb56baedad4edfa3855");
            return;
        }
        switch (i) {
            // Group 1 has only two variants: 0 picks the first identifier, and every other value,
            // whether negative or large, picks the second.
            case 1:
                if (i2 == 0) {
                    AnalyticsHelper.createBuilder("b_ng0j7g7c").addParam("spu_id", str).sendClick();
                    return;
                } else {
                    AnalyticsHelper.createBuilder("b_dblo9h8x").addParam("spu_id", str).sendClick();
                    return;
                }
            // Groups 2 and 4 recognize variants 0, 1 and 2; any other variant sends nothing.
            case 2:
                if (i2 == 0) {
                    AnalyticsHelper.createBuilder("b_il4v5r7b").addParam("spu_id", str).sendClick();
                    return;
                } else if (i2 == 1) {
                    AnalyticsHelper.createBuilder("b_myesl40n").addParam("spu_id", str).sendClick();
                    return;
                } else if (i2 == 2) {
                    AnalyticsHelper.createBuilder("b_wa4rxq92").addParam("spu_id", str).sendClick();
                    return;
                } else {
                    return;
                }
            // Groups 3, 6 and 8, and any code not listed, send no event.
            case 3:
            case 6:
            case 8:
            default:
                return;
            case 4:
                if (i2 == 0) {
                    AnalyticsHelper.createBuilder("b_g9phnmi8").addParam("spu_id", str).sendClick();
                    return;
                } else if (i2 == 1) {
                    AnalyticsHelper.createBuilder("b_r9zuoi2c").addParam("spu_id", str).sendClick();
                    return;
                } else if (i2 == 2) {
                    AnalyticsHelper.createBuilder("b_1nkpi9st").addParam("spu_id", str).sendClick();
                    return;
                } else {
                    return;
                }
            // Group 5 recognizes only variants 0 and 1.
            case 5:
                if (i2 == 0) {
                    AnalyticsHelper.createBuilder("b_wpy10tl9").addParam("spu_id", str).sendClick();
                    return;
                } else if (i2 == 1) {
                    AnalyticsHelper.createBuilder("b_ygzpylhq").addParam("spu_id", str).sendClick();
                    return;
                } else {
                    return;
                }
            // The first branch has no return, but the two checks exclude each other, so group 7
            // sends at most one event.
            case 7:
                if (i2 == 0) {
                    AnalyticsHelper.createBuilder("b_9oqw56nq").addParam("spu_id", str).sendClick();
                }
                if (i2 == 1) {
                    AnalyticsHelper.createBuilder("b_o0ezauag").addParam("spu_id", str).sendClick();
                    return;
                }
                return;
        }
    }
}
