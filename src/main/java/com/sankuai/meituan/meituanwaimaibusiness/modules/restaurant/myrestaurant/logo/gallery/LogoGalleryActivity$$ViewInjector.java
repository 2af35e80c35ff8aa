/*
 * Binds and releases the views of LogoGalleryActivity for ButterKnife. inject looks up each view
 * by its resource id in the given source object through the Finder, casts it, and stores it in the
 * matching public field of the activity. reset sets the same five fields back to null. Every
 * method first asks PatchProxy whether a redirect is supported, and if so hands the call to
 * PatchProxy.accessDispatch instead of running its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.gridview.GridViewWithHeaderAndFooter;
import com.sankuai.wme.baseui.widget.RefreshLayout;

public class LogoGalleryActivity$$ViewInjector {
    /**
     * Redirect consulted by each PatchProxy check below; the static methods pass null as the
     * target object because they have no instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogoGalleryActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ce6558b2428e5ee243ed992d61ae8e0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ce6558b2428e5ee243ed992d61ae8e0", new Class[0], Void.TYPE);
        }
    }

    /**
     * findRequiredView fails when a view is missing, and its message carries the quoted field
     * description, so a layout lacking any of these ids stops here rather than leaving a null
     * field. For ButterKnife.inject(this), obj is the activity itself.
     */
    public static void inject(ButterKnife.Finder finder, LogoGalleryActivity logoGalleryActivity, Object obj) {
        if (PatchProxy.isSupport(new Object[]{finder, logoGalleryActivity, obj}, null, changeQuickRedirect, true, "b340f79fed4a3a9110c7ec61a61de814", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, LogoGalleryActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, logoGalleryActivity, obj}, null, changeQuickRedirect, true, "b340f79fed4a3a9110c7ec61a61de814", new Class[]{ButterKnife.Finder.class, LogoGalleryActivity.class, Object.class}, Void.TYPE);
            return;
        }
        logoGalleryActivity.mRestaurantScope = (TextView) finder.findRequiredView(obj, R.id.restaurant_scope, "field 'mRestaurantScope'");
        logoGalleryActivity.mLogoCategories = (RecyclerView) finder.findRequiredView(obj, R.id.logo_categories, "field 'mLogoCategories'");
        logoGalleryActivity.mLogoCategoriedPicGrids = (GridViewWithHeaderAndFooter) finder.findRequiredView(obj, R.id.logo_categoried_pic_grids, "field 'mLogoCategoriedPicGrids'");
        logoGalleryActivity.mRefreshLayout = (RefreshLayout) finder.findRequiredView(obj, R.id.refresh_layout, "field 'mRefreshLayout'");
        logoGalleryActivity.mLogoPictures = (LinearLayout) finder.findRequiredView(obj, R.id.logo_pictures, "field 'mLogoPictures'");
    }

    /**
     * Clears exactly the five fields that inject set, so the activity stops referring to those
     * views.
     */
    public static void reset(LogoGalleryActivity logoGalleryActivity) {
        if (PatchProxy.isSupport(new Object[]{logoGalleryActivity}, null, changeQuickRedirect, true, "078e1b1402e6712bd282c2b1f454fa59", 4611686018427387904L, new Class[]{LogoGalleryActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{logoGalleryActivity}, null, changeQuickRedirect, true, "078e1b1402e6712bd282c2b1f454fa59", new Class[]{LogoGalleryActivity.class}, Void.TYPE);
            return;
        }
        logoGalleryActivity.mRestaurantScope = null;
        logoGalleryActivity.mLogoCategories = null;
        logoGalleryActivity.mLogoCategoriedPicGrids = null;
        logoGalleryActivity.mRefreshLayout = null;
        logoGalleryActivity.mLogoPictures = null;
    }
}
