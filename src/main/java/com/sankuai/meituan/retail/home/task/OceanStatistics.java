/*
 * Sends analytics events for the retail home task area through AnalyticsHelper builders, each
 * keyed by a cid/bid constant pair. reportNewOceanEntry maps a task id to a localized title and
 * sends it as a view event on one of two builders, chosen by whether a new task exists.
 * reportIxvozaOnline sends a click carrying the current store id, after updating a tag for the
 * same pair. No state is kept between calls, and each report calls createBuilder anew.
 */
package com.sankuai.meituan.retail.home.task;

import android.content.Context;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;

import java.util.HashMap;
import java.util.Map;

public final class OceanStatistics {

    public static final String OCEAN_C_A = "c_shangou_online_e_5n87hy4y";
    public static final String OCEAN_B_A = "b_shangou_online_e_n6hz9w8p_mv";
    public static final String OCEAN_C_B = "c_ixvoza_online_e_yz950tha";
    /**
     * Holds the same value as OCEAN_B_A, so the two title reports differ only in their cid.
     */
    public static final String OCEAN_B_A_1 = "b_shangou_online_e_n6hz9w8p_mv";
    public static final String OCEAN_B_B = "b_ixvoza_online_e_llthhopg_mc";
    public static final String OCEAN_B_C = "b_ixvoza_online_e_gz4j4dgh_mc";

    public static final String TITLE_KEY = "title";

    public static final String POI_ID_KEY = "poi_id";
    public static final String BID_KEY = "bid";
    public static final String ONLINE_EVENT_NAME = "ixvoza_online_e";

    /**
     * The title is looked up first so both branches send the same title; hasNewTask true uses the
     * OCEAN_C_A pair, false the OCEAN_C_B pair.
     */
    public static void reportNewOceanEntry(final Context context, int taskId, boolean hasNewTask) {
        final String title = getOceanTitle(context, taskId);

        if (hasNewTask) {
            reportOceanTitle(title);
        } else {
            reportOceanTitleSecondary(title);
        }
    }

    public static void reportIxvozaOnline(boolean isOnlineView) {
        // Reads getPoi twice; when no store is set, poi_id is reported as 0.
        long poiId = (PoiManager.getInstance().getPoi() == null) ? 0 : PoiManager.getInstance().getPoi().id;

        Map<String, Object> writeData;
        writeData = new HashMap<>();
        writeData.put(POI_ID_KEY, poiId);

        // The tag payload nests writeData under the cid, e.g. {OCEAN_C_A: {poi_id: id, bid:
        // OCEAN_B_B}} for the online view.
        Map<String, Object> event = new HashMap<>();

        if (isOnlineView) {
            writeData.put(BID_KEY, OCEAN_B_B);
            event.put(OCEAN_C_A, writeData);

            // The tag update comes before the click is sent, on a separately created builder for
            // the same cid/bid pair.
            AnalyticsHelper.createBuilder(OCEAN_C_A, OCEAN_B_B).updateTag(ONLINE_EVENT_NAME, event);

            AnalyticsHelper.createBuilder(OCEAN_C_A, OCEAN_B_B).sendClick();
        } else {
            writeData.put(BID_KEY, OCEAN_B_C);
            event.put(OCEAN_C_B, writeData);

            AnalyticsHelper.createBuilder(OCEAN_C_B, OCEAN_B_C).updateTag(ONLINE_EVENT_NAME, event);

            AnalyticsHelper.createBuilder(OCEAN_C_B, OCEAN_B_C).sendClick();
        }
    }

    /**
     * Task ids 1 to 6 each select one string resource, e.g. 3 gives the printer title; any other
     * id matches no case and returns an empty title, which is still reported.
     */
    private static String getOceanTitle(final Context context, int taskId) {
        String title = "";

        switch (taskId) {
            case 1: title = context.getString(R.string.retail_home_task_new_ocean_regulation); break;
            case 2: title = context.getString(R.string.retail_home_task_new_ocean_goods); break;
            case 3: title = context.getString(R.string.retail_home_task_new_ocean_printer); break;
            case 4: title = context.getString(R.string.retail_home_task_new_ocean_receive_order); break;
            case 5: title = context.getString(R.string.retail_home_task_new_ocean_order_manage); break;
            case 6: title = context.getString(R.string.retail_home_task_new_ocean_activity); break;
        }

        return title;
    }

    private static void reportOceanTitle(final String title) {
        getOceanLogger().addParam(TITLE_KEY, title).sendView();
    }

    private static void reportOceanTitleSecondary(final String title) {
        getOceanLoggerSecondary().addParam(TITLE_KEY, title).sendView();
    }

    private static AnalyticsHelper.EventBuilder getOceanLogger() {
        return AnalyticsHelper.createBuilder(OCEAN_C_A, OCEAN_B_A);
    }

    private static AnalyticsHelper.EventBuilder getOceanLoggerSecondary() {
        return AnalyticsHelper.createBuilder(OCEAN_C_B, OCEAN_B_A_1);
    }
}
