/*
 * Binds RetailIMGroupManageFragment's views. The constructor assigns the group list and the empty
 * text view from the inflated layout to the fragment's public fields, and unbind nulls them again.
 * The layout manager and adapter are left to the fragment's own setup.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailIMGroupManageFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailIMGroupManageFragment target;

    static {
        Paladin.record(-2117852532982903762L);
    }

    @UiThread
    public RetailIMGroupManageFragment_ViewBinding(RetailIMGroupManageFragment target, View source) {
        // When PatchProxy reports a redirect, the arguments go to accessDispatch and neither view
        // is assigned.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "3e8179ba6cd057708cd50607fa698883", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "3e8179ba6cd057708cd50607fa698883");
            return;
        }
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, naming the quoted
        // field in the error.
        target.recyclerViewInGroup = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerViewInGroup'", RecyclerView.class);
        target.recyclerEmptyView = Utils.findRequiredViewAsType(source, R.id.recycler_empty_view, "field 'recyclerEmptyView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailIMGroupManageFragment target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the two bound views are cleared; the fragment's layoutManager and adapter fields
        // keep their values.
        target.recyclerViewInGroup = null;
        target.recyclerEmptyView = null;
    }
}
