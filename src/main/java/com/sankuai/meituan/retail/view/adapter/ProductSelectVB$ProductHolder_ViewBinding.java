/*
 * Binds the views of one ProductSelectVB.ProductHolder to their layout ids and releases them
 * again. The constructor looks up each required view under the given source view, checks it
 * against the declared widget type, and keeps the holder so that unbind can later null every bound
 * field. Construction must come before unbind, and unbind can run only once per binding, because a
 * second call finds the holder already cleared.
 */
package com.sankuai.meituan.retail.view.adapter;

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
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ProductSelectVB$ProductHolder_ViewBinding implements Unbinder {
  /**
   * Shared by all instances; the constructor passes its current value to PatchProxy to decide
   * whether to redirect the call.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Holder that unbind clears; it is null once unbind has run.
   */
  public ProductSelectVB.ProductHolder holder;

  @UiThread
  public ProductSelectVB$ProductHolder_ViewBinding(ProductSelectVB.ProductHolder holder,
      View source) {
    Object[] objArr = new Object[2];
     objArr[0] = holder;
     objArr[1] = source;
     ChangeQuickRedirect changeQuickRedirect = ProductSelectVB$ProductHolder_ViewBinding.changeQuickRedirect;
     // When PatchProxy reports a redirect for this constructor, the call goes to accessDispatch
     // and the constructor returns without binding any view or setting the holder.
     if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0d74c7c79b6a6e5e9531a571aed491f2", 6917529027641081856L)) {
         PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0d74c7c79b6a6e5e9531a571aed491f2");
         return;
     }
    this.holder = holder;
        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class, and it names the quoted field in the error.
        holder.mProductCB = Utils.findRequiredViewAsType(source, R.id.cb_food_select, "field 'mProductCB'", ImageView.class);
        holder.mActionView = Utils.findRequiredViewAsType(source, R.id.actionView, "field 'mActionView'", LinearLayout.class);
        holder.mProductImg = Utils.findRequiredViewAsType(source, R.id.img_food, "field 'mProductImg'", ImageView.class);
        holder.mProductName = Utils.findRequiredViewAsType(source, R.id.txt_food_name, "field 'mProductName'", TextView.class);
        holder.mProductStockSale = Utils.findRequiredViewAsType(source, R.id.txt_food_stock_sale, "field 'mProductStockSale'", TextView.class);
        holder.mProductPrice = Utils.findRequiredViewAsType(source, R.id.txt_food_current_price, "field 'mProductPrice'", TextView.class);
        holder.mProductAudit = Utils.findRequiredViewAsType(source, R.id.txt_food_audit, "field 'mProductAudit'", TextView.class);
        holder.mProductOffline = Utils.findRequiredViewAsType(source, R.id.txt_food_offline, "field 'mProductOffline'", TextView.class);
        // The video corner is bound as a plain View, so no widget type is checked for it.
        holder.mProductVideoCorner = Utils.findRequiredView(source, R.id.retail_video_corner, "field 'mProductVideoCorner'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSelectVB.ProductHolder holder = this.holder;
    // A null holder means the bindings were already released, so a second unbind fails rather than
    // passing silently.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped first, which marks the binding as released before the view fields
    // are nulled.
    this.holder = null;
    holder.mProductCB = null;
    holder.mActionView = null;
    holder.mProductImg = null;
    holder.mProductName = null;
    holder.mProductStockSale = null;
    holder.mProductPrice = null;
    holder.mProductAudit = null;
    holder.mProductOffline = null;
    holder.mProductVideoCorner = null;
  }
}
