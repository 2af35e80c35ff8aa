/*
 * Binds the view holder's eleven widget fields to views found by id in an inflated item view, and
 * clears them again. The constructor fills every field of the target holder from source, and
 * unbind later nulls the same fields. Each instance binds one holder once and can be unbound only
 * once.
 */
package com.sankuai.meituan.retail.card.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodDetailVB$VH_ViewBinding implements Unbinder {
  /**
   * Static hook passed to PatchProxy before the constructor body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public FoodDetailVB.VH target;

  @UiThread
  public FoodDetailVB$VH_ViewBinding(FoodDetailVB.VH target, View source) {
    Object[] objArr = {target, source};
    ChangeQuickRedirect changeQuickRedirect = FoodDetailVB$VH_ViewBinding.changeQuickRedirect;
    // When PatchProxy reports a replacement for this constructor, the call is dispatched there and
    // none of the fields below are bound.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b6822c55a99339c166ef3ce710532e44", 6917529027641081856L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b6822c55a99339c166ef3ce710532e44");
      return;
    }
    // Kept so that unbind can find the holder; a null target later marks the bindings as cleared.
    this.target = target;
    // Each lookup throws if the id is absent from source or the view is not of the given class, so
    // a layout missing any of these ids fails here rather than at bind time; the description
    // string names the field in that error.
    target.picIV = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'picIV'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTV'", TextView.class);
    target.countTV = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'countTV'", TextView.class);
    target.skuCodeTV = Utils.findRequiredViewAsType(source, R.id.tv_sku_code, "field 'skuCodeTV'", TextView.class);
    target.skuCodeKeyTV = Utils.findRequiredViewAsType(source, R.id.tv_sku_code_key, "field 'skuCodeKeyTV'", TextView.class);
    target.formatTV = Utils.findRequiredViewAsType(source, R.id.tv_format, "field 'formatTV'", TextView.class);
    target.formatKeyTV = Utils.findRequiredViewAsType(source, R.id.tv_format_key, "field 'formatKeyTV'", TextView.class);
    target.upcTV = Utils.findRequiredViewAsType(source, R.id.tv_upc, "field 'upcTV'", TextView.class);
    target.upcKeyTV = Utils.findRequiredViewAsType(source, R.id.tv_upc_key, "field 'upcKeyTV'", TextView.class);
    target.picErrorCL = Utils.findRequiredViewAsType(source, R.id.iv_pic_error, "field 'picErrorCL'", ConstraintLayout.class);
    target.picRetryTV = Utils.findRequiredViewAsType(source, R.id.tv_pic_failed_retry, "field 'picRetryTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodDetailVB.VH target = this.target;
    // A second unbind call fails here because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.picIV = null;
    target.nameTV = null;
    target.countTV = null;
    target.skuCodeTV = null;
    target.skuCodeKeyTV = null;
    target.formatTV = null;
    target.formatKeyTV = null;
    target.upcTV = null;
    target.upcKeyTV = null;
    target.picErrorCL = null;
    target.picRetryTV = null;
  }
}
