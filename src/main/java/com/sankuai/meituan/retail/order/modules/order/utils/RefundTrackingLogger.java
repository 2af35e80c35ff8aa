/*
 * Records refund-page tracking events through SeedManager's seedStore, with one method per event.
 * The events are views and clicks for the refund list, the express-number copy, the delivery scan
 * and the freight payment. Each call passes an event id, an event name and a view or click type;
 * the list view also passes a position. Every method first runs a static PatchProxy check with a
 * null target and skips the log when a patch takes the call.
 */
package com.sankuai.meituan.retail.order.modules.order.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.seed.SeedManager;

public final class RefundTrackingLogger {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3054372328774762043L);
    }

    /**
     * i is zero-based but logged one-based: i = 0 is saved as "1", and i = 4 as "5".
     */
    private static void logRefundListItemView(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e72f6e5b185aa826ee70452f0610f9d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e72f6e5b185aa826ee70452f0610f9d4");
        } else {
            SeedManager.getInstance().seedStore.savePmLog("110005000", "view_order_refund_order_list", "view", String.valueOf(i + 1));
        }
    }

    private static void logRefundCopyView() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "510b47d9a9f4ae092ef291c8946b09c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "510b47d9a9f4ae092ef291c8946b09c3");
        } else {
            // Event ids run consecutively from 110005000 to 110005006, in the order the methods
            // are declared.
            SeedManager.getInstance().seedStore.savePmLog("110005001", "view_order_refund_copy", "view");
        }
    }

    /**
     * OrderActionHelper.copyExpressNo calls this before copying, with no check of the copied text.
     */
    public static void logRefundCopyClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "940ba1d4030991434521b7a6ac48e0cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "940ba1d4030991434521b7a6ac48e0cb");
        } else {
            SeedManager.getInstance().seedStore.savePmLog("110005002", "click_order_refund_copy", "click");
        }
    }

    private static void logRefundScanView() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b7a573cb36664bc14b062f06ccf42b98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b7a573cb36664bc14b062f06ccf42b98");
        } else {
            SeedManager.getInstance().seedStore.savePmLog("110005003", "view_order_refund_delivery_scan", "view");
        }
    }

    /**
     * OrderActionHelper.showLogisticsInfo calls this, so the click is logged even when no URL is
     * opened.
     */
    public static void logRefundScanClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8585aaa0c6fb3a002340121febe3ccba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8585aaa0c6fb3a002340121febe3ccba");
        } else {
            SeedManager.getInstance().seedStore.savePmLog("110005004", "click_order_refund_delivery_scan", "click");
        }
    }

    private static void logRefundPayView() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5a89541e3109258a0f322bfd52664642", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5a89541e3109258a0f322bfd52664642");
        } else {
            SeedManager.getInstance().seedStore.savePmLog("110005005", "view_order_refund_pay", "view");
        }
    }

    /**
     * OrderActionHelper.showOrderDialog calls this, so the click is logged even when the order is
     * null and no dialog appears.
     */
    public static void logRefundPayClick() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0e53d02cf771e38e7ed3de8f7b14c64e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0e53d02cf771e38e7ed3de8f7b14c64e");
        } else {
            SeedManager.getInstance().seedStore.savePmLog("110005006", "click_order_refund_pay", "click");
        }
    }
}
