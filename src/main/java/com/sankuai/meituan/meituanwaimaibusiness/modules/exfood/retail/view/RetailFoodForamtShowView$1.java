/*
 * Handles a tap on one row's delete control. It logs a tracking event and removes the SKU at the
 * captured index from the owner view's list. It then rebuilds every row from the shortened list
 * and notifies the owner's delete listener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;

public final class RetailFoodForamtShowView$1
  implements View.OnClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public final RetailFoodForamtShowView owner;
  public final int position;

  public RetailFoodForamtShowView$1(RetailFoodForamtShowView view, int index)
  {
    this.owner = view;
    this.position = index;
  }
  
  @Override
  public final void onClick(View view)
  {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[] { view }, this, changeQuickRedirect, false, "8503c7061e4e0747926132960c06b4fb", 4611686018427387904L, new Class[] { View.class }, Void.TYPE))
    {
      PatchProxy.accessDispatch(new Object[] { view }, this, changeQuickRedirect, false, "8503c7061e4e0747926132960c06b4fb", new Class[] { View.class }, Void.TYPE);
      return;
    }
    EventTracker.track("30000051", "click_delete_food_spec");
    RetailFoodForamtShowView.writeSkuList(this.owner, this.owner.getSkuList());
    // Because position is an int, List.remove(int) removes by index, not by value. This is the
    // same list the caller gave to setData, so the caller's list shrinks too. The index stays
    // valid because every delete rebuilds all rows with fresh indices.
    RetailFoodForamtShowView.readSkuList(this.owner).remove(this.position);
    this.owner.setData(RetailFoodForamtShowView.readSkuList(this.owner));
    // The listener is read without a null check, so setDeleteItemListener must have been called
    // before any delete tap.
    RetailFoodForamtShowView.readDeleteItemListener(this.owner).onItemDeleted();
  }
}
