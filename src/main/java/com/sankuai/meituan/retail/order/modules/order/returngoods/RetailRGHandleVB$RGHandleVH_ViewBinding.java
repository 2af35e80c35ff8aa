/*
 * Finds the four text views of a return-handling holder by id in the source view, on top of the
 * base holder's bindings, and clears them again on unbind. The constructor fills the target, and
 * unbind can succeed only once per binding.
 */
package com.sankuai.meituan.retail.order.modules.order.returngoods;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailRGHandleVB$RGHandleVH_ViewBinding extends RGBaseVH_ViewBinding {
  public RetailRGHandleVB.RGHandleVH target;

  @UiThread
  public RetailRGHandleVB$RGHandleVH_ViewBinding(RetailRGHandleVB.RGHandleVH target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView; the quoted string
    // names the field in that error message.
    target.mAddressTV = Utils.findRequiredViewAsType(source, R.id.retail_order_tv_price_value, "field 'mAddressTV'", TextView.class);
    target.mContactTV = Utils.findRequiredViewAsType(source, R.id.retail_order_tv_contact_value, "field 'mContactTV'", TextView.class);
    target.mRejectBtn = Utils.findRequiredViewAsType(source, R.id.retail_order_btn_reject_return, "field 'mRejectBtn'", TextView.class);
    target.mAgreeBtn = Utils.findRequiredViewAsType(source, R.id.retail_order_btn_agree_return, "field 'mAgreeBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    RetailRGHandleVB.RGHandleVH target = this.target;
    // A second unbind finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressTV = null;
    target.mContactTV = null;
    target.mRejectBtn = null;
    target.mAgreeBtn = null;

    super.unbind();
  }
}
