/*
 * Click handler that makes the SearchBar it was built with clear and hide its search when its view
 * is tapped; SearchBar attaches one to its clear button. If PatchProxy reports support, the call
 * is dispatched there and hideSearch is not reached.
 */
package com.meituan.banma.errand.quickpublish.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClearClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;
    private final SearchBar searchBar;

    public ClearClickListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, redirect, false, "30e7ae57579478282c47dd1426fafb2a", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, redirect, false, "30e7ae57579478282c47dd1426fafb2a");
        } else {
            searchBar.hideSearch();
        }
    }
}
