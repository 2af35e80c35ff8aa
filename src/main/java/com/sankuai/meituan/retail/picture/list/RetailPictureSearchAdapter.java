/*
 * Supplies the two pages of a picture-search pager, each a new RetailPictureSearchFragment whose
 * arguments carry a type int under RetailPictureChoiceAdapter.TYPE_KEY. The literal values 0 and 1
 * equal that adapter's TYPE_ONLINE and TYPE_OFFLINE constants.
 */
package com.sankuai.meituan.retail.picture.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.picture.RetailPictureSearchFragment;

import pnf.this_.object.does.not.Exist;

/**
 * 图片搜索Fragment适配器
 */
public class RetailPictureSearchAdapter extends FragmentStatePagerAdapter {
    /**
     * This is the same PatchProxy redirect hook as in RetailPictureChoiceAdapter: when it is
     * supported, the constructor and getItem dispatch through it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailPictureSearchAdapter(FragmentManager fm) {
        super(fm);
        if (PatchProxy.isSupport(new Object[]{fm}, this, changeQuickRedirect, false, "7af00057adabdad80d77a840363f6158", 6917529027641081856L, new Class[]{FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm}, this, changeQuickRedirect, false, "7af00057adabdad80d77a840363f6158", new Class[]{FragmentManager.class}, Void.TYPE);
        }
    }

    @Override
    public Fragment getItem(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        Fragment fragment;
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "02cd33d7f7183801abd80324b9c0ec8b", 4611686018427387904L, new Class[]{Integer.TYPE}, Fragment.class)) {
            fragment = (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "02cd33d7f7183801abd80324b9c0ec8b", new Class[]{Integer.TYPE}, Fragment.class);
        } else {
            Bundle bundle = new Bundle();
            // Positions other than 0 or 1 still get a search fragment, but with an empty bundle
            // and no type key.
            if (position == 0) {
                bundle.putInt(RetailPictureChoiceAdapter.TYPE_KEY, 0);
            } else if (position == 1) {
                bundle.putInt(RetailPictureChoiceAdapter.TYPE_KEY, 1);
            }
            fragment = new RetailPictureSearchFragment();
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        // With a count of 2, only positions 0 and 1 are requested, matching the two typed branches
        // in getItem.
        return 2;
    }
}
