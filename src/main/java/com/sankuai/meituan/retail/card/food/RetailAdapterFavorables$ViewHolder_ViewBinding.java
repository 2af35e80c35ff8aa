/*
 * Binds the favorable row holder's type and info text views by id and clears them on unbind; each
 * instance binds one holder and can be unbound once.
 */
package com.sankuai.meituan.retail.card.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailAdapterFavorables$ViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public RetailAdapterFavorables.ViewHolder target;

  @UiThread
  public RetailAdapterFavorables$ViewHolder_ViewBinding(RetailAdapterFavorables.ViewHolder target, View source) {
    Object[] objArr = {target, source};
    ChangeQuickRedirect changeQuickRedirect = RetailAdapterFavorables$ViewHolder_ViewBinding.changeQuickRedirect;
    // When PatchProxy reports a replacement for this constructor, the call is dispatched there and
    // neither field is bound.
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f828f301ecf27828dbe0ce80120d5f98", 6917529027641081856L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f828f301ecf27828dbe0ce80120d5f98");
      return;
    }
    this.target = target;
    // Throws if the id is missing from source or the view is not a TextView, so a mismatched row
    // layout fails when the view is created.
    target.type = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_favorable_type, "field 'type'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.txt_order_common_adapter_favorable_info, "field 'info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailAdapterFavorables.ViewHolder target = this.target;
    // A repeated unbind fails here, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.info = null;
  }
}
