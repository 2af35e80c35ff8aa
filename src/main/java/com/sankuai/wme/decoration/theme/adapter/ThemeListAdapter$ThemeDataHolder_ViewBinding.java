/*
 * Binds and releases the grid view of a ThemeListAdapter.ThemeDataHolder. The constructor finds
 * the view with id thme_grid inside the row view, checks that it is an ExpandGridView, and stores
 * it in the holder's mThemeGrid field. unbind clears that field and the stored target.
 * Construction comes first, and each binding may be unbound only once.
 */
package com.sankuai.wme.decoration.theme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.gridview.ExpandGridView;

public class ThemeListAdapter$ThemeDataHolder_ViewBinding<T extends ThemeListAdapter.ThemeDataHolder> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    @UiThread
    public ThemeListAdapter$ThemeDataHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // When PatchProxy.isSupport reports true, the dispatched call replaces the body, so no
        // view is looked up.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "444b34c4faeb33f7ef3cc153f685e475", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "444b34c4faeb33f7ef3cc153f685e475");
            return;
        }
        this.target = t;
        // findRequiredViewAsType throws, naming mThemeGrid, when the id is absent or the view has
        // another type, so the holder never gets a null or wrongly typed grid.
        t.mThemeGrid = Utils.findRequiredViewAsType(view, R.id.thme_grid, "field 'mThemeGrid'", ExpandGridView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4f45cadedbb46529a161c20d449e0c75", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4f45cadedbb46529a161c20d449e0c75");
            return;
        }
        T t = this.target;
        // A second unbind finds target already null and falls through to the exception below.
        if (t != null) {
            t.mThemeGrid = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
