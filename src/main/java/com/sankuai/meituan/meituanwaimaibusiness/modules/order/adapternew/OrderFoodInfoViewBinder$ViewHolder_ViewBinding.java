/*
 * Binds the two views that OrderFoodInfoViewBinder.ViewHolder marks with @BindView, and releases
 * them on unbind; ButterKnife.bind in that holder's constructor creates this binding. Both views
 * are required, so a layout lacking either id fails when the holder is built. unbind nulls the
 * holder reference and both fields, and a second call throws IllegalStateException.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OrderFoodInfoViewBinder$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OrderFoodInfoViewBinder.ViewHolder holder;

    @UiThread
    public OrderFoodInfoViewBinder$ViewHolder_ViewBinding(OrderFoodInfoViewBinder.ViewHolder holder2, View view) {
        Object[] objArr = {holder2, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement, the holder fields are left unassigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d3ef49822705949f56e243930ab14c49", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d3ef49822705949f56e243930ab14c49");
            return;
        }
        this.holder = holder2;
        holder2.orderFolderView = Utils.findRequiredView(view, R.id.ll_order_folder_view, "field 'orderFolderView'");
        holder2.mItemMatte = Utils.findRequiredView(view, R.id.grep_bg, "field 'mItemMatte'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFoodInfoViewBinder.ViewHolder holder2 = this.holder;
        if (holder2 != null) {
            this.holder = null;
            holder2.orderFolderView = null;
            holder2.mItemMatte = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
