/*
 * Supplies one LogisticsFunctionFragment page for each DeliveryVO.DeliveryFunctionVO entry in a
 * list. The list starts empty and is replaced through setFunctionList. getItem builds a fragment
 * with the entry as its argument, and both getItem and instantiateItem record the fragment in a
 * SparseArray keyed by position. FragmentPagerAdapter reuses fragments it already finds in the
 * FragmentManager, so this cache is how setFunctionList pushes new data into pages that already
 * exist.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.DeliveryVO;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage.presenter.LogisticsFunctionFragment;

import java.util.ArrayList;
import java.util.List;

import com.sankuai.waimai.crashintercept.ListUtils;

/**
 * 物流配送功能adapter.
 */
    public class LogisticsFunctionAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<DeliveryVO.DeliveryFunctionVO> functionList;
    /**
     * Position-to-fragment cache, written by getItem and instantiateItem and read by getFragment
     * and setFunctionList; entries are only overwritten, never removed.
     */
    private SparseArray<LogisticsFunctionFragment> fragments;
    private Activity activity;

    public LogisticsFunctionAdapter(FragmentManager fm, Activity activity) {
        // Java requires super(fm) as the first statement, so it runs even when the patch check
        // redirects the rest.
        super(fm);
        if (PatchProxy.isSupport(new Object[]{fm, activity}, this, changeQuickRedirect, false, "97cb6bac1fcf6640dfcceb3b2462be08", 4611686018427387904L, new Class[]{FragmentManager.class, Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fm, activity}, this, changeQuickRedirect, false, "97cb6bac1fcf6640dfcceb3b2462be08", new Class[]{FragmentManager.class, Activity.class}, Void.TYPE);
        } else {
            this.functionList = new ArrayList<>();
            this.fragments = new SparseArray<>();
            this.activity = activity;
        }
    }

    @Override
    public Fragment getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "2a3818c70196b2f8408f7e5de84defad", 4611686018427387904L, new Class[]{Integer.TYPE}, Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "2a3818c70196b2f8408f7e5de84defad", new Class[]{Integer.TYPE}, Fragment.class);
        }
        Bundle args = new Bundle();
        // The entry goes to the fragment as a Parcelable argument under key_delivery_function_vo,
        // so it survives fragment re-creation. position must be below getCount.
        args.putParcelable("key_delivery_function_vo", functionList.get(position));
        Fragment fragment = Fragment.instantiate(activity, LogisticsFunctionFragment.class.getName(), args);
        this.fragments.put(position, (LogisticsFunctionFragment) fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // When the fragment for this position already exists in the FragmentManager, super returns
        // it without calling getItem. Storing it here keeps the cache pointing at the live page.
        Object item = super.instantiateItem(container, position);
        if (item instanceof LogisticsFunctionFragment) {
            this.fragments.put(position, (LogisticsFunctionFragment) item);
        }
        return item;
    }

    @Override
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b68df494d4b8e72170ecac3c6c68d54", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b68df494d4b8e72170ecac3c6c68d54", new Class[0], Integer.TYPE)).intValue();
        }
        // A null or empty list gives zero pages.
        return functionList != null ? functionList.size() : 0;
    }

    public final Object getFragment(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "d4949ad0056550389af1329980c5e5c6", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "d4949ad0056550389af1329980c5e5c6", new Class[]{Integer.TYPE}, Object.class);
        }
        // position must be below the number of cached entries. For example, with fragments cached
        // at 0 and 1 the size is 2, so position 1 is looked up and position 2 yields null.
        return fragments != null && fragments.size() > position ? fragments.get(position) : null;
    }

    public final void setFunctionList(List<DeliveryVO.DeliveryFunctionVO> functionList) {
        if (PatchProxy.isSupport(new Object[]{functionList}, this, changeQuickRedirect, false, "91f14b905c0a9babe9f88c490b7055d5", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{functionList}, this, changeQuickRedirect, false, "91f14b905c0a9babe9f88c490b7055d5", new Class[]{List.class}, Void.TYPE);
        } else {
            this.functionList = functionList;
            // With the default item positions, the pager keeps existing fragments rather than
            // rebuilding them, which is why the loop below rebinds them directly.
            notifyDataSetChanged();
            // A null or empty list stops here, after the count update, and cached fragments keep
            // their previous data.
            if (ListUtils.isEmpty(functionList) || fragments == null) {
                return;
            }
            LogisticsFunctionFragment fragment;
            // Entry i is matched with the fragment cached at position i. A position with no
            // fragment yet gets its data later through getItem's argument.
            for (int i = 0; i < functionList.size(); i++) {
                fragment = fragments.get(i);
                if (fragment != null) {
                    fragment.bindDeliveryFunction(functionList.get(i));
                }
            }
        }
    }
}
