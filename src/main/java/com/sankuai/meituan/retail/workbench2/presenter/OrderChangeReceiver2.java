/*
 * Keeps a logistics order list in step with order-change broadcasts. On a matching broadcast,
 * while the weakly held presenter and its view are still usable, the receiver reads the changed
 * Order from the intent. It tests the order's statuses and whether its time falls inside the
 * reminder window, then adds, replaces or removes it in the presenter's loadedOrders and calls
 * mergeOrders. The window runs from the current server time to that time plus the shop's pre-order
 * reminder minutes.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.orderapi.bean.Order;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class OrderChangeReceiver2 extends BroadcastReceiver {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak, so the receiver does not keep the presenter alive; once the presenter is collected,
     * onReceive does nothing.
     */
    public WeakReference<LogisticsOrderPresenter> presenterRef;

    static {
        Paladin.record(4900434865196001973L);
    }

    public OrderChangeReceiver2(LogisticsOrderPresenter presenter) {
        Object[] objArr = {presenter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy supports a redirect here, the call is handed to it and the body below is
        // skipped; the same guard appears throughout these files.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1f52473045557d050894f2b627b294e3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1f52473045557d050894f2b627b294e3");
            return;
        }
        this.presenterRef = new WeakReference<>(presenter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogisticsOrderPresenter presenter = this.presenterRef.get();
        if (presenter != null) {
            if ("com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_CHANGED".equals(intent.getAction())) {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = LogisticsOrderPresenter.changeQuickRedirect;
                // With no redirect, the view counts as unavailable only when it exists but is not
                // added; a null view passes this test and is caught by the null check that
                // follows.
                boolean viewUnavailable = PatchProxy.isSupport(objArr, presenter, changeQuickRedirect2, false, "95d024bc3c9b58c65ae3677c32f6c748", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, presenter, changeQuickRedirect2, false, "95d024bc3c9b58c65ae3677c32f6c748")).booleanValue() : presenter.view != null ? !presenter.view.isAdded() : false;
                if (!viewUnavailable && presenter.view != null && presenter.view.getContext() != null) {
                    // An intent with no Order under order_key, or with another Serializable type
                    // there, is ignored.
                    Serializable serializableExtra = intent.getSerializableExtra("order_key");
                    if (serializableExtra instanceof Order) {
                        Order order = (Order) serializableExtra;
                        Object[] objArr2 = {order};
                        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                        // Same test as shouldShowOrder, written out in place: order_status 4,
                        // logistics_status -1, 100 or 0, pay_status 3 or 7 or wm_order_pay_type 1,
                        // and pickType other than 1. The time-window check runs only after all of
                        // these pass.
                        boolean shouldShow = PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "6e4b0c5e416c97af24a9fe184eac500b", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "6e4b0c5e416c97af24a9fe184eac500b")).booleanValue() : order.order_status == 4 && (order.logistics_status == -1 || order.logistics_status == 100 || order.logistics_status == 0) && (order.pay_status == 3 || order.pay_status == 7 || order.wm_order_pay_type == 1) && order.pickType != 1 && isWithinReminderWindow(order);
                        if (shouldShow) {
                            // Removing before adding puts the received copy in place of an entry
                            // that loadedOrders counts as equal, instead of leaving the old copy
                            // beside it.
                            presenter.loadedOrders.remove(order);
                            presenter.loadedOrders.add(order);
                            presenter.mergeOrders();
                        } else if (presenter.loadedOrders.remove(order)) {
                            presenter.mergeOrders();
                        }
                    }
                }
            }
        }
    }

    private boolean shouldShowOrder(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e4b0c5e416c97af24a9fe184eac500b", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e4b0c5e416c97af24a9fe184eac500b")).booleanValue();
        } else if (order.order_status == 4 && (order.logistics_status == -1 || order.logistics_status == 100 || order.logistics_status == 0) && ((order.pay_status == 3 || order.pay_status == 7 || order.wm_order_pay_type == 1) && order.pickType != 1)) {
            return isWithinReminderWindow(order);
        } else {
            return false;
        }
    }

    private boolean isWithinReminderWindow(Order order) {
        Object[] objArr = {order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "24fcdcd995707dc6905bf393b636f297", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "24fcdcd995707dc6905bf393b636f297")).booleanValue();
        } else if (OrderUtils.isPreSaleOrder(order) && order.estimateArrivalTime >= TimeUtil2.getServerTimeMillis() && order.estimateArrivalTime <= getReminderDeadline()) {
            return true;
        } else {
            // delivery_btime must exist and lie in the same inclusive range. With now = 1,000,000
            // and a 30-minute reminder, the deadline is 2,800,000, so 2,800,000 passes and
            // 2,800,001 fails.
            if (!OrderUtils.hasDeliveryTime(order) || order.delivery_btime < TimeUtil2.getServerTimeMillis() || order.delivery_btime > getReminderDeadline()) {
                return false;
            }
            return true;
        }
    }

    private long getReminderDeadline() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8f4b5b6ce690e2e4e8cb39c0309b0d5e", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8f4b5b6ce690e2e4e8cb39c0309b0d5e")).longValue();
        }
        // Adds the reminder minutes in milliseconds, so 30 minutes adds 1,800,000. The product is
        // formed in int and only then widened, so it stays exact up to 35,791 minutes.
        return TimeUtil2.getServerTimeMillis() + ((long) (PoiLicenseHelper.getPoiInfo().preOrderReminder * 60 * 1000));
    }
}
