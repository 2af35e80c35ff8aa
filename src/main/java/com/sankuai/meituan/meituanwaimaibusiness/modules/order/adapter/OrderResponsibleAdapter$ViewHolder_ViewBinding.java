/*
 * Binds the nine view fields of OrderResponsibleAdapter.ViewHolder to children of an inflated row
 * view, and clears them again. The constructor looks up each view by id through
 * Utils.findRequiredViewAsType and keeps the holder. unbind nulls that holder reference and then
 * each field, so a second call throws IllegalStateException. Both methods first ask PatchProxy
 * whether quickRedirect supports the call; if it does, they dispatch there and return without
 * doing their own work.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.MarkerLineLayout;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.gridview.GridEntryView;
import com.sankuai.wme.order.R;

/**
 * Provides unbinding from instances of {@link OrderResponsibleAdapter.ViewHolder}
 */
public class OrderResponsibleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Redirect slot that PatchProxy checks in both methods; the normal bodies below run only when it
   * reports no support.
   */
  public static ChangeQuickRedirect quickRedirect;
  /**
   * Holder currently bound. It is null after unbind, which is how unbind detects a repeated call.
   */
  private OrderResponsibleAdapter.ViewHolder holder;

  @UiThread
  public OrderResponsibleAdapter$ViewHolder_ViewBinding(OrderResponsibleAdapter.ViewHolder holder, View view) {
    if (PatchProxy.isSupport(new Object[]{holder, view}, this, quickRedirect, false, "4fcb714b5c30b5c20964b02a461fcb1d", 6917529027641081856L, new Class[]{OrderResponsibleAdapter.ViewHolder.class, View.class}, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[]{holder, view}, this, quickRedirect, false, "4fcb714b5c30b5c20964b02a461fcb1d", new Class[]{OrderResponsibleAdapter.ViewHolder.class, View.class}, Void.TYPE);
        return;
    }
    this.holder = holder;
    // Each lookup fails with an exception naming the field if the id is absent from the row or the
    // view has another type, so the row layout must contain all nine ids.
    holder.mIvTopPoint = Utils.findRequiredViewAsType(view, R.id.iv_top_point, "field 'mIvTopPoint'", ImageView.class);
    holder.mTvResponsibleTip = Utils.findRequiredViewAsType(view, R.id.tv_responsible_tip, "field 'mTvResponsibleTip'", CustomCountDownView.class);
    holder.mTvResponsibleStatus = Utils.findRequiredViewAsType(view, R.id.tv_responsible_status, "field 'mTvResponsibleStatus'", TextView.class);
    holder.mTvResponsibleDate = Utils.findRequiredViewAsType(view, R.id.tv_responsible_date, "field 'mTvResponsibleDate'", TextView.class);
    holder.mLlBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    holder.mTvResponsibilityDec = Utils.findRequiredViewAsType(view, R.id.tv_responsibility_dec, "field 'mTvResponsibilityDec'", TextView.class);
    holder.mTvResponsibleAgree = Utils.findRequiredViewAsType(view, R.id.tv_responsible_agree, "field 'mTvResponsibleAgree'", TextView.class);
    holder.mGvFoodPic = Utils.findRequiredViewAsType(view, R.id.gv_food_pic, "field 'mGvFoodPic'", GridEntryView.class);
    holder.mRlResponsibleTop = Utils.findRequiredViewAsType(view, R.id.rl_responsible_top, "field 'mRlResponsibleTop'", MarkerLineLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4c0caf2663bc2a689a698d3fbc2d28fe", 4611686018427387904L, new Class[0], Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4c0caf2663bc2a689a698d3fbc2d28fe", new Class[0], Void.TYPE);
        return;
    }
    OrderResponsibleAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields makes any later unbind hit the check above.
    this.holder = null;

    // Nulling every view field drops the holder's references to the row views, even if the holder
    // itself is still reachable.
    holder.mIvTopPoint = null;
    holder.mTvResponsibleTip = null;
    holder.mTvResponsibleStatus = null;
    holder.mTvResponsibleDate = null;
    holder.mLlBottom = null;
    holder.mTvResponsibilityDec = null;
    holder.mTvResponsibleAgree = null;
    holder.mGvFoodPic = null;
    holder.mRlResponsibleTop = null;
  }
}
