/*
 * Builds the fragment for each today-orders tab from its tabType and wires the refresh listeners
 * into it. getItem reads the tab list inherited from ViewPageAdapter and puts the tab type into
 * the arguments Bundle, adding a filter code for two logistics tabs. It hands refreshCallback to
 * list fragments, or both listeners to the pre-order fragment. The setters must run before the
 * pager first calls getItem, since their values are copied into each fragment as it is created.
 */
package com.sankuai.meituan.retail.home.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.fragment.RefreshListFragment;
import com.sankuai.wme.fragment.refresh.RefreshProgressListener;
import com.sankuai.wme.fragment.refresh.RefreshCompleteListener;
import com.sankuai.wme.order.find.pre.PreOrderFragment;
import com.sankuai.wme.order.today.compensate.OrderCompensateFragment;
import com.sankuai.wme.order.today.controller.ViewPageAdapter;
import com.sankuai.wme.order.today.logistic.OrderAbnormalLogisticsFragment;
import com.sankuai.wme.order.today.logistic.OrderLogisticsFragment;
import com.sankuai.wme.order.today.refund.NeedRefundFragment;
import com.sankuai.wme.order.today.remind.ReminderListFragment;
import com.sankuai.wme.order.today.responsibility.ResponsibilityFragment;
import com.sankuai.wme.tab.PageTab;

/**
 * 零售订单今日页的Tab适配器，按Tab类型创建对应的Fragment
 */

public class RetailViewPageAdapter extends ViewPageAdapter {

    /**
     * Completion callback handed to every fragment created here; null if never set.
     */
    private RefreshCompleteListener refreshCallback;

    /**
     * Progress listener handed only to fragments that take the non-list branch.
     */
    private RefreshProgressListener refreshAdapterListener;

    public final void setRefreshCallback(RefreshCompleteListener refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    public final void setRefreshAdapterListener(RefreshProgressListener listener) {
        this.refreshAdapterListener = listener;
    }

    public RetailViewPageAdapter(FragmentManager fm, Context context) {
        super(fm, context);
    }


    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // position indexes the inherited tabs list, so it must be below that list's size.
        PageTab.TabItem tabHeader = tabs.get(position);
        Bundle bundle = new Bundle();
        // Every fragment receives its own tabType under this key, including the fallback one.
        bundle.putInt("tabType", tabHeader.tabType);
        switch (tabHeader.tabType) {
            case 1:
                fragment = new RetailOrderNewFragment();
                break;

            // Types 2 and 3 share OrderLogisticsFragment and differ only in the filter_type value
            // placed in its arguments, 6 or 2.
            case 2:
                bundle.putInt("filter_type", 6);
                fragment = new OrderLogisticsFragment();
                break;

            case 3:
                bundle.putInt("filter_type", 2);
                fragment = new OrderLogisticsFragment();
                break;

            case 4:
                fragment = new ReminderListFragment();
                break;

            case 5:
                fragment = new NeedRefundFragment();
                break;

            case 6:
                fragment = new OrderCompensateFragment();
                break;

            case 7:
                fragment = new OrderAbnormalLogisticsFragment();
                break;

            case 8:
                fragment = new ResponsibilityFragment();
                break;

            // Type 0 maps to PreOrderFragment, which takes both the completion callback and the
            // progress listener below.
            case 0:
                fragment = new PreOrderFragment();
                break;

            // An unknown type fails fast in debug builds. Otherwise it falls back to the new-order
            // fragment, with the unknown tabType still in its arguments.
            default:
                if (AppContext.isDebugMode()) {
                    throw new IllegalArgumentException("un-support type:" + tabHeader.tabType);
                }
                fragment = new RetailOrderNewFragment();
                break;
        }
        // Arguments are set right after construction, before the pager attaches the fragment.
        fragment.setArguments(bundle);
        // RefreshListFragment subclasses get only the completion callback. Any other fragment is
        // cast to PreOrderFragment and receives both listeners.
        if (fragment instanceof RefreshListFragment) {
            ((RefreshListFragment) fragment).setRefreshListener(refreshCallback);
        } else {
            ((PreOrderFragment)fragment).setRefreshCallback(refreshCallback);
            ((PreOrderFragment)fragment).setRefreshHelper(refreshAdapterListener);
        }
        return fragment;
    }
}
