/*
 * Handles the result of an order-status-history request. It first closes the waiting dialog. It
 * then either opens an OrderStatusListViewDialog with the returned history for the order, or shows
 * an empty-data toast. The result must be an OrderStatusListViewDialog.OrderStatusHistoryResponse,
 * whose data field carries the history. Activity, dialog and order are fixed at construction and
 * are read only in onSuccess.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.common.AppContext;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.Order;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.mtnetwork.DataCallback;

/**
 * 查询状态 responseListener
 */
public final class OrderStatusHistoryCallback implements DataCallback {
    public final Activity activity;
    public final Dialog dialog;
    public final Order order;

    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderStatusHistoryCallback(Dialog dialog, Activity activity, Order order) {
        this.dialog = dialog;
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onSuccess(Object obj) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // The cast runs before the patch check, so a result of any other type throws
        // ClassCastException here even when a patch is registered.
        OrderStatusListViewDialog.OrderStatusHistoryResponse orderStatusHistoryResponse = (OrderStatusListViewDialog.OrderStatusHistoryResponse) obj;
        if (PatchProxy.isSupport(new Object[]{orderStatusHistoryResponse}, this, changeQuickRedirect, false, "61af669706ef8c0febb55ace02c9914a", 4611686018427387904L, new Class[]{OrderStatusListViewDialog.OrderStatusHistoryResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderStatusHistoryResponse}, this, changeQuickRedirect, false, "61af669706ef8c0febb55ace02c9914a", new Class[]{OrderStatusListViewDialog.OrderStatusHistoryResponse.class}, Void.TYPE);
            return;
        }
        if (this.dialog != null) {
            // Dismiss failures are swallowed when AppContext.isDebug() is false, so a dialog that
            // can no longer be dismissed does not stop the result from being shown; debug builds
            // rethrow to surface them.
            try {
                this.dialog.dismiss();
            } catch (Exception e) {
                if (AppContext.isDebug()) {
                    throw e;
                }
            }
        }
        if (orderStatusHistoryResponse != null) {
            OrderStatusHistory orderStatusHistory = orderStatusHistoryResponse.data;
            AppLogger.log("orderStatusHistory:" + orderStatusHistory);
            // A finishing activity gets no new dialog, but the loading dialog above has already
            // been dismissed.
            if (this.activity.isFinishing()) {
                return;
            }
            new OrderStatusListViewDialog(this.activity, orderStatusHistory, this.order).showDialog();
            return;
        }
        // Reached only for a null response.
        Toast.makeText(this.activity, R.string.empty_data_error, Toast.LENGTH_SHORT).show();
    }
}
