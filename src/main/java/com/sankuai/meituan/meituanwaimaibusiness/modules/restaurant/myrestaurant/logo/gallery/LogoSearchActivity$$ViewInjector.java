/*
 * Binds and unbinds the views of LogoSearchActivity. inject looks up five views by id through the
 * ButterKnife Finder, casts each one to the widget type of its field, and stores it directly in
 * the activity's public fields. reset sets those same five fields back to null. The activity
 * reaches inject through ButterKnife.inject, so the fields are filled only after that call and are
 * null again after reset.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.gridview.GridViewWithHeaderAndFooter;
import com.sankuai.wme.baseui.widget.RefreshLayout;

import pnf.this_.object.does.not.Exist;

public class LogoSearchActivity$$ViewInjector {
    /**
     * Hot-patch hook read by PatchProxy. When PatchProxy.isSupport accepts it for a method, that
     * call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogoSearchActivity$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2b3204d25c58d3e1bc5507798119ace", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2b3204d25c58d3e1bc5507798119ace", new Class[0], Void.TYPE);
        }
    }

    /**
     * Each lookup uses findRequiredView, which fails with the quoted field description if the
     * layout lacks the id. A layout widget of another type throws ClassCastException at the cast.
     * Views are searched for in source and written into target.
     */
    public static void inject(ButterKnife.Finder finder, LogoSearchActivity target, Object source) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "a3ad49a75ffd976214e70d398a309af1", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, LogoSearchActivity.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "a3ad49a75ffd976214e70d398a309af1", new Class[]{ButterKnife.Finder.class, LogoSearchActivity.class, Object.class}, Void.TYPE);
            return;
        }
        View view;
        view = finder.findRequiredView(source, R.id.search_hint, "field 'mSearchHint'");
        target.mSearchHint = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.no_result, "field 'mNoResult'");
        target.mNoResult = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.pic_grids, "field 'mPicGrids'");
        target.mPicGrids = (GridViewWithHeaderAndFooter)view;
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        target.mRefreshLayout = (RefreshLayout)view;
        view = finder.findRequiredView(source, R.id.pictures, "field 'mPictures'");
        target.mPictures = (LinearLayout)view;
    }

    /**
     * Clears exactly the five fields that inject sets, so the activity no longer holds those
     * views. The views themselves are not changed.
     */
    public static void reset(LogoSearchActivity target) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "e44d052d914f388cd55aa2585c6a270a", 4611686018427387904L, new Class[]{LogoSearchActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "e44d052d914f388cd55aa2585c6a270a", new Class[]{LogoSearchActivity.class}, Void.TYPE);
            return;
        }
        target.mSearchHint = null;
        target.mNoResult = null;
        target.mPicGrids = null;
        target.mRefreshLayout = null;
        target.mPictures = null;
    }
}
