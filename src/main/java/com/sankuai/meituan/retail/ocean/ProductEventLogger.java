/*
 * Provides static helpers that send product-page analytics through AnalyticsHelper. Each helper
 * builds a fresh params map keyed by spu_id, adds event-specific fields, chooses a cid and a bid,
 * and sends the event as either a click or a view. Only reportPageView, reportSpuAudit and
 * reportSpuStatusViewWithTime are public; the rest are private helpers.
 */
package com.sankuai.meituan.retail.ocean;

import android.app.Activity;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;

import java.util.HashMap;
import java.util.Map;

public final class ProductEventLogger {

    public static void reportPageView(Activity activity, long spuId) {
        Map<String, Object> params = new HashMap<>();
        params.put("spu_id", spuId);
        // Turns off the statistics library's automatic page view for this activity's page key,
        // then writes the page view by hand so that it carries spu_id.
        Statistics.disableAutoPV(AppUtil.generatePageInfoKey(activity));
        AnalyticsHelper.writePageView(activity, null, OceanEventCodes.PAGE_PRODUCT_MAIN, params);
    }

    /**
     * Trace: with isRetailApp false, actionType 2 gives cid c_rysx78qa, and actionType 3 keeps
     * PAGE_PRODUCT_MAIN. With isRetailApp true, the cid is always PAGE_PRODUCT_MAIN, whatever
     * actionType is.
     */
    public static void reportSpuAudit(boolean isRetailApp, int actionType, long spuId,
                                      int productStatus, int canAppeal, int sourceType, boolean shouldDownCategory) {
        // outside the retail app the page id depends on the action type
        String cid = OceanEventCodes.PAGE_PRODUCT_MAIN;
        if (!isRetailApp) {
            if (actionType == 1) {
                cid = "c_rqzhovbq";
            } else if (actionType == 2) {
                cid = "c_rysx78qa";
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("spu_id", spuId);
        // Only the retail app adds the account id, status, appeal and source fields. Other callers
        // send just spu_id and reject_onsell.
        if (isRetailApp) {
            params.put("poi_id", PoiLicenseHelper.getAccountId());
            params.put("status", productStatus);
            params.put("appeal", canAppeal);
            params.put("source", sourceType);
        }
        // The boolean is sent as 1 or 0, never as true or false.
        params.put("reject_onsell", shouldDownCategory ? 1 : 0);
        AnalyticsHelper.createBuilder(cid, OceanEventCodes.BID_STATUS_CLICK).addParams(params).sendClick();
    }


    private static void reportSpuDetailClick(long spuId) {
        Map<String, Object> params = new HashMap<>();
        params.put("spu_id", spuId);
        AnalyticsHelper.createBuilder(OceanEventCodes.PAGE_PRODUCT_MAIN, OceanEventCodes.BID_SPU_DETAIL_CLICK).addParams(params).sendClick();
    }

    private static void reportSpuDelete(long spuId) {
        Map<String, Object> params = new HashMap<>();
        params.put("spu_id", spuId);
        AnalyticsHelper.createBuilder(OceanEventCodes.PAGE_PRODUCT_MAIN,
                OceanEventCodes.BID_SPU_DELETE_CLICK).addParams(params).sendClick();
    }

    private static void reportSpuStatusView(int actionType, long spuId) {
        // Unlike reportSpuAudit, any actionType other than 1, including 0 or 3, selects c_rysx78qa
        // here.
        String cid = actionType == 1 ? "c_rqzhovbq" : "c_rysx78qa";
        Map<String, Object> params = new HashMap<>();
        params.put("spu_id", spuId);
        AnalyticsHelper.createBuilder(cid, OceanEventCodes.BID_STATUS_VIEW).addParams(params).sendView();
    }

    private static void reportSpuStatusClick(int actionType, long spuId) {
        // Uses the same two-way page choice as reportSpuStatusView, so a click and its matching
        // view are recorded under the same cid.
        String cid = actionType == 1 ? "c_rqzhovbq" : "c_rysx78qa";
        Map<String, Object> params = new HashMap<>();
        params.put("spu_id", spuId);
        AnalyticsHelper.createBuilder(cid, OceanEventCodes.BID_ITEM_CLICK).addParams(params).sendClick();
    }

    /**
     * The sourceType argument is reported under the key status, and viewTime under viewtime, on
     * the view-duration event.
     */
    public static void reportSpuStatusViewWithTime(long spuId, long viewTime, int sourceType) {
        Map<String, Object> params = new HashMap<>();
        params.put("spu_id", spuId);
        params.put("status", sourceType);
        params.put("viewtime", viewTime);
        AnalyticsHelper.createBuilder(OceanEventCodes.PAGE_PRODUCT_MAIN, OceanEventCodes.BID_VIEW_TIME).addParams(params).sendView();
    }

}
