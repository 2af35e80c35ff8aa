/*
 * Binds the views of one errand-food-prepare row into a ViewHolder and later clears them. The
 * constructor looks up six views by id in the given item view and writes them into the holder's
 * fields. unbind nulls those fields and drops the target. A second unbind on the same instance
 * throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;

public class OrderErrandFoodPrepareViewBinder$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OrderErrandFoodPrepareViewBinder.ViewHolder target;

    @UiThread
    public OrderErrandFoodPrepareViewBinder$ViewHolder_ViewBinding(OrderErrandFoodPrepareViewBinder.ViewHolder viewHolder, View view) {
        Object[] objArr = new Object[]{viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect = OrderErrandFoodPrepareViewBinder$ViewHolder_ViewBinding.changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor, the call is dispatched there,
        // and neither target nor any holder field is set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5aeb0cf307e9ff2e6e7839df7770e754", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5aeb0cf307e9ff2e6e7839df7770e754");
            return;
        }
        this.target = viewHolder;
        // ButterKnife's findRequiredViewAsType throws an IllegalStateException that names the
        // field if the id is absent or the view has another type. The inflated layout must
        // therefore contain all of these ids with matching widget types.
        viewHolder.mErrandFoodViewGroup = Utils.findRequiredViewAsType(view, R.id.errand_food_prepare, "field 'mErrandFoodViewGroup'", ViewGroup.class);
        viewHolder.mErrandFoodTitle = Utils.findRequiredViewAsType(view, R.id.errand_food_title, "field 'mErrandFoodTitle'", TextView.class);
        viewHolder.mErrandFoodDowntime = Utils.findRequiredViewAsType(view, R.id.errand_food_downtime, "field 'mErrandFoodDowntime'", CustomCountDownView.class);
        viewHolder.mErrandFoodButton = Utils.findRequiredViewAsType(view, R.id.errand_food_button, "field 'mErrandFoodButton'", CustomCountUpView.class);
        viewHolder.mErrandFoodSubContent = Utils.findRequiredViewAsType(view, R.id.errand_food_sub_content, "field 'mErrandFoodSubContent'", TextView.class);
        // mItemMatte is fetched as a plain View, so only the id's presence is checked, not its
        // type.
        viewHolder.mItemMatte = Utils.findRequiredView(view, R.id.grep_bg, "field 'mItemMatte'");
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderErrandFoodPrepareViewBinder.ViewHolder viewHolder = this.target;
        // target doubles as the bound flag. After the first unbind it is null, so a repeated call
        // fails here instead of silently doing nothing.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.mErrandFoodViewGroup = null;
        viewHolder.mErrandFoodTitle = null;
        viewHolder.mErrandFoodDowntime = null;
        viewHolder.mErrandFoodButton = null;
        viewHolder.mErrandFoodSubContent = null;
        viewHolder.mItemMatte = null;
    }
}
