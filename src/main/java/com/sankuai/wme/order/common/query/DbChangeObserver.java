/*
 * Turns each order-table change notification into a map broadcast with a null payload on the
 * orderDBchanged channel, then logs it. The observable and its argument are ignored.
 */
package com.sankuai.wme.order.common.query;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BroadcastUtil;

import java.util.Observable;
import java.util.Observer;

public final class DbChangeObserver implements Observer {
    
    public final CommonOrderManager outer;
    
    public DbChangeObserver(final CommonOrderManager outer) {
        this.outer = outer;
    }
    
    @Override
    public void update(Observable o, Object arg) {
        BroadcastUtil.sendMapBroadcast("waimai_e_flutter_order/orderDBchanged", null);
        AppLogger.logInfo("CommonOrderManager", "native侧发广播：waimai_e_flutter_order/orderDBchanged");
    }
}
