/*
 * Fills the twelve view fields of an OrderCsCompensationViewBinder.ViewHolder from an inflated
 * item view, and clears them again. The constructor looks up each child by resource id, checks its
 * type, stores it on the holder and remembers the holder as target. unbind then nulls every field
 * and the target, and it may run only once per binding. Both methods first offer the call to
 * PatchProxy and skip their own body when it is dispatched there.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.gridview.GridEntryView;
import com.sankuai.wme.order.R;

/**
 * The static patchRedirect is handed to every PatchProxy.isSupport check in this class.
 */
public class OrderCsCompensationViewBinder$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Non-null from construction until unbind. Null afterwards, which marks the binding as already
     * cleared.
     */
    private OrderCsCompensationViewBinder.ViewHolder target;

    /**
     * Binds against a view that already contains every listed id; a missing id makes the lookup
     * fail during construction.
     */
    @UiThread
    public OrderCsCompensationViewBinder$ViewHolder_ViewBinding(OrderCsCompensationViewBinder.ViewHolder viewHolder, View view) {
        // When PatchProxy reports a registered replacement, the call is forwarded and no field is
        // bound, so target stays null.
        if (PatchProxy.isSupport(new Object[]{viewHolder, view}, this, patchRedirect, false, "d4ca9b1685ebce853b85c83a30ad0a54", 6917529027641081856L, new Class[]{OrderCsCompensationViewBinder.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, view}, this, patchRedirect, false, "d4ca9b1685ebce853b85c83a30ad0a54", new Class[]{OrderCsCompensationViewBinder.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = viewHolder;
        // foodDivider is a plain View, so no type check is done. The quoted field name only labels
        // the error raised when the id is absent.
        viewHolder.foodDivider = Utils.findRequiredView(view, R.id.food_divider, "field 'foodDivider'");
        // The typed lookup also casts, so a view of another class under this id fails here rather
        // than later.
        viewHolder.compensationTitle = Utils.findRequiredViewAsType(view, R.id.compensation_title, "field 'compensationTitle'", TextView.class);
        viewHolder.tvExpand = Utils.findRequiredViewAsType(view, R.id.tv_expand, "field 'tvExpand'", TextView.class);
        viewHolder.tvCompensationSubTitle = Utils.findRequiredViewAsType(view, R.id.tv_compensation_sub_title, "field 'tvCompensationSubTitle'", TextView.class);
        viewHolder.ivTopPoint = Utils.findRequiredViewAsType(view, R.id.iv_top_point, "field 'ivTopPoint'", ImageView.class);
        viewHolder.tvCompensationTime = Utils.findRequiredViewAsType(view, R.id.tv_compensation_time, "field 'tvCompensationTime'", TextView.class);
        viewHolder.tvCompensationMoney = Utils.findRequiredViewAsType(view, R.id.tv_compensation_money, "field 'tvCompensationMoney'", TextView.class);
        viewHolder.tvCompensationRule = Utils.findRequiredViewAsType(view, R.id.tv_compensation_rule, "field 'tvCompensationRule'", TextView.class);
        viewHolder.tvCompensationReason = Utils.findRequiredViewAsType(view, R.id.tv_compensation_reason, "field 'tvCompensationReason'", TextView.class);
        viewHolder.gvFoodPic = Utils.findRequiredViewAsType(view, R.id.gv_food_pic, "field 'gvFoodPic'", GridEntryView.class);
        viewHolder.tvCompensationAppeal = Utils.findRequiredViewAsType(view, R.id.tv_compensation_appeal, "field 'tvCompensationAppeal'", TextView.class);
        viewHolder.tvCompensationAppealDesc = Utils.findRequiredViewAsType(view, R.id.tv_compensation_appeal_desc, "field 'tvCompensationAppealDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "326e058812cb0fe5d31ca54c2ce1207f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "326e058812cb0fe5d31ca54c2ce1207f", new Class[0], Void.TYPE);
            return;
        }
        OrderCsCompensationViewBinder.ViewHolder viewHolder = this.target;
        // A second unbind, or an unbind after a patched constructor that never set target, throws
        // here instead of clearing twice.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later call hit the exception above.
        this.target = null;
        viewHolder.foodDivider = null;
        viewHolder.compensationTitle = null;
        viewHolder.tvExpand = null;
        viewHolder.tvCompensationSubTitle = null;
        viewHolder.ivTopPoint = null;
        viewHolder.tvCompensationTime = null;
        viewHolder.tvCompensationMoney = null;
        viewHolder.tvCompensationRule = null;
        viewHolder.tvCompensationReason = null;
        viewHolder.gvFoodPic = null;
        viewHolder.tvCompensationAppeal = null;
        viewHolder.tvCompensationAppealDesc = null;
    }
}
