/*
 * Turns a tap on a PictureChoiceFragment header tab into a pager move to the page with the same
 * index. It pairs with PictureChoiceFragment$1, which handles the opposite direction.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.tab.PageTab;

import pnf.this_.object.does.not.Exist;

public final class PictureChoiceFragment$2 implements PageTab.TabClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PictureChoiceFragment fragment;

    public PictureChoiceFragment$2(PictureChoiceFragment pictureChoiceFragment) {
        this.fragment = pictureChoiceFragment;
    }

    @Override // com.sankuai.wme.tab.PageTab.TabClickListener
    public final void onTabClick(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "f202b9f7ed334fa78e7e9e433a4f3c53", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "f202b9f7ed334fa78e7e9e433a4f3c53", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // No bounds check here: the tab index is handed straight to setCurrentItem, relying on
            // the header and the pager's adapter listing items in the same order.
            this.fragment.mPictureViewpager.setCurrentItem(position);
        }
    }
}
