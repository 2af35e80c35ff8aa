/*
 * Binds the compensation card's child views into the fields of an
 * OrderCsCompensationViewBinder.ViewHolder, and later clears them. The constructor looks up each
 * view under the source view by id and stores it in the matching holder field. unbind sets those
 * fields back to null and can run only once per binding, because it clears its own target
 * reference first.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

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

public class OrderCsCompensationViewBinder$ViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public OrderCsCompensationViewBinder.ViewHolder target;

  @UiThread
  public OrderCsCompensationViewBinder$ViewHolder_ViewBinding(OrderCsCompensationViewBinder.ViewHolder target, View source) {
    // If PatchProxy reports a replacement for this constructor, the call is delegated and returns
    // before target is stored, so a later unbind would throw.
    if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "115f5f515b769ef31467aa6673889296", 6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "115f5f515b769ef31467aa6673889296");
      return;
    }
    this.target = target;

    // findRequiredViewAsType fails if no view with this id exists under source or if it is not of
    // the given class, and the quoted field name goes into that error.
    target.compensationTitle = Utils.findRequiredViewAsType(source, R.id.compensation_title, "field 'compensationTitle'", TextView.class);
    target.tvCompensationSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_compensation_sub_title, "field 'tvCompensationSubTitle'", TextView.class);
    target.ivTopPoint = Utils.findRequiredViewAsType(source, R.id.iv_top_point, "field 'ivTopPoint'", ImageView.class);
    target.tvCompensationTime = Utils.findRequiredViewAsType(source, R.id.tv_compensation_time, "field 'tvCompensationTime'", TextView.class);
    target.tvCompensationMoney = Utils.findRequiredViewAsType(source, R.id.tv_compensation_money, "field 'tvCompensationMoney'", TextView.class);
    target.tvCompensationRule = Utils.findRequiredViewAsType(source, R.id.tv_compensation_rule, "field 'tvCompensationRule'", TextView.class);
    target.tvCompensationReason = Utils.findRequiredViewAsType(source, R.id.tv_compensation_reason, "field 'tvCompensationReason'", TextView.class);
    // Unlike its neighbours, this lookup expects a GridEntryView, so the layout must use that
    // widget for this id.
    target.gvFoodPic = Utils.findRequiredViewAsType(source, R.id.gv_food_pic, "field 'gvFoodPic'", GridEntryView.class);
    target.tvCompensationAppeal = Utils.findRequiredViewAsType(source, R.id.tv_compensation_appeal, "field 'tvCompensationAppeal'", TextView.class);
    target.tvCompensationAppealDesc = Utils.findRequiredViewAsType(source, R.id.tv_compensation_appeal_desc, "field 'tvCompensationAppealDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so its fields can still be nulled after the binding's
    // own reference is cleared.
    OrderCsCompensationViewBinder.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same ten fields the constructor filled, so any view added to the holder needs a
    // line in both places.
    target.compensationTitle = null;
    target.tvCompensationSubTitle = null;
    target.ivTopPoint = null;
    target.tvCompensationTime = null;
    target.tvCompensationMoney = null;
    target.tvCompensationRule = null;
    target.tvCompensationReason = null;
    target.gvFoodPic = null;
    target.tvCompensationAppeal = null;
    target.tvCompensationAppealDesc = null;
  }
}
