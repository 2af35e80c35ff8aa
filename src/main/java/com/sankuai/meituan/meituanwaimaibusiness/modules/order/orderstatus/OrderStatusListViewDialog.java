/*
 * Builds and shows a dialog that lists an order's status history. The constructor inflates the
 * list layout, gives it the history and the order, wires its close button and wraps it in a dialog
 * through DialogHelper. showDialog then shows that dialog and narrows its window. The nested
 * OrderStatusHistoryResponse is the typed response whose data field holds the history that
 * OrderStatusHistoryCallback passes in here.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.baseui.dialog.DialogHelper;

/**
 * 订单现实所有状态
 */
public final class OrderStatusListViewDialog {

    /**
     * Response type for the status-history request; it binds BaseResponse's payload type to
     * OrderStatusHistory.
     */
    public static class OrderStatusHistoryResponse extends BaseResponse<OrderStatusHistory> {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    private OrderStatusListView listView;
    private Dialog dialog;

    public OrderStatusListViewDialog(Activity activity, OrderStatusHistory orderStatusHistory, Order order) {
        if (PatchProxy.isSupport(new Object[]{activity, orderStatusHistory, order}, this, changeQuickRedirect, false, "b399cda19ccd3e3e33f47a3340bed35a", 4611686018427387904L, new Class[]{Activity.class, OrderStatusHistory.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, orderStatusHistory, order}, this, changeQuickRedirect, false, "b399cda19ccd3e3e33f47a3340bed35a", new Class[]{Activity.class, OrderStatusHistory.class, Order.class}, Void.TYPE);
            return;
        }
        // The layout's root view must be an OrderStatusListView or this cast fails; inflating with
        // a null parent leaves the layout params to the dialog that wraps it.
        this.listView = (OrderStatusListView) LayoutInflater.from(activity).inflate(R.layout.order_state_list, null, false);
        this.listView.setOrderStatusHistory(orderStatusHistory, order);
        this.listView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                Exist.mark(Exist.isPresent() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "88e3cfb115a442e34f315350cce65338", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "88e3cfb115a442e34f315350cce65338", new Class[]{View.class}, Void.TYPE);
                } else {
                    // The dialog field is read at click time, so registering this listener before
                    // the dialog is assigned below works: the button can only be clicked once the
                    // dialog exists and is shown.
                    OrderStatusListViewDialog.this.dialog.dismiss();
                }
            }
        });
        this.dialog = DialogHelper.createViewDialog(activity, this.listView, null);
    }

    public void showDialog() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0fffbd84a63a5f9942e2b5a153be7a7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0fffbd84a63a5f9942e2b5a153be7a7", new Class[0], Void.TYPE);
            return;
        }
        this.dialog.show();
        WindowManager.LayoutParams attributes = this.dialog.getWindow().getAttributes();
        // Window width is the screen width minus 40dp. For example, if 40dp converts to 120px, a
        // 1080px-wide screen gives a 960px window. The width is applied after show() through the
        // window's attributes.
        attributes.width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(40.0f);
        this.dialog.getWindow().setAttributes(attributes);
    }
}
