/*
 * Moves the fragment's ViewPager to index i when tab i of its PageTab header is clicked, so tab
 * indexes must match page indexes one to one.
 */
package com.sankuai.meituan.retail.poster;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.tab.PageTab;

import pnf.this_.object.does.not.Exist;

public final class RetailPictureChoiceFragment$2 implements PageTab.TabClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The fragment whose ViewPager is moved on each click.
     */
    public final RetailPictureChoiceFragment fragment;

    public RetailPictureChoiceFragment$2(RetailPictureChoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabClick(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // A registered patch replaces the page change entirely.
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "ef23486d4d37623faa62947e27b3be04", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "ef23486d4d37623faa62947e27b3be04", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // If i differs from the current page, this fires onPageSelected, and
            // RetailPictureChoiceFragment$1 then selects the same tab again.
            this.fragment.mPictureViewpager.setCurrentItem(i);
        }
    }
}
