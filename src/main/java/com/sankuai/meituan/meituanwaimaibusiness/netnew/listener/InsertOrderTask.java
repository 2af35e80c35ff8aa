/*
 * Wraps the synchronous repository insert of a batch of orders as a ThreadManager task, so the
 * caller can run it on the order thread and wait for it with a timeout.
 */
package com.sankuai.meituan.meituanwaimaibusiness.netnew.listener;

import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.thread.ThreadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 异步插入订单的任务
 */
class InsertOrderTask extends ThreadManager.BaseTask<Void, Integer> {
    final ArrayList<Order> orders;
    final List<Long> insertedIds;
    final List<Long> failedIds;
    // set by the caller once its wait times out; guarded by this task
    boolean timedOut;

    InsertOrderTask(ArrayList<Order> orders, List<Long> insertedIds, List<Long> failedIds) {
        this.orders = orders;
        this.insertedIds = insertedIds;
        this.failedIds = failedIds;
    }

    @Override
    public Integer doInBackground(Void aVoid) {
        return insertOrders(aVoid);
    }

    private Integer insertOrders(Void aVoid) {
        // The returned count is what the caller compares with orders.size(), while per-item
        // results arrive through a new InsertOrderCallback bound to this task.
        return OrderRepository.getInstance().syncInsertNewOrders(orders, new InsertOrderCallback(this));
    }
}
