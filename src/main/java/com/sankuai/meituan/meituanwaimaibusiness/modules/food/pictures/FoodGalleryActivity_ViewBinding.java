/*
 * Binds the gallery screen's views by id into the activity's public fields and clears them again.
 * The public constructor looks up each required view in source and casts it to the field's type;
 * the private one uses the window's decor view as source. unbind nulls the target and every bound
 * field, and throws if the binding was already cleared.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.pictures;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.RefreshLayout;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.gridview.GridViewWithHeaderAndFooter;

public class FoodGalleryActivity_ViewBinding implements Unbinder {
    /**
     * When a patch is installed here, PatchProxy dispatches each guarded call to it and the normal
     * body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the activity until unbind; null marks the binding as already cleared.
     */
    private FoodGalleryActivity target;

    @UiThread
    private FoodGalleryActivity_ViewBinding(FoodGalleryActivity target) {
        // Java requires this(...) to be the first statement, so the patch check here runs only
        // after the other constructor has bound the views.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "04553c3f9f6abaa0824335da2923b17a", 6917529027641081856L, new Class[]{FoodGalleryActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "04553c3f9f6abaa0824335da2923b17a", new Class[]{FoodGalleryActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public FoodGalleryActivity_ViewBinding(FoodGalleryActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "3d7832bf60ab41ea65a901eb2cdeddd7", 6917529027641081856L, new Class[]{FoodGalleryActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "3d7832bf60ab41ea65a901eb2cdeddd7", new Class[]{FoodGalleryActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.mPicGrids = Utils.findRequiredViewAsType(source, R.id.pic_grids, "field 'mPicGrids'", GridViewWithHeaderAndFooter.class);
        target.mSearchHint = Utils.findRequiredViewAsType(source, R.id.search_hint, "field 'mSearchHint'", LinearLayout.class);
        target.mNoResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'mNoResult'", LinearLayout.class);
        target.mPictures = Utils.findRequiredViewAsType(source, R.id.pictures, "field 'mPictures'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mNoResultEmptyView = Utils.findRequiredViewAsType(source, R.id.no_result_empty_view, "field 'mNoResultEmptyView'", EmptyView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fe21ea7c31650dd09fab07bc0f3fd125", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fe21ea7c31650dd09fab07bc0f3fd125", new Class[0], Void.TYPE);
            return;
        }
        FoodGalleryActivity target = this.target;
        // A second unbind has nothing left to clear and is rejected with an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields are nulled, and afterwards the
        // activity holds no reference to these views.
        this.target = null;
        target.mPicGrids = null;
        target.mSearchHint = null;
        target.mNoResult = null;
        target.mPictures = null;
        target.mRefreshLayout = null;
        target.mNoResultEmptyView = null;
    }
}
