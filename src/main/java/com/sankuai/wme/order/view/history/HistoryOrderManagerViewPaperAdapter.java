/*
 * Pager adapter for two order pages, all orders and cancelled orders, choosing today's live
 * fragments or date-bound history fragments from the date given to setDate. getItemPosition always
 * answers POSITION_NONE, and notifyDataSetChanged first strips every fragment from the manager, so
 * a date change followed by a notify rebuilds both pages through getItem. removeAllFragments
 * removes the pager's own fragments, found through FragmentPagerAdapter's tag naming, and then
 * runs that rebuild. The current page object is kept in setPrimaryItem for callers.
 */
package com.sankuai.wme.order.view.history;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.DateUtils2;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.utils.LogUtils;

import java.lang.reflect.Method;
import java.util.Date;

public class HistoryOrderManagerViewPaperAdapter extends FragmentPagerAdapter {

    private static final String TAG = "HistoryOrderManager";
    private static final int PAGE_COUNT = 2;
    private FragmentManager fragmentManager;
    private ViewPager viewPager;
    private Date date;
    private Object primaryItem;

    public HistoryOrderManagerViewPaperAdapter(ViewPager pager, FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
        viewPager = pager;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every item as gone makes the ViewPager destroy and re-request each page on
        // notify.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // 历史订单界面 - 点击今天进入每日订单 传递日期
        Bundle bundle = new Bundle();
        // The bundle only reaches the history fragments; the today fragments are created without
        // arguments.
        bundle.putSerializable("date", date);
        Fragment fragment;
        // A null date counts as today, so before setDate is called, position 0 is
        // TodayAllOrderFragment and position 1 is TodayCanceledOrderFragment.
        if (date == null || DateUtils2.isToday(date.getTime())) {
            if (position == 0) {
                fragment = new TodayAllOrderFragment();
            } else {
                fragment = new TodayCanceledOrderFragment();
            }
        } else {
            if (position == 0) {
                fragment = new AllHistoryOrderListFragment();
            } else {
                fragment = new CanceledHistoryOrderListFragment();
            }
            fragment.setArguments(bundle);
        }
        FragmentMonitor.getInstance().register(fragment);
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        primaryItem = object;
        super.setPrimaryItem(container, position, object);
    }

    public final Object getPrimaryItem() {
        return primaryItem;
    }

    public final void removeAllFragments() {
        FragmentTransaction trans = fragmentManager.beginTransaction();
        for (int i = 0; i < getCount(); i++) {
            Fragment fragment = findFragmentAt(i);
            if (fragment != null) {
                trans.remove(fragment);
                LogUtils.debug("remove fragment position:" + i);
            }
        }
        trans.commitAllowingStateLoss();
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // 移除所有已添加的 Fragment，使页面重新创建
        if (fragmentManager.getFragments() != null) {
            FragmentTransaction trans = fragmentManager.beginTransaction();
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment == null) {
                    LogUtils.warn("fragment no longer exists");
                } else {
                    trans.remove(fragment);
                }
            }
            trans.commitAllowingStateLoss();
            try {
                // Runs the removals at once so they finish before the super call lets the pager
                // create new pages; a failure here is only logged.
                fragmentManager.executePendingTransactions();
            } catch (Exception e) {
                LogUtils.debug(TAG, e);
            }
        }
        super.notifyDataSetChanged();
    }

    private Fragment findFragmentAt(int pos) {
        try {
            // 通过反射取得 FragmentPagerAdapter 生成的 Fragment tag
            Method method = FragmentPagerAdapter.class.getDeclaredMethod(
                    "makeFragmentName", int.class, long.class);
            method.setAccessible(true);
            String tag = method.invoke(null, viewPager.getId(), pos).toString();
            return fragmentManager.findFragmentByTag(tag);
        } catch (Exception e) {
            LogUtils.debug(e);
            if (AppContext.isDebug()) {
                // Debug builds fail loudly when the reflection breaks; release builds return null,
                // and removeAllFragments then skips that page.
                throw new RuntimeException(e);
            }
            return null;
        }
    }

    public final void setDate(Date date) {
        this.date = date;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            // A NullPointerException thrown by the base class here is swallowed and logged.
            super.finishUpdate(container);
        } catch (NullPointerException e) {
            LogUtils.warn("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }
}
