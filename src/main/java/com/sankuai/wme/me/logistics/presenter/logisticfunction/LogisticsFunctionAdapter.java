/*
 * Backs a NoScrollViewPager with one LogisticsFunctionFragment per DeliveryFunctionVO, and each
 * item reaches its page as a Parcelable argument. Fragments are cached by position whenever
 * getItem creates one or instantiateItem returns one. That cache lets getFragment expose pages and
 * lets setDeliveryFunctions refresh them in place. setDeliveryFunctions replaces the list, calls
 * notifyDataSetChanged to update the page count, and moves the pager to page 0 when two cached
 * pages meet a one-item list.
 */
package com.sankuai.wme.me.logistics.presenter.logisticfunction;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.widget.viewpager.NoScrollViewPager;
import com.sankuai.wme.me.logistics.presenter.DeliveryVO;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

public class LogisticsFunctionAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts empty, so getCount is 0 until setDeliveryFunctions supplies data; positions index
     * straight into this list.
     */
    @NonNull
    private List<DeliveryVO.DeliveryFunctionVO> deliveryFunctions;
    @NonNull
    private Activity activity;
    /**
     * Position-to-fragment cache filled by getItem and instantiateItem; nothing in this class
     * removes entries.
     */
    private SparseArray<LogisticsFunctionFragment> fragments;
    /**
     * Held only so setDeliveryFunctions can reset the current page.
     */
    private NoScrollViewPager viewPager;

    static {
        b.a("b8b09df09ddd10d81f787fdf35bbbc66");
    }

    public LogisticsFunctionAdapter(FragmentManager fm, @NonNull Activity activity, NoScrollViewPager viewPager) {
        super(fm);
        // When PatchProxy reports a replacement for this constructor, the replacement runs instead
        // and the fields below stay unset.
        if (PatchProxy.isSupport(new Object[]{fm, activity, viewPager}, this, changeQuickRedirect, false, "24869973a365281e24e8caf81a7f5f88", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{fm, activity, viewPager}, this, changeQuickRedirect, false, "24869973a365281e24e8caf81a7f5f88");
            return;
        }
        this.deliveryFunctions = new ArrayList();
        this.fragments = new SparseArray<>();
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public Fragment getItem(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "d0d02066d9208a28f95961c9bf27aee8", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "d0d02066d9208a28f95961c9bf27aee8");
        }
        Bundle args = new Bundle();
        // Fragment arguments survive the fragment being recreated from saved state, so the item
        // travels with it; position must be below getCount or get throws.
        args.putParcelable("key_delivery_function_vo", this.deliveryFunctions.get(position));
        Fragment fragment = Fragment.instantiate(this.activity, LogisticsFunctionFragment.class.getName(), args);
        this.fragments.put(position, (LogisticsFunctionFragment) fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter reuses a fragment already held by the FragmentManager instead of
        // calling getItem, for example after a restore, so the cache is refreshed here too.
        Object item = super.instantiateItem(container, position);
        if (item instanceof LogisticsFunctionFragment) {
            this.fragments.put(position, (LogisticsFunctionFragment) item);
        }
        return item;
    }

    @Override
    public int getCount() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e50c672c41b0590400c52b2dda103fd5", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e50c672c41b0590400c52b2dda103fd5")).intValue() : this.deliveryFunctions != null ? this.deliveryFunctions.size() : 0;
    }

    @Nullable
    public final Object getFragment(int position) {
        // The bound is the number of cached entries, not the highest key: with pages 0 and 1
        // cached, position 2 returns null, and a missing key also yields null.
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "4e0c2f5767f3743cfd93724cc56bdd66", 4611686018427387904L) ? PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "4e0c2f5767f3743cfd93724cc56bdd66") : (this.fragments == null || this.fragments.size() <= position) ? null : this.fragments.get(position);
    }

    public final void setDeliveryFunctions(@NonNull List<DeliveryVO.DeliveryFunctionVO> deliveryFunctions) {
        if (PatchProxy.isSupport(new Object[]{deliveryFunctions}, this, changeQuickRedirect, false, "1f26c087928dddc00b6631b74f608378", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{deliveryFunctions}, this, changeQuickRedirect, false, "1f26c087928dddc00b6631b74f608378");
            return;
        }
        // Checked against the old list: two cached pages, one old item and a non-empty new list
        // move the pager to page 0 before the adapter changes.
        if (this.fragments != null && this.fragments.size() == 2 && !CollectionUtils2.isEmpty(deliveryFunctions) && this.deliveryFunctions.size() == 1) {
            this.viewPager.setCurrentItem(0);
        }
        this.deliveryFunctions = deliveryFunctions;
        // The base adapter keeps existing fragments across this call, so their content is
        // refreshed by the loop below rather than by recreation.
        notifyDataSetChanged();
        if (!CollectionUtils2.isEmpty(this.deliveryFunctions) && this.fragments != null) {
            // Example: pages 0 and 1 were cached and the new list has one item, so getCount drops
            // to 1 and the pager goes to page 0, the only page left.
            if (this.fragments.size() == 2 && this.deliveryFunctions.size() == 1) {
                this.viewPager.setCurrentItem(0);
            }
            // Push the new data into the pages that already exist
            for (int i = 0; i < this.deliveryFunctions.size(); ++i) {
                // Positions with no cached fragment are skipped; they get their item from getItem
                // when first created.
                LogisticsFunctionFragment fragment = this.fragments.get(i);
                if (fragment != null) {
                    fragment.setDeliveryFunction(this.deliveryFunctions.get(i));
                }
            }
        }
    }
}
