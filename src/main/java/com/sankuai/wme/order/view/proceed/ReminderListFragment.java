/*
 * Shows a pageable list of order reminders in one of two modes, chosen by the arg_reminder_type
 * argument. Type 1, the default, gets a top button and a footer that open ReminderListActivity,
 * reloads on a local broadcast, and has footer load-more turned off. Other types turn footer
 * load-more on. Every onStart reloads from the first page, and the PagingCallback turns each
 * paging event into loadReminders. That call requests 20 items with a ReminderListFragment$5
 * callback, which fills the adapter. The broadcast receiver is registered in onStart and
 * unregistered in onStop.
 */
package com.sankuai.wme.order.view.proceed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.Reminder;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.fragment.FragmentVisibilityCallback;
import com.sankuai.wme.baseui.widget.recycleview.DelegateManager;
import com.sankuai.wme.baseui.widget.recycleview.HeaderFooterAdapter;
import com.sankuai.wme.fragment.page.PagingCallback;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.order.base.OrderAdapter;
import com.sankuai.wme.order.today.remind.ReminderListActivity;
import com.sankuai.wme.order.view.base.OrderFragmentMonitorObserver;

/**
 * 催单
 */
public class ReminderListFragment extends ProceedOrderListFragment<DelegateManager, Reminder> implements FragmentVisibilityCallback {

    /**
     * Read in onCreate; if the key is absent, type 1 is used.
     */
    public static final String ARG_REMINDER_TYPE = "arg_reminder_type";
    private static final String PAGE_ID = "c_waimai_e_tb4l883y";

    @Override
    @NonNull
    public final HeaderFooterAdapter<DelegateManager, Reminder> createAdapter() {
        return new ReminderAdapter(getActivity());
    }


    private final class ReminderAdapter extends OrderAdapter<Reminder> {
        public ReminderAdapter(FragmentActivity activity) {
            super(activity, getFragmentName(), 2,
                    ReminderListFragment.this, null);
        }
    }

    /**
     * Decides the button versus footer-loading layout, the empty icon, whether broadcasts trigger
     * a refresh, and which JSON shape ReminderListFragment$5 parses.
     */
    private int reminderType = 1;

    /**
     * Stays null until the first onStart, which is why onStop checks it.
     */
    public LocalBroadcastManager localBroadcastManager;

    private OrderFragmentMonitorObserver monitorObserver;

    // 供 ReminderListFragment$5 访问的静态方法
    public static int getReminderType(ReminderListFragment fragment) {
        return fragment.reminderType;
    }

    /**
     * Forwards to the private showEmptyState so ReminderListFragment$5 can reach it.
     */
    public static void showEmptyHint(ReminderListFragment fragment, String today, String history) {
        fragment.showEmptyState(today, history);
    }

    public static OrderFragmentMonitorObserver getMonitorObserver(ReminderListFragment fragment) {
        return fragment.monitorObserver;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created in onCreate, so it exists before onStart triggers the first load and its
        // callbacks report to it.
        this.monitorObserver = new OrderFragmentMonitorObserver(this);
        getLifecycle().addObserver(this.monitorObserver);

        if (getArguments() != null) {
            // With arguments present but no key, the default is still 1.
            reminderType = getArguments().getInt(ARG_REMINDER_TYPE, 1);
        }

        setHasOptionsMenu(true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_list_v5_new;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView so that pullToRefreshView and topButton exist when it
        // configures them.
        registerReceiver3();

        pullToRefreshView.setHeaderRefreshable(true);
        pullToRefreshView.setEnabled(true);

        FragmentMonitor.getInstance().register(this);

        return view;
    }

    /**
     * 唤起查看历史订单提醒
     */
    @Override
    public final View createFooterView(LayoutInflater inflater, ViewGroup container) {
        // Only type 1 gets a footer view; a null return means no footer is added.
        if (reminderType != 1) return null;  //处理历史订单不需add
        View footerView = inflater.inflate(R.layout.order_footer_button, container, false);
        footerView.setVisibility(View.VISIBLE);
        TextView rightButton = (TextView) footerView.findViewById(R.id.txt_go_history);
        rightButton.setText(getString(R.string.handle_remind_order));
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Logs a click event for this page before opening the activity.
                OceanTracker.create(ReminderListFragment.this,
                        PAGE_ID, "b_waimai_e_d1373ubv_mc").asClick().send();

                Intent intent = new Intent(getActivity(), ReminderListActivity.class);
                getActivity().startActivity(intent);
            }
        });
        return footerView;
    }


    /**
     * 初始化底部刷新、空页面和处理催单按钮
     */
    private void registerReceiver3() {
        // Footer pull-to-load-more is enabled only for types other than 1.
        pullToRefreshView.setFooterRefreshale(reminderType != 1);
        // Shows the empty hint until the first load replaces it.
        showEmptyState(getString(R.string.empty_reminder_order), getString(R.string.empty_reminder_log));

        if (reminderType == 1) {
            topButton.setVisibility(View.VISIBLE);
            topButton.setText(getString(R.string.handle_remind_order));
            topButton.setOnClickListener(new ReminderListFragment$3(this));
        } else {
            // Other types get no top button; the footer is enabled instead.
            setFooterEnabled(true);
        }

    }

    /**
     * 加载更多监听
     */
    @Nullable
    @Override
    public final PagingCallback createPagingListener() {
        return new PagingCallback() {
            @Override
            public void onLoad(int mode, PagingLoader.PagingLoadType loadType, boolean resetTextColor) {
                // Load-more uses the last row as the paging cursor: with 20 rows loaded, the 20th
                // row's reminderId is sent. A non-empty id makes ReminderListFragment$5 append the
                // reply.
                if (loadType == PagingLoader.PagingLoadType.LOAD_MORE) {
                    if (adapter.getData() != null && adapter.getData().size() > 0) {
                        Reminder revoked = adapter.getData().get(adapter.getData().size() - 1);
                        loadReminders(String.valueOf(revoked.reminderId), loadType);
                    } else {
                        // With no rows there is no cursor, so the load is finished as unsuccessful
                        // without sending a request.
                        getPagingLoader().finishLoad(loadType, false);
                    }
                } else {
                    // Every other load type passes null, so the reply replaces the list from the
                    // first page.
                    loadReminders(null, loadType);
                }

            }
        };
    }

    private void showEmptyState(String today, String history) {
        if (reminderType == 1) {
            setEmptyView(R.drawable.ic_order_empty_four, today);
        } else {
            setEmptyView(R.drawable.ic_order_empty_six, history);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads from the first page on every start, so the list is current after a reply.
        reloadData();
        // Registered on each start and paired with the unregister in onStop, so at most one
        // registration is active.
        registerReceiver();
    }

    private void registerReceiver() {
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_reminder_handler");
        localBroadcastManager.registerReceiver(reminderReceiver, filter);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (localBroadcastManager != null && reminderReceiver != null) {
            localBroadcastManager.unregisterReceiver(reminderReceiver);
        }
    }

    @Override
    public final void onEmptyAction() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the adapter makes any reply still in flight return early in
        // ReminderListFragment$5.
        recyclerView.setAdapter(null);
        recyclerView = null;
        adapter = null;
        pullToRefreshView = null;
    }

    public BroadcastReceiver reminderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only type 1 lists react to the broadcast, and an ongoing refresh is not restarted,
            // which avoids a second request for the same page.
            if ("com.sankuai.meituan.meituanwaimaibusiness.action_reminder_handler".equals(intent.getAction()) &&
                    reminderType == 1) {
                if (!pullToRefreshView.isRefreshing()) {
                    pullToRefreshView.startHeaderRefresh();
                }
            }
        }
    };

    private ResponseCallback<StringResponse> createCallback(final String reminderId, final PagingLoader.PagingLoadType loadType, String tag) {
        // Shows loading text as the empty hint while the request is in flight; the callback
        // replaces it with the empty or error text.
        showEmptyState(getString(R.string.loading_data), getString(R.string.loading_data));
        return new ReminderListFragment$5(this, NetworkErrorAlertType.ALERT, loadType, reminderId);
    }


    @Override
    public final String getPageCid() {
        return PAGE_ID;
    }

    /**
     * Monitor数据埋点Fragment显示状态
     */
    public final void isLoadingEnabled() {
        // monitorObserver is null before onCreate, so calls made earlier are ignored.
        if (monitorObserver != null) {
            monitorObserver.logNetworkReady();
        }
    }

    /**
     * 加载
     *
     * @param reminderId 提醒id
     * @param loadType   加载类型
     */
    private void loadReminders(String reminderId, PagingLoader.PagingLoadType loadType) {
        // Requests pages of 20 for the current type, tagged with the network tag and this
        // fragment's string form, with the callback built for this cursor and load type.
        com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.ReminderManager.requestReminderList(
                getNetWorkTag(), reminderId, 20, reminderType,
                toString(), createCallback(reminderId, loadType, getClass().getSimpleName()));
    }

    @Override
    public final void reloadData() {
        super.reloadData();
        // After the base class reload, the paging loader is asked to refresh, which restarts
        // loading from the first page.
        getPagingLoader().refresh();
    }

    @Override
    public final int getDefaultType() {
        return 2;
    }
}
