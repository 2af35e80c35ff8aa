/*
 * Links a product row's picture, name and price views to the ProductViewHolder fields, looking
 * each one up by id in the row view. Binding happens in the constructor, and unbind later clears
 * the same three fields. Unbind works once: it drops the stored target, and a second call throws.
 */
package com.sankuai.meituan.retail.health.poster.detail;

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

public class RetailHealthPosterProductDetailAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  public RetailHealthPosterProductDetailAdapter.ProductViewHolder target;

  @UiThread
  public RetailHealthPosterProductDetailAdapter$ProductViewHolder_ViewBinding(RetailHealthPosterProductDetailAdapter.ProductViewHolder target, View source) {
    // If a patch is registered for this constructor, PatchProxy runs it and no views are looked
    // up.
    if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "6a0aa86efb7372d30ea8231d70d65301", 6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "6a0aa86efb7372d30ea8231d70d65301");
      return;
    }
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or its view is not of
    // the given class, and the quoted field name goes into that error message.
    target.mPicImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'mPicImg'", ImageView.class);
    target.mFoodName = Utils.findRequiredViewAsType(source, R.id.food_name, "field 'mFoodName'", TextView.class);
    target.mFoodPrice = Utils.findRequiredViewAsType(source, R.id.food_price, "field 'mFoodPrice'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RetailHealthPosterProductDetailAdapter.ProductViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's references to the row views.
    target.mPicImg = null;
    target.mFoodName = null;
    target.mFoodPrice = null;
  }
}
