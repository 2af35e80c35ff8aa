/*
 * Keeps the tab header in step with swipes: when the fragment's ViewPager settles on page i, the
 * same index i is selected in mPictureHeader. RetailPictureChoiceFragment$2 handles the other
 * direction.
 */
package com.sankuai.meituan.retail.poster;

import android.support.v4.view.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class RetailPictureChoiceFragment$1 extends ViewPager.SimpleOnPageChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The fragment whose header is read on every callback, so mPictureHeader must already be bound
     * when pages change.
     */
    public final RetailPictureChoiceFragment fragment;

    public RetailPictureChoiceFragment$1(RetailPictureChoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // A registered patch replaces the header update entirely.
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "3077d1e54929936cd9f443bad7fc2c09", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "3077d1e54929936cd9f443bad7fc2c09", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.fragment.mPictureHeader.setSelection(i);
        }
    }
}
