/*
 * Binds and unbinds the four view fields of LogoCategoriesListAdapter.MyHolder. inject looks each
 * one up by resource id in the row view through the ButterKnife Finder, and reset sets them back
 * to null. ButterKnife.inject in MyHolder's constructor resolves this class by its name. Each
 * method first asks PatchProxy whether a replacement is registered on changeQuickRedirect; if one
 * is, it dispatches to it and skips its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.logo.gallery;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class LogoCategoriesListAdapter$MyHolder$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogoCategoriesListAdapter$MyHolder$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e342a60df188e89f25a1ba1632f9a640", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e342a60df188e89f25a1ba1632f9a640", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, LogoCategoriesListAdapter.MyHolder target, Object source) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "9f6ae9d9b6f67c8cdaab51ec278b7ed1", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, LogoCategoriesListAdapter.MyHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "9f6ae9d9b6f67c8cdaab51ec278b7ed1", new Class[]{ButterKnife.Finder.class, LogoCategoriesListAdapter.MyHolder.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView throws if the id is absent, so every id here must exist in
        // item_categories_list, which the adapter inflates for each row. The message string names
        // the field in that error. The cast requires logo_category_text to be a TextView.
        target.mLogoCategoryText = (TextView) finder.findRequiredView(source, R.id.logo_category_text, "field 'mLogoCategoryText'");
        // Only the text field is cast; the other three are kept as plain View, so any view type
        // fits them.
        target.mViewSelectFlag = finder.findRequiredView(source, R.id.view_select_flag, "field 'mViewSelectFlag'");
        target.mCategoryLine = finder.findRequiredView(source, R.id.category_line, "field 'mCategoryLine'");
        target.mCategoryItem = finder.findRequiredView(source, R.id.category_item, "field 'mCategoryItem'");
    }

    public static void reset(LogoCategoriesListAdapter.MyHolder target) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "6a6214a142e0043443a905cd10a182bd", 4611686018427387904L, new Class[]{LogoCategoriesListAdapter.MyHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "6a6214a142e0043443a905cd10a182bd", new Class[]{LogoCategoriesListAdapter.MyHolder.class}, Void.TYPE);
            return;
        }
        // Clearing the references lets the holder drop its views, and inject must run again before
        // these fields are read.
        target.mLogoCategoryText = null;
        target.mViewSelectFlag = null;
        target.mCategoryLine = null;
        target.mCategoryItem = null;
    }
}
