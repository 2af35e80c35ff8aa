/*
 * Carries one bound holder and its menu item, and forwards each click to
 * MenuViewHolder.onItemClick, which reports the click to the adapter's listener.
 */
package com.meituan.android.uitool.plugin.adapter;

import android.view.View;

import com.meituan.android.uitool.plugin.model.MenuItem;
import com.meituan.robust.ChangeQuickRedirect;

public final class ItemClickListener implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MenuAdapter.MenuViewHolder holder;
    public final MenuItem item;

    private ItemClickListener(MenuAdapter.MenuViewHolder holder, MenuItem item) {
        this.holder = holder;
        this.item = item;
    }

    /**
     * A fresh listener is made on each bind, so a recycled row reports the item it was last bound
     * to.
     */
    public static View.OnClickListener create(MenuAdapter.MenuViewHolder holder, MenuItem item) {
        return new ItemClickListener(holder, item);
    }

    @Override
    public final void onClick(View view) {
        MenuAdapter.MenuViewHolder.onItemClick(holder, item, view);
    }
}
