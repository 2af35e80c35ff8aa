/*
 * Reports order, shelf and template analytics through AnalyticsHelper as static one-shot calls
 * that keep no state between calls. Page views go through writePageView, and events go through
 * createBuilder(page, event), optionally addParams with a freshly built map, then sendClick. Each
 * shelf method picks its page code from from_id, using defaultShelfCode for 0 and shelfCode
 * otherwise, while the event code stays the same. Every method first offers the call to a Robust
 * patch through PatchProxy and skips its own report when one is dispatched.
 */
package com.sankuai.meituan.retail.seed;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.fragment.BaseFragment;

import java.util.HashMap;
import java.util.Map;

public final class SeedTracker {
    /**
     * Not assigned in this class; each method passes it to PatchProxy.isSupport with a null
     * target, since the methods are static.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4364046445327711683L);
    }

    public static void reportFragmentStatus(BaseFragment fragment, int status) {
        // Primitive arguments are boxed because the patch check takes them as an Object array.
        Object[] args = {fragment, new Integer(status)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "aca005f426f930c7e007476bd66c591d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "aca005f426f930c7e007476bd66c591d");
            // On dispatch this return skips the page view, so no report is sent from this body.
            return;
        }
        // A new map per call, so one report's params never carry into another.
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        // The status goes in as the page view's only param, under the order page code; the second
        // argument is passed as null.
        AnalyticsHelper.writePageView(fragment, null, SeedCodes.OrderCodes.orderPageCode, map);
    }

    public static void reportOrderType(int type) {
        Object[] args = {new Integer(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "00c7c3b7c4919acc9681657ed439eb23",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "00c7c3b7c4919acc9681657ed439eb23");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The int goes into the map unchanged; no range check is made here.
        map.put("type", type);
        AnalyticsHelper.createBuilder(SeedCodes.OrderCodes.orderPageCode, SeedCodes.OrderCodes.orderTypeEvent).addParams(map).sendClick();
    }

    public static void reportOrderConfirm() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "73cda4651bedb422723570508c33b6e1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "73cda4651bedb422723570508c33b6e1");
            return;
        }
        // Confirm, ship, finish and refund below send bare clicks on the order page, with no
        // params.
        AnalyticsHelper.createBuilder(SeedCodes.OrderCodes.orderPageCode, SeedCodes.OrderCodes.orderConfirmEvent).sendClick();
    }

    public static void reportOrderShip() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "260b3521bb8dfbf77c339571d978e0ac",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "260b3521bb8dfbf77c339571d978e0ac");
            return;
        }
        AnalyticsHelper.createBuilder(SeedCodes.OrderCodes.orderPageCode, SeedCodes.OrderCodes.orderShipEvent).sendClick();
    }

    public static void reportOrderFinish() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "c1447d92b609f8562deec76861364b26",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "c1447d92b609f8562deec76861364b26");
            return;
        }
        AnalyticsHelper.createBuilder(SeedCodes.OrderCodes.orderPageCode, SeedCodes.OrderCodes.orderFinishEvent).sendClick();
    }

    public static void reportOrderTypeChange(int type) {
        Object[] args = {new Integer(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "193a58fed42eb589c275f1c670ae6d01",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "193a58fed42eb589c275f1c670ae6d01");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        // Same shape as reportOrderType with a different event code, so both send a type param.
        AnalyticsHelper.createBuilder(SeedCodes.OrderCodes.orderPageCode, SeedCodes.OrderCodes.orderTypeChangeEvent).addParams(map).sendClick();
    }

    public static void reportOrderRefund() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "6171eaef8c49cdb486263a3b6fd45114",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "6171eaef8c49cdb486263a3b6fd45114");
            return;
        }
        AnalyticsHelper.createBuilder(SeedCodes.OrderCodes.orderPageCode, SeedCodes.OrderCodes.orderRefundEvent).sendClick();
    }

    /**
     * Writes a page view rather than an event, using writePageView's two-argument form with no
     * params; only the page code depends on from_id.
     */
    public static void showShelfPage(BaseActivity fragment, long from_id) {
        Object[] args = {fragment, new Long(from_id)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "c08e2cd0323acf1b5a1b6cbe6501957b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "c08e2cd0323acf1b5a1b6cbe6501957b");
            return;
        }
        // Only exactly 0 selects the default shelf page; any other value, negative included,
        // selects shelfCode, so from_id 7 reports under shelfCode.
        if (0 == from_id) {
            AnalyticsHelper.writePageView(fragment, SeedCodes.ShelfEventCodes.defaultShelfCode);
        } else {
            AnalyticsHelper.writePageView(fragment, SeedCodes.ShelfCodes.shelfCode);
        }
    }

    /**
     * Exposure is sent through sendClick like the other events; only the event code marks it as
     * exposure.
     */
    public static void reportShelfExpose(long from_id) {
        Object[] args = {new Long(from_id)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "7560c403f980ca789b8015df13660ec6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "7560c403f980ca789b8015df13660ec6");
            return;
        }
        // Same from_id switch as showShelfPage, so the expose event lands under the same page as
        // that shelf's page view.
        if (0 == from_id) {
            AnalyticsHelper.createBuilder(SeedCodes.ShelfEventCodes.defaultShelfCode, SeedCodes.ShelfEventCodes.shelfExposeEvent).sendClick();
        } else  {
            AnalyticsHelper.createBuilder(SeedCodes.ShelfCodes.shelfCode, SeedCodes.ShelfEventCodes.shelfExposeEvent).sendClick();
        }
    }

    public static void reportShelfClick(long from_id) {
        Object[] args = {new Long(from_id)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4e39056bd1bb130ed42db1822b93d975",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "4e39056bd1bb130ed42db1822b93d975");
            return;
        }
        // Click, add, remove, switch and sort below repeat this switch, each with its own event
        // code.
        if (0 == from_id) {
            AnalyticsHelper.createBuilder(SeedCodes.ShelfEventCodes.defaultShelfCode, SeedCodes.ShelfEventCodes.shelfClickEvent).sendClick();
        } else {
            AnalyticsHelper.createBuilder(SeedCodes.ShelfCodes.shelfCode, SeedCodes.ShelfEventCodes.shelfClickEvent).sendClick();
        }
    }

    public static void reportShelfAdd(long from_id) {
        Object[] args = {new Long(from_id)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "bcaa4e8219687b5a2faf255b8ca9b325",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "bcaa4e8219687b5a2faf255b8ca9b325");
            return;
        }
        // An add on a shelf reached with from_id 0 reports defaultShelfCode together with
        // shelfAddEvent.
        if (0 == from_id) {
            AnalyticsHelper.createBuilder(SeedCodes.ShelfEventCodes.defaultShelfCode, SeedCodes.ShelfEventCodes.shelfAddEvent).sendClick();
        } else {
            AnalyticsHelper.createBuilder(SeedCodes.ShelfCodes.shelfCode, SeedCodes.ShelfEventCodes.shelfAddEvent).sendClick();
        }
    }

    public static void reportShelfRemove(long from_id) {
        Object[] args = {new Long(from_id)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a9deb12084c3e6d9696ce70e3165da77",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "a9deb12084c3e6d9696ce70e3165da77");
            return;
        }
        if (0 == from_id) {
            AnalyticsHelper.createBuilder(SeedCodes.ShelfEventCodes.defaultShelfCode, SeedCodes.ShelfEventCodes.shelfRemoveEvent).sendClick();
        } else {
            AnalyticsHelper.createBuilder(SeedCodes.ShelfCodes.shelfCode, SeedCodes.ShelfEventCodes.shelfRemoveEvent).sendClick();
        }
    }

    public static void reportShelfSwitch(long from_id) {
        Object[] args = {new Long(from_id)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "18e42861bd7f92c96a3d48a8ff68b7f2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "18e42861bd7f92c96a3d48a8ff68b7f2");
            return;
        }
        if (0 == from_id) {
            AnalyticsHelper.createBuilder(SeedCodes.ShelfEventCodes.defaultShelfCode, SeedCodes.ShelfEventCodes.shelfSwitchEvent).sendClick();
        } else {
            AnalyticsHelper.createBuilder(SeedCodes.ShelfCodes.shelfCode, SeedCodes.ShelfEventCodes.shelfSwitchEvent).sendClick();
        }
    }

    public static void reportShelfSort(long from_id) {
        Object[] args = {new Long(from_id)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "89ebceb0e4da235804a3a357571a9c61",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "89ebceb0e4da235804a3a357571a9c61");
            return;
        }
        if (0 == from_id) {
            AnalyticsHelper.createBuilder(SeedCodes.ShelfEventCodes.defaultShelfCode, SeedCodes.ShelfEventCodes.shelfSortEvent).sendClick();
        } else {
            AnalyticsHelper.createBuilder(SeedCodes.ShelfCodes.shelfCode, SeedCodes.ShelfEventCodes.shelfSortEvent).sendClick();
        }
    }

    public static void reportShelfSearch() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b71564bfaa373facd877108714ab8d8b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "b71564bfaa373facd877108714ab8d8b");
            return;
        }
        // Takes no from_id, so search is always reported under the default shelf page code.
        AnalyticsHelper.createBuilder(SeedCodes.ShelfEventCodes.defaultShelfCode, SeedCodes.ShelfEventCodes.shelfSearchEvent).sendClick();
    }

    public static void openTemplatePage(BaseActivity fragment) {
        Object[] args = {fragment};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "0dd7cca9ec183751bfb576b4a8629ecb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "0dd7cca9ec183751bfb576b4a8629ecb");
            return;
        }
        // Plain page view for the template page, with no params.
        AnalyticsHelper.writePageView(fragment, SeedCodes.TemplateCodes.templateCode);
    }

    public static void reportTemplateCat(long catId, String catName) {
        Object[] args = {new Long(catId), catName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "6ac45ed0b65190e718423632279bc68d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "6ac45ed0b65190e718423632279bc68d");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The category id and name are sent as two params; HashMap accepts a null catName, so it
        // is passed on as is.
        map.put("template_cat_id", catId);
        map.put("template_cat_name", catName);
        // Both template events use templateCode as their page, matching the page view from
        // openTemplatePage.
        AnalyticsHelper.createBuilder(SeedCodes.TemplateCodes.templateCode, SeedCodes.TemplateCodes.templateCatCode).addParams(map).sendClick();
    }

    public static void reportProductPicCat(long productPicCat) {
        Object[] args = {new Long(productPicCat)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "6482f9e78e4d7c36dde1a2ad587625f0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "6482f9e78e4d7c36dde1a2ad587625f0");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The picture category goes under product_pic_cat on the template page with the
        // productPicCode event.
        map.put("product_pic_cat", productPicCat);
        AnalyticsHelper.createBuilder(SeedCodes.TemplateCodes.templateCode, SeedCodes.TemplateCodes.productPicCode).addParams(map).sendClick();
    }
}
