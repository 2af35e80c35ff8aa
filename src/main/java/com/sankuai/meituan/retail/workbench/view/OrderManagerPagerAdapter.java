/*
 * Supplies the order-manager ViewPager with one order-list fragment per page, picking a today or
 * history fragment from the date given to setOrderDate and passing each page a filter code. On a
 * data change, notifyDataSetChanged removes each held DatedFragment not dated the same day,
 * flushes that, then lets the base adapter rebuild. Since getItemPosition reports POSITION_NONE,
 * every page is rebuilt, and with its cached fragment gone it comes from getItem. Most methods
 * first ask PatchProxy for a redirect and, when supported, hand the call to accessDispatch and
 * skip the body.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.workbench.view.base.DatedFragment;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.ImUtils;
import com.sankuai.wme.utils.LogUtils;

import java.lang.reflect.Method;
import java.util.Date;

public class OrderManagerPagerAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Date for newly created pages; getItem treats null like today, and notifyDataSetChanged
     * compares each held DatedFragment against it.
     */
    private Date orderDate;
    /**
     * Fixed at construction and returned unchanged by getCount.
     */
    private int pageCount;
    private FragmentManager fragmentManager;
    /**
     * Used only for its id, which FragmentPagerAdapter puts into each fragment tag, so
     * findFragmentByPosition needs it set first.
     */
    private ViewPager viewPager;

    static {
        PaladinResolver.register("534ac4a9004c267d6d4937c117eda272");
    }

    public final void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    public final void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Object[] args = {container, Integer.valueOf(position), object};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b110430fb55702f2a4e736323ff141f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b110430fb55702f2a4e736323ff141f7");
            return;
        }
        super.setPrimaryItem(container, position, object);
    }

    public OrderManagerPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        Object[] args = {fm, Integer.valueOf(pageCount)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d84f8793a796b242fb0ffc358ff80ba6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d84f8793a796b242fb0ffc358ff80ba6");
            return;
        }
        this.pageCount = pageCount;
        // Kept here because FragmentPagerAdapter holds its own manager privately, and
        // notifyDataSetChanged and removeAllFragments must run their own transactions on it.
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        Object[] args = {Integer.valueOf(position)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ce25e2e67a6e4dc568e22ac80fb1a25b", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ce25e2e67a6e4dc568e22ac80fb1a25b");
        }
        Fragment fragment;
        Bundle bundle = new Bundle();
        // Page 0 gets filter 0 and page 1 gets filter 14; any other position gets no "filter" key
        // at all.
        if (position == 0) {
            bundle.putInt("filter", 0);
        } else if (position == 1) {
            bundle.putInt("filter", 14);
        }
        bundle.putSerializable("date", this.orderDate);
        // A null date, or one ImUtils.isToday accepts, yields the today fragment; with orderDate
        // set to an earlier day, both pages become history fragments carrying that date as "date".
        if (this.orderDate == null || ImUtils.isToday(this.orderDate.getTime())) {
            fragment = new RetailOrderManageTodayFragment();
        } else {
            fragment = new RetailOrderManageHistoryFragment();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public void notifyDataSetChanged() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c673088d79e9232dc0317e5bad0a7afb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c673088d79e9232dc0317e5bad0a7afb");
            return;
        }
        // getFragments can hold null entries, which are only logged; fragments that are not
        // DatedFragment are left in place.
        if (this.fragmentManager.getFragments() != null) {
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            for (Fragment fragment : this.fragmentManager.getFragments()) {
                if (fragment == null) {
                    LogUtils.w("fragment no longer exists");
                } else if (fragment instanceof DatedFragment) {
                    Date orderDate = ((DatedFragment) fragment).getOrderDate();
                    // A fragment with no date, or dated another day than orderDate, is removed so
                    // FragmentPagerAdapter cannot reattach it by its tag and must call getItem for
                    // that page.
                    if (orderDate == null || !ImUtils.isSameDay(this.orderDate.getTime(), orderDate.getTime())) {
                        transaction.remove(fragment);
                    }
                }
            }
            // The removals are committed and then executed at once, so they are done before
            // super.notifyDataSetChanged rebuilds pages; a failure while executing is logged and
            // the rebuild still goes ahead.
            transaction.commitAllowingStateLoss();
            try {
                this.fragmentManager.executePendingTransactions();
            } catch (Exception ex) {
                LogUtils.e("OrderManagerPagerAdapter", ex);
            }
        }
        super.notifyDataSetChanged();
    }

    public final void removeAllFragments() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1949ccb412904249601f6c1151cb45e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1949ccb412904249601f6c1151cb45e1");
            return;
        }
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        // Only positions below getCount are looked up; a position with no fragment under its tag
        // is skipped.
        for (int position = 0; position < getCount(); position++) {
            Fragment f = findFragmentByPosition(position);
            if (f != null) {
                transaction.remove(f);
                LogUtils.d("remove fragment position:" + position);
            }
        }
        transaction.commitAllowingStateLoss();
        // notifyDataSetChanged executes pending transactions, which also carries out the removals
        // committed just above.
        notifyDataSetChanged();
    }

    private Fragment findFragmentByPosition(int position) {
        Object[] args = {Integer.valueOf(position)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7c80b30c085dfbcc4da44a95b6580c6b", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7c80b30c085dfbcc4da44a95b6580c6b");
        }
        try {
            // FragmentPagerAdapter builds its fragment tags with a private static helper
            Method format = FragmentPagerAdapter.class.getDeclaredMethod("makeFragmentName", new Class[]{Integer.TYPE, Long.TYPE});
            format.setAccessible(true);
            // The tag is built from the ViewPager id and the position as item id, which matches
            // FragmentPagerAdapter's own tags because getItemId is not overridden and so equals
            // the position.
            return this.fragmentManager.findFragmentByTag(format.invoke(null, new Object[]{Integer.valueOf(this.viewPager.getId()), Integer.valueOf(position)}).toString());
        } catch (Exception e) {
            LogUtils.e(e);
            if (AppContext.isDebug()) {
                throw new RuntimeException(e);
            }
            return null;
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // -2 is PagerAdapter.POSITION_NONE, telling the ViewPager to drop every existing page on
        // each data change and instantiate it again.
        return -2;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        Object[] args = {container};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b54911c3f5fb276fba48395684fccbfc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b54911c3f5fb276fba48395684fccbfc");
            return;
        }
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            LogUtils.e(nullPointerException);
        }
    }
}
