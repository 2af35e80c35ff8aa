/*
 * Binds and releases the title text view of a ThemeListAdapter.ThemeTitleHolder. The constructor
 * finds the TextView with id item_title_txt inside the row view, stores it in mItemTitleTxt, and
 * keeps the holder as target. unbind sets both back to null. A binding is unbound at most once,
 * after construction.
 */
package com.sankuai.wme.decoration.theme.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ThemeListAdapter$ThemeTitleHolder_ViewBinding<T extends ThemeListAdapter.ThemeTitleHolder> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    @UiThread
    public ThemeListAdapter$ThemeTitleHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c851524637df516228bb5f7d8cd0aa55", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c851524637df516228bb5f7d8cd0aa55");
            return;
        }
        this.target = t;
        // Throws, naming mItemTitleTxt, if the row has no view with this id or that view is not a
        // TextView, so the holder never receives null here.
        t.mItemTitleTxt = Utils.findRequiredViewAsType(view, R.id.item_title_txt, "field 'mItemTitleTxt'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "93034239483479e9bc360d8bae071b0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "93034239483479e9bc360d8bae071b0a");
            return;
        }
        T t = this.target;
        if (t != null) {
            t.mItemTitleTxt = null;
            this.target = null;
            return;
        }
        // Reached only when target was already cleared, so a repeated unbind fails loudly instead
        // of doing nothing.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
