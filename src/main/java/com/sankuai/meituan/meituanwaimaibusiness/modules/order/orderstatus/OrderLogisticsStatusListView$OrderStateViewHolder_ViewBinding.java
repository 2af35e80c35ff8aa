/*
 * Connects one status row holder to the views inside its row, and later disconnects them,
 * following the ButterKnife binding pattern. The constructor looks up the date_time, content and
 * type_img views in the row and stores them in the holder's fields. Utils.findRequiredViewAsType
 * fails if a view is missing or has the wrong type. unbind clears those fields and the target
 * reference so the row's views are no longer held.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.orderstatus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OrderLogisticsStatusListView$OrderStateViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OrderLogisticsStatusListView.OrderStateViewHolder target;

    @UiThread
    public OrderLogisticsStatusListView$OrderStateViewHolder_ViewBinding(OrderLogisticsStatusListView.OrderStateViewHolder orderStateViewHolder, View view) {
        Object[] objArr = {orderStateViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch handles the call, it returns before any field is set, and target stays
        // null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6301274484b320ad1a85a019c89faedf", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6301274484b320ad1a85a019c89faedf");
            return;
        }
        // The holder is kept so unbind can clear the same fields later.
        this.target = orderStateViewHolder;
        orderStateViewHolder.dateTime = Utils.findRequiredViewAsType(view, R.id.date_time, "field 'dateTime'", TextView.class);
        orderStateViewHolder.contentView = Utils.findRequiredViewAsType(view, R.id.content, "field 'contentView'", TextView.class);
        orderStateViewHolder.typeImage = Utils.findRequiredViewAsType(view, R.id.type_img, "field 'typeImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderLogisticsStatusListView.OrderStateViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target != null) {
            this.target = null;
            target.dateTime = null;
            target.contentView = null;
            target.typeImage = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
