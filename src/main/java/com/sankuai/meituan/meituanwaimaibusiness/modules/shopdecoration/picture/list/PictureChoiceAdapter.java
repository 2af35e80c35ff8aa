/*
 * Supplies pages for a three-page pager of picture sources. getItem builds a fresh fragment for
 * each position and passes the source type as an int under the "type" key. Positions 0 and 1 get
 * online picture fragments with type 0 and type 1, and position 2 gets an album picture fragment.
 * Because the base class saves state and destroys off-screen pages, getItem may be called again
 * for a position it has already served.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture.AlbumPictureFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture.OnlinePictureFragment;

import pnf.this_.object.does.not.Exist;

public class PictureChoiceAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect patchRedirect = null;
    /**
     * This is the same key getItem writes, and TYPE_FIRST and TYPE_SECOND match the ints it stores
     * for positions 0 and 1.
     */
    public static final String KEY_TYPE = "type";
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;

    public PictureChoiceAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        if (PatchProxy.isSupport(new Object[]{fragmentManager}, this, patchRedirect, false, "4624e747a99e779a843e425350bf787d", 6917529027641081856L, new Class[]{FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager}, this, patchRedirect, false, "4624e747a99e779a843e425350bf787d", new Class[]{FragmentManager.class}, Void.TYPE);
        }
    }

    @Override
    public Fragment getItem(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "5dd9461201a907a656b473113290198a", 4611686018427387904L, new Class[]{Integer.TYPE}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "5dd9461201a907a656b473113290198a", new Class[]{Integer.TYPE}, Fragment.class);
        }
        Bundle bundle = new Bundle();
        Fragment fragment;
        // Example: i = 1 stores type 1 and falls through to create an online fragment, while i = 2
        // returns an album fragment whose bundle is empty.
        if (i == 0) {
            bundle.putInt("type", 0);
        } else if (i == 1) {
            bundle.putInt("type", 1);
        } else if (i == 2) {
            AlbumPictureFragment albumPictureFragment = new AlbumPictureFragment();
            fragment = albumPictureFragment;
            albumPictureFragment.setArguments(bundle);
            return fragment;
        }
        // Also reached for any index above 2, which would give an online fragment with no type;
        // getCount keeps the pager from asking for one.
        OnlinePictureFragment onlinePictureFragment = new OnlinePictureFragment();
        onlinePictureFragment.setArguments(bundle);
        return onlinePictureFragment;
    }

    @Override
    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        // Three pages, matching positions 0 to 2 handled in getItem.
        return 3;
    }
}
