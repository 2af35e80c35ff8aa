/*
 * Binds and releases the fragment's two view fields. The constructor looks up the grid and the
 * empty view by id in the inflated layout and assigns them to the target fragment, and unbind
 * clears them again. Before binding, the constructor asks PatchProxy whether a redirect is
 * registered; if so, it dispatches the call there and returns without setting the fields.
 */
package com.sankuai.meituan.retail.poster.online.fragment;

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

public class RetailSelectThemeOnlineFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailSelectThemeOnlineFragment target;

    static {
        Paladin.record(3622122689008657606L);
    }

    @UiThread
    public RetailSelectThemeOnlineFragment_ViewBinding(RetailSelectThemeOnlineFragment target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this,
                changeQuickRedirect, false, "9c50099c8d9c588265e3badc6ee6e3ba", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this,
                    changeQuickRedirect, false, "9c50099c8d9c588265e3badc6ee6e3ba");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type.
        target.mThemeGridRecyclerView = Utils.findRequiredViewAsType(source, R.id.theme_grid, "field 'mThemeGridRecyclerView'", EmptyRecyclerView.class);
        target.mNoResultEmptyView = Utils.findRequiredViewAsType(source, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailSelectThemeOnlineFragment target = this.target;
        // After a first unbind, target is null, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mThemeGridRecyclerView = null;
        target.mNoResultEmptyView = null;
    }
}
