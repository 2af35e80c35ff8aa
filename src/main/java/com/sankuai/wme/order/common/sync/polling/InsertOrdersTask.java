/*
 * Wraps one batch insert as a ThreadManager task. It returns the count from
 * CommonOrderDBHelper.syncInsertNewOrders and routes per-item results, through an
 * InsertOrdersCallback, into the insertedIds and failedIds lists the caller owns.
 */
package com.sankuai.wme.order.common.sync.polling;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.order.common.db.CommonOrderDBHelper;
import com.sankuai.wme.thread.ThreadManager;

import java.util.List;

public final class InsertOrdersTask extends ThreadManager.Task<Void, Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final List orders;
    public final String syncTag;
    public final List insertedIds;
    public final List failedIds;
    // set by the caller once its wait times out; guarded by this task
    boolean timedOut;

    public InsertOrdersTask(List orders, String syncTag, List insertedIds, List failedIds) {
        this.orders = orders;
        this.syncTag = syncTag;
        this.insertedIds = insertedIds;
        this.failedIds = failedIds;
    }

    @Override
    public final Integer doWork(Void aVoid) {
        // The returned count is what insertNewOrders compares with the batch size before advancing
        // daySeq.
        return CommonOrderDBHelper.syncInsertNewOrders(orders, syncTag, new InsertOrdersCallback(this));
    }
}
