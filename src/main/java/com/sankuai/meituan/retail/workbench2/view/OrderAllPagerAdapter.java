/*
 * Builds the pages of an order pager for a chosen day. Each page gets a filter code and the
 * selected date, and days other than the server's today get a history fragment. Because
 * getItemPosition reports every page as gone, notifyDataSetChanged first removes fragments whose
 * date no longer matches selectedDate, so the pager calls getItem again and the new date reaches
 * fresh fragments. resetPages removes every page it finds by tag, rebuilding the tags through
 * FragmentPagerAdapter's own naming method; that lookup needs viewPager to be set.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.workbench2.common.Condition2;
import com.sankuai.meituan.retail.workbench2.common.DateProvider;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.utils.AppLogger;

import java.lang.reflect.Method;
import java.util.Date;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

public class OrderAllPagerAdapter extends FragmentPagerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(4874827053603922867L);
    }
    /**
     * These are the argument keys under which getItem stores the selected date and the filter
     * code.
     */
    public static final String DATE_KEY = "date";
    public static final String FILTER_KEY = "filter";

    @Setter(AccessLevel.PRIVATE)
    public Condition2 listener;
    @Getter(AccessLevel.PRIVATE)
    public Object currentItem;
    @Setter(AccessLevel.PRIVATE)
    public Date selectedDate;
    /**
     * The page count is fixed at construction and returned by getCount. Positions beyond 1 get no
     * filter entry.
     */
    public int pageCount;
    @Setter(AccessLevel.PRIVATE)
    public ViewPager viewPager;
    /**
     * This is the same manager passed to the base adapter, so removals made through it affect the
     * fragments the pager holds.
     */
    public FragmentManager fragmentManager;

    public OrderAllPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        if (PatchProxy.isSupport(new Object[]{fm, new Integer(pageCount)}, this, changeQuickRedirect, false, "6cf10079155f1aa1e85d5a5603e126e0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{fm, new Integer(pageCount)}, this, changeQuickRedirect, false, "6cf10079155f1aa1e85d5a5603e126e0");
            return;
        }
        this.pageCount = pageCount;
        this.fragmentManager = fm;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentItem = object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Only position 0 (filter 0) and position 1 (filter 14) get a filter code; any other
        // position leaves FILTER_KEY out of the bundle.
        switch (position) {
            case 0:
                bundle.putInt(FILTER_KEY, 0);
                break;
            case 1:
                bundle.putInt(FILTER_KEY, 14);
                break;
        }
        bundle.putSerializable(DATE_KEY, selectedDate);
        RetailOrderBaseFragment2 fragment;
        // A null date or a date on the server's current day gives a today fragment. Any other day
        // gives a history fragment with show_loading set to true.
        if (selectedDate != null && !TimeUtil2.isSameDayAsServer(selectedDate.getTime())) {
            bundle.putBoolean("show_loading", true);
            fragment = new RetailAllHistoryFragment2();
        } else {
            fragment = new RetailAllTodayFragment2();
        }
        fragment.visibilityHelper = listener;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager destroy and re-create every page on
        // notifyDataSetChanged. FragmentPagerAdapter reattaches a fragment it still finds by tag,
        // so stale fragments must be removed first for getItem to run again.
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        if (fragmentManager.getFragments() != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Null entries are logged and skipped. Only DateProvider fragments are checked, and
            // one with no date or a different day from selectedDate is removed.
            // selectedDate.getTime() is read for each dated fragment, so selectedDate must be set
            // whenever such fragments exist.
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment == null) {
                    AppLogger.logDebug("fragment no longer exists");
                } else if (fragment instanceof DateProvider) {
                    Date date = ((DateProvider) fragment).getDate();
                    if (date == null || !TimeUtil2.isSameDay(selectedDate.getTime(), date.getTime())) {
                        transaction.remove(fragment);
                    }
                }
            }
            // commitAllowingStateLoss lets the removal go through even after state is saved.
            // executePendingTransactions applies it right away so the base refresh no longer finds
            // those fragments, and a failure there is only logged.
            transaction.commitAllowingStateLoss();
            try {
                fragmentManager.executePendingTransactions();
            } catch (Exception e) {
                AppLogger.logExceptionTagged("OrderManagerPagerAdapter", e);
            }
        }
        // The base call comes last so the pager rebuilds only after the removals are applied.
        super.notifyDataSetChanged();
    }

    public final void resetPages() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59487bec0b6fbce9181f99b753d58185", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59487bec0b6fbce9181f99b753d58185");
            return;
        }
        // Each position from 0 to getCount() - 1 is looked up by tag and removed. When
        // getFragments() is non-null, the executePendingTransactions call inside
        // notifyDataSetChanged applies this commit.
        FragmentTransaction trans = fragmentManager.beginTransaction();
        for (int idx = 0; idx < getCount(); idx++) {
            Fragment f = findFragmentAt(idx);
            if (f != null) {
                trans.remove(f);
                AppLogger.logInfo("remove fragment position:" + idx);
            }
        }
        trans.commitAllowingStateLoss();
        notifyDataSetChanged();
    }

    private Fragment findFragmentAt(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "a6488e15e2d62578fa4acbc82f0b45d2", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false,
                    "a6488e15e2d62578fa4acbc82f0b45d2");
        }
        try {
            // makeFragmentName is a private static method, so it is reached by reflection and
            // invoked with a null receiver. It builds the tag from the pager id and the index,
            // which stands in for the default item id, the position.
            Method method = FragmentPagerAdapter.class.getDeclaredMethod("makeFragmentName", int.class, long.class);
            method.setAccessible(true);
            String tag = method.invoke(null, viewPager.getId(), (long) index).toString();
            return fragmentManager.findFragmentByTag(tag);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            if (AppEnv.isDebugMode()) {
                throw new RuntimeException(e);
            }
            return null;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (NullPointerException e) {
            // an NPE from the base adapter is only logged
            AppLogger.logThrowableWithTag(e);
        }
    }
}
