/*
 * Connects the fragment's two view fields to views in its inflated layout and clears them again
 * later. The constructor looks up album_grid and no_result_empty_view by id and assigns them to
 * the fragment, and unbind sets those fields and its own target to null.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;

public class SelectThemeAlbumFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SelectThemeAlbumFragment target;

    @UiThread
    public SelectThemeAlbumFragment_ViewBinding(SelectThemeAlbumFragment selectThemeAlbumFragment, View view) {
        if (PatchProxy.isSupport(new Object[]{selectThemeAlbumFragment, view}, this, changeQuickRedirect, false, "85a7b3d96377c8b2b4e0f22716a8b417", 6917529027641081856L, new Class[]{SelectThemeAlbumFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectThemeAlbumFragment, view}, this, changeQuickRedirect, false, "85a7b3d96377c8b2b4e0f22716a8b417", new Class[]{SelectThemeAlbumFragment.class, View.class}, Void.TYPE);
            return;
        }
        this.target = selectThemeAlbumFragment;
        // The required lookup throws instead of leaving the field null when the id is missing or
        // the view has the wrong type; the message names the field.
        selectThemeAlbumFragment.mAlbumGrid = Utils.findRequiredViewAsType(view, R.id.album_grid, "field 'mAlbumGrid'", GridView.class);
        selectThemeAlbumFragment.mNoResultEmptyView = Utils.findRequiredViewAsType(view, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7cd6981ff618d46ff3dba58697cc7d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7cd6981ff618d46ff3dba58697cc7d0", new Class[0], Void.TYPE);
            return;
        }
        SelectThemeAlbumFragment selectThemeAlbumFragment = this.target;
        // A second unbind call finds target already null and throws.
        if (selectThemeAlbumFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared through a local copy, so the fields below are still nulled on the
        // captured fragment.
        this.target = null;
        selectThemeAlbumFragment.mAlbumGrid = null;
        selectThemeAlbumFragment.mNoResultEmptyView = null;
    }
}
