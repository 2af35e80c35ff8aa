/*
 * Connects each @BindView field of the compensation row's ViewHolder to its view in the inflated
 * row, and later releases those links. The constructor looks every view up by id under the given
 * source view and writes it into the target holder, keeping the holder in target. unbind drops
 * that reference and nulls every field, so it must follow construction and can succeed only once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;

public class OrderCompensateViewBinder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Static redirect hook checked before the constructor body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public OrderCompensateViewBinder.ViewHolder target;

    @UiThread
    public OrderCompensateViewBinder$ViewHolder_ViewBinding(OrderCompensateViewBinder.ViewHolder target, View source) {
        Object[] os = {target, source};
        // When PatchProxy reports a redirect, the call is handed to accessDispatch and none of the
        // holder's fields are assigned.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws when the id is absent under source or the view is not of
        // the requested class; the quoted text names the field in that error.
        target.tvOrderFoodLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_food_label, "field 'tvOrderFoodLabel'", TextView.class);
        target.llCompensateItemContainer = Utils.findRequiredViewAsType(source, R.id.ll_compensate_item_container, "field 'llCompensateItemContainer'", SimpleListView.class);
        target.llCompensateContainerFirst = Utils.findRequiredViewAsType(source, R.id.ll_compensate_container_first, "field 'llCompensateContainerFirst'", LinearLayout.class);
        target.rlOrderCompensate = Utils.findRequiredViewAsType(source, R.id.rl_order_compensate, "field 'rlOrderCompensate'", ConstraintLayout.class);
        target.btnCompensateAction = Utils.findRequiredViewAsType(source, R.id.btn_compensate_action, "field 'btnCompensateAction'", TextView.class);
        target.cdvCompensateTitle = Utils.findRequiredViewAsType(source, R.id.cdv_compensate_title, "field 'cdvCompensateTitle'", CustomCountDownView.class);
        target.tvCompensateStatus = Utils.findRequiredViewAsType(source, R.id.tv_compensate_status, "field 'tvCompensateStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the null check and the clearing use the same reference; a second
        // call finds null and throws.
        OrderCompensateViewBinder.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvOrderFoodLabel = null;
        target.llCompensateItemContainer = null;
        target.llCompensateContainerFirst = null;
        target.rlOrderCompensate = null;
        target.btnCompensateAction = null;
        target.cdvCompensateTitle = null;
        target.tvCompensateStatus = null;
    }
}
