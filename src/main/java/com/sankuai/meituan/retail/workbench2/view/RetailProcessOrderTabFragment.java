/*
 * Hosts the order-processing tab strip and its ViewPager, building one tab and one page per
 * MenuConfig in the presenter's tabItems and keeping tab selection, page position and per-tab
 * badge counts in step. Setup runs initViews, which finds the tab layout and pager, then initData,
 * which wires the adapter, builds tabs, links tab and pager listeners, picks a starting tab and
 * registers the store observers. Badge counts reach the tabs through local broadcasts received
 * between onStart and onStop, through setTabCounts calls, and through refreshBadges and
 * loadSecondaryCount on resume, unhide and page entry. A stored RetailPoiInfo tab config that no
 * longer matches tabItems rebuilds tabs and pages. Most methods first offer the call to a
 * PatchProxy redirect and skip their own body when a patch handles it.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.OrderUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.CompensateCountUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderLogisticsAbnormalManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderResponsibleUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.reminder.ReminderManager;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.MenuConfig;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.workbench2.common.Checker;
import com.sankuai.meituan.retail.workbench2.common.Condition2;
import com.sankuai.meituan.retail.workbench2.common.RefreshCallback;
import com.sankuai.meituan.retail.workbench2.presenter.OrderListContract;
import com.sankuai.meituan.retail.workbench2.presenter.WorkbenchPresenter;
import com.sankuai.meituan.retail.workbench2.usecase.HealthPoiGrayUseCase;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.ixvoza.roodesign.widgets.scroller.BRooTabLayout;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.order.PoiUserHelper;
import com.sankuai.wme.order.auto.AutoAcceptHelper;
import com.sankuai.wme.order.gray.OrderRetailGrayManager;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.view.OrderViewCallback;
import com.sankuai.wme.fragment.refresh.RefreshCompleteListener;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class RetailProcessOrderTabFragment extends RetailMVPFragment<WorkbenchPresenter> implements OrderListContract.OrderListViewContract, RefreshCallback, OrderViewCallback {

    /**
     * Handed to every PatchProxy check in this class; the check decides whether a patch replaces a
     * method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in initData; onHiddenChanged, onPageEnter and setOrderStatus read its current
     * primary page or its items.
     */
    public RetailProcessOrderPagerAdapter pagerAdapter;
    /**
     * Found in initViews; after rebuildTabs, tab position i shows tabItems entry i, and badge and
     * selection calls pass it positions from presenter.indexOfTabType.
     */
    public BRooTabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Set in onStart only when an activity is attached; onStop skips unregistering while it is
     * still null.
     */
    public LocalBroadcastManager localBroadcastManager;
    /**
     * Stored by onRefreshRequested; initData copies it into the adapter once, so a listener handed
     * over after initData does not reach the adapter.
     */
    public RefreshCompleteListener refreshController;
    /**
     * Read by the adapter's orderListener, the orderCallback readiness test and onResume; while
     * null, isReady returns false and onResume skips its badge refresh.
     */
    public Checker visibilityChecker;
    /**
     * Created once in the constructor so registerObservers and unregisterObservers pass the same
     * instance to SpManager; removal needs that identical reference.
     */
    public Observer poiInfoObserver;
    /**
     * Created once in the constructor; onStart registers and onStop unregisters this same
     * instance.
     */
    public BroadcastReceiver actionReceiver;

    static {
        Paladin.record(-4895410268902367198L);
    }

    public RetailProcessOrderTabFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch takes over the constructor, neither poiInfoObserver nor actionReceiver is
        // created and both fields stay null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f796ddbdefae5c27d7a34db4d0304a7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0f796ddbdefae5c27d7a34db4d0304a7");
            return;
        }
        // Rebuilds tabs when the stored tab config no longer matches tabItems. A size difference
        // rebuilds at once; otherwise the name and type of each entry in both lists are joined
        // into one string per list and compared. Example: config entries (A,1),(B,5) give "A1B5";
        // if tabItems gives "A1B4", the strings differ and tabs are rebuilt.
        this.poiInfoObserver = new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void update(Observable observable, Object obj) {
                List<MenuConfig> list;
                // Nothing happens before initViews and initData have created the tab layout and
                // adapter, without a presenter, or when the stored config list is empty.
                if (RetailProcessOrderTabFragment.this.tabLayout != null && RetailProcessOrderTabFragment.this.pagerAdapter != null && RetailProcessOrderTabFragment.this.getPresenter() != null && !CollectionUtils2.isEmpty(list = RestaurantManager.getRetailPoiInfo().getProcessTabConfig())) {
                    if (list.size() != RetailProcessOrderTabFragment.this.getPresenter().tabItems.size()) {
                        // initTabs runs before refreshFragmentTabs so refreshTabs builds tabs and
                        // pages from the updated tabItems.
                        RetailProcessOrderTabFragment.this.getPresenter().initTabs();
                        RetailProcessOrderTabFragment.refreshFragmentTabs(RetailProcessOrderTabFragment.this);
                        return;
                    }
                    StringBuilder sb = new StringBuilder();
                    for (MenuConfig menuConfig : list) {
                        // Null entries add nothing to either string, so when sizes match, null
                        // entries alone do not trigger a rebuild.
                        if (menuConfig != null) {
                            sb.append(menuConfig.name);
                            sb.append(menuConfig.type);
                        }
                    }
                    StringBuilder sb2 = new StringBuilder();
                    for (MenuConfig menuConfig2 : RetailProcessOrderTabFragment.this.getPresenter().tabItems) {
                        if (menuConfig2 != null) {
                            sb2.append(menuConfig2.name);
                            sb2.append(menuConfig2.type);
                        }
                    }
                    // Equal strings leave tabs, pages and the current selection untouched.
                    if (!sb.toString().equals(sb2.toString())) {
                        RetailProcessOrderTabFragment.this.getPresenter().initTabs();
                        RetailProcessOrderTabFragment.refreshFragmentTabs(RetailProcessOrderTabFragment.this);
                    }
                }
            }
        };
        // Maps each received action to the badge of one tab type and reads that count from its own
        // source at receive time. Example: ACTION_NEW_ORDER_COUNT_CHANGED sets the badge at the
        // position of tab type 1 to OrderUtil.getNewOrderCount().
        this.actionReceiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts that arrive before initViews has found the tab layout are dropped
                // without reading any count.
                if (RetailProcessOrderTabFragment.this.tabLayout != null) {
                    String action = intent.getAction();
                    // Every action that passes the tab layout check is logged, whether or not a
                    // branch below handles it.
                    AppLogger.logDebug("RetailProcessOrderFragment", "action is " + action);
                    if ("com.sankuai.meituan.meituanwaimaibusiness.action_reminder_updated".equals(action)) {
                        if (RetailProcessOrderTabFragment.this.getPresenter() != null) {
                            RetailProcessOrderTabFragment.this.tabLayout.setBadgeCount(RetailProcessOrderTabFragment.this.getPresenter().indexOfTabType(4), Integer.valueOf(ReminderManager.getReminderCount()));
                        }
                    } else if ("com.sankuai.meituan.meituanwaimaibusiness.ACTION_NEW_ORDER_COUNT_CHANGED".equals(action)) {
                        if (RetailProcessOrderTabFragment.this.getPresenter() != null) {
                            RetailProcessOrderTabFragment.this.tabLayout.setBadgeCount(RetailProcessOrderTabFragment.this.getPresenter().indexOfTabType(1), Integer.valueOf(OrderUtil.getNewOrderCount()));
                        }
                    } else if ("com.sankuai.meituan.meituanwaimaibusiness.ACTION_REFUND_ORDER_COUNT_CHANGED".equals(action)) {
                        if (RetailProcessOrderTabFragment.this.getPresenter() != null) {
                            RetailProcessOrderTabFragment.this.tabLayout.setBadgeCount(RetailProcessOrderTabFragment.this.getPresenter().indexOfTabType(5), Integer.valueOf(OrderApi.getOrder().getPendingCount()));
                        }
                    } else if ("com.sankuai.meituan.meituanwaimaibusiness.ACTION_COMPENSATE_ORDER_COUNT_CHANGED".equals(action)) {
                        // Read before the presenter check so setTabIndex below still receives the
                        // count when there is no presenter to set the badge.
                        int compensateCount = CompensateCountUtil.getCompensateCount();
                        if (RetailProcessOrderTabFragment.this.getPresenter() != null) {
                            RetailProcessOrderTabFragment.this.tabLayout.setBadgeCount(RetailProcessOrderTabFragment.this.getPresenter().indexOfTabType(6), Integer.valueOf(compensateCount));
                        }
                        // setTabIndex receives a count here, not a tab position; it returns at
                        // once while the activity is gone or finishing.
                        RetailProcessOrderTabFragment.this.setTabIndex(compensateCount);
                    } else if ("com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTIC_ABNORMAL_COUNT_CHANGED".equals(action)) {
                        if (RetailProcessOrderTabFragment.this.getPresenter() != null) {
                            RetailProcessOrderTabFragment.this.tabLayout.setBadgeCount(RetailProcessOrderTabFragment.this.getPresenter().indexOfTabType(7), Integer.valueOf(OrderLogisticsAbnormalManager.getInstance().getAbnormalCount()));
                        }
                    } else if ("com.sankuai.meituan.meituanwaimaibusiness._RESPONSIBILITY_ORDER_COUNT_CHANGED".equals(action)) {
                        if (RetailProcessOrderTabFragment.this.getPresenter() != null) {
                            RetailProcessOrderTabFragment.this.tabLayout.setBadgeCount(RetailProcessOrderTabFragment.this.getPresenter().indexOfTabType(8), Integer.valueOf(OrderResponsibleUtil.getResponsibilityCount()));
                        }
                    } else if ("com.sankuai.meituan.meituanwaimaibusiness.action_no_refund_order_updated".equals(action)) {
                        // The toast needs an attached activity as its context, so it is skipped
                        // after detach.
                        if (RetailProcessOrderTabFragment.this.getActivity() != null) {
                            ToastUtils2.showToast(RetailProcessOrderTabFragment.this.getActivity(), "已是最新数据");
                        }
                    } else if ("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed".equals(action)) {
                        // Needs both an attached activity and a presenter before asking the
                        // presenter for its state.
                        if (!(RetailProcessOrderTabFragment.this.getActivity() == null || RetailProcessOrderTabFragment.this.getPresenter() == null)) {
                            WorkbenchPresenter presenter = RetailProcessOrderTabFragment.this.getPresenter();
                            Object[] objArr = new Object[0];
                            ChangeQuickRedirect changeQuickRedirect = WorkbenchPresenter.changeQuickRedirect;
                            // Runs presenter.getState() unless a patch for that presenter method
                            // takes over.
                            if (PatchProxy.isSupport(objArr, presenter, changeQuickRedirect, false, "b1f926dc4b89f3f02581417b93c8b1ff", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr, presenter, changeQuickRedirect, false, "b1f926dc4b89f3f02581417b93c8b1ff");
                            } else {
                                presenter.getState();
                            }
                        }
                    } else if ("com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip_dismiss".equals(action) || "com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip".equals(action)) {
                        if (RetailProcessOrderTabFragment.this.getActivity() != null) {
                            // Both pre-order actions only write a debug log line while attached;
                            // no badge or tab changes.
                            AppLogger.logDebug("OrderTodayFragment", "reciver broadcast of preorder");
                        }
                    } else if ("com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_COUNT_CHANGED".equals(action) && RetailProcessOrderTabFragment.this.getActivity() != null && RetailProcessOrderTabFragment.this.getPresenter() != null) {
                        // Logistics count changes reload the secondary counts through the
                        // presenter instead of setting one badge directly.
                        RetailProcessOrderTabFragment.this.getPresenter().loadSecondaryCount();
                    }
                }
            }
        };
    }

    /**
     * Public static route to the private refreshTabs; poiInfoObserver calls it right after
     * presenter.initTabs.
     */
    public static void refreshFragmentTabs(RetailProcessOrderTabFragment fragment) {
        fragment.refreshTabs();
    }

    /**
     * The returned layout must contain tl_tab and vp_content, which initViews looks up.
     */
    @Override
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b99a625fbd82896844357b978bdd85d0", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b99a625fbd82896844357b978bdd85d0")).intValue();
        }
        return Paladin.trace(R.layout.retail_order_fragment_process);
    }

    /**
     * Adds nothing beyond the superclass call apart from the patch check.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "16e919a20e573502e5edebc4de931921", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "16e919a20e573502e5edebc4de931921");
            return;
        }
        super.onActivityCreated(bundle);
    }

    /**
     * tabLayout and viewPager found here are used by initData without null checks, so this must
     * have run first.
     */
    @Override
    public final void initViews(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2ef4a1252273c7347abde4760beb8a5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2ef4a1252273c7347abde4760beb8a5d");
            return;
        }
        // The superclass runs first so its own view setup is done before the lookups.
        super.initViews(view);
        this.tabLayout = (BRooTabLayout) view.findViewById(R.id.tl_tab);
        this.viewPager = (ViewPager) view.findViewById(R.id.vp_content);
    }

    /**
     * Order matters: the adapter is wired, tabs and page items are built, the adapter is attached,
     * tab and pager listeners are linked, a start tab is selected, and only then are store
     * observers registered.
     */
    @Override
    public final void initData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b4a47f03927db4da1c77a8bfc5e777c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b4a47f03927db4da1c77a8bfc5e777c");
            return;
        }
        super.initData();
        // Uses the child fragment manager, so the pages are nested in this fragment's lifecycle.
        this.pagerAdapter = new RetailProcessOrderPagerAdapter(getChildFragmentManager(), getContext());
        // The checker reference is copied at this moment; a checker set later via
        // setVisibilityChecker does not reach orderListener.
        this.pagerAdapter.orderListener = this.visibilityChecker;
        // Unlike orderListener, this callback reads visibilityChecker on each call, so it sees a
        // checker set later; it reports ready only while this fragment is visible and the checker
        // passes.
        this.pagerAdapter.orderCallback = new Condition2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean isReady() {
                return RetailProcessOrderTabFragment.this.isVisible() && RetailProcessOrderTabFragment.this.visibilityChecker != null && RetailProcessOrderTabFragment.this.visibilityChecker.check();
            }
        };
        this.pagerAdapter.refreshController = this.refreshController;
        // Tabs and page items are built before setAdapter so the pager's first page count already
        // matches the tab count.
        refreshTabs();
        this.viewPager.setAdapter(this.pagerAdapter);
        // Pager swipes move the tab indicator; the tab listener below moves the pager, keeping
        // both in step in either direction.
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(this.viewPager) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                // The superclass call switches the pager to this tab's position before the
                // analytics and refresh steps.
                super.onTabSelected(tab);
                if (RetailProcessOrderTabFragment.this.getPresenter() != null) {
                    WorkbenchPresenter presenter = RetailProcessOrderTabFragment.this.getPresenter();
                    int position = tab.getPosition();
                    Object[] objArr = new Object[1];
                    Integer integer = new Integer(position);
                    boolean needRefresh = false;
                    objArr[0] = integer;
                    ChangeQuickRedirect changeQuickRedirect2 = WorkbenchPresenter.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, presenter, changeQuickRedirect2, false, "d792e70eefd0fb4b12b91f840dde8efe", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, presenter, changeQuickRedirect2, false, "d792e70eefd0fb4b12b91f840dde8efe");
                    } else if (CollectionUtils2.isValidIndex(position, presenter.tabItems)) {
                        MenuConfig menuConfig = presenter.tabItems.get(position);
                        String bid = "";
                        // Only tab types 1, 2, 4, 5, 7, 9 and 12 have an event id; any other type
                        // leaves bid empty and no event is sent.
                        if (menuConfig.type == 1) {
                            bid = "b_ixvoza_online_e_zhyk2qy3_mc";
                        } else if (menuConfig.type == 2) {
                            bid = "b_shangou_online_e_5qfu4ku0_mc";
                        } else if (menuConfig.type == 7) {
                            bid = "b_ixvoza_online_e_dxhzp6pg_mc";
                        } else if (menuConfig.type == 4) {
                            bid = "b_ixvoza_online_e_azr44ycf_mc";
                        } else if (menuConfig.type == 5) {
                            bid = "b_ixvoza_online_e_kb3poa0a_mc";
                        } else if (menuConfig.type == 12) {
                            bid = "b_ixvoza_online_e_mebrzfvs_mc";
                        } else if (menuConfig.type == 9) {
                            bid = "b_ixvoza_online_e_f45j5grd_mc";
                        }
                        if (!"".equals(bid)) {
                            // The new_message_badge parameter is "0" when the item's depth is 0
                            // and "2" for any other depth.
                            AnalyticsHelper.createBuilder("c_ixvoza_online_e_qw7uwbgs", bid).addParam("new_message_badge", menuConfig.depth == 0 ? "0" : "2").sendClick();
                        }
                    }
                    WorkbenchPresenter presenter2 = RetailProcessOrderTabFragment.this.getPresenter();
                    int position2 = tab.getPosition();
                    Object[] objArr2 = {new Integer(position2)};
                    ChangeQuickRedirect changeQuickRedirect3 = WorkbenchPresenter.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, presenter2, changeQuickRedirect3, false, "563ab15f8779e9940ee9b28cfde34e57", 4611686018427387904L)) {
                        needRefresh = (Boolean) PatchProxy.accessDispatch(objArr2, presenter2, changeQuickRedirect3, false, "563ab15f8779e9940ee9b28cfde34e57");
                    } else if (CollectionUtils2.isValidIndex(position2, presenter2.tabItems)) {
                        MenuConfig menuConfig2 = presenter2.tabItems.get(position2);
                        // Only tab types 2 and 3 reload secondary counts on selection. Example:
                        // selecting a type 3 tab sends no click event but still calls
                        // loadSecondaryCount; a type 1 tab sends an event and reloads nothing.
                        if (menuConfig2.type == 2 || menuConfig2.type == 3) {
                            needRefresh = true;
                        }
                    }
                    if (needRefresh) {
                        RetailProcessOrderTabFragment.this.getPresenter().loadSecondaryCount();
                    }
                }
            }
        });
        // Selects again now that the adapter is set, since ViewPager ignores setCurrentItem while
        // it has no adapter; when not logged in, refreshTabs returned early and this is the only
        // selection.
        selectCurrentTab();
        // Observers registered here are removed in onDestroyView.
        registerObservers();
    }

    /**
     * Picks the start tab by priority: auto-accept enabled or pending selects tab type 9, else any
     * abnormal logistics order selects type 7, else type 1. A presenter must exist, as
     * getPresenter() is used without a check.
     */
    private void selectCurrentTab() {
        int i;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "13595f22c76fc9b306f88166183789ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "13595f22c76fc9b306f88166183789ee");
            return;
        }
        if (AutoAcceptHelper.isAutoAcceptEnabled() || AutoAcceptHelper.isAutoAcceptPending()) {
            i = getPresenter().indexOfTabType(9);
        } else if (!CollectionUtils2.isEmpty(OrderLogisticsAbnormalManager.getInstance().orders)) {
            i = getPresenter().indexOfTabType(7);
        } else {
            i = getPresenter().indexOfTabType(1);
        }
        // getTabAt returns null for an index outside the tab count, leaving the tab strip
        // unchanged; setCurrentItem clamps such an index into the pager's range.
        TabLayout.Tab tab = this.tabLayout.getTabAt(i);
        if (tab != null) {
            tab.select();
        }
        this.viewPager.setCurrentItem(i);
    }

    /**
     * Pairs with unregisterObservers; both pass the same observer instances so removal matches
     * registration.
     */
    private void registerObservers() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6aa1c5bcc61cc901e1e9fc2916aef1cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6aa1c5bcc61cc901e1e9fc2916aef1cd");
            return;
        }
        SpManager.getInstance().observe(RetailPoiInfo.class, this.poiInfoObserver);
        if (getPresenter() != null) {
            WorkbenchPresenter presenter = getPresenter();
            Object[] objArr2 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect3 = WorkbenchPresenter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, presenter, changeQuickRedirect3, false, "8ecbc48e501c42dcbc9327dcf3f3fe61", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, presenter, changeQuickRedirect3, false, "8ecbc48e501c42dcbc9327dcf3f3fe61");
            } else {
                // The presenter's orderObserver watches Order records in DbManager; without a
                // presenter nothing is added, and unregisterObservers skips removal the same way.
                DbManager.getInstance().addObserver(Order.class, presenter.orderObserver);
            }
        }
    }

    /**
     * Registers actionReceiver each time the fragment starts; onStop undoes it, so badges only
     * follow broadcasts while the fragment is started.
     */
    @Override
    public void onStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "307190522946d79e7ced958ceaae532c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "307190522946d79e7ced958ceaae532c");
            return;
        }
        super.onStart();
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        // This block repeats registerActionReceiver, including its patch id.
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "60ce6d98cc9d51b60c479c20d7e48201", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "60ce6d98cc9d51b60c479c20d7e48201");
        } else if (getActivity() != null) {
            this.localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
            // An action listed here has an effect only if actionReceiver has a matching branch.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_reminder_updated");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_NEW_ORDER_COUNT_CHANGED");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_REFUND_ORDER_COUNT_CHANGED");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_COMPENSATE_ORDER_COUNT_CHANGED");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTIC_ABNORMAL_COUNT_CHANGED");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_no_refund_order_updated");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_auto_accept_status_change");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_COUNT_CHANGED");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness._RESPONSIBILITY_ORDER_COUNT_CHANGED");
            this.localBroadcastManager.registerReceiver(this.actionReceiver, intentFilter);
        }
    }

    /**
     * z is true when the fragment becomes hidden; on becoming shown it reloads the current page,
     * then refreshes badges and secondary counts.
     */
    @Override
    public void onHiddenChanged(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e393cc05b0fae07f3f4c690f4d183c5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e393cc05b0fae07f3f4c690f4d183c5f");
            return;
        }
        super.onHiddenChanged(z);
        // Only a current page that is a RetailOrderBaseFragment2 gets onVisibleReload; a null
        // adapter or other page type is skipped.
        if (!z && this.pagerAdapter != null && (this.pagerAdapter.mCurrentPrimaryItem instanceof RetailOrderBaseFragment2)) {
            ((RetailOrderBaseFragment2) this.pagerAdapter.mCurrentPrimaryItem).onVisibleReload();
        }
        if (!z) {
            // getPresenter() is used without a null check, so a presenter must exist whenever the
            // fragment is shown.
            getPresenter().refreshBadges();
            getPresenter().loadSecondaryCount();
        }
    }

    /**
     * Refreshes reminders on every resume, POI info only when isAccountValid, and badges and
     * secondary counts only when the fragment is really on screen.
     */
    @Override
    public void onResume() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "467e34a5b7e79f7fc371418e41336482", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "467e34a5b7e79f7fc371418e41336482");
            return;
        }
        super.onResume();
        ReminderManager.refreshReminder(getActivity());
        if (isAccountValid()) {
            PoiLicenseHelper.refreshPoiInfo(getActivity());
        }
        // All five conditions must hold: presenter present, user-visible hint set, not hidden,
        // checker present and passing.
        if (getPresenter() != null && getUserVisibleHint() && !isHidden() && this.visibilityChecker != null && this.visibilityChecker.check()) {
            getPresenter().refreshBadges();
            getPresenter().loadSecondaryCount();
        }
    }

    /**
     * Returns true when there is no PoiInfo or its valid field is 2 or 3. Example: valid 1 returns
     * false, so onResume skips PoiLicenseHelper.refreshPoiInfo.
     */
    private boolean isAccountValid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "681a54dd3b69432ab7690cd49a454664", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "681a54dd3b69432ab7690cd49a454664")).booleanValue();
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return true;
        }
        if (2 == poiInfo.valid || 3 == poiInfo.valid) {
            return true;
        }
        return false;
    }

    /**
     * Undoes the registration made in onStart.
     */
    @Override
    public void onStop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6c87992e19a11c654c0c9cadcdf8724c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6c87992e19a11c654c0c9cadcdf8724c");
            return;
        }
        super.onStop();
        // localBroadcastManager is null if onStart never found an activity; actionReceiver is null
        // if a patch replaced the constructor.
        if (!(this.localBroadcastManager == null || this.actionReceiver == null)) {
            this.localBroadcastManager.unregisterReceiver(this.actionReceiver);
        }
    }

    /**
     * Drops every tab-selected listener, including the analytics listener added in initData, so
     * later tab changes no longer reach the presenter or pager.
     */
    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "41100a535101b85653ec42897d2c1fbb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "41100a535101b85653ec42897d2c1fbb");
            return;
        }
        super.onDestroy();
        if (this.tabLayout != null) {
            this.tabLayout.clearOnTabSelectedListeners();
        }
    }

    /**
     * Observers registered in initData are removed when the view goes away.
     */
    @Override
    public void onDestroyView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0360d2251430b74ffc513358c56c08a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0360d2251430b74ffc513358c56c08a9");
            return;
        }
        super.onDestroyView();
        unregisterObservers();
    }

    private void unregisterObservers() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c46e01f4bed8b61b7f05d65dd9c3a3e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c46e01f4bed8b61b7f05d65dd9c3a3e9");
            return;
        }
        SpManager.getInstance().removeObserver(RetailPoiInfo.class, this.poiInfoObserver);
        if (getPresenter() != null) {
            WorkbenchPresenter presenter = getPresenter();
            Object[] objArr2 = new Object[0];
            ChangeQuickRedirect changeQuickRedirect3 = WorkbenchPresenter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, presenter, changeQuickRedirect3, false, "cb083bb82406f19d0b79e0206f51c7d9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr2, presenter, changeQuickRedirect3, false, "cb083bb82406f19d0b79e0206f51c7d9");
            } else {
                DbManager.getInstance().removeObserver(Order.class, presenter.orderObserver);
            }
        }
    }

    /**
     * Each getPresenter call on the returned provider builds a new WorkbenchPresenter; how often
     * the provider is asked is decided by the base class.
     */
    @Override
    public final PresenterProvider2<WorkbenchPresenter> createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e3f237695864b72a2abef31a6eb144b2", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e3f237695864b72a2abef31a6eb144b2");
        }
        return new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BasePresenter2 getPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "504eefda30cbbf326c4f507aa7909b81", 4611686018427387904L)) {
                    return (WorkbenchPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "504eefda30cbbf326c4f507aa7909b81");
                }
                return new WorkbenchPresenter();
            }

            private WorkbenchPresenter newPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "504eefda30cbbf326c4f507aa7909b81", 4611686018427387904L)) {
                    return (WorkbenchPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "504eefda30cbbf326c4f507aa7909b81");
                }
                return new WorkbenchPresenter();
            }
        };
    }

    /**
     * Forwards page entry to the current page when it implements RefreshCallback, then refreshes
     * badges and counts. pagerAdapter is read without a check, so initData must have run.
     */
    @Override
    public final void onPageEnter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d952e048a8c33c29453b85273364b373", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d952e048a8c33c29453b85273364b373");
            return;
        }
        if (this.pagerAdapter.mCurrentPrimaryItem instanceof RefreshCallback) {
            ((RefreshCallback) this.pagerAdapter.mCurrentPrimaryItem).onPageEnter();
        }
        // Unlike onResume, this path calls refreshCounts rather than loadSecondaryCount.
        if (getPresenter() != null) {
            getPresenter().refreshBadges();
            getPresenter().refreshCounts();
        }
    }

    /**
     * Registers actionReceiver for the same actions as onStart; each call replaces
     * localBroadcastManager with the attached activity's instance.
     */
    private void registerActionReceiver() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "60ce6d98cc9d51b60c479c20d7e48201", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "60ce6d98cc9d51b60c479c20d7e48201");
        } else if (getActivity() != null) {
            this.localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_reminder_updated");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_NEW_ORDER_COUNT_CHANGED");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_REFUND_ORDER_COUNT_CHANGED");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_COMPENSATE_ORDER_COUNT_CHANGED");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTIC_ABNORMAL_COUNT_CHANGED");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_no_refund_order_updated");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_auto_accept_status_change");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_LOGISTICS_ORDER_COUNT_CHANGED");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness._RESPONSIBILITY_ORDER_COUNT_CHANGED");
            this.localBroadcastManager.registerReceiver(this.actionReceiver, intentFilter);
        }
    }

    /**
     * The patch check and the activity guard come first; the compensate broadcast calls this with
     * its count.
     */
    @Override
    public final void setTabIndex(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "926aaf8949ee25d7191a57d276672b72", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "926aaf8949ee25d7191a57d276672b72");
            return;
        }
        // Returns when the fragment is detached or its activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        OrderRetailGrayManager.getInstance().isOrderRetailInGray();
    }

    /**
     * Only stores the listener; see refreshController for when it reaches the adapter.
     */
    @Override
    public final void onRefreshRequested(RefreshCompleteListener refreshCompleteListener) {
        this.refreshController = refreshCompleteListener;
    }

    /**
     * Must be called before initData for the adapter's orderListener to get this checker.
     */
    private void setVisibilityChecker(Checker checker) {
        this.visibilityChecker = checker;
    }

    /**
     * Returns without touching tabs, pages or selection while PoiUserHelper.hasLoginAndPoi is false.
     * Tabs are rebuilt before the adapter receives the same tabItems list, so tab i and page i
     * match. Counts and badges load afterwards so they are set on the rebuilt tabs.
     */
    private void refreshTabs() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "639e82020b5bab5e67a2758f1efde376", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "639e82020b5bab5e67a2758f1efde376");
            return;
        }
        // Without a logged-in user and POI, tabs, pages and selection stay as they are.
        if (!PoiUserHelper.hasLoginAndPoi()) {
            return;
        }
        if (getPresenter() != null) {
            getPresenter().getView();
            rebuildTabs();
            this.pagerAdapter.updateItems(getPresenter().tabItems);
            getPresenter().loadSecondaryCount();
            getPresenter().refreshBadges();
        }
        selectCurrentTab();
    }

    /**
     * Needs a presenter. The tab strip is emptied and refilled with one title tab per tabItems
     * entry, in list order, so tab i shows entry i's name.
     */
    private void rebuildTabs() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e61c14df63cbe9bd64e8612db0c34b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e61c14df63cbe9bd64e8612db0c34b2");
            return;
        }
        List<MenuConfig> list = getPresenter().tabItems;
        this.tabLayout.removeAllTabs();
        for (MenuConfig menuConfig : list) {
            this.tabLayout.addTitleTab(menuConfig.name);
        }
    }

    /**
     * i is a tab position and i2 the badge count shown on it; for example setTabCounts(2, 5) shows
     * 5 on the third tab.
     */
    @Override
    public final void setTabCounts(int i, int i2) {
        Object[] objArr = {new Integer(i), new Integer(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a7c1d6c02ece591b0cf7b2daa4a66ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a7c1d6c02ece591b0cf7b2daa4a66ef");
            return;
        }
        this.tabLayout.setBadgeCount(i, Integer.valueOf(i2));
    }

    /**
     * Returns ObjectIdentity.identityOf(this), not a display string built from tab data.
     */
    @Override
    public final String getTitle() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f67fb5d48fc36edc7fab2adb1dc533cd", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f67fb5d48fc36edc7fab2adb1dc533cd");
        }
        return ObjectIdentity.identityOf(this);
    }

    /**
     * Only statuses above 22 move the pager, and only once viewPager exists. A patch on the
     * adapter method can supply the position; otherwise the status picks a tab type and
     * findIndexById finds that type's position in adapter.items.
     */
    @Override
    public final void setOrderStatus(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "af5431eded858aa43c323c5d3be82f08", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "af5431eded858aa43c323c5d3be82f08");
        } else if (this.viewPager != null && i > 22) {
            // pagerAdapter is used as a ViewPageAdapter2 to reach its items and findIndexById.
            ViewPageAdapter2 adapter = this.pagerAdapter;
            Object[] objArr2 = {new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect3 = ViewPageAdapter2.changeQuickRedirect;
            int position;
            if (PatchProxy.isSupport(objArr2, adapter, changeQuickRedirect3, false, "8df9cb7f152704c3b6b507b9db0423fe", 4611686018427387904L)) {
                position = (Integer) PatchProxy.accessDispatch(objArr2, adapter, changeQuickRedirect3, false, "8df9cb7f152704c3b6b507b9db0423fe");
            } else {
                // Maps the order status to the position of the matching tab type
                switch (i) {
                    case 12:
                        position = adapter.findIndexById(2, adapter.items);
                        break;
                    case 13:
                        position = adapter.findIndexById(3, adapter.items);
                        break;
                    case 14:
                        position = adapter.findIndexById(4, adapter.items);
                        break;
                    case 15:
                        position = adapter.findIndexById(5, adapter.items);
                        break;
                    case 16:
                        position = adapter.findIndexById(6, adapter.items);
                        break;
                    case 21:
                        position = adapter.findIndexById(7, adapter.items);
                        break;
                    case 22:
                        position = adapter.findIndexById(12, adapter.items);
                        break;
                    // A status such as 30 passes the guard and lands here, so the pager goes to
                    // the tab of type 1.
                    default:
                        position = adapter.findIndexById(1, adapter.items);
                        break;
                }
            }
            // setCurrentItem clamps a position outside the page count into range.
            this.viewPager.setCurrentItem(position);
        }
    }

    /**
     * Shows an informational dialog on each call; no data is reloaded here.
     */
    @Override
    public final void refresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ccc6fa867ac77c52fab25ccfd5b04758", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ccc6fa867ac77c52fab25ccfd5b04758");
            return;
        }
        // Uses getActivity() without a check, so this must only be called while attached.
        WmAlertDialog wmAlertDialog = new WmAlertDialog(getActivity());
        wmAlertDialog.setTitle(R.string.retail_order_complete_title);
        wmAlertDialog.setMessageRes(R.string.retail_order_complete_dec);
        // The only button is the negative one, with no click listener attached.
        wmAlertDialog.setNegativeButtonRes(R.string.retail_order_logistics_ok, null);
        wmAlertDialog.show();
    }

    /**
     * Returns 0 for every status.
     */
    @Override
    public final int mapOrderStatus(int i) {
        return 0;
    }
}
