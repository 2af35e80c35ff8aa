/*
 * Looks up the theme grid and the empty view by id in the inflated layout and stores them in the
 * fragment's bound fields; unbind clears those fields again.
 */
package com.sankuai.meituan.retail.health.poster.online.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;

public class RetailHealthSelectThemeOnlineFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailHealthSelectThemeOnlineFragment fragment;

    static {
        Paladin.record(3196213879176361352L);
    }

    @UiThread
    public RetailHealthSelectThemeOnlineFragment_ViewBinding(RetailHealthSelectThemeOnlineFragment retailHealthSelectThemeOnlineFragment, View view) {
        Object[] args = {retailHealthSelectThemeOnlineFragment, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the PatchProxy redirect reports support, construction goes to
        // PatchProxy.accessDispatch, and neither the fragment reference nor its views are
        // assigned.
        if (PatchProxy.isSupport(args, this, redirect, false, "4c6445382e0744ce67a4ed7f46c3b8b3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4c6445382e0744ce67a4ed7f46c3b8b3");
            return;
        }
        this.fragment = retailHealthSelectThemeOnlineFragment;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type, naming the field in the message.
        retailHealthSelectThemeOnlineFragment.mThemeGridRecyclerView = Utils.findRequiredViewAsType(view, R.id.theme_grid, "field 'mThemeGridRecyclerView'", EmptyRecyclerView.class);
        retailHealthSelectThemeOnlineFragment.mNoResultEmptyView = Utils.findRequiredViewAsType(view, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailHealthSelectThemeOnlineFragment fragment = this.fragment;
        // A second unbind finds the reference already null and throws.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the views are cleared, so any later unbind fails at the
        // check above.
        this.fragment = null;
        fragment.mThemeGridRecyclerView = null;
        fragment.mNoResultEmptyView = null;
    }
}
