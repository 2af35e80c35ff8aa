/*
 * Hosts the order-lookup screen: a date label that opens a calendar popup, a search entry, a
 * pre-order entry with a red dot, and a three-tab pager whose pages list orders for the selected
 * date. Picking a date runs updateDate, which stores selectedDate, refreshes the badge and makes
 * the adapter drop and rebuild every page so each one receives the new date; for a past day each
 * page becomes a history list. A database observer on Order recounts today's orders that match the
 * third tab's filter on the DB thread, then shows the unseen part as a badge on that tab and in a
 * local broadcast. Selecting the third tab stores that count as seen, per PoiInfo id and per
 * server day. The view, observer and tip listeners are wired in onCreateView and released in
 * onDestroyView, while the broadcast receiver is registered from onStart to onStop.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordersearch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.bean.DBOperation;
import com.sankuai.meituan.meituanwaimaibusiness.bean.db.DBAsyncSql;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.HistoryOrderListFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderAcceptedFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderFilterListFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderListCallbacks;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderListActions;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.search.SearchOrderActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.tiplist.TipListAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.tiplist.TipListCallbacks;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.tiplist.TipListView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.view.PageTab;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.TipPopupWindow;
import com.sankuai.wme.order.find.pre.PreOrderActivity;
import com.sankuai.wme.order.find.pre.PreOrderUtil;
import com.sankuai.wme.baseui.calendarcard.CalendarItem;
import com.sankuai.wme.baseui.calendarcard.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtils;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.wme.common.TimeUtil2;

/**
 * 订单Fragment
 */
public class OrderFindFragment extends BaseFragment implements OrderListCallbacks, OrderListActions {

    /**
     * When PatchProxy.isSupport reports a redirect through this field, each guarded method below
     * passes its arguments to PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeRedirect;

    private TextView calendarText;
    private TextView searchText;
    private RelativeLayout preOrderLayout;
    private PageTab pageTab;
    /**
     * Titles of the three tabs (in progress, completed, cancelled), built in onCreateView; the
     * index matches the pager position, and trackSubPage reads titles by that index.
     */
    public List<PageTab.PageTabItem> tabs;

    private SearchManager searchManager;

    private ViewPager viewPager;
    private ViewPaperAdapter pagerAdapter;

    /**
     * Pager position last selected; it starts at 0 and is compared with the new position in
     * onPageSelected before being overwritten.
     */
    private int currentPage;

    /**
     * Pre-order red dot, visible only while PreOrderUtil reports an active reminder.
     */
    private ImageView topDot;
    private TipListView tipListView;
    private TipPopupWindow popupHelper;
    private View popUpView;
    /**
     * Created once per fragment in initTipPopupClickListeners and removed from tipListView in
     * onDestroyView.
     */
    private TipListCallbacks.TipSelectionListener tipSelectionListener;
    /**
     * Set on the UI thread from the observer's background count and read when tab 2 is selected,
     * where it is stored as the number already seen.
     */
    private int pendingCount = 0;

    /**
     * Obtained in onStart and used in onStop to unregister receiver; null before the first
     * onStart.
     */
    public LocalBroadcastManager localBroadcastManager;
    public BroadcastReceiver receiver;

    /**
     * Null until onCreateView's first updateDate call; getItem and trackSubPage treat null as
     * today, but the adapter's notifyDataSetChanged dereferences it, so it must be set before the
     * adapter is notified.
     */
    private Date selectedDate;

    /**
     * Registered for Order changes in onCreateView and removed in onDestroyView; updateDate also
     * calls it directly with null arguments to recount at once.
     */
    private Observer dataObserver;

    private OnItemClickListener calendarListener;

    /**
     * The receiver, observer and calendar listener are built here, so the same instances can be
     * registered and later unregistered across lifecycle calls.
     */
    public OrderFindFragment() {
        super();
        currentPage = 0;
        // Only refreshes the pre-order red dot; the pageTab check drops broadcasts that arrive
        // before onCreateView has bound the views, since updateTopDot dereferences topDot.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                AppLogger.debug("OrderTodayFragment receive intent: " + intent.toURI());
                if (pageTab == null) {
                    return;
                }
                String action = intent.getAction();
                if (("action_pre_order_tip_dismiss".equals(action)
                        || "action_pre_order_tip".equals(action))
                        && getActivity() != null) {
                    AppLogger.debug("OrderFindFragment", "receiver preorder brodcast! showPreOrderCount");
                    updateTopDot();
                }
            }
        };
        dataObserver = new Observer() {
            @Override
            public final void update(Observable o, Object arg) {
                // 记录时间不是今天时，清除已读的取消数量
                if (!TimeUtil2.isSameDayAsServer(PersistenceManager.getInstance().getLong(
                        "key_order_cancel_count_time", 0L))) {
                    // When the stored seen-count timestamp is not on the server's current day, the
                    // seen count for the current PoiInfo is reset to 0, so the previous day's
                    // acknowledgements do not hide today's badge.
                    PoiInfo poi = PersistenceManager.getInstance().getObject(PoiInfo.class);
                    if (poi != null) {
                        PersistenceManager.getInstance().putPoiInt("key_order_cancel_count", poi.wmPoiId, 0);
                    }
                }
                // 通知出去需要更新红点：当前查询的是今天的订单，显示新待处理数量
                if (TimeUtil2.isSameDayAsServer(getSelectedDate().getTime())) {
                    // Counting runs on the DB thread and the result arrives in onCallback; the
                    // query uses today's month-day and filter 14, the same filter the adapter
                    // gives the third tab.
                    new ThreadManager.Task<Void, Integer>() {
                        @Override
                        public final Integer doInBackground(Void aVoid) {
                            Cursor cursor = null;
                            List<Order> orderList = new ArrayList<>();
                            try {
                                DBAsyncSql.Query query = DBAsyncSql.getFilterOrderCountQuery(TimeUtil2
                                        .getTodayMonthDay(), 14);
                                cursor = DBOperation.query(Order.class, query.where, query.orderBy);

                                // A null cursor leaves orderList empty; any query or parse
                                // exception is logged and also leaves an empty or partial list;
                                // the cursor is closed in every case.
                                if (cursor != null) {
                                    cursor.getCount();
                                    orderList = Order.parseOrdersFromCursor(cursor);
                                }

                            } catch (Exception e) {
                                AppLogger.error("Exception thrown during handling EVENT_ARG_QUERY");
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }

                            // No matching orders, or no PoiInfo below, gives a badge of 0 and a
                            // shared pendingCount of 0.
                            if (CollectionUtils.isEmpty(orderList)) {
                                setPendingCountOnUi(0);
                                return 0;
                            }

                            // 计算新待处理订单的数量
                            PoiInfo currentPoi = PersistenceManager.getInstance().getObject(PoiInfo.class);
                            if (currentPoi == null) {
                                setPendingCountOnUi(0);
                                return 0;
                            }
                            // 统计 refundType 为 1、2、3、4 的订单
                            int count = 0;// 清空待处理计数
                            // Only refundType values 1 to 4 are counted; any other value is
                            // ignored.
                            for (Order order : orderList) {// 计算新待处理数量
                                if (order.refundType == 1 ||
                                        order.refundType == 2 ||
                                        order.refundType == 3 ||
                                        order.refundType == 4) {
                                    count++;
                                }
                            }
                            // pendingCount gets the full count, not the unseen part, because
                            // selecting the third tab saves it as the new seen count.
                            setPendingCountOnUi(count);
                            int refuseCount = PersistenceManager.getInstance().getPoiInt(
                                    "key_order_cancel_count", currentPoi.wmPoiId, 0);
                            // The badge shows only orders not yet seen: with 5 matching orders and
                            // a stored seen count of 3 the result is 2. It is negative when fewer
                            // orders match than were stored, and then the dot extra below is
                            // false.
                            return count - refuseCount;
                        }

                        @Override
                        public final void onCallback(Integer pendingCount) {
                            // Skipped once the fragment has no context, so neither the broadcast
                            // nor the badge update happens after detach.
                            if (getContext() != null) {
                                Intent intent = new Intent("action_order_find");
                                intent.putExtra("order_find_dot", pendingCount > 0);
                                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                                //更新红点
                                getPageTab().setBadgeCount(2, pendingCount);
                            }
                        }
                    }.post(ThreadManager.ThreadType.DB);
                } else {
                    // 查询的不是今天的订单，已取消红点清零
                    Intent intent = new Intent("action_order_find");
                    // For a day other than today the dot is cleared at once, and the badge reset
                    // is posted to the UI thread through ThreadManager rather than done inline.
                    intent.putExtra("order_find_dot", false);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

                    ThreadManager.getInstance().executeOn(ThreadManager.ThreadType.UI, new Runnable() {
                        @Override
                        public void run() {
                            //更新红点
                            getPageTab().setBadgeCount(2, 0);
                        }
                    });
                }
            }
        };
        // Calendar cell taps: a past date is tracked, the date is applied through updateDate,
        // which ignores a tap on the already selected day, and the calendar popup is closed if
        // open.
        calendarListener = new OnItemClickListener() {
            @Override
            public void onItemClick(View view, CalendarItem day) {
                Date date = day.getDate().getTime();
                trackPastDateClick(date);
                updateDate(date);
                if (getSearchManager() != null && getSearchManager().isShowing()) {
                    getSearchManager().dismiss();
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_find, null);
        calendarText = (TextView) view.findViewById(R.id.tv_calendar);
        calendarText.setOnClickListener(new ToolbarClickListener());
        searchText = (TextView) view.findViewById(R.id.tv_search);
        searchText.setOnClickListener(new ToolbarClickListener());
        preOrderLayout = (RelativeLayout) view.findViewById(R.id.rl_pre_order);
        preOrderLayout.setOnClickListener(new ToolbarClickListener());
        topDot = (ImageView) view.findViewById(R.id.img_top_dot);

        // The calendar popup reports taps to calendarListener; updateDate later keeps its selected
        // day in step through setSelectedCalendar.
        searchManager = new SearchManager(getActivity());
        searchManager.setCellItemClickListener(calendarListener);

        pageTab = (PageTab) view.findViewById(R.id.header);
        tabs = new ArrayList<PageTab.PageTabItem>();
        // Tab order must match the adapter's positions 0 to 2; the cancelled tab at index 2 is the
        // one whose badge the observer sets.
        PageTab.PageTabItem pendingTab = new PageTab.PageTabItem();
        pendingTab.title = "进行中";
        pendingTab.itemType = 5;
        tabs.add(pendingTab);
        PageTab.PageTabItem doneTab = new PageTab.PageTabItem();
        doneTab.title = "已完成";
        doneTab.itemType = 5;
        tabs.add(doneTab);
        PageTab.PageTabItem cancelTab = new PageTab.PageTabItem();
        cancelTab.title = "已取消";
        cancelTab.itemType = 5;
        tabs.add(cancelTab);
        pageTab.setHeaders(tabs);

        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        pagerAdapter = new ViewPaperAdapter(getChildFragmentManager());
        // selectedDate is cleared so updateDate always applies today's date, even when the view is
        // rebuilt after an earlier selection; it runs before setAdapter, after searchManager,
        // pageTab and pagerAdapter exist, because it writes to each of them.
        selectedDate = null;
        updateDate(new Date(TimeUtil2.getServerTimeMillis()));// 初始状态选中日期是今天
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only a page within the offscreen limit of the old position was kept alive by the
                // pager, so only that page is asked to reload; with a limit of 1, moving from 0 to
                // 1 reloads page 1, while moving from 0 to 2 does not.
                if (Math.abs(currentPage - position) <= viewPager.getOffscreenPageLimit()) {
                    notifyPageVisible(position);
                }
                // Keeps the header in step with swipes; tab taps come the other way through
                // setCurrentItem in the tab listener.
                pageTab.setSelection(position);
                currentPage = position;

                trackSubPage(currentPage);
            }
        });
        pageTab.setTabListener(new PageTab.OnTabSelectListener() {
            @Override
            public final void onTabSelected(int pos) {
                viewPager.setCurrentItem(pos);
                // Any tab tap clears that tab's own badge.
                pageTab.setBadgeCount(pos, 0);

                // Only when viewing today: the full pendingCount is saved as the seen count
                // together with the server time, so the next observer run subtracts it and the
                // badge stays 0 until more matching orders appear.
                if (pos == 2 && getContext() != null
                        && TimeUtil2.isSameDayAsServer(getSelectedDate().getTime())) {
                    // 查询时间在今天，选中已取消页面状态
                    PoiInfo currentPoi = PersistenceManager.getInstance().getObject(PoiInfo.class);
                    if (currentPoi != null) {
                        // 记录已读的取消数量
                        PersistenceManager.getInstance().putPoiInt(
                                "key_order_cancel_count",
                                currentPoi.wmPoiId, pendingCount);
                        PersistenceManager.getInstance().putLong(
                                "key_order_cancel_count_time",
                                TimeUtil2.getServerTimeMillis());
                        // 通知隐藏红点
                        Intent intent = new Intent("action_order_find");
                        intent.putExtra("order_find_dot", false);
                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                        // 更新消息红点
                        pageTab.setBadgeCount(2, 0);
                    }
                }
            }
        });

        // Tip listeners are set up before refreshTips, which does nothing while tipListView is
        // null.
        initTipPopupClickListeners(inflater, view);
        // 刷新提示条
        refreshTips();

        // Registered last, after pageTab exists, since the observer writes to it; the matching
        // removal is in onDestroyView.
        DbManager.getInstance().addObserver(Order.class, dataObserver);
        trackSubPage(currentPage);
        trackFindTabShow();

        return view;
    }

    private void initTipPopupClickListeners(LayoutInflater inflater, View view) {
        if (PatchProxy.isSupport(new Object[]{inflater, view}, this, changeRedirect, false, "ac34e3e3a23d7c9b11efc4171e898a99", 4611686018427387904L, new Class[]{LayoutInflater.class, View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{inflater, view}, this, changeRedirect, false, "ac34e3e3a23d7c9b11efc4171e898a99", new Class[]{LayoutInflater.class, View.class}, void.class);
            return;
        }
        // Both listeners share one TipListAdapter: the click listener fills and shows the popup
        // list, and the selection listener keeps it in step with the tip count.
        tipListView = (TipListView) view.findViewById(R.id.ll_toptiplist);
        popUpView = view.findViewById(R.id.popUp);
        tipListView.setTipViewType(TipListView.defaultTipType);
        // poplist
        View popupView = inflater.inflate(R.layout.view_toptip_popup, null);
        ListView popupListView = (ListView) popupView.findViewById(R.id.lvExceptionRemindList);
        final TipListAdapter tipListAdapter = new TipListAdapter(getActivity());
        tipListView.setOnClickListener(new TipPopupClickListener(this, popupListView, popupView, tipListAdapter));
        // poplistener
        if (tipSelectionListener == null) {
            tipSelectionListener = new TipSelectionAdapterListener(this, tipListAdapter);
        }
        tipListView.addTipListener(tipSelectionListener);
    }

    /**
     * 刷新当前页面
     */
    private void notifyPageVisible(int position) {
        // instantiateItem returns the page fragment the pager already holds or creates one;
        // reloadData is only called on a resumed fragment that implements OrderListCallbacks, and
        // out-of-range positions are ignored.
        if (pagerAdapter == null || position >= pagerAdapter.getCount()) {
            return;
        }
        Object oldFragment = pagerAdapter.instantiateItem(viewPager, position);

        if (oldFragment instanceof OrderListCallbacks && oldFragment instanceof Fragment) {
            Fragment fragment = (Fragment) oldFragment;
            OrderListCallbacks orderListCallbacks = (OrderListCallbacks) oldFragment;
            if (fragment.isResumed()) {
                orderListCallbacks.reloadData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops Order notifications once the view is gone, since the observer writes to pageTab
        // and calls getContext.
        DbManager.getInstance().removeObserver(Order.class, dataObserver);
        if (tipListView != null) {
            tipListView.removeTipListener(tipSelectionListener);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Maps type 18 to the second page, 19 to the third and any other type to the first; types
     * above 19 also land on the first page and are forwarded to that page's own selectPage.
     */
    @Override
    public void selectPage(int type) {
        if (viewPager == null) {
            return;
        }
        int position = 0;
        switch (type) {
            case 18:
                position = 1;
                break;
            case 19:
                position = 2;
                break;
            default:
                break;
        }
        viewPager.setCurrentItem(position);

        // The current item is whatever setPrimaryItem last received; when it is not yet an
        // OrderListActions, the lookup is retried once after 20 ms through instantiateItem at the
        // target position, and dropped if it still does not match.
        if (type > 19) {
            // 交给当前页的订单列表继续处理
            Object fragment = pagerAdapter.getCurrentItem();
            if (fragment instanceof OrderListActions) {
                ((OrderListActions) fragment).selectPage(type);
            } else {
                // 如果fragment还没有instantiate,等会重试一下
                final int index = position;
                pageTab.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Object fragment = getPagerAdapter().instantiateItem(viewPager, index);
                        if (fragment != null && fragment instanceof OrderListActions) {
                            ((OrderListActions) fragment).selectPage(type);
                        }
                    }
                }, 20);
            }
        }
    }

    /**
     * 重新加载数据：刷新自己和当前页
     */
    @Override
    public final void reloadData() {
        // Does nothing unless resumed. A selected date that is not today's server date is replaced
        // with today, which rebuilds the pages, and then the current page reloads.
        if (isResumed()) {
            refreshTips();
            if (searchManager != null) {
                searchManager.refresh();
            }
            if (selectedDate != null && !TimeUtil2.isSameDayAsServer(selectedDate.getTime())) {
                updateDate(new Date(TimeUtil2.getServerTimeMillis()));
            }
            notifyPageVisible(currentPage);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pairs with the registration in onStart, so pre-order broadcasts reach the fragment only
        // while it is started.
        if (null != localBroadcastManager && null != receiver) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A redirect here replaces only the receiver registration; refreshTips below runs either
        // way.
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "4bd9fa2911d53567baf8fe996af7f281", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "4bd9fa2911d53567baf8fe996af7f281", new Class[0], void.class);
        } else {
            localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action_pre_order_tip");
            intentFilter.addAction("action_pre_order_tip_dismiss");
            localBroadcastManager.registerReceiver(receiver, intentFilter);
        }

        // 更新角标
        refreshTips();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 返回时，更新角标
        refreshTips();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, "8564ccd67ae61a356cbb7d750ce09799", 4611686018427387904L, new Class[]{boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, "8564ccd67ae61a356cbb7d750ce09799", new Class[]{boolean.class}, void.class);
        } else {
            super.onHiddenChanged(hidden);
            // Re-sends the sub-page event each time the fragment becomes visible again.
            if (!hidden) {
                trackSubPage(currentPage);
            }
        }
    }

    /**
     * 选择日期：重新查询
     */
    private void updateDate(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeRedirect, false, "d75fce3f63baf4068033c7be826aafe4", 4611686018427387904L, new Class[]{Date.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeRedirect, false, "d75fce3f63baf4068033c7be826aafe4", new Class[]{Date.class}, void.class);
            return;
        }
        // Picking the same calendar day again changes nothing, so pages are not rebuilt.
        // selectedDate is assigned before the observer runs because the observer reads it.
        if (selectedDate == null || !TimeUtil2.isSameDay(date.getTime(), selectedDate.getTime())) {
            selectedDate = date;
            SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");
            calendarText.setText(sdf.format(date));
            // Choosing today recounts the badge through the observer; choosing any other day hides
            // the broadcast dot and zeroes the third tab's badge directly.
            if (TimeUtil2.isSameDayAsServer(date.getTime())) {
                dataObserver.update(null, null);
            } else {
                // 如果查询的是历史订单，已取消的红点消失
                Intent intent = new Intent("action_order_find");
                intent.putExtra("order_find_dot", false);
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                // 更新消息红点
                pageTab.setBadgeCount(2, 0);
            }
            AppLogger.debug("OrderFindFragment: click calendar " + sdf.format(date));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            searchManager.setSelectedCalendar(calendar);

            // Rebuilds all three pages for the new date, see the adapter's notifyDataSetChanged.
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private void refreshTips() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "870c3da18d9741c48b52a350755168f4", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "870c3da18d9741c48b52a350755168f4", new Class[0], void.class);
            return;
        }
        // Skipped before the view exists or after detach; the pre-order dot is refreshed along
        // with the tips.
        if (getActivity() != null && tipListView != null) {
            tipListView.refreshTips(getTipScene(), false);
            updateTopDot();
        }
    }

    /**
     * TipListView.refreshTips does not read the scene; its broadcast-driven refreshes pass null too.
     */
    private String getTipScene() {
        return null;
    }

    private void updateTopDot() {
        // refreshTips calls this only once tipListView exists and the receiver only once pageTab
        // exists; both are bound after topDot in onCreateView.
        topDot.setVisibility(PreOrderUtil.hasActivePreOrderReminder() ? View.VISIBLE : View.GONE);
    }

    /**
     * 切换子页面时打点
     */
    private void trackSubPage(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeRedirect, false, "258dc569ddabb21545d3c9fd2c8ffda2", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, changeRedirect, false, "258dc569ddabb21545d3c9fd2c8ffda2", new Class[]{int.class}, void.class);
            return;
        }
        String subPageName = "";
        // position must be a valid tab index from 0 to 2, since tabs.get throws otherwise; the
        // event is sent only when no date is set yet or the date is today.
        if (tabs != null && tabs.get(position) != null) {
            subPageName = tabs.get(position).title;
        }
        AppLogger.info("SEED", subPageName);
        if (selectedDate == null || TimeUtil2.isSameDayAsServer(selectedDate.getTime())) {
            EventTracker.trackEvent("30009990", "show_find_sub_page", "submit", new String[]{subPageName});
        }
    }

    private void trackFindTabShow() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "448708773b089287a0657a9b0913dd1b", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "448708773b089287a0657a9b0913dd1b", new Class[0], void.class);
            return;
        }
        EventTracker.trackEvent("30009998", "click_top_tab_find", "submit", new String[]{"订单管理"});
    }

    private void trackSearchClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "0edd93534076e2b9d3ed2e491796de3c", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "0edd93534076e2b9d3ed2e491796de3c", new Class[0], void.class);
            return;
        }
        EventTracker.trackEvent("30009986", "click_find_search", "click", new String[0]);
    }

    private void trackPreOrderClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "9c1c84a07c860057e01fd63b1bb86421", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "9c1c84a07c860057e01fd63b1bb86421", new Class[0], void.class);
            return;
        }
        EventTracker.trackEvent("30009988", "click_find_preorder", "click", new String[0]);
    }

    /**
     * 选择历史时间，进行统计
     */
    private void trackPastDateClick(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeRedirect, false, "56bb6f9c10e2032b5020375357f4f4a3", 4611686018427387904L, new Class[]{Date.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeRedirect, false, "56bb6f9c10e2032b5020375357f4f4a3", new Class[]{Date.class}, void.class);
            return;
        }
        // Fires only for a date earlier than now and not on the server's current day, that is a
        // past day; today and future days are not tracked.
        if (date != null
                && !TimeUtil2.isSameDayAsServer(date.getTime())
                && date.getTime() < TimeUtil2.getServerTimeMillis()) {
            EventTracker.trackEvent("30009989", "click_find_past_date", "click", new String[0]);
        }
    }

    private SearchManager getSearchManager() {
        return searchManager;
    }

    private ViewPaperAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    private PageTab getPageTab() {
        return pageTab;
    }

    /**
     * pendingCount is only written on the UI thread, the same thread on which the tab listener
     * reads it.
     */
    private void setPendingCountOnUi(final int count) {
        ThreadManager.getInstance().executeOn(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public void run() {
                pendingCount = count;
            }
        });
    }

    /**
     * Package-level accessors used by TipPopupClickListener and TipSelectionAdapterListener; the
     * popup helper stays null until the first tip click with tips creates it.
     */
    TipListView getTipListView() {
        return tipListView;
    }

    TipPopupWindow getPopupHelper() {
        return popupHelper;
    }

    void setPopupHelper(TipPopupWindow popupHelper) {
        this.popupHelper = popupHelper;
    }

    View getPopUpView() {
        return popUpView;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    /**
     * One listener class serves the three toolbar views, told apart by view id; onCreateView
     * creates one instance per view.
     */
    final class ToolbarClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeRedirect, false, "3f80287cca6b72fa5766e2dcd3eeb424", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeRedirect, false, "3f80287cca6b72fa5766e2dcd3eeb424", new Class[]{View.class}, void.class);
                return;
            }
            switch (v.getId()) {
                case R.id.rl_pre_order:
                    Intent preOrderIntent = new Intent(getActivity(), PreOrderActivity.class);
                    startActivity(preOrderIntent);
                    // Opening the pre-order screen also cancels the pre-order alert.
                    PreOrderUtil.cancelPreOrderAlert(getContext());
                    trackPreOrderClick();
                    break;
                case R.id.tv_calendar:
                    // Shows the calendar popup 10 px below the date label unless it is already
                    // open.
                    if (!getSearchManager().isShowing()) {
                        getSearchManager().showAsDropDown(v, 0, 10);
                    }
                    break;
                case R.id.tv_search:
                    Intent searchIntent = new Intent(getActivity(), SearchOrderActivity.class);
                    startActivity(searchIntent);
                    trackSearchClick();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * viewpaper适配器
     */
    private class ViewPaperAdapter extends FragmentPagerAdapter {

        /**
         * The child fragment manager, kept so notifyDataSetChanged can remove pages for a stale
         * date.
         */
        private FragmentManager fragmentManager;

        /**
         * Object last passed to setPrimaryItem, read by selectPage; null until the pager first
         * sets a primary item.
         */
        private Object currentItem;

        public ViewPaperAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeRedirect, false, "15f6886d0dcc474b84b7f118a3abf293", 4611686018427387904L, new Class[]{int.class}, Fragment.class)) {
                return (Fragment) PatchProxy.accessDispatch(new Object[]{position}, this, changeRedirect, false, "15f6886d0dcc474b84b7f118a3abf293", new Class[]{int.class}, Fragment.class);
            }
            // Filter per position: 0 gives 1, 1 gives 13, and 2 or any other position gives 14.
            // Each page gets the filter and selectedDate; a date on another day than today yields
            // a HistoryOrderListFragment, today or no date an OrderAcceptedFragment.
            int filter;
            if (position == 0) {
                filter = 1;
            } else if (position == 1) {
                filter = 13;
            } else {
                filter = 14;
            }
            Bundle args = new Bundle();
            args.putInt("filter", filter);
            args.putSerializable("date", getSelectedDate());
            Fragment fragment = null;
            // 判断是 当前订单Fragment 还是 历史订单Fragment
            if (getSelectedDate() != null
                    && !TimeUtil2.isSameDayAsServer(getSelectedDate().getTime())) {
                fragment = new HistoryOrderListFragment();
                fragment.setArguments(args);
            } else {
                fragment = new OrderAcceptedFragment();
                fragment.setArguments(args);
            }
            return fragment;
        }

        @Override
        public long getItemId(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeRedirect, false, "338498a570943ea14bde97f7f478cab5", 4611686018427387904L, new Class[]{int.class}, long.class)) {
                return ((Long) PatchProxy.accessDispatch(new Object[]{position}, this, changeRedirect, false, "338498a570943ea14bde97f7f478cab5", new Class[]{int.class}, long.class)).longValue();
            }
            // Ids stay equal to positions, so FragmentPagerAdapter's tag for a page is the same
            // for every date; that is why notifyDataSetChanged must remove old pages first.
            return super.getItemId(position);
        }

        @Override
        public int getCount() {
            // Fixed at three to match the tabs; notifyPageVisible uses it as its upper bound.
            return 3;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position,
                                   Object object) {
            if (PatchProxy.isSupport(new Object[]{container, new Integer(position), object}, this, changeRedirect, false, "11730ad13554d64dd5119bf44bd1a661", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{container, new Integer(position), object}, this, changeRedirect, false, "11730ad13554d64dd5119bf44bd1a661", new Class[]{ViewGroup.class, Integer.TYPE, Object.class}, void.class);
                return;
            }
            currentItem = object;
            super.setPrimaryItem(container, position, object);
        }

        public final Object getCurrentItem() {
            return currentItem;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every existing page is reported as gone on each notifyDataSetChanged, so the pager
            // destroys and re-instantiates all of them with the current date.
            return POSITION_NONE;
        }

        @Override
        public void notifyDataSetChanged() {
            if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "0be47aec1fc73ce92f81c9075cf9cfee", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "0be47aec1fc73ce92f81c9075cf9cfee", new Class[0], void.class);
                return;
            }

            // Removes each child fragment whose date is missing or on a different day than
            // selectedDate; every non-null child is cast to OrderFilterListFragment. Example:
            // switching from today to a past day removes all three today pages, and getItem then
            // creates history pages.
            if (fragmentManager.getFragments() != null) {
                final FragmentTransaction ft =
                        fragmentManager.beginTransaction();
                for (Fragment fragment : fragmentManager.getFragments()) {
                    if (fragment == null) {
                        AppLogger.debug(
                                "fragment no longer exists");
                    } else {
                        OrderFilterListFragment filteredFragment =
                                (OrderFilterListFragment) fragment;
                        if (filteredFragment.getDate() == null
                                || !TimeUtil2.isSameDay(getSelectedDate().getTime(),
                                filteredFragment.getDate().getTime())) {
                            ft.remove(fragment);
                        }
                    }
                }
                // commitAllowingStateLoss lets the removal go through even after the fragment
                // state has been saved.
                ft.commitAllowingStateLoss();
                // Runs the removal at once; otherwise FragmentPagerAdapter would find the old
                // fragment by its tag when the pager re-instantiates, and reattach it instead of
                // calling getItem.
                fragmentManager.executePendingTransactions();// 需要fragment立即删掉，否则会出问题
            }
            super.notifyDataSetChanged();
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            if (PatchProxy.isSupport(new Object[]{container}, this, changeRedirect, false, "d73e4ff9360c3d37f155f8e0cce0774f", 4611686018427387904L, new Class[]{ViewGroup.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{container}, this, changeRedirect, false, "d73e4ff9360c3d37f155f8e0cce0774f", new Class[]{ViewGroup.class}, void.class);
                return;
            }
            try {
                // A NullPointerException from the base finishUpdate is logged and swallowed rather
                // than propagated.
                super.finishUpdate(container);
            } catch (NullPointerException nullPointerException) {
                AppLogger.debug("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            }
        }
    }

}
