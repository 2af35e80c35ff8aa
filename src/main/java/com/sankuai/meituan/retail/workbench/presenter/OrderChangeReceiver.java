/*
 * Listens for logistics-order-changed broadcasts and keeps the presenter's list of pre-orders due
 * for a reminder in step with each changed order. The presenter is held only weakly, so broadcasts
 * are ignored once it is collected, when its data is empty, or when its view or that view's
 * context is gone. An order that passes isDueForReminder is removed and re-added, so the list
 * holds its newest copy, and a refresh always follows. An order that fails is dropped, and a
 * refresh follows only if it was actually in the list.
 */
package com.sankuai.meituan.retail.workbench.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.wme.common.ImUtils;
import com.sankuai.wme.orderapi.bean.Order;

import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 * 订单变化广播接收器
 */
public class OrderChangeReceiver extends BroadcastReceiver {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak so that a registered receiver does not keep the presenter alive; get() returns null
     * after collection, which onReceive treats as nothing to do.
     */
    public WeakReference<OrderChangePresenter> presenterRef;

    static {
        com.meituan.android.paladin.b.a("5ff183b06c450d0b5c78e297cbbb3bd3");
    }

    public OrderChangeReceiver(OrderChangePresenter presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, this, changeQuickRedirect, false, "aa688efe3276abf83865e14c79c701dd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{presenter}, this, changeQuickRedirect, false, "aa688efe3276abf83865e14c79c701dd");
        } else {
            presenterRef = new WeakReference<>(presenter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "9de9be1c4b30ac2c2b5f107323811c5a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "9de9be1c4b30ac2c2b5f107323811c5a");
            return;
        }
        OrderChangePresenter presenter = presenterRef.get();
        if (presenter == null || !"com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_CHANGED".equals(intent.getAction()) || presenter.isDataEmpty() || presenter.getView() == null || presenter.getView().getContext() == null) {
            return;
        }
        // A missing extra, or a payload that is not an Order, ends the call without touching the
        // list.
        Serializable o = intent.getSerializableExtra("order_key");
        if (!(o instanceof Order)) {
            return;
        }
        Order order = (Order) o;
        if (isDueForReminder(order)) {
            // Removing first keeps one entry per order, by Order equality, and puts this newer
            // object in its place.
            presenter.reminderOrders.remove(order);
            presenter.reminderOrders.add(order);
            presenter.refreshOrders();
        } else if (presenter.reminderOrders.remove(order)) {
            presenter.refreshOrders();
        }
    }

    /***
     *判断订单是否满足预订单提醒的要求
     */
    private boolean isDueForReminder(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, this, changeQuickRedirect, false, "613ed32befc2e8c42079ce23a9e6584e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{order}, this, changeQuickRedirect, false, "613ed32befc2e8c42079ce23a9e6584e");
        }
        // Every condition must hold: order status 4, logistics status -1, 0 or 100, pay status 3
        // or 7 or pay type 1, pick type not 1, a pre-order, and a delivery start time from now up
        // to the reminder cutoff, both ends inclusive.
        return order.order_status == 4
                && (order.logistics_status == -1 || order.logistics_status == 100
                || order.logistics_status == 0)
                && (order.pay_status == 3 || order.pay_status == 7 || order.wm_order_pay_type == 1)
                && order.pickType != 1
                && order.isPreOrder()
                && order.delivery_btime >= ImUtils.getCurrentTimeMillis()
                && order.delivery_btime <= getReminderTime();
    }

    private long getReminderTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "761f85a0ba8f1db4960346c868e8f0a6", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "761f85a0ba8f1db4960346c868e8f0a6");
        }
        // The cutoff is now plus the account's preOrderReminder in minutes, turned into
        // milliseconds; for example 30 gives now + 30 × 60 × 1000 = now + 1,800,000 ms. The clock
        // is read here separately from the lower-bound check in isDueForReminder.
        return ImUtils.getCurrentTimeMillis() + AccountHelper.getAccountInfo().preOrderReminder * 60 * 1000;
    }

}
