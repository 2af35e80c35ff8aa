/*
 * Pager adapter base that remembers which Fragment is live at each position. instantiateItem
 * records the fragment the parent returns, and destroyItem forgets it. The SparseArray therefore
 * holds the positions instantiated through this adapter and not yet destroyed. Subclasses still
 * supply the items and count required by FragmentStatePagerAdapter. Each method first offers the
 * call to PatchProxy and skips its body when the call is redirected.
 */
package com.meituan.banma.errand.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Position-keyed store of live fragments; SparseArray takes int keys without boxing them.
     */
    private SparseArray<Fragment> fragments;

    public SmartFragmentStatePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        Object[] args = {fragmentManager};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f6fcf5ad1f3e82a59e91c82289cedea6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f6fcf5ad1f3e82a59e91c82289cedea6");
            return;
        }
        this.fragments = new SparseArray<>();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        Object[] args = {viewGroup, new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e8637cc471f47c6d1618a4085ec7cbf3", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(args, this, redirect, false, "e8637cc471f47c6d1618a4085ec7cbf3");
        }
        // Whatever fragment the parent returns for position i is stored, replacing any earlier
        // entry for that position.
        Fragment fragment = (Fragment) super.instantiateItem(viewGroup, i);
        this.fragments.put(i, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Object[] args = {viewGroup, new Integer(i), obj};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d31e03a7a6295656d1e7e264675016cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d31e03a7a6295656d1e7e264675016cb");
            return;
        }
        // The entry is dropped before the parent tears the fragment down, so the store never
        // points at a fragment being destroyed.
        this.fragments.remove(i);
        super.destroyItem(viewGroup, i, obj);
    }

    private Fragment getFragment(int i) {
        Object[] args = {new Integer(i)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9dd6f3089ad81fd32d0110eb5aba6d7f", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(args, this, redirect, false, "9dd6f3089ad81fd32d0110eb5aba6d7f");
        }
        // Gives null for a position with no live fragment, such as one never shown or already
        // destroyed.
        return this.fragments.get(i);
    }
}
