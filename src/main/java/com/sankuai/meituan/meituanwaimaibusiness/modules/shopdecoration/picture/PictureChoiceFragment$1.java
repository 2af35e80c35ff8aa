/*
 * Keeps PictureChoiceFragment's tab header in step with its pager. When a page becomes selected,
 * by swipe or programmatically, the header's selection moves to the same index. It covers the
 * pager-to-header direction, and PictureChoiceFragment$2 covers header-to-pager.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture;

import android.support.v4.view.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class PictureChoiceFragment$1 extends ViewPager.SimpleOnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PictureChoiceFragment fragment;

    public PictureChoiceFragment$1(PictureChoiceFragment pictureChoiceFragment) {
        this.fragment = pictureChoiceFragment;
    }

    @Override // android.support.v4.view.ViewPager.SimpleOnPageChangeListener, android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "8933a66a3ae5ecefe4acd4040fe97d52", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "8933a66a3ae5ecefe4acd4040fe97d52", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The position is passed on unchanged, so page i must be the page shown under tab i;
            // mPictureHeader has to be bound before any page event arrives.
            this.fragment.mPictureHeader.setSelection(position);
        }
    }
}
