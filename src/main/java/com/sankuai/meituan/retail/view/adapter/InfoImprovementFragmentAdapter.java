/*
 * Supplies pager pages from a list of integer types. The page count is the list size, and each
 * page is a new InfoImproveFragment whose arguments carry the type at that position under the key
 * "type". The constructor keeps the caller's list by reference, so getCount always reads its
 * current size.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.view.InfoImproveFragment;

import java.util.ArrayList;
import java.util.List;

public class InfoImprovementFragmentAdapter extends FragmentStatePagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Integer> types;

    static {
        Paladin.record(-4324874278146620411L);
    }

    public InfoImprovementFragmentAdapter(FragmentManager fm, List<Integer> infoTypes) {
        super(fm);
        Object[] objArr = {fm, infoTypes};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "35c8f29e66003a7de2bd02fb109e6b69", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "35c8f29e66003a7de2bd02fb109e6b69");
            return;
        }
        this.types = new ArrayList<>();
        this.types = infoTypes;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", types.get(position));
        InfoImproveFragment infoImproveFragment = new InfoImproveFragment();
        infoImproveFragment.setArguments(bundle);
        return infoImproveFragment;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    private List<Integer> getTypes() {
        return types;
    }
}
