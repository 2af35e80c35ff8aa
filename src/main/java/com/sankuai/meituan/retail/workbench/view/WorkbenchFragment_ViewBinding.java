/*
 * Binds five views of a WorkbenchFragment's layout to the fragment's fields when constructed and
 * sets those fields back to null in unbind. Every lookup is required, so the source view must
 * contain all five ids. The fields are usable only between construction and unbind, which may run
 * once.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.reco.refreshhoverlayout.RefreshHeader;

public class WorkbenchFragment_ViewBinding<T extends WorkbenchFragment> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        com.meituan.android.paladin.b.a("c031934df2ebcded1c7a6622c3488520");
    }

    @UiThread
    public WorkbenchFragment_ViewBinding(T target2, View source) {
        Object[] objArr = {target2, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch handles construction, no field is bound and target stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8f00a30a8707dff8b5b94aaa735d3f35", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8f00a30a8707dff8b5b94aaa735d3f35");
            return;
        }
        this.target = target2;
        // Lookups run in this order; the first missing or wrongly typed view throws and leaves the
        // fields after it unset.
        target2.changePoiTV = Utils.findRequiredViewAsType(source, R.id.retail_wb_change_poi, "field 'changePoiTV'", TextView.class);
        target2.menuRV = Utils.findRequiredViewAsType(source, R.id.retail_wb_top_menu, "field 'menuRV'", RecyclerView.class);
        target2.msgCL = Utils.findRequiredViewAsType(source, R.id.retail_wb_message, "field 'msgCL'", ConstraintLayout.class);
        target2.msgTitleTV = Utils.findRequiredViewAsType(source, R.id.retail_wb_msg_title, "field 'msgTitleTV'", TextView.class);
        target2.refreshHeader = Utils.findRequiredViewAsType(source, R.id.rh_refresh, "field 'refreshHeader'", RefreshHeader.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b15b5fb1cac0e4c288d79c352e8748de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b15b5fb1cac0e4c288d79c352e8748de");
            return;
        }
        T t = this.target;
        // Reached on a second unbind, or when a patched constructor left target unset.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Each field set in the constructor is cleared here, so a view added to one list must be
        // added to the other.
        t.changePoiTV = null;
        t.menuRV = null;
        t.msgCL = null;
        t.msgTitleTV = null;
        t.refreshHeader = null;
        // Clearing target releases the fragment and makes any further unbind hit the check above.
        this.target = null;
    }
}
