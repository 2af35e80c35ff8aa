/*
 * Connects the four views of a CardItemRecycleView.ItemViewHolder to the views found under its
 * item layout, and later drops those references. The constructor fills the holder's fields and
 * keeps the holder as target. unbind nulls both, so it can run only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.view;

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

public class CardItemRecycleView$ItemViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  public CardItemRecycleView.ItemViewHolder target;

  @UiThread
  public CardItemRecycleView$ItemViewHolder_ViewBinding(CardItemRecycleView.ItemViewHolder target, View source) {
    // When PatchProxy reports a redirect for this constructor, the call goes to accessDispatch and
    // no view is looked up.
    if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "f7c6578126c7b2cd8233d51269585b09", 6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "f7c6578126c7b2cd8233d51269585b09");
      return;
    }
    this.target = target;

    // Each lookup must find a view of the given class under source. The string names the field in
    // ButterKnife's error when it does not.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.cardPop = Utils.findRequiredViewAsType(source, R.id.card_pop, "field 'cardPop'", TextView.class);
    target.redDot = Utils.findRequiredViewAsType(source, R.id.iv_red_dot, "field 'redDot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardItemRecycleView.ItemViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.icon = null;
    target.cardPop = null;
    target.redDot = null;
  }
}
