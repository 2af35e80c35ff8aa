/*
 * Receives per-item results from the repository insert and records them in the owning
 * InsertOrderTask: saved orders add their view_id to insertedIds, failed ones add it to failedIds,
 * and each also reports to RetailOrderMonitor. Items that are not Order instances are ignored.
 */
package com.sankuai.meituan.meituanwaimaibusiness.netnew.listener;

import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.monitor.retail.RetailOrderMonitor;
import com.sankuai.wme.orderapi.bean.Order;

/**
 * 作为订单插入成功或者失败的回调
 */
class InsertOrderCallback implements DbHelper.ItemCallback {
    private final InsertOrderTask task;

    public InsertOrderCallback(InsertOrderTask task) {
        this.task = task;
    }

    @Override
    public void onItemStart(Object o) {
        recordInsertSuccess(o);
    }

    private void recordInsertSuccess(Object o) {
        if (o != null && o instanceof Order) {
            RetailOrderMonitor.reportDbSaveOrder(1, "");
        }
    }

    @Override
    public void onItemSaved(Object item) {
        if (item != null && item instanceof Order) {
            recordInsertSuccess(item);
            // Locks the task so that this check and add cannot interleave with the caller setting
            // timedOut; once timedOut is set, results are dropped.
            synchronized (task) {
                if (!task.timedOut) {
                    task.insertedIds.add(((Order) item).view_id);
                }
            }
        }
    }

    @Override
    public void onItemFailed(Object item, String failedInfo) {
        if (item != null && item instanceof Order) {
            synchronized (task) {
                if (!task.timedOut) {
                    task.failedIds.add(((Order) item).view_id);
                }
            }
            RetailOrderMonitor.reportDbSaveOrder(0, "DB_insert_order_error");
        }
    }
}
