/*
 * Turns a product's audit info into a status code and reports that code as an analytics view or
 * click event. Both reporters skip a null info and pass the result of resolveStatusCode as the
 * product_status parameter.
 */
package com.sankuai.meituan.retail.util.product.list;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.model.MagicCubePoiAuditInfo;

public final class AuditStatusTracker {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7843670257036919724L);
    }

    public static void reportStatusView(MagicCubePoiAuditInfo magicCubePoiAuditInfo) {
        Object[] objArr = {magicCubePoiAuditInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patch registered for this method runs in its place and skips the body.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "97648476c8f3c9cb42771eb21f93c873", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "97648476c8f3c9cb42771eb21f93c873");
            return;
        }
        if (magicCubePoiAuditInfo == null) {
            return;
        }
        AnalyticsHelper.createBuilder("b_shangou_online_e_3nzg3s4p_mv").addParam("product_status", resolveStatusCode(magicCubePoiAuditInfo)).sendView();
    }

    private static void reportStatusClick(MagicCubePoiAuditInfo magicCubePoiAuditInfo) {
        Object[] objArr = {magicCubePoiAuditInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "01dadfbe82382f74b31319467db46bcc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "01dadfbe82382f74b31319467db46bcc");
            return;
        }
        if (magicCubePoiAuditInfo == null) {
            return;
        }
        // Sends the same code as the view event, under a separate click event id.
        AnalyticsHelper.createBuilder("b_shangou_online_e_53l32w5x_mc").addParam("product_status", resolveStatusCode(magicCubePoiAuditInfo)).sendClick();
    }

    /**
     * Needs a non-null argument; the reporters check for null before calling it. While
     * showMagicCubeEntrance() is true, it returns "0" for spuStatus 0 or 1, and for spuStatus 4 it
     * returns "1" or "2" when poiOpenInXDay is 0 or 1. Every other case gives "".
     */
    public static String resolveStatusCode(MagicCubePoiAuditInfo magicCubePoiAuditInfo) {
        Object[] objArr = {magicCubePoiAuditInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9ef58f240e78792d0bb906516c75a7f7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9ef58f240e78792d0bb906516c75a7f7");
        }
        if (magicCubePoiAuditInfo.showMagicCubeEntrance()) {
            if (magicCubePoiAuditInfo.spuStatus == 0 || magicCubePoiAuditInfo.spuStatus == 1) {
                return "0";
            }
            if (magicCubePoiAuditInfo.spuStatus == 4) {
                // For example, spuStatus 4 with poiOpenInXDay 2 matches neither branch and falls
                // through to "".
                if (magicCubePoiAuditInfo.poiOpenInXDay == 0) {
                    return "1";
                }
                if (magicCubePoiAuditInfo.poiOpenInXDay == 1) {
                    return "2";
                }
            }
        }
        return "";
    }
}
