/*
 * Binds a category-linkage screen's layout to its activity: the constructor finds four
 * RecyclerViews and one divider view in the source and writes them into the target's fields, and
 * unbind writes null back to the same five fields. No click listeners are attached, so the binder
 * keeps no views of its own. unbind works once per binding, and a second call throws
 * IllegalStateException.
 */
package com.sankuai.wme.me.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CategoryLinkageActivity_ViewBinding<T extends CategoryLinkageActivity> implements Unbinder {
    static {
        b.a("03bce5e0ea6b9ca051624de19c9338d3");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    /**
     * Main-thread only. Each lookup throws when its id is missing from source or, for the four
     * lists, when the view is not a RecyclerView, with the quoted field name in the error;
     * thirdDivider is looked up without a type check, so any View is accepted.
     */
    @UiThread
    public CategoryLinkageActivity_ViewBinding(T target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a redirect, the call is handed off and target and its fields are
        // left unset.
        if (PatchProxy.isSupport(args, this, redirect, false, "f2c89794388fbdcaa970bc5dbf645604", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f2c89794388fbdcaa970bc5dbf645604");
            return;
        }
        this.target = target;
        target.mLvLinkageOne = Utils.findRequiredViewAsType(source, R.id.lv_linkage_one, "field 'mLvLinkageOne'", RecyclerView.class);
        target.mLvLinkageTwo = Utils.findRequiredViewAsType(source, R.id.lv_linkage_two, "field 'mLvLinkageTwo'", RecyclerView.class);
        target.mLvLinkageThree = Utils.findRequiredViewAsType(source, R.id.lv_linkage_three, "field 'mLvLinkageThree'", RecyclerView.class);
        target.mLvLinkageFour = Utils.findRequiredViewAsType(source, R.id.lv_linkage_four, "field 'mLvLinkageFour'", RecyclerView.class);
        target.thirdDivider = Utils.findRequiredView(source, R.id.third_divider, "field 'thirdDivider'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "862dfbe2a72a43124fc70e9e40228a9f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "862dfbe2a72a43124fc70e9e40228a9f");
            return;
        }
        T target = this.target;
        if (target != null) {
            target.mLvLinkageOne = null;
            target.mLvLinkageTwo = null;
            target.mLvLinkageThree = null;
            target.mLvLinkageFour = null;
            target.thirdDivider = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
