/*
 * Connects the fields of a compensation card's ViewHolder to the views inside an inflated item
 * layout, and releases them again. The constructor looks up each view by its resource id and
 * assigns it to the matching field on the target. unbind nulls every one of those fields, then
 * drops the target, so a second unbind call fails. Both methods first ask PatchProxy whether a
 * redirect is installed; if one is, they dispatch there and skip their own body.
 */
package com.sankuai.meituan.retail.card.cs;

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
import com.sankuai.wme.baseui.widget.gridview.GridEntryView;

/**
 * Generic over the holder type, so a subclass of ViewHolder can be bound with the same lookups;
 * target holds the bound holder until unbind clears it.
 */
public class RetailOrderCsCompensationViewBinder$ViewHolder_ViewBinding<T extends RetailOrderCsCompensationViewBinder.ViewHolder> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    /**
     * Must run on the UI thread. Butter Knife's findRequiredView and findRequiredViewAsType throw
     * if an id is absent from view or the found view is not of the requested class, naming the
     * quoted field, so a layout missing any of these twelve ids fails here rather than at first
     * use.
     */
    @UiThread
    public RetailOrderCsCompensationViewBinder$ViewHolder_ViewBinding(T target, View view) {
        Object[] args = {target, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7a58375638d7d3ce358b3dc2fe807fbd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7a58375638d7d3ce358b3dc2fe807fbd");
            return;
        }
        this.target = target;
        // foodDivider is kept as a plain View, so no type check is applied to it.
        target.foodDivider = Utils.findRequiredView(view, R.id.food_divider, "field 'foodDivider'");
        target.compensationTitle = Utils.findRequiredViewAsType(view, R.id.compensation_title, "field 'compensationTitle'", TextView.class);
        target.tvExpand = Utils.findRequiredViewAsType(view, R.id.tv_expand, "field 'tvExpand'", TextView.class);
        target.tvCompensationSubTitle = Utils.findRequiredViewAsType(view, R.id.tv_compensation_sub_title, "field 'tvCompensationSubTitle'", TextView.class);
        target.ivTopPoint = Utils.findRequiredViewAsType(view, R.id.iv_top_point, "field 'ivTopPoint'", ImageView.class);
        target.tvCompensationTime = Utils.findRequiredViewAsType(view, R.id.tv_compensation_time, "field 'tvCompensationTime'", TextView.class);
        target.tvCompensationMoney = Utils.findRequiredViewAsType(view, R.id.tv_compensation_money, "field 'tvCompensationMoney'", TextView.class);
        target.tvCompensationRule = Utils.findRequiredViewAsType(view, R.id.tv_compensation_rule, "field 'tvCompensationRule'", TextView.class);
        target.tvCompensationReason = Utils.findRequiredViewAsType(view, R.id.tv_compensation_reason, "field 'tvCompensationReason'", TextView.class);
        target.gvFoodPic = Utils.findRequiredViewAsType(view, R.id.gv_food_pic, "field 'gvFoodPic'", GridEntryView.class);
        target.tvCompensationAppeal = Utils.findRequiredViewAsType(view, R.id.tv_compensation_appeal, "field 'tvCompensationAppeal'", TextView.class);
        target.tvCompensationAppealDesc = Utils.findRequiredViewAsType(view, R.id.tv_compensation_appeal_desc, "field 'tvCompensationAppealDesc'", TextView.class);
    }

    /**
     * Marked CallSuper, so an overriding unbind has to call this one.
     */
    @Override
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f19a665715b68463da030992a1756000", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f19a665715b68463da030992a1756000");
            return;
        }
        T target = this.target;
        // A null target means unbind already ran; the exception stops a second release.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.foodDivider = null;
        target.compensationTitle = null;
        target.tvExpand = null;
        target.tvCompensationSubTitle = null;
        target.ivTopPoint = null;
        target.tvCompensationTime = null;
        target.tvCompensationMoney = null;
        target.tvCompensationRule = null;
        target.tvCompensationReason = null;
        target.gvFoodPic = null;
        target.tvCompensationAppeal = null;
        target.tvCompensationAppealDesc = null;
        // Clearing target last is what makes the null check above trip on any later call.
        this.target = null;
    }
}
