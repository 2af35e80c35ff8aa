/*
 * Forwards a click on an entry row to the adapter's ShopClickListener, passing on the clicked item
 * view, whose tag the adapter's bind step set to the entry's type.
 */
package com.sankuai.wme.decoration.model;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopRecycleViewAdapter$1 implements View.OnClickListener
{
    public static ChangeQuickRedirect patchRedirect;
    public final ShopRecycleViewAdapter adapter;

    public ShopRecycleViewAdapter$1(ShopRecycleViewAdapter paramShopRecycleViewAdapter)
    {
        this.adapter = paramShopRecycleViewAdapter;
    }

    @Override
    public final void onClick(View paramView)
    {
        if (PatchProxy.isSupport(new Object[] { paramView }, this, patchRedirect, false, "905e9f3f1510c2e208de423d6a6f89e3", 4611686018427387906L))
        {
            PatchProxy.accessDispatch(new Object[] { paramView }, this, patchRedirect, false, "905e9f3f1510c2e208de423d6a6f89e3");
            return;
        }
        // The adapter stores whatever listener its constructor got, so a null listener makes
        // clicks do nothing.
        if (ShopRecycleViewAdapter.getClickListener(this.adapter) != null)
            ShopRecycleViewAdapter.getClickListener(this.adapter).onClick(paramView);
    }
}
