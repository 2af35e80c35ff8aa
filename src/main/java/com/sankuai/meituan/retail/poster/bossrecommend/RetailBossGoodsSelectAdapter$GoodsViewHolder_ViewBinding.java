/*
 * Binds the six view fields of a GoodsViewHolder to views inside an inflated goods row, and clears
 * them again on unbind. The constructor first asks PatchProxy whether a redirect is registered for
 * it. If one is, the arguments go to that redirect and the constructor returns without touching
 * the holder. Otherwise it records the target and looks up each view by id. GoodsViewHolder's
 * constructor reaches this class through ButterKnife.bind.
 */
package com.sankuai.meituan.retail.poster.bossrecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailBossGoodsSelectAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public RetailBossGoodsSelectAdapter.GoodsViewHolder target;

  @UiThread
  public RetailBossGoodsSelectAdapter$GoodsViewHolder_ViewBinding(RetailBossGoodsSelectAdapter.GoodsViewHolder target,
      View source) {
    Object[] objects = {target, source};
    ChangeQuickRedirect redirect = RetailBossGoodsSelectAdapter$GoodsViewHolder_ViewBinding.changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, false, "fa3cf89afdc205bb2b0602be3b89d282", 6917529027641081856L)) {
      PatchProxy.accessDispatch(objects, this, redirect, false, "fa3cf89afdc205bb2b0602be3b89d282");
      return;
    }
    // The target is stored before the lookups, and unbind reads it later as the sign that the
    // bindings are still live.
    this.target = target;
    // Each lookup throws if the id is absent from the row or the view is not of the given class.
    // The quoted field name only feeds that error message.
    target.mGoodsImage = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'mGoodsImage'", ImageView.class);
    target.mGoodsCheckbox = Utils.findRequiredViewAsType(source, R.id.goods_checkbox, "field 'mGoodsCheckbox'", CheckBox.class);
    target.mGoodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'mGoodsName'", TextView.class);
    target.mGoodsDesc = Utils.findRequiredViewAsType(source, R.id.goods_desc, "field 'mGoodsDesc'", TextView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", TextView.class);
    target.mGoodsCanNotSelectDesc = Utils.findRequiredViewAsType(source, R.id.goods_can_not_select_desc, "field 'mGoodsCanNotSelectDesc'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RetailBossGoodsSelectAdapter.GoodsViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so any later call to unbind fails the null check
    // above.
    this.target = null;
    target.mGoodsImage = null;
    target.mGoodsCheckbox = null;
    target.mGoodsName = null;
    target.mGoodsDesc = null;
    target.mGoodsPrice = null;
    target.mGoodsCanNotSelectDesc = null;
  }
}
