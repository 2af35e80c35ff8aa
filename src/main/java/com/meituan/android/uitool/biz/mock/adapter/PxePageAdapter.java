/*
 * Supplies a caller-owned list of PxeMockFragment pages to a FragmentStatePagerAdapter, mapping
 * page position i directly to fragments.get(i) and reporting the list size as the page count. The
 * list reference is kept as passed, so callers must not leave it null and should notify the
 * adapter after changing its size.
 */
package com.meituan.android.uitool.biz.mock.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.biz.mock.PxeMockFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PxePageAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6120084556777351886L);
    }

    public List<PxeMockFragment> fragments;

    public PxePageAdapter(FragmentManager fm, List<PxeMockFragment> fragments) {
        super(fm);
        Object[] objArr = {fm, fragments};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e4b4d33f25d4b7ed9dbdc62261202e36", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e4b4d33f25d4b7ed9dbdc62261202e36");
            return;
        }
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        // Position must lie within the list's bounds, otherwise List.get throws.
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
