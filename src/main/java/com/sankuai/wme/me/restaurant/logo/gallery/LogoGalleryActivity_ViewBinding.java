/*
 * Looks up the gallery activity's five bound view fields in the given root view and assigns them
 * to it, then clears them again on unbind. Utils.findRequiredViewAsType fails when an id is
 * missing or its view has another type, quoting the field name in its message.
 * ButterKnife.bind(this) in the activity's onCreate is where a binding of this kind is created for
 * it.
 */
package com.sankuai.wme.me.restaurant.logo.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.RefreshLayout;
import com.sankuai.wme.baseui.widget.gridview.GridViewWithHeaderAndFooter;

public class LogoGalleryActivity_ViewBinding<T extends LogoGalleryActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    static {
        com.meituan.android.paladin.b.a("e5e52ee84f20a9ed3ca7c89fb23e3316");
    }

    @UiThread
    public LogoGalleryActivity_ViewBinding(T target, View view) {
        Object[] params = {target, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "7ba07b853030a50834d1e5931c47ca60", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "7ba07b853030a50834d1e5931c47ca60");
            return;
        }
        // target is kept so unbind can clear the same fields later; it is also the null check that
        // rejects a second unbind.
        this.target = target;
        target.mRestaurantScope = Utils.findRequiredViewAsType(view, R.id.restaurant_scope, "field 'mRestaurantScope'", TextView.class);
        target.mLogoCategories = Utils.findRequiredViewAsType(view, R.id.logo_categories, "field 'mLogoCategories'", RecyclerView.class);
        target.mLogoCategoriedPicGrids = Utils.findRequiredViewAsType(view, R.id.logo_categoried_pic_grids, "field 'mLogoCategoriedPicGrids'", GridViewWithHeaderAndFooter.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.mLogoPictures = Utils.findRequiredViewAsType(view, R.id.logo_pictures, "field 'mLogoPictures'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The body runs when no redirect takes the call; otherwise control falls through to
        // accessDispatch below.
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34185d5743b39ca68ced1f4d645a4f1b", 4611686018427387904L)) {
            T boundTarget = this.target;
            if (boundTarget == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            boundTarget.mRestaurantScope = null;
            boundTarget.mLogoCategories = null;
            boundTarget.mLogoCategoriedPicGrids = null;
            boundTarget.mRefreshLayout = null;
            boundTarget.mLogoPictures = null;
            // Clearing target makes any later unbind throw "Bindings already cleared." instead of
            // touching the activity again.
            this.target = null;
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34185d5743b39ca68ced1f4d645a4f1b");
    }
}
