/*
 * Supplies the pages of a ViewPager, with the number of pages fixed by the constructor argument.
 * Each page is a new PosterRelateFragment that receives its own page index in its arguments
 * Bundle. FragmentPagerAdapter keeps the created fragments in the FragmentManager, so getItem runs
 * only for a position that has no fragment yet.
 */
package com.sankuai.wme.decoration.theme.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.decoration.theme.PosterRelateFragment;

public class PosterRelateAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bundle key for the page index; getItem writes the same literal, so the two must stay equal.
     */
    public static final String KEY_POSITION = "position";
    /**
     * Public and writable; if it changes after the pager is attached, notifyDataSetChanged is
     * needed for the pager to see the new count.
     */
    public int count;

    static {
        b.a("3d7a58dd2e365c172b10330630b9f69f");
    }

    public PosterRelateAdapter(FragmentManager fragmentManager, int i) {
        super(fragmentManager);
        Object[] objArr = {fragmentManager, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0b2940fe86dbf126aec2df824083bbc5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0b2940fe86dbf126aec2df824083bbc5");
        } else {
            this.count = i;
        }
    }

    @Override // android.support.v4.app.FragmentPagerAdapter
    public Fragment getItem(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "48b5cde449dd85df06a12415129039b2", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "48b5cde449dd85df06a12415129039b2");
        }
        // The index goes into setArguments rather than a constructor because arguments survive
        // when the system recreates the fragment. For example, page 2 gets a Bundle with position
        // = 2.
        Bundle bundle = new Bundle();
        bundle.putInt("position", i);
        PosterRelateFragment posterRelateFragment = new PosterRelateFragment();
        posterRelateFragment.setArguments(bundle);
        return posterRelateFragment;
    }

    @Override // android.support.v4.view.PagerAdapter
    public int getCount() {
        return this.count;
    }
}
