package com.sankuai.wme.order.base;

import android.content.Context;

/**
 * Options of the block-dining (wait-meal) report.
 */
public class BlockDiningOptionManager {

    /**
     * The report button of the wait-meal pause dialog was clicked: its click event is tracked.
     */
    public static void onReportClicked(Context context) {
        OrderEventTracker.trackDs3dsClick(context);
    }
}
