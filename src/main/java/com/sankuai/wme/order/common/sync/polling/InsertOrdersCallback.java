/*
 * Receives per-item callbacks from CommonOrderDBHelper.syncInsertNewOrders for one
 * InsertOrdersTask. For each CommonOrderTable it logs and reports an orderInsert metric, then
 * records the wmOrderViewId in the task's insertedIds or failedIds. Both list updates hold the
 * task's monitor and are skipped once timedOut is set. NewOrderPollingHelper takes the same lock
 * when it gives up waiting. Items that are not CommonOrderTable are ignored.
 */
package com.sankuai.wme.order.common.sync.polling;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.orderapi.bean.common.CommonOrderTable;
import com.sankuai.wme.raptor.OrderReceiveMetrics;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

public final class InsertOrdersCallback implements DbHelper.ItemCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared with the waiting caller; its monitor guards both timedOut and the two id lists.
     */
    private final InsertOrdersTask task;

    public InsertOrdersCallback(InsertOrdersTask task) {
        this.task = task;
    }

    /**
     * Runs before an item is saved. It emits the same log line and orderInsert count as a
     * successful save but leaves both id lists untouched.
     */
    @Override
    public final void onItemStart(Object item) {
        Object[] args = {item};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b6b72f37881b2543ec86ae0a8c30b5f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b6b72f37881b2543ec86ae0a8c30b5f2");
            return;
        }
        logInsertSuccess(item);
    }

    /**
     * Tags the log with the order's wmOrderViewId and reports one orderInsert count with that id
     * as the orderId extra.
     */
    private void logInsertSuccess(Object item) {
        Object[] args = {item};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7ca25bb9c1b9898c4bb24a21473a283a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7ca25bb9c1b9898c4bb24a21473a283a");
            return;
        }
        if (item != null && item instanceof CommonOrderTable) {
            String uuid = String.valueOf(((CommonOrderTable) item).wmOrderViewId);
            AppLogger.logInfo("新订单到达" + uuid, "插入数据库 入库成功");
            Map<String, String> extra = new HashMap();
            extra.put("orderId", uuid);
            OrderReceiveMetrics.reportCount("orderInsert", extra);
        }
    }

    /**
     * The id is added only if timedOut is still false when the lock is held, so each id lands
     * either before the caller marks the timeout or not at all.
     */
    @Override
    public final void onItemSaved(Object item) {
        Object[] args = {item};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2072d72a0e57b3999cf57343116e1550", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2072d72a0e57b3999cf57343116e1550");
            return;
        }
        if (item != null && item instanceof CommonOrderTable) {
            logInsertSuccess(item);
            synchronized (task) {
                if (!task.timedOut) {
                    task.insertedIds.add(((CommonOrderTable) item).wmOrderViewId);
                }
            }
        }
    }

    /**
     * Mirrors onItemSaved for failures, but reports through reportEmptyCount and adds the id to
     * failedIds.
     */
    @Override
    public final void onItemFailed(Object item, String failedMsg) {
        if (item != null && item instanceof CommonOrderTable) {
            long uuid = ((CommonOrderTable) item).wmOrderViewId;
            AppLogger.logInfo("新订单到达" + uuid, "插入数据库 入库失败");
            Map<String, String> extra = new HashMap();
            extra.put("orderId", uuid + "");
            OrderReceiveMetrics.reportEmptyCount("orderInsert", extra);
            synchronized (task) {
                if (!task.timedOut) {
                    task.failedIds.add(uuid);
                }
            }
        }
    }
}
