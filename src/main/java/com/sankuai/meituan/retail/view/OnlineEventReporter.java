/*
 * Sends analytics for an online flow keyed by an integer code. Each public entry runs the code
 * through toEventType and returns silently when the result is -1. reportEvent attaches the mapped
 * type and the current store id to the page info of a given page object. The four numbered report
 * methods each send one click event carrying the store id and the logged-in account id. Both ids
 * are fetched from their managers at call time, so nothing is cached between calls. For the click
 * methods the mapping only acts as a gate, and their payload never includes the type.
 */
package com.sankuai.meituan.retail.view;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.user.bean.User;

import java.util.HashMap;
import java.util.Map;

public final class OnlineEventReporter
{
    /**
     * Patch hook shared by every static method here. Because the methods are static, they pass
     * null as the receiver and true as the static flag to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect = null;
    /**
     * These two constants equal the two values toEventType can return other than -1.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    
    static {
        Paladin.record(-8023893033420371121L);
    }
    
    /**
     * Looks up the account of whoever is logged in at call time and falls back to an empty id when
     * there is no current user.
     */
    private static String getAcctId() {
        final User currentUser = AccountManager2.getInstance().getCurrentUser();
        String acct_id;
        if (currentUser == null) {
            acct_id = "";
        }
        else {
            acct_id = currentUser.getAcct_id();
        }
        return acct_id;
    }
    
    private static String getPoiId() {
        // Reads the retail store id on each call and converts it to text. The result of
        // getRetailPoiInfo() is dereferenced without a null check, so store info must be loaded
        // before any report runs.
        return String.valueOf(RestaurantManager.getRetailPoiInfo().getRetailPoiId());
    }
    
    public static void reportEvent(final Object o, final int n) {
        final Object[] array = { o, n };
        final ChangeQuickRedirect changeQuickRedirect = OnlineEventReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, null, changeQuickRedirect, true, "0a950a698f70b4aba255ed4293b49d20", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "0a950a698f70b4aba255ed4293b49d20");
            return;
        }
        // Example: code 6 maps to type 1 and is reported, while code 5 maps to -1 and the method
        // returns without touching analytics.
        final int eventType = toEventType(n);
        if (eventType == -1) {
            return;
        }
        // The map carries the mapped type rather than the raw code, so codes 4 and 8 produce
        // identical page info.
        final Map<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("type", eventType);
        hashMap.put("poi_id", getPoiId());
        // The parameters are attached to the page identified by o instead of being sent as a
        // separate click.
        AnalyticsHelper.updatePageInfo(o, "c_ixvoza_online_e_r5ntjsuh", hashMap);
    }
    
    public static void reportFirstEvent(final int n) {
        final Object[] array = { n };
        final ChangeQuickRedirect changeQuickRedirect = OnlineEventReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, null, changeQuickRedirect, true, "fc829e7bf1788ef760cb2471b76376c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "fc829e7bf1788ef760cb2471b76376c2");
            return;
        }
        // Only the gate matters here: every code that maps to 1 or 2 sends the same click with the
        // same two fields.
        if (toEventType(n) == -1) {
            return;
        }
        // Both ids are read just before sending, so a store or account change between calls shows
        // up in the next event.
        AnalyticsHelper.createBuilder("b_ixvoza_online_e_subehs73_mc").addParam("poi_id", getPoiId()).addParam("acct_Id", getAcctId()).sendClick();
    }
    
    public static void reportFourthEvent(final int n) {
        final Object[] array = { n };
        final ChangeQuickRedirect changeQuickRedirect = OnlineEventReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, null, changeQuickRedirect, true, "b475c96ebd5fbb7aa7fa6f46f9e1975f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "b475c96ebd5fbb7aa7fa6f46f9e1975f");
            return;
        }
        if (toEventType(n) == -1) {
            return;
        }
        // Same gate and fields as the other click methods; only the event key differs.
        AnalyticsHelper.createBuilder("b_ixvoza_online_e_gebrvrvf_mc").addParam("poi_id", getPoiId()).addParam("acct_Id", getAcctId()).sendClick();
    }
    
    public static void reportSecondEvent(final int n) {
        final Object[] array = { n };
        final ChangeQuickRedirect changeQuickRedirect = OnlineEventReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, null, changeQuickRedirect, true, "bca58f19e5b5196b70419a083e9efd2d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "bca58f19e5b5196b70419a083e9efd2d");
            return;
        }
        if (toEventType(n) == -1) {
            return;
        }
        AnalyticsHelper.createBuilder("b_ixvoza_online_e_6btrxyn5_mc").addParam("poi_id", getPoiId()).addParam("acct_Id", getAcctId()).sendClick();
    }
    
    public static void reportThirdEvent(final int n) {
        final Object[] array = { n };
        final ChangeQuickRedirect changeQuickRedirect = OnlineEventReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, null, changeQuickRedirect, true, "cf44cfa9c0ed5ab91da996bd2a993506", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "cf44cfa9c0ed5ab91da996bd2a993506");
            return;
        }
        if (toEventType(n) == -1) {
            return;
        }
        AnalyticsHelper.createBuilder("b_ixvoza_online_e_zscmosgs_mc").addParam("poi_id", getPoiId()).addParam("acct_Id", getAcctId()).sendClick();
    }
    
    // Maps the given code to an event type; -1 means nothing is reported.
    private static int toEventType(final int n) {
        final Object[] array = { n };
        final ChangeQuickRedirect changeQuickRedirect = OnlineEventReporter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, null, changeQuickRedirect, true, "7f4983824b8614fd5767cc387a686f8e", 4611686018427387904L)) {
            return (int)PatchProxy.accessDispatch(array, null, changeQuickRedirect, true, "7f4983824b8614fd5767cc387a686f8e");
        }
        // Codes 4, 6, 7 and 8 give 1, code 10 gives 2, and every other value, including 0 and
        // negatives, gives -1. For example, n = 9 fails both tests and returns -1.
        if (n != 4 && n != 6 && n != 7 && n != 8) {
            if (n != 10) {
                return -1;
            }
            return 2;
        }
        else {
            return 1;
        }
    }
}
