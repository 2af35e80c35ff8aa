/*
 * ButterKnife binding for OrderCompensateViewBinder.ViewHolder. The constructor looks up five
 * views in the inflated item layout and stores them in the holder's public fields. unbind() nulls
 * those fields and the stored target. The constructor must run before the holder's fields are
 * read, and unbind() may succeed only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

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
import com.sankuai.wme.order.R;

public class OrderCompensateViewBinder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Robust patch hook. Each method first asks PatchProxy.isSupport whether a patch applies; if
     * one does, the call goes to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound. It is non-null from construction until unbind(), which relies on the
     * null to detect a repeated call.
     */
    private OrderCompensateViewBinder.ViewHolder target;

    @UiThread
    public OrderCompensateViewBinder$ViewHolder_ViewBinding(OrderCompensateViewBinder.ViewHolder viewHolder, View view) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, view}, this, changeQuickRedirect, false, "c7ed51b598d4652cdd84cbb1140a3183", 6917529027641081856L, new Class[]{OrderCompensateViewBinder.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, view}, this, changeQuickRedirect, false, "c7ed51b598d4652cdd84cbb1140a3183", new Class[]{OrderCompensateViewBinder.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = viewHolder;
        // findRequiredViewAsType throws, naming the quoted field, if the id is absent from the
        // view or is not of the given class. The layout ids and field types must stay in step.
        viewHolder.tvOrderCompensateFolder = Utils.findRequiredViewAsType(view, R.id.tv_order_compensate_folder, "field 'tvOrderCompensateFolder'", TextView.class);
        viewHolder.tvOrderFoodLabel = Utils.findRequiredViewAsType(view, R.id.tv_order_food_label, "field 'tvOrderFoodLabel'", TextView.class);
        viewHolder.llCompensateItemContainer = Utils.findRequiredViewAsType(view, R.id.ll_compensate_item_container, "field 'llCompensateItemContainer'", LinearLayout.class);
        viewHolder.llCompensateContainerFirst = Utils.findRequiredViewAsType(view, R.id.ll_compensate_container_first, "field 'llCompensateContainerFirst'", LinearLayout.class);
        viewHolder.rlOrderCompensate = Utils.findRequiredViewAsType(view, R.id.rl_order_compensate, "field 'rlOrderCompensate'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9cc4ad78cf94b36aeac2c4fbc622179d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9cc4ad78cf94b36aeac2c4fbc622179d", new Class[0], Void.TYPE);
            return;
        }
        OrderCompensateViewBinder.ViewHolder viewHolder = this.target;
        // A second unbind() ends here, because the first one already cleared target.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later call sees the bindings as gone.
        this.target = null;
        viewHolder.tvOrderCompensateFolder = null;
        viewHolder.tvOrderFoodLabel = null;
        viewHolder.llCompensateItemContainer = null;
        viewHolder.llCompensateContainerFirst = null;
        viewHolder.rlOrderCompensate = null;
    }
}
