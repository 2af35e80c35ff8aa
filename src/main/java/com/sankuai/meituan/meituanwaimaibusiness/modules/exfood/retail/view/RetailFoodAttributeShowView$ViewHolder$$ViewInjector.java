/*
 * Binds the four text views of one attribute row into RetailFoodAttributeShowView.ViewHolder.
 * ButterKnife.inject finds this class by name and calls inject, which looks up each view by id in
 * the row and stores it in the holder. reset clears those fields again. The only state here is the
 * static patch hook field.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.view;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class RetailFoodAttributeShowView$ViewHolder$$ViewInjector {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailFoodAttributeShowView$ViewHolder$$ViewInjector() {
        // If a patch is registered for the constructor it runs; the constructor has no other body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34b31cbe10f9b214d4bb88d66d1c0449", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34b31cbe10f9b214d4bb88d66d1c0449", new Class[0], Void.TYPE);
        }
    }

    public static void inject(ButterKnife.Finder finder, RetailFoodAttributeShowView.ViewHolder target, Object source) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch is registered through changeQuickRedirect, the call goes to it and the
        // lookups below are skipped.
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "878d3a8a41bfe2cb6ff9d1e53a148507", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, RetailFoodAttributeShowView.ViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "878d3a8a41bfe2cb6ff9d1e53a148507", new Class[]{ButterKnife.Finder.class, RetailFoodAttributeShowView.ViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView fails with an error naming the field when the id is absent, so the row
        // layout must contain all four ids.
        target.mTvAttrNum = (TextView) finder.findRequiredView(source, R.id.tv_attr_num, "field 'mTvAttrNum'");
        target.mTvDelete = (TextView) finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete'");
        target.mTvFormatName = (TextView) finder.findRequiredView(source, R.id.tv_format_name, "field 'mTvFormatName'");
        target.mTvFormatTag = (TextView) finder.findRequiredView(source, R.id.tv_format_tag, "field 'mTvFormatTag'");
    }

    public static void reset(RetailFoodAttributeShowView.ViewHolder target) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "7f14319512e87e8711c9b733252784d8", 4611686018427387904L, new Class[]{RetailFoodAttributeShowView.ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "7f14319512e87e8711c9b733252784d8", new Class[]{RetailFoodAttributeShowView.ViewHolder.class}, Void.TYPE);
            return;
        }
        // Dropping the references lets the row views be released, so the holder must not be used
        // after this.
        target.mTvAttrNum = null;
        target.mTvDelete = null;
        target.mTvFormatName = null;
        target.mTvFormatTag = null;
    }
}
