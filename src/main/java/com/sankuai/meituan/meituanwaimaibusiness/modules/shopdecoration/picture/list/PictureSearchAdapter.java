/*
 * Supplies a two-page pager of picture search fragments. Both pages use the same fragment class
 * and differ only in the int stored under "type" in their arguments: 0 for the first page and 1
 * for the second.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.picture.PictureSearchFragment;

import pnf.this_.object.does.not.Exist;

public class PictureSearchAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect patchRedirect = null;

    public PictureSearchAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        if (PatchProxy.isSupport(new Object[]{fragmentManager}, this, patchRedirect, false, "6417da2c1b29ed74a6e5177c7a384005", 6917529027641081856L, new Class[]{FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager}, this, patchRedirect, false, "6417da2c1b29ed74a6e5177c7a384005", new Class[]{FragmentManager.class}, Void.TYPE);
        }
    }

    @Override
    public Fragment getItem(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // When a patch supports this method, the patch's fragment is returned instead.
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "476c6570dffbb082aa51cf1326753efd", 4611686018427387904L, new Class[]{Integer.TYPE}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "476c6570dffbb082aa51cf1326753efd", new Class[]{Integer.TYPE}, Fragment.class);
        }
        Bundle bundle = new Bundle();
        // For example, i = 1 yields a search fragment whose arguments hold type 1; an index
        // outside 0 and 1 would get empty arguments, which getCount rules out.
        if (i == 0) {
            bundle.putInt("type", 0);
        } else if (i == 1) {
            bundle.putInt("type", 1);
        }
        PictureSearchFragment pictureSearchFragment = new PictureSearchFragment();
        pictureSearchFragment.setArguments(bundle);
        return pictureSearchFragment;
    }

    @Override
    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        // Two pages, one for each type value written in getItem.
        return 2;
    }
}
