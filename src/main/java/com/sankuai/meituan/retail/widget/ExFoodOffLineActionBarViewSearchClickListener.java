/*
 * Handles taps on the search icon of ExFoodOffLineActionBarView: it calls the owner's
 * notifyPrimaryAction, then FoodUtil.intentToSearchFoodActivity with the owner's activity and
 * mode.
 */
package com.sankuai.meituan.retail.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.product.util.FoodUtil;

import pnf.this_.object.does.not.Exist;

public final class ExFoodOffLineActionBarViewSearchClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The view whose activity and mode are read on each tap; fixed at construction.
   */
  public final com.sankuai.meituan.retail.widget.ExFoodOffLineActionBarView owner;

  public ExFoodOffLineActionBarViewSearchClickListener(com.sankuai.meituan.retail.widget.ExFoodOffLineActionBarView owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "57707f3e93b4ac8e9120379d59891675", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "57707f3e93b4ac8e9120379d59891675", new Class[]{View.class}, Void.TYPE);
    } else {
      // Called before the FoodUtil call; if it throws, that call never happens.
      this.owner.notifyPrimaryAction();

      // When attached by setSearchClickListener, the owner came through its (Context, int)
      // constructor, so activity and mode are already set here.
      FoodUtil.intentToSearchFoodActivity(ExFoodOffLineActionBarView.getActivity(owner), ExFoodOffLineActionBarView.getMode(owner), "", 0, 0);
    }
  }
}
