/*
 * Binds SelectThemeOnlineFragment's grid and empty view from its layout by id, and clears them
 * again in unbind. Both lookups are required and type-checked, so the layout must contain
 * theme_grid as a RecyclerView and no_result_empty_view as an EmptyView, or construction throws.
 * No listeners are installed, so unbinding only nulls the two fields and the target. Like the
 * other binding, unbind may run only once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;

public class SelectThemeOnlineFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Becomes null after unbind, which lets a repeated unbind be detected.
     */
    private SelectThemeOnlineFragment target;

    @UiThread
    public SelectThemeOnlineFragment_ViewBinding(SelectThemeOnlineFragment target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "6399b92d2ebbfae889249c4800e34c2e", 6917529027641081856L, new Class[]{SelectThemeOnlineFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "6399b92d2ebbfae889249c4800e34c2e", new Class[]{SelectThemeOnlineFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // If the view has another type, the cast fails with the description string in the message.
        target.mThemeGrid = Utils.findRequiredViewAsType(source, R.id.theme_grid, "field 'mThemeGrid'", RecyclerView.class);
        target.mNoResultEmptyView = Utils.findRequiredViewAsType(source, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a2478a3382722f08c936fd2cc6edfbd2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a2478a3382722f08c936fd2cc6edfbd2", new Class[0], Void.TYPE);
            return;
        }
        SelectThemeOnlineFragment selectThemeOnlineFragment = this.target;
        // A second unbind throws rather than nulling fields that are already null.
        if (selectThemeOnlineFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        selectThemeOnlineFragment.mThemeGrid = null;
        selectThemeOnlineFragment.mNoResultEmptyView = null;
    }
}
