/*
 * Butter Knife binding for OrderResponsibleViewBinder.ViewHolder. The constructor looks up each
 * required child of the inflated item view and stores it in the holder's public fields, and
 * unbind() later releases them again. The holder's own constructor starts this through
 * ButterKnife.bind, and this binding keeps the holder as target until unbind clears it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;

public class OrderResponsibleViewBinder$ViewHolder_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderResponsibleViewBinder.ViewHolder target;

    /**
     * Each lookup goes by resource id and fails when the layout has no such view, using the quoted
     * field name in its error text. The typed variants also cast to the given class, so a view of
     * another type fails here rather than on first use.
     */
    @UiThread
    public OrderResponsibleViewBinder$ViewHolder_ViewBinding(OrderResponsibleViewBinder.ViewHolder target, View source) {
        // When PatchProxy reports a replacement for this constructor, the call is handed to it and
        // no field is bound.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "");
            return;
        }
        this.target = target;

        target.responsibleItem = Utils.findRequiredView(source, R.id.responsible_item, "field 'responsibleItem'");
        target.llExpand = Utils.findRequiredView(source, R.id.ll_expand, "field 'llExpand'");
        target.lvResponsibleList = Utils.findRequiredViewAsType(source, R.id.lv_expand_responsible, "field 'lvResponsibleList'", SimpleListView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.mTvResponsibleTip = Utils.findRequiredViewAsType(source, R.id.tv_responsible_tip, "field 'mTvResponsibleTip'", CustomCountDownView.class);
        target.mTvResponsibleStatus = Utils.findRequiredViewAsType(source, R.id.tv_responsible_status, "field 'mTvResponsibleStatus'", TextView.class);
        target.mTvResponsibleAgree = Utils.findRequiredViewAsType(source, R.id.tv_responsible_agree, "field 'mTvResponsibleAgree'", TextView.class);
        target.mBottomActionLy = Utils.findRequiredView(source, R.id.action_ly, "field 'mBottomActionLy'");
        target.mViewBill = Utils.findRequiredView(source, R.id.tv_responsible_view_bills, "field 'mViewBill'");
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is nulled before the fields are cleared, so a second unbind finds null and throws
        // instead of clearing an already released holder.
        OrderResponsibleViewBinder.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.responsibleItem = null;
        target.llExpand = null;
        target.lvResponsibleList = null;
        target.tvRule = null;
        target.mTvResponsibleTip = null;
        target.mTvResponsibleStatus = null;
        target.mTvResponsibleAgree = null;
        target.mBottomActionLy = null;
        target.mViewBill = null;
    }
}
