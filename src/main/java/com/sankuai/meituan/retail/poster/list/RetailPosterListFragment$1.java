/*
 * Click listener tied to one fragment; each click calls its refresh, which reloads through the
 * presenter once one exists.
 */
package com.sankuai.meituan.retail.poster.list;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class RetailPosterListFragment$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailPosterListFragment fragment;

    public RetailPosterListFragment$1(RetailPosterListFragment retailPosterListFragment) {
        this.fragment = retailPosterListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.refresh();
    }
}
