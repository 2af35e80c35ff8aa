/*
 * Binds the album activity's grid and empty view from a root view and clears them again in unbind.
 * The view constructor runs its PatchProxy check first and skips binding when isSupport is true.
 * The activity constructor binds through the window's decor view before its own check runs. unbind
 * must be called at most once per binding.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;

public class RetailAddPosterAlbumActivity_ViewBinding implements Unbinder {
    /**
     * Static hook read by both constructors' PatchProxy checks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound activity; null after unbind, which is how a second unbind is detected.
     */
    public RetailAddPosterAlbumActivity activity;

    static {
        Paladin.record(2883057572000142761L);
    }

    @UiThread
    private RetailAddPosterAlbumActivity_ViewBinding(RetailAddPosterAlbumActivity retailAddPosterAlbumActivity) {
        // Binding happens here first, so the PatchProxy check below cannot skip it.
        this(retailAddPosterAlbumActivity, retailAddPosterAlbumActivity.getWindow().getDecorView());
        Object[] objArr = {retailAddPosterAlbumActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "63c7c950fc30e968740b4cb3d1d0a447", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "63c7c950fc30e968740b4cb3d1d0a447");
        }
    }

    @UiThread
    public RetailAddPosterAlbumActivity_ViewBinding(RetailAddPosterAlbumActivity retailAddPosterAlbumActivity, View view) {
        Object[] objArr = {retailAddPosterAlbumActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8af9c402c25596e728b9cd12656d6249", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8af9c402c25596e728b9cd12656d6249");
            return;
        }
        this.activity = retailAddPosterAlbumActivity;
        // ButterKnife's findRequiredViewAsType throws when the id is missing or of another type,
        // naming the field in its message.
        retailAddPosterAlbumActivity.mAlbumGrid = Utils.findRequiredViewAsType(view, R.id.album_grid, "field 'mAlbumGrid'", GridView.class);
        retailAddPosterAlbumActivity.mNoResultEmptyView = Utils.findRequiredViewAsType(view, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        RetailAddPosterAlbumActivity retailAddPosterAlbumActivity = this.activity;
        if (retailAddPosterAlbumActivity == null) {
            // A second unbind is rejected instead of silently passing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Clearing the view fields lets the activity drop its view references after unbind.
        retailAddPosterAlbumActivity.mAlbumGrid = null;
        retailAddPosterAlbumActivity.mNoResultEmptyView = null;
    }
}
