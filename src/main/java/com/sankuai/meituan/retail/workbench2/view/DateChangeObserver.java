/*
 * Applies a date emitted by a LiveData to the fragment's OrderListPresenter3. The date's time, or
 * the server clock when the value is null, becomes startTime in seconds, needRefresh is set, and
 * onPageEnter runs only while the fragment is shown to the user.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.workbench2.presenter.OrderListPresenter3;
import com.sankuai.wme.common.TimeUtil2;

import java.util.Date;

public final class DateChangeObserver implements Observer {

    private final RetailOrderCycleBuyFragment fragment;
    public static ChangeQuickRedirect changeQuickRedirect;

    public DateChangeObserver(RetailOrderCycleBuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        applyDate((Date) o);
    }

    private void applyDate(@Nullable Date date) {
        if (fragment.getPresenter() == null) {
            return;
        }
        long timeMillis;
        if (date == null) {
            timeMillis = TimeUtil2.getServerTimeMillis();
        } else {
            timeMillis = date.getTime();
        }

        OrderListPresenter3 presenter = (OrderListPresenter3) fragment.getPresenter();
        // Division truncates milliseconds to whole seconds, e.g. 1,500,000,000,999 ms becomes
        // 1,500,000,000; the int cast then keeps the low 32 bits.
        presenter.startTime = (int) (timeMillis / 1000);
        presenter.needRefresh = true;

        if (fragment.isVisible() && fragment.getUserVisibleHint()) {
            fragment.onPageEnter();
        }
    }

}
