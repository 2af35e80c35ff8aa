/*
 * Shows orders for one chosen day in two pager tabs, all orders and cancelled orders, with a
 * calendar popup for picking the day and a count badge on the cancelled tab. onActivityCreated
 * wires the views, applies the current time through setData and registers the observer with
 * DbManager for Order changes. setData swaps the day and, for today, runs the observer. The
 * observer counts today's orders with refundType 1 to 5 on the DB thread and shows that count
 * minus a baseline saved per wmPoiId. Tapping the cancelled tab saves the latest count as the new
 * baseline, so the badge shows only orders counted since then; onDestroy unregisters the observer.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.calendarcard.CalendarItem;
import com.sankuai.wme.baseui.calendarcard.OnItemClickListener;
import com.sankuai.wme.baseui.fragment.FragmentVisibilityCallback;
import com.sankuai.wme.baseui.widget.calendar.CalendarPopup;
import com.sankuai.wme.common.ImUtils;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class RetailOrderManagerActivity extends RetailMVPActivity {
    public static final int INDEX_PAGE_CODE_ALL = 0;//全部页
    public static final int INDEX_PAGE_CODE_ALL_CANCELED = 1;//已取消页
    public static final String KEY_DATE = "date";
    public static final String KEY_FILTER = "filter";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds one page per PageTab header; its page index matches the tab index used in updateCount
     * and setCurrentItem.
     */
    public ViewPager viewPager;
    public TextView calendarTV;
    private CalendarPopup calendarPopupWindow;
    /**
     * The day whose orders are shown; null only until the first setData call, which is why several
     * readers below treat null as not today.
     */
    private Date currentDate;
    private OrderManagerPagerAdapter pagerAdapter;
    /**
     * Last selected page index, compared with the new one in onPageSelected to decide whether the
     * target fragment needs an explicit onVisible call.
     */
    private int currentPos;
    private PageTab pageTab;
    /**
     * Written on the DB thread and read on the UI thread, hence volatile; it stays 0 until the
     * first background count finishes, so tapping the cancelled tab before then saves a baseline
     * of 0.
     */
    private volatile int readCount;
    /**
     * Built in the constructor so it exists before onActivityCreated, where setData may call it
     * directly before it is registered with DbManager.
     */
    private Observer observer;

    static {
        Paladin.record("77f7c7a8d1d805a14513d49590d29a93");
    }

    public RetailOrderManagerActivity() {
        // When PatchProxy reports a redirect for a method, the call is dispatched there and the
        // body below is skipped; the same guard opens most methods in this class.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae11ef73fd774303d9ae23ab112f14e7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae11ef73fd774303d9ae23ab112f14e7");
            return;
        }
        this.observer = new Observer() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void update(final Observable observable, final Object o) {
                if (PatchProxy.isSupport(new Object[]{observable, o}, this, quickRedirect, false, "2ddfee5302b523a7b147fd121f1c5ce6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{observable, o}, this, quickRedirect, false, "2ddfee5302b523a7b147fd121f1c5ce6");
                    return;
                }
                // the stored cancel count only holds for the day it was saved
                long cancelDone = SpHelper.getInstance().getLong("key_order_cancel_count_time", 0L);
                if (!ImUtils.isToday(cancelDone)) {
                    SpHelper.getInstance().clearFile("key_order_cancel_count");
                }
                // A past day, or no day yet, never shows a cancelled badge, so the count is forced
                // to 0 without touching the database.
                if (currentDate == null || !ImUtils.isToday(currentDate.getTime())) {
                    sendCancelBroadcast(false);
                    ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "c1a19e7f59ed06c7af19a9b772bf968c", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "c1a19e7f59ed06c7af19a9b772bf968c");
                            } else if (pageTab != null) {
                                pageTab.updateCount(INDEX_PAGE_CODE_ALL_CANCELED, 0L);
                            }
                        }
                    });
                } else {
                    new ThreadManager.ThreadTask<Void, Integer>() {
                        public static ChangeQuickRedirect quickRedirect;

                        @Override
                        public final Integer doInBackground(Void r) {
                            if (PatchProxy.isSupport(new Object[]{r}, this, quickRedirect, false, "905af8ceb484d0a5e5ece05d1cc9d6bd", 4611686018427387904L)) {
                                return (Integer) PatchProxy.accessDispatch(new Object[]{r}, this, quickRedirect, false, "905af8ceb484d0a5e5ece05d1cc9d6bd");
                            }
                            // Only today's orders are read, because the badge is computed only
                            // when currentDate is today.
                            OrderQueries.OrderQuery range = OrderQueries.dayQuery(TimeUtil2.getTodayMonthDay(), 14);
                            ArrayList orders = DbHelper.queryFirst(OrderDbUtils.createOrderListParser(), Order.class, range.where, range.orderBy);
                            // An empty result or no current PoiInfo returns 0 before readCount is
                            // written, so readCount keeps its previous value in those cases.
                            if (CollectionUtils2.isEmpty(orders)) {
                                return 0;
                            }
                            PoiInfo poiInfo = AccountManager2.getInstance().getCurrentPoi();
                            if (poiInfo == null) {
                                return 0;
                            }
                            // Count into a local first. The field is written once on the background
                            // task and read by the tab click handler as the value to save.
                            int count = 0;
                            Iterator it = orders.iterator();
                            while (it.hasNext()) {
                                Order order = (Order) it.next();
                                // Only refundType values 1 through 5 are counted; any other value,
                                // including 0, is left out.
                                if (order.refundType == 1 || order.refundType == 2 || order.refundType == 3 || order.refundType == 4 || order.refundType == 5) {
                                    count++;
                                }
                            }
                            readCount = count;
                            int a2 = SpHelper.getInstance().getInt("key_order_cancel_count", poiInfo.wmPoiId, 0);
                            // Badge value is today's count minus the baseline saved for this
                            // wmPoiId; for example 7 matching orders with a saved 5 gives 2, and a
                            // baseline missing for the day reads as 0, giving 7.
                            return Integer.valueOf(count - a2);
                        }

                        @Override
                        public final void onPostExecute(Integer num) {
                            if (PatchProxy.isSupport(new Object[]{num}, this, quickRedirect, false, "1c13b97ebeecbbc350ed59871d0b08d7", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{num}, this, quickRedirect, false, "1c13b97ebeecbbc350ed59871d0b08d7");
                                return;
                            }
                            // Runs on the thread chosen by ThreadManager for results, so pageTab
                            // is updated here directly rather than by a post.
                            sendCancelBroadcast(num.intValue() > 0);
                            if (pageTab != null) {
                                pageTab.updateCount(INDEX_PAGE_CODE_ALL_CANCELED, num.intValue());
                            }
                        }
                    }.execute(ThreadManager.ThreadType.DB);
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ca847886a63d9612e6fc9e2c8de7425", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ca847886a63d9612e6fc9e2c8de7425")).intValue();
        }
        return Paladin.trace(R.layout.retail_order_fragment_find);
    }

    @Override
    public void onActivityCreated(final Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "83080d54390e12ac8aa72313be9db16b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "83080d54390e12ac8aa72313be9db16b");
            return;
        }
        super.onActivityCreated(bundle);
        // Order matters below: initCalendarWindow, calendarTV, pageTab and pagerAdapter must all
        // exist before setData, which uses each of them.
        hideTitleView();
        initCalendarWindow();
        calendarTV = (TextView) findViewById(R.id.retail_tv_calendar);
        calendarTV.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "ea50f3c9923f3f1123731c24ea6b111d", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "ea50f3c9923f3f1123731c24ea6b111d");
                    return;
                }
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_f2vmqkhm", "b_ixvoza_online_e_nb4jgdz5_mc").sendClick();
                // Guard keeps a tap from failing if the popup was never built; refresh runs before
                // showing so the card reflects the current date display.
                if (calendarPopupWindow == null) {
                    return;
                }
                calendarPopupWindow.calendarCard.refresh();
                // Skipping show when already visible keeps a second tap from showing the same
                // popup again; the popup opens 10 pixels below the date text.
                if (!calendarPopupWindow.isShowing()) {
                    calendarPopupWindow.showAsDropDown(view, 0, 10);
                }
            }
        });
        // Only an IncompatibleClassChangeError from wiring the back indicator is caught and
        // logged, so setup of the remaining views continues.
        try {
            findViewById(R.id.retail_iv_up_indicator).setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "80a26eeff6b26e3deae0c4af4d82a039", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "80a26eeff6b26e3deae0c4af4d82a039");
                    } else {
                        finish();
                    }
                }
            });
        } catch (IncompatibleClassChangeError e) {
            LogUtils.logThrowable(e);
        }
        findViewById(R.id.retail_tv_search).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "10fa62a16e23ab9036df4e1cdface08c", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "10fa62a16e23ab9036df4e1cdface08c");
                    return;
                }
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_f2vmqkhm", "b_ixvoza_online_e_260xad2r_mc").sendClick();
                Router.getInstance().build("/retail/order/search").navigate(view.getContext());
            }
        });
        pageTab = (PageTab) findViewById(R.id.header);
        // The same tab list sizes the adapter and supplies titles to the tab click analytics,
        // keeping tab index and page index aligned.
        final List<PageTab.TabItem> tabList = getTabList();
        pageTab.setHeaders(tabList);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pagerAdapter = new OrderManagerPagerAdapter(getSupportFragmentManager(), tabList.size());
        pagerAdapter.setViewPager(viewPager);
        // Called before setAdapter and before observer registration; because currentDate is still
        // null, this first call always applies and runs the observer once for today.
        setData(new Date(ImUtils.now()));
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, quickRedirect, false, "476437caf6f449124f698251e82595fd", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, quickRedirect, false, "476437caf6f449124f698251e82595fd");
                    return;
                }
                // A page within the offscreen limit can already be created and resumed, so it gets
                // an explicit onVisible; with a limit of 1, moving from 0 to 1 qualifies, while
                // farther pages are left to their own lifecycle.
                if (Math.abs(currentPos - position) <= viewPager.getOffscreenPageLimit()) {
                    notifyPageResume(position);
                }
                pageTab.setSelectionBold(position);
                currentPos = position;
            }
        });
        pageTab.setTabListener(new PageTab.TabClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void onTabClick(int i) {
                if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, quickRedirect, false, "6e00d3f462ce797127c1c149a0bdc1ac", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, quickRedirect, false, "6e00d3f462ce797127c1c149a0bdc1ac");
                    return;
                }
                // Each tab tap is reported with its title and, when a day is set, the selected
                // time in milliseconds.
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("tab_title", tabList.get(i).title);
                if (currentDate != null) {
                    hashMap.put("select_time", Long.valueOf(currentDate.getTime()));
                }
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_f2vmqkhm", "b_ixvoza_online_e_99wokgle_mc").addParams(hashMap).sendClick();
                viewPager.setCurrentItem(i);
                // Any tapped tab has its badge cleared, but only the cancelled tab on today also
                // stores a new baseline below.
                pageTab.updateCount(i, 0L);
                if (i == INDEX_PAGE_CODE_ALL_CANCELED) {
                    // For a past day the badge is already 0 and nothing is saved, so the baseline
                    // for today stays untouched.
                    if (currentDate == null || !ImUtils.isToday(currentDate.getTime())) {
                        return;
                    }
                    PoiInfo poiInfo = AccountManager2.getInstance().getCurrentPoi();
                    if (poiInfo == null) {
                        return;
                    }
                    // Saves the latest background count as the baseline for this wmPoiId and
                    // stamps the time, so the observer later shows only the increase and drops the
                    // baseline on another day.
                    SpHelper.getInstance().putInt("key_order_cancel_count", poiInfo.wmPoiId, readCount);
                    SpHelper.getInstance().putLong("key_order_cancel_count_time", ImUtils.now());
                    sendCancelBroadcast(false);
                    pageTab.updateCount(INDEX_PAGE_CODE_ALL_CANCELED, 0L);
                }
            }
        });
        // Registered only after all views and listeners exist, since any Order change from now on
        // runs the observer against pageTab.
        DbManager.getInstance().addObserver(Order.class, observer);
        // Runs last so the page listener above is already attached when the intent asks for a page
        // other than 0.
        selectPage();
    }

    private List<PageTab.TabItem> getTabList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c20fac6521e80ac05cabb2b4e0be525", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c20fac6521e80ac05cabb2b4e0be525");
        }
        // Both tabs use type 5; their order must match INDEX_PAGE_CODE_ALL and
        // INDEX_PAGE_CODE_ALL_CANCELED.
        ArrayList arrayList = new ArrayList();
        PageTab.TabItem tab = new PageTab.TabItem();
        tab.title = "全部订单";
        tab.type = 5;
        arrayList.add(tab);
        PageTab.TabItem tab2 = new PageTab.TabItem();
        tab2.title = "取消订单";
        tab2.type = 5;
        arrayList.add(tab2);
        return arrayList;
    }

    private void initCalendarWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d43f1b1d0de8c72c3b520777748b490c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d43f1b1d0de8c72c3b520777748b490c");
        } else if (calendarPopupWindow == null) {
            calendarPopupWindow = new CalendarPopup(this);
            calendarPopupWindow.calendarCard.setOnCellItemClick(new OnItemClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onItemClick(View view, CalendarItem cell) {
                    if (PatchProxy.isSupport(new Object[]{view, cell}, this, quickRedirect, false, "ab3fbae3b15b7906090dfbfe2c0ade77", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{view, cell}, this, quickRedirect, false, "ab3fbae3b15b7906090dfbfe2c0ade77");
                        return;
                    }
                    HashMap hashMap = new HashMap();
                    Date time = cell.getDate().getTime();
                    hashMap.put("select_time", Long.valueOf(time.getTime()));
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_2eb9bdm7", "b_ixvoza_online_e_qzrrfw66_mc").addParams(hashMap).sendClick();
                    // setData ignores a pick of the day already shown, so re-picking it only
                    // dismisses the popup without reloading pages.
                    setData(time);
                    if (calendarPopupWindow != null && calendarPopupWindow.isShowing()) {
                        calendarPopupWindow.dismiss();
                    }
                }
            });
            // Month labels don't pick dates; the selectable span is the last 89 days up to today.
            calendarPopupWindow.calendarCard.setHideOnClickMonth(false);
            calendarPopupWindow.calendarCard.setDuration(89);
        }
    }

    /**
     * Applies a new day only when it differs from currentDate by calendar day, so repeated calls
     * for the same day do not rebuild the pages.
     */
    private void setData(Date date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "27dc655906d312299188ee1df6da83fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "27dc655906d312299188ee1df6da83fd");
            return;
        }
        if (currentDate == null || !ImUtils.isSameDay(date.getTime(), currentDate.getTime())) {
            currentDate = date;
            pagerAdapter.setOrderDate(currentDate);
            // Shows month and day as two digits each, separated by a dot.
            calendarTV.setText(new SimpleDateFormat("MM.dd").format(date));
            // Only today recomputes the cancelled badge through the observer; any other day clears
            // it at once.
            if (!ImUtils.isToday(date.getTime())) {
                sendCancelBroadcast(false);
                pageTab.updateCount(INDEX_PAGE_CODE_ALL_CANCELED, 0L);
            } else {
                observer.update(null, null);
            }
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            calendarPopupWindow.calendarCard.setDateDisplay(instance);
            // Drops existing page fragments so each tab reloads for the new day set on the adapter
            // above.
            pagerAdapter.removeAllFragments();
        }
    }

    private void notifyPageResume(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "f1e8f51cc87f64df764bf88acaf7f6a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "f1e8f51cc87f64df764bf88acaf7f6a5");
        } else if (pagerAdapter != null && i < pagerAdapter.getCount()) {
            Object instantiateItem = pagerAdapter.instantiateItem(viewPager, i);
            if (instantiateItem instanceof FragmentVisibilityCallback) {
                if ((instantiateItem instanceof Fragment) && ((Fragment) instantiateItem).isResumed()) {
                    ((FragmentVisibilityCallback) instantiateItem).onVisible();
                }
            }
        }
    }

    private void sendCancelBroadcast(boolean z) {
    }

    /**
     * Maps an incoming page code to a tab: 19 selects the cancelled tab (1), and any other code,
     * including the default 17, selects all orders (0).
     */
    public int getPageIndex(int i) {
        if (i != 19) {
            return 0;
        }
        return 1;
    }

    public void selectPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7d6facaffc6ecbb5d139e23022fa2fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7d6facaffc6ecbb5d139e23022fa2fe");
        } else {
            // Without an intent or extra_page_code the code defaults to 17, which opens the all
            // orders page.
            viewPager.setCurrentItem(getPageIndex(getIntent() != null ? getIntent().getIntExtra("extra_page_code", 17) : 17));
        }
    }

    @Override
    public String reportOceanCid() {
        return "c_ixvoza_online_e_f2vmqkhm";
    }

    @Override
    @Nullable
    public Map<String, Object> reportOceanParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9067f1fb9ae70d26c111cc83f3437fe7", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9067f1fb9ae70d26c111cc83f3437fe7");
        }
        Map<String, Object> hashMap = new HashMap<>();
        // Reports 0 as select_time while no day has been set yet.
        hashMap.put("select_time", Long.valueOf(currentDate == null ? 0 : currentDate.getTime()));
        return hashMap;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2da60bb41f229fc9c71d387729291cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2da60bb41f229fc9c71d387729291cf");
            return;
        }
        super.onDestroy();
        // Pairs with addObserver in onActivityCreated so DbManager stops calling the observer once
        // the activity is destroyed.
        DbManager.getInstance().removeObserver(Order.class, observer);
    }
}
