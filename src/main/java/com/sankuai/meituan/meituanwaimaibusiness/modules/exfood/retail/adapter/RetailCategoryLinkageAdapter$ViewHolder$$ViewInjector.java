/*
 * Binds the two views of RetailCategoryLinkageAdapter.ViewHolder from an inflated item layout and
 * later clears them. inject looks up tv_linkage and view_select_flag through the ButterKnife
 * Finder and stores them in the holder's public fields, and reset sets the same fields back to
 * null. ButterKnife.inject in the holder's constructor is what runs inject. Each method first asks
 * PatchProxy whether the call should be dispatched elsewhere.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class RetailCategoryLinkageAdapter$ViewHolder$$ViewInjector {
    /**
     * Static, so one value is consulted by the PatchProxy checks of the constructor and of both
     * static methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailCategoryLinkageAdapter$ViewHolder$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bde8a39aca90cebb5ec88c202349e117", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bde8a39aca90cebb5ec88c202349e117", new Class[0], Void.TYPE);
        }
    }

    /**
     * Fills the holder from the item view passed as source; this must run before the adapter binds
     * data, because onBindViewHolder reads both fields without null checks.
     */
    public static void inject(ButterKnife.Finder finder, RetailCategoryLinkageAdapter.ViewHolder target, Object source) {
        Exist.b(Exist.a() ? 1 : 0);
        // When PatchProxy reports support, the call goes to accessDispatch and the return skips
        // the lookups below.
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "e2fa68546d8181d15581295f51a295a3", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, RetailCategoryLinkageAdapter.ViewHolder.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "e2fa68546d8181d15581295f51a295a3", new Class[]{ButterKnife.Finder.class, RetailCategoryLinkageAdapter.ViewHolder.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView fails with an error naming the field when tv_linkage is missing from
        // the layout, and the cast requires that view to be a TextView.
        target.mTvLinkage = (TextView) finder.findRequiredView(source, R.id.tv_linkage, "field 'mTvLinkage'");
        // Kept as a plain View, so any view type in the layout fits; the adapter only changes its
        // visibility.
        target.mViewSelectFlag = finder.findRequiredView(source, R.id.view_select_flag, "field 'mViewSelectFlag'");
    }

    /**
     * After reset the holder no longer references its views, and binding it again would fail on
     * the null fields.
     */
    public static void reset(RetailCategoryLinkageAdapter.ViewHolder target) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "11f33b0769376c046ee2554c16f26484", 4611686018427387904L, new Class[]{RetailCategoryLinkageAdapter.ViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "11f33b0769376c046ee2554c16f26484", new Class[]{RetailCategoryLinkageAdapter.ViewHolder.class}, Void.TYPE);
            return;
        }
        target.mTvLinkage = null;
        target.mViewSelectFlag = null;
    }
}
