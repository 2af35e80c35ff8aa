/*
 * Supplies the three pages of a picture-choice pager. The first two are
 * RetailOnlinePictureFragment pages, told apart by an int stored under TYPE_KEY in their
 * arguments, and the third is a RetailAlbumPictureFragment page. getCount fixes the page count at
 * three, and getItem builds a new fragment for each position it is asked for.
 */
package com.sankuai.meituan.retail.picture.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.picture.RetailAlbumPictureFragment;
import com.sankuai.meituan.retail.picture.RetailOnlinePictureFragment;

import pnf.this_.object.does.not.Exist;

/**
 * 选择图片Fragment适配器
 */
public class RetailPictureChoiceAdapter extends FragmentStatePagerAdapter {
    /**
     * PatchProxy checks this in the constructor and in getItem; when it reports support, the call
     * goes through PatchProxy.accessDispatch instead of the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These values are stored under TYPE_KEY: position 0 gets TYPE_ONLINE and position 1 gets
     * TYPE_OFFLINE.
     */
    public static final int TYPE_ONLINE = 0;
    public static final int TYPE_OFFLINE = 1;
    public static final String TYPE_KEY = "type";

    public RetailPictureChoiceAdapter(FragmentManager fm) {
        super(fm);
        if (PatchProxy.isSupport(new Object[]{fm}, this, changeQuickRedirect, false, "d8ab1ab3785ba9004855ff616e457e1f", 6917529027641081856L, new Class[]{FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm}, this, changeQuickRedirect, false, "d8ab1ab3785ba9004855ff616e457e1f", new Class[]{FragmentManager.class}, Void.TYPE);
        }
    }

    @Override
    public Fragment getItem(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        Fragment fragment;
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "c03e2ee9e63cd212827484fc590c2b4a", 4611686018427387904L, new Class[]{Integer.TYPE}, Fragment.class)) {
            fragment = (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "c03e2ee9e63cd212827484fc590c2b4a", new Class[]{Integer.TYPE}, Fragment.class);
        } else {
            Bundle bundle = new Bundle();
            // For example, position 1 yields an online fragment whose arguments hold type=1,
            // position 2 gets an album fragment with an empty bundle, and any other position falls
            // back to an online fragment with no type key.
            if (position == 0) {
                bundle.putInt(TYPE_KEY, TYPE_ONLINE);
                fragment = new RetailOnlinePictureFragment();
            } else if (position == 1) {
                bundle.putInt(TYPE_KEY, TYPE_OFFLINE);
                fragment = new RetailOnlinePictureFragment();
            } else if (position == 2) {
                fragment = new RetailAlbumPictureFragment();
            } else {
                fragment = new RetailOnlinePictureFragment();
            }
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        // This must match the branches in getItem, which give distinct pages only to positions 0
        // to 2.
        return 3;
    }
}
