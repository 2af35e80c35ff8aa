package com.sankuai.meituan.meituanwaimaibusiness.modules.order.controller;

import android.content.Context;

import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.orderapi.bean.Order;

/**
 * Order center refresh after the local order table was synced: the order list screens observe the
 * Order table and reload from it when notified.
 */
public final class OrderCenterController {

    private OrderCenterController() {
    }

    public static void refresh(Context context) {
        DbManager.getInstance().notifyObservers(Order.class);
    }
}
