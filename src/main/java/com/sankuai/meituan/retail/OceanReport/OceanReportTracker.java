/*
 * Sends analytics events for tab views and clicks, a general exposure, and dialog button taps
 * through AnalyticsHelper event builders. Each public method picks a builder keyed by one of the
 * cid/bid constant pairs, adds parameters and sends a view or click event. The tab methods choose
 * the pair by whether the tab index is 1. Every event except the exposure carries the current poi
 * id from PoiManager, which falls back to 0 when no poi is set. The class keeps no state of its
 * own between calls, so the methods may be called in any order.
 */
package com.sankuai.meituan.retail.OceanReport;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;

import java.util.HashMap;
import java.util.Map;

public final class OceanReportTracker {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * reportTabType sends whatever int it gets as "type"; nothing here checks it against these
     * values.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_ONE = 1;

    public static final String CID_TAB_PRIMARY = "c_rqzhovbq";
    public static final String BID_TAB_TYPE = "b_ixvoza_online_e_n2wqzyd1_mv";
    public static final String CID_SECONDARY = "c_rqzhovbq";
    public static final String BID_BUTTON_CLICK = "b_shangou_online_e_9cz2hu4i_mv";
    public static final String CID_TAB_SECONDARY = "c_rysx78qa";
    public static final String BID_TAB_CLICK = "b_ixvoza_online_e_cmvzamk5_mc";
    public static final String CID_SHOP_ENTRY = "c_ixvoza_online_e_yz950tha";
    public static final String BID_SHOP_ENTRY = "b_shangou_online_e_6j0w2k1x_mc";

    /**
     * Sent as button_nm by reportDialogClose, so a close is recorded like a button tap with this
     * label.
     */
    public static final String CLOSE_LABEL = "关闭";

    static {
        Paladin.record(3947995317921041597L);
    }


    /**
     * Sends a click event whose cid depends on tab: tab 1 gives CID_SECONDARY and any other value
     * gives CID_TAB_SECONDARY, both with BID_TAB_CLICK. For example, reportTabType(2, 1) sends cid
     * CID_TAB_SECONDARY with poi_id and type=1.
     */
    public static void reportTabType(int tab, int tabType) {
        // getPoi is read twice, and poi_id is 0 when no poi is selected.
        long poiId = PoiManager.getInstance().getPoi() == null ? 0 : PoiManager.getInstance().getPoi().id;
        tabClickBuilder(tab).addParam("poi_id", poiId).addParam("type", tabType).sendClick();
    }

    /**
     * Sends a view event rather than a click, built by tabBuilder, so tab 1 maps to
     * CID_TAB_PRIMARY and other values map to CID_TAB_SECONDARY.
     */
    public static void reportTabClick(int tab) {
        long poiId = PoiManager.getInstance().getPoi() == null ? 0 : PoiManager.getInstance().getPoi().id;
        tabBuilder(tab).addParam("poi_id", poiId).sendView();
    }

    /**
     * Carries no poi_id or other params, only the fixed cid/bid pair.
     */
    public static void reportExposure() {
        exposureBuilder().sendView();
    }

    /**
     * Builds a map from CID_SHOP_ENTRY to a map holding poi_id and BID_SHOP_ENTRY and passes it to
     * updateTag under "ixvoza_online_e". It then sends a click with poi_id, title and buttonNm on
     * a builder obtained from a second clickBuilder() call.
     */
    public static void reportDialogClick(String title, String buttonNm) {
        long poiId = PoiManager.getInstance().getPoi() == null ? 0 : PoiManager.getInstance().getPoi().id;
        Map<String, Object> params = new HashMap<>();
        params.put("poi_id", poiId);
        params.put("bid", BID_SHOP_ENTRY);

        Map<String, Object> bidParams = new HashMap<>();
        bidParams.put(CID_SHOP_ENTRY, params);
        clickBuilder().updateTag("ixvoza_online_e", bidParams);
        clickBuilder().addParam("poi_id", poiId)
                .addParam("title", title)
                .addParam("button_nm", buttonNm)
                .sendClick();
    }

    /**
     * Mirrors reportDialogClick step for step, except that button_nm is fixed to CLOSE_LABEL, so
     * edits to one belong in both.
     */
    public static void reportDialogClose(String title) {
        long poiId = PoiManager.getInstance().getPoi() == null ? 0 : PoiManager.getInstance().getPoi().id;
        Map<String, Object> params = new HashMap<>();
        params.put("poi_id", poiId);
        params.put("bid", BID_SHOP_ENTRY);

        Map<String, Object> bidParams = new HashMap<>();
        bidParams.put(CID_SHOP_ENTRY, params);
        clickBuilder().updateTag("ixvoza_online_e", bidParams);
        clickBuilder().addParam("poi_id", poiId)
                .addParam("title", title)
                .addParam("button_nm", CLOSE_LABEL)
                .sendClick();
    }

    private static AnalyticsHelper.EventBuilder exposureBuilder() {
        return AnalyticsHelper.createBuilder(CID_TAB_PRIMARY, BID_BUTTON_CLICK);
    }

    private static AnalyticsHelper.EventBuilder clickBuilder(){
        return AnalyticsHelper.createBuilder(CID_SHOP_ENTRY, BID_SHOP_ENTRY);
    }


    /**
     * Any tab other than 1, including 0 or a negative value, falls to the secondary cid.
     */
    private static AnalyticsHelper.EventBuilder tabBuilder(int tab) {
        if (tab == 1) {
            return AnalyticsHelper.createBuilder(CID_TAB_PRIMARY, BID_TAB_TYPE);
        } else {
            return AnalyticsHelper.createBuilder(CID_TAB_SECONDARY, BID_TAB_TYPE);
        }
    }

    private static AnalyticsHelper.EventBuilder tabClickBuilder(int tab) {
        if (tab == 1) {
            return AnalyticsHelper.createBuilder(CID_SECONDARY, BID_TAB_CLICK);
        } else {
            return AnalyticsHelper.createBuilder(CID_TAB_SECONDARY, BID_TAB_CLICK);
        }
    }
}
