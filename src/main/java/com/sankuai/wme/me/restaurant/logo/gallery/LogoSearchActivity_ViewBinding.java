/*
 * Connects LogoSearchActivity's five annotated view fields to its layout and releases them again.
 * The constructor, reached through ButterKnife.bind in onCreate, looks up each id in the source
 * view, casts it to the field's type and stores it in the activity. unbind nulls the same fields
 * and drops the target, which makes a second unbind throw.
 */
package com.sankuai.wme.me.restaurant.logo.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.RefreshLayout;
import com.sankuai.wme.baseui.widget.gridview.GridViewWithHeaderAndFooter;

public class LogoSearchActivity_ViewBinding<T extends LogoSearchActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        PaladinResolver.register("741308d6191a4976c40235c4fe591bc7");
    }

    @UiThread
    public LogoSearchActivity_ViewBinding(T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "f5af07232e36b32150150c2e408567ba", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "f5af07232e36b32150150c2e408567ba");
            return;
        }
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, with the quoted
        // text naming the field. The activity layout must therefore hold all five views, since
        // onCreate goes on to use mRefreshLayout and mPicGrids.
        target.mSearchHint = Utils.findRequiredViewAsType(source, R.id.search_hint, "field 'mSearchHint'", LinearLayout.class);
        target.mNoResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'mNoResult'", LinearLayout.class);
        target.mPicGrids = Utils.findRequiredViewAsType(source, R.id.pic_grids, "field 'mPicGrids'", GridViewWithHeaderAndFooter.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mPictures = Utils.findRequiredViewAsType(source, R.id.pictures, "field 'mPictures'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5fe83cd22824f78d69b37fbf6fc58267", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5fe83cd22824f78d69b37fbf6fc58267");
            return;
        }
        // mLoader, mFooterView, mLoadingFooter and mLoadedFooter are not bound or cleared here;
        // onCreate assigns them itself.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mSearchHint = null;
        target.mNoResult = null;
        target.mPicGrids = null;
        target.mRefreshLayout = null;
        target.mPictures = null;

        this.target = null;
    }
}
