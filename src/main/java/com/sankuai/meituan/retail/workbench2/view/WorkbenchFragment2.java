/*
 * Hosts the workbench screen: a horizontal menu list, a settle-status view, a pull-to-refresh
 * header and a row of order tabs whose content fragments share one container. The view methods
 * showMenus, showSettleStatus and showTabs fill the screen. showTabs rebuilds the tab row and
 * clicks the first tab, and every tab change, whether from a click or from reselectActiveTab, goes
 * through switchTab, which may put a no-authorization placeholder in place of the tab's fragment.
 * Lifecycle callbacks start and stop pressure polling, top notices and health notices, and
 * refreshAll uses lastRefreshTime to limit full refreshes. Shared singletons (CallbackManager,
 * RefreshManager, NoticeManager2, HealthMsgNoticeManager) are pointed at this fragment in
 * initViews and cleared in onDestroyView.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.ProductPermissionManager;
import com.sankuai.meituan.retail.card2.util.OrderActionUtils;
import com.sankuai.meituan.retail.commonbusiness.ShopPrivilegeView;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.common.authorization.horn.RetailHornConfig;
import com.sankuai.meituan.retail.common.authorization.util.AuthorizationUrlUtils;
import com.sankuai.meituan.retail.common.health.notice.HealthMsgNoticeManager;
import com.sankuai.meituan.retail.common.health.notice.TipBinding;
import com.sankuai.meituan.retail.common.health.notice.tip.HealthNoticeTipContainer;
import com.sankuai.meituan.retail.common.notice.NoticeProvider;
import com.sankuai.meituan.retail.common.notice.NoticeManager2;
import com.sankuai.meituan.retail.common.notice.view.tip.NoticeMultiTip;
import com.sankuai.meituan.retail.common.notice.view.tip.NoticeTipBase;
import com.sankuai.meituan.retail.common.poi.MenuConfig;
import com.sankuai.meituan.retail.common.poi.RetailMenuConfig;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.quality.QualityMonitor;
import com.sankuai.meituan.retail.common.screenshot.ScreenShotManager;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.workbench2.business.PressureManager;
import com.sankuai.meituan.retail.workbench2.common.Checker;
import com.sankuai.meituan.retail.workbench2.common.Cleanable;
import com.sankuai.meituan.retail.workbench2.common.CallbackManager;
import com.sankuai.meituan.retail.workbench2.common.RefreshCallback;
import com.sankuai.meituan.retail.workbench2.common.RefreshManager;
import com.sankuai.meituan.retail.workbench2.health.control.HealthPopupController;
import com.sankuai.meituan.retail.workbench2.health.view.RetailHealthTransTabFragment;
import com.sankuai.meituan.retail.workbench2.model.SettleStatus;
import com.sankuai.meituan.retail.workbench2.presenter.WorkbenchContract2;
import com.sankuai.meituan.retail.workbench2.presenter.WorkbenchHomePresenter;
import com.sankuai.meituan.retail.workbench2.widget.RetailStatusView;
import com.sankuai.meituan.retail.workbench2.widget.WorkbenchRefreshHeader;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.reco.refreshhoverlayout.PullRefreshHoverHeaderBehavior;
import com.sankuai.reco.refreshhoverlayout.PullRefreshHoverLayout;
import com.sankuai.reco.refreshhoverlayout.base.RefreshListener;
import com.sankuai.wme.baseui.fragment.FragmentMonitorObserver;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.view.OrderViewCallback;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BroadcastUtil;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * 工作台2.0 Fragment 面板
 */
public class WorkbenchFragment2 extends RetailMVPFragment<WorkbenchHomePresenter> implements WorkbenchContract2.View2, View.OnClickListener, Cleanable, NoticeProvider,
        OrderViewCallback, TipBinding {

    public static final String TAG = "WorkbenchFragment2";
    public static final String NEW_ORDER_UI = "NewOrderUI";

    /**
     * onClick ignores a tab click that arrives less than this many milliseconds after the last
     * accepted one.
     */
    public static final int CLICK_INTERVAL_MS = 200;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes; refreshAll skips the full refresh until
     * this much time has passed, unless the refresh is forced.
     */
    public static final int REFRESH_INTERVAL_MS = 30 * 60 * 1000;
    /**
     * Action of the broadcast that communicationReceiver listens for from onCreate to onDestroy.
     */
    public static final String COMMUNICATION_ACTION = "com.sankuai.retail.return.communication";

    /**
     * Finished either by WorkbenchRefreshCompleteListener or directly in onRefresh when the
     * current tab cannot refresh itself.
     */
    public WorkbenchRefreshHeader refreshHeader;
    public RetailStatusView settleStatusView;

    public RecyclerView menuRecyclerView;
    public DefaultMultiTypeAdapter menuAdapter;
    /**
     * Delegate for RetailMenuConfig items; showMenus resizes its items from the item count before
     * the data is set.
     */
    public WorkbenchMenuAdapter menuItemDelegate;
    /**
     * Holds the tab views built by showTabs; each call empties it and rebuilds it.
     */
    public LinearLayout tabContainer;
    public PullRefreshHoverLayout pullRefreshHoverLayout;

    /**
     * Built in bindPullRefresh; clearSelection calls updatePrivilegeState(true) on it again after
     * a refresh or when the fragment is shown again.
     */
    public ShopPrivilegeView pullRefreshController;

    /**
     * Fragment now shown in R.id.fl_content, or null before the first switch; switchTab hides or
     * removes it when another tab is chosen.
     */
    public Fragment currentFragment;

    // tab切换fragment
    public RetailProcessOrderTabFragment processOrderFragment;
    /**
     * Tab fragments are created lazily in showTabs and reused by later calls; cycleBuyFragment and
     * healthTransFragment stay null unless a tab of type 16 or 18 was present.
     */
    public RetailPreOrderTabFragment preOrderFragment;
    public RetailAllOrderTabFragment allOrderFragment;
    public RetailCycleBuyTabFragment cycleBuyFragment;
    public RetailHealthTransTabFragment healthTransFragment;

    /**
     * Starts at 0, so the first refreshAll always passes the 30-minute check, because the current
     * time minus 0 is far above the interval.
     */
    public long lastRefreshTime;
    /**
     * Updated only for clicks that pass the debounce in onClick.
     */
    public long lastClickTime;

    // tab config
    public List<View> tabViews = new ArrayList<>();

    // 判断是否在工作台tab的Checker
    public Checker visibilityChecker = new Checker() {
        @Override
        public boolean check() {
            // showTabs hands this checker to every tab fragment (as visibilityChecker,
            // emptyChecker, checker or dateFilter), so a tab can ask whether the workbench itself
            // is visible.
            return isVisible();
        }
    };

    /**
     * Created in initViews only when null, so it survives view recreation; onDestroy drops it.
     */
    public HealthPopupController healthControl;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it listens for as long as the
     * fragment exists, not just while its view does.
     */
    public BroadcastReceiver communicationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            OrderActionUtils.handleReturnBroadcast(context, intent);
        }
    };

    /**
     * Reacts to RetailPoiInfo changes by posting to the UI thread, then running refresh and init
     * on the presenter, in that order.
     */
    public Observer retailPoiObserver = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                @Override
                public void run() {
                    // The presenter can be missing when the post runs; in that case the update is
                    // dropped.
                    if (getPresenter() != null) {
                        getPresenter().refresh();
                        getPresenter().init();
                    }
                }
            });
        }
    };

    /**
     * Reacts to PoiInfo changes: it syncs product permissions and re-inits screenshots for any
     * non-null data, but does a forced full refresh only when the current shop is retail.
     */
    public Observer poiObserver = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            // A null update is ignored before anything is posted to the UI thread.
            if (data == null) {
                return;
            }
            ThreadManager.getInstance().post(ThreadManager.ThreadType.UI, new Runnable() {
                @Override
                public void run() {
                    PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                    ProductPermissionManager.getInstance().syncPermissions(getContext());
                    ScreenShotManager.getInstance().init();
                    if (poiInfo != null && poiInfo.isRetail()) {
                        refreshAll(true);
                    }
                }
            });
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.retail_order_workbench2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerCommunicationReceiver();
    }

    private void registerCommunicationReceiver() {
        // Any exception here, including one from a missing activity, is logged under the action
        // name and swallowed, and the receiver stays unregistered.
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(COMMUNICATION_ACTION);
            getActivity().registerReceiver(communicationReceiver, filter);
        } catch (Exception e) {
            AppLogger.logExceptionTagged(COMMUNICATION_ACTION, e);
        }
    }

    @Override
    public PresenterProvider2<WorkbenchHomePresenter> createPresenter() {
        return new PresenterProvider2<WorkbenchHomePresenter>() {
            @Override
            public WorkbenchHomePresenter getPresenter() {
                // Each call to the provider builds a new presenter instance.
                return new WorkbenchHomePresenter();
            }
        };
    }

    @Override
    public String getPoiId() {
        // Returns the identity of this fragment object, not a shop id; bindPullRefresh also stores
        // this value in pullRefreshController.expireDate.
        return ObjectIdentity.identityOf(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Work runs only while the fragment is both visible and user-visible. It reselects the
        // current tab, runs an unforced refresh, redraws the menu and restarts polling, which
        // onStop halted.
        if (isVisible() && getUserVisibleHint()) {
            reselectActiveTab();
            refreshAll(false);
            getPageParams();
            PressureManager.getInstance().startPolling(getContext());
            NoticeManager2.getInstance().updateEnabled(false, this);
        }
    }

    /**
     * Finds the first tab view that is selected and has an Integer tag. With no such view the
     * default 0 matches no switch case, so switchTab falls back to processOrderFragment unless a
     * placeholder is returned.
     */
    private void reselectActiveTab() {
        int selectTab = 0;
        for (View view : tabViews) {
            Object tag = view.getTag();
            if (tag instanceof Integer && view.isSelected()) {
                selectTab = (int) tag;
                break;
            }
        }
        // Passing false leaves the tabs' selected states as they are, because the selection is
        // only being reapplied.
        switchTab(selectTab, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Health notice loading resumes only when visible; getCategoryId itself does nothing
        // outside category 3.
        if (isVisible() && getUserVisibleHint()) {
            getCategoryId();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible: the pull-refresh state is reset, the menu redrawn and the active
        // tab shown again.
        if (!hidden) {
            clearSelection();
            getPageParams();
            reselectActiveTab();
            if (getPresenter() != null) {
                getPresenter().getView();
            }
        }

        // On hiding, the reach event is reported and notices and health notices are stopped; on
        // showing, they are enabled and loaded again.
        if (hidden) {
            reportReachNotification();
            NoticeManager2.getInstance().cancelNotices(this);
            stopHealthNotice();
        } else {
            NoticeManager2.getInstance().updateEnabled(false, this);
            getCategoryId();
        }
    }

    private void getPageParams() {
        // menuAdapter is null until bindMenu has run, so redraws requested earlier are skipped.
        DefaultMultiTypeAdapter adapter = menuAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void refreshAll(boolean needReselectTab) {
        if (null == getPresenter()) {
            return;
        }
        // loadStatus and getView run on every call; refresh and refreshBadges run only when forced
        // or when the interval has passed.
        getPresenter().loadStatus();
        getPresenter().getView();

        // 强制刷新或距上次刷新超过间隔时才全量刷新
        long nowTime = System.currentTimeMillis();
        // Example: with a last refresh at 10:00, an unforced call at 10:10 does only the light
        // steps, and one at 10:31 also does the full refresh.
        if (needReselectTab || nowTime - lastRefreshTime >= REFRESH_INTERVAL_MS) {
            getPresenter().refresh();
            getPresenter().refreshBadges();
        }
        // The timestamp moves on every call, even one that skipped the full refresh, so unforced
        // calls spaced under 30 minutes apart keep pushing the next full refresh back.
        lastRefreshTime = nowTime;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getLifecycle().addObserver(new FragmentMonitorObserver(this));
    }

    @Override
    public void initData() {
        super.initData();
        // Both observers stay subscribed until onDestroyView.
        SpManager.getInstance().observe(RetailPoiInfo.class, retailPoiObserver);
        SpManager.getInstance().observe(PoiInfo.class, poiObserver);
    }

    @Override
    public void initViews(@NonNull View parentView) {
        super.initViews(parentView);

        // The pull-refresh controller is built first, so clearSelection in the refresh listener
        // below always finds it.
        bindPullRefresh(parentView);

        refreshHeader = parentView.findViewById(R.id.rh_refresh);
        settleStatusView = parentView.findViewById(R.id.retail_order_settle_status);

        // A user pull forces a full refresh. If the current tab is an added RefreshCallback, it is
        // asked to reload, and the header is left spinning until WorkbenchRefreshCompleteListener
        // finishes it; otherwise the header is finished right away.
        refreshHeader.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
                refreshAll(true);
                clearSelection();
                if (currentFragment instanceof RefreshCallback
                        && currentFragment.isAdded()) {
                    // 刷新Fragment
                    ((RefreshCallback) currentFragment).onPageEnter();
                } else {
                    refreshHeader.finishRefresh();
                }
            }
        });
        pullRefreshHoverLayout = parentView.findViewById(R.id.pull_refresh_hover);

        // Process-wide slot pointing at this fragment; onDestroyView resets it to null.
        CallbackManager.getInstance().callback = this;

        bindMenu(parentView);

        bindHeaderActions(parentView);
        bindTabContent(parentView);
        // 添加顶部公告的管理
        NoticeManager2.getInstance().bind(this, this);
        // bind tip menu
        if (PoiCategoryChecker.isPoiCategory(3)) {
            HealthMsgNoticeManager.getInstance()
                    .bind(this);
            HealthMsgNoticeManager.getInstance().attached = true;
            HealthMsgNoticeManager.getInstance().loadNoticeData();
        }
        NoticeManager2.getInstance().updateEnabled(true, this);

        ProductPermissionManager.getInstance().syncPermissions(getContext());
        ScreenShotManager.getInstance().init();
        // bind pressure status
        PressureManager.getInstance().startPolling(getContext());
        // The controller is reused across view recreations, but popup info is reloaded on every
        // initViews.
        if (healthControl == null) {
            healthControl = new HealthPopupController(getActivity());
        }
        healthControl.loadPopupInfo();
    }

    private void bindHeaderActions(@NonNull View parentView) {
        // One listener serves both header icons and chooses the route from the tapped view's id.
        WorkbenchSearchSettingClickListener clickAction = new WorkbenchSearchSettingClickListener(this);
        parentView.findViewById(R.id.iv_search).setOnClickListener(clickAction);
        View settingBtn = parentView.findViewById(R.id.iv_setting);
        settingBtn.setOnClickListener(clickAction);
        // The long-press route on the settings icon is attached only in the dev environment.
        if (AppEnv.isEnvDev()) {
            settingBtn.setOnLongClickListener(new WorkbenchSettingLongClickListener(this));
        }
    }

    private void bindTabContent(@NonNull View parentView) {
        // Registers the completion listener that finishes refreshHeader after a tab reports that
        // its refresh is done.
        RefreshManager.getInstance().refreshView = new WorkbenchRefreshCompleteListener(this);
        tabContainer = parentView.findViewById(R.id.cl_tab_content);
    }

    private void bindMenu(View parentView) {
        menuRecyclerView = parentView.findViewById(R.id.rv_menu);
        // Horizontal, not reversed: menu items scroll sideways in list order.
        LinearLayoutManager manager = new LinearLayoutManager(
                getContext(),
                LinearLayoutManager.HORIZONTAL,
                false
        );
        menuRecyclerView.setLayoutManager(manager);
        menuAdapter = new DefaultMultiTypeAdapter();

        menuItemDelegate = new WorkbenchMenuAdapter();
        menuAdapter.registerViewType(RetailMenuConfig.class, menuItemDelegate);

        menuRecyclerView.setAdapter(menuAdapter);
    }

    @Override
    public void showMenus(@NonNull List<RetailMenuConfig> data) {
        // Items are set only when the adapter is the one installed by bindMenu.
        if (menuRecyclerView.getAdapter() instanceof DefaultMultiTypeAdapter) {
            // Widths are updated before setItems, so the new items bind with widths sized for this
            // count.
            menuItemDelegate.updateItemWidth(data.size(), getContext());

            ((DefaultMultiTypeAdapter) menuRecyclerView.getAdapter()).setItems(data);
        }
    }

    @Override
    public void showSettleStatus(SettleStatus settleStatus) {
        // A null status or a missing view leaves the current status shown.
        if (settleStatus == null) {
            return;
        }
        if (settleStatusView == null) {
            return;
        }
        settleStatusView.setStatus(settleStatus);
    }

    @Override
    public void showTabs(@NonNull List<MenuConfig> tabConfig) {
        if (!tabViews.isEmpty()) {
            tabViews.clear();
        }

        if (tabContainer.getChildCount() > 0) {
            tabContainer.removeAllViews();
        }

        // More than three tabs selects the four-tab layout: 3 configs use
        // retail_order_workbench_tab_3, while 4 or 5 configs use retail_order_workbench_tab_4.
        boolean isTabNum4 = tabConfig.size() > 3;
        boolean hasCycleBuy = false;
        boolean hasHealthTrans = false;
        for (int i = 0; i < tabConfig.size(); i++) {
            MenuConfig config = tabConfig.get(i);
            if (config.type == 16) {
                hasCycleBuy = true;
            }
            if (config.type == 18) {
                hasHealthTrans = true;
            }
            View view = createTabView(config, isTabNum4);

            // Only the first tab starts selected; the click at the end then switches its content
            // in.
            if (i == 0) {
                view.setSelected(true);
            }
            tabViews.add(view);
            tabContainer.addView(view);
        }


        // 处理中订单
        if (null == processOrderFragment) {
            // Fragments that already exist are kept, so their state survives a later showTabs.
            processOrderFragment = new RetailProcessOrderTabFragment();
            processOrderFragment.visibilityChecker = visibilityChecker;
        }
        // 预约订单
        if (null == preOrderFragment) {
            preOrderFragment = new RetailPreOrderTabFragment();
            preOrderFragment.emptyChecker = visibilityChecker;
        }
        // 全部订单
        if (null == allOrderFragment) {
            allOrderFragment = new RetailAllOrderTabFragment();
            allOrderFragment.visibilityChecker = visibilityChecker;
        }
        if (hasCycleBuy && null == cycleBuyFragment) {
            cycleBuyFragment = new RetailCycleBuyTabFragment();
            cycleBuyFragment.checker = visibilityChecker;
        }
        if (hasHealthTrans && null == healthTransFragment) {
            healthTransFragment = new RetailHealthTransTabFragment();
            healthTransFragment.dateFilter = visibilityChecker;
        }
        // performClick goes through onClick, so this first switch is dropped if another tab click
        // was accepted less than 200 ms earlier.
        if (!tabViews.isEmpty()) {
            // 触发第0个tab显示
            tabViews.get(0).performClick();
        }
    }

    /**
     * 创建tab子View
     *
     * @param config  当前tab相对于请求config的数据
     * @param tabNum4 tab数量是否为4
     * @return tab view
     */
    private View createTabView(MenuConfig config, boolean tabNum4) {
        // Inflated without attaching, because showTabs adds the view itself; the tag holds
        // config.type, which onClick and switchTab later read back as an int.
        TextView parentView = (TextView) getLayoutInflater().inflate(tabNum4 ? R.layout.retail_order_workbench_tab_4 : R.layout.retail_order_workbench_tab_3,
                tabContainer, false);
        parentView.setText(config.name);
        parentView.setTag(config.type);

        parentView.setOnClickListener(this);
        return parentView;
    }

    @Override
    public void onClick(View view) {
        AppLogger.logInfo(WorkbenchFragment2.TAG, "触发了点击事件" + (view.getTag()));
        long currentTime = System.currentTimeMillis();
        // Example: an accepted click at t = 1000 ms makes a click at 1150 ms return here, while
        // one at 1200 ms goes through.
        if (currentTime - lastClickTime < CLICK_INTERVAL_MS) {
            AppLogger.logInfo(WorkbenchFragment2.TAG, "点击间隔小于阈值跳出");
            return;
        }
        lastClickTime = currentTime;
        // The tag must be an Integer, as createTabView sets it.
        int tab = (int) view.getTag();
        switchTab(tab, true);
    }

    private void switchTab(int tab, boolean refreshTabs) {
        // Without a FragmentManager, such as when the fragment is not attached, no switch happens
        // and currentFragment is unchanged.
        if (getFragmentManager() == null) {
            return;
        }

        // processOrderFragment is the fallback for any tab type not listed below.
        Fragment fragment = processOrderFragment;
        Fragment unAuthorizationFragment = getUnAuthorizationFragment(tab);
        // A no-authorization placeholder takes precedence over the tab's own fragment.
        if (unAuthorizationFragment != null) {
            fragment = unAuthorizationFragment;
        } else {
            switch (tab) {
                // 预约订单
                case 12:
                    fragment = preOrderFragment;
                    break;
                // 处理中订单
                case 14:
                    fragment = processOrderFragment;
                    break;
                // 全部订单
                case 15:
                    fragment = allOrderFragment;
                    break;
                case 16:
                    fragment = cycleBuyFragment;
                    break;
                case 18:
                    fragment = healthTransFragment;
                    break;
                default:
                    break;
            }
        }

        // Choosing the tab already shown does nothing, not even a selection update; a placeholder
        // is a new object each time, so it never matches here.
        if (currentFragment == fragment) {
            return;
        }

        // Only clicked switches update which tab view looks selected.
        if (refreshTabs) {
            for (View tabView : tabViews) {
                Object tag = tabView.getTag();
                if (tag instanceof Integer) {
                    tabView.setSelected(tab == (int) tag);
                }
            }
        }

        // The previous tab is hidden, not removed, so it keeps its state. A no-authorization
        // placeholder is removed instead, since a new one is built on every switch. A fragment is
        // added to R.id.fl_content only the first time it is shown.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (currentFragment instanceof RetailNativeNoAuthorizationFragment) {
            transaction.remove(currentFragment);
        } else if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        AppLogger.logInfo(TAG, "isAdded==" + fragment.isAdded() + "  fragment==" + fragment.toString());
        if (fragment.isAdded()) {
            AppLogger.logInfo(TAG, fragment.toString() + "执行transaction show");
            transaction.show(fragment);
        } else {
            AppLogger.logInfo(TAG, fragment.toString() + "执行transaction add");
            transaction.add(R.id.fl_content, fragment);
        }
        // commitAllowingStateLoss does not throw if the state was already saved, at the cost that
        // this change may not be restored.
        transaction.commitAllowingStateLoss();

        // Set right after commit, even though the transaction itself runs later.
        currentFragment = fragment;
    }

    private Fragment getUnAuthorizationFragment(int tab) {
        // A placeholder is built only when the switch is off, the tab's key is reported as
        // unauthorized and a non-empty key exists.
        boolean tabAuthorizationSwitchOpen = RetailHornConfig.isSwitchEnabled("Retail_Authorization_Horn_Order_Switch");
        String authorizationUrl = getAuthorizationUrl(tab);
        boolean isTargetUrlNotAuthorized = AuthorizationUrlUtils.isUrlUnauthorized(authorizationUrl);
        AppLogger.logInfo("RetailAuthorization", "getUnAuthorizationFragment, isOpen: " + tabAuthorizationSwitchOpen + ", type：" + tab + ", authorizationUrl：" + authorizationUrl + ", isTargetUrlNotAuthorized：" + isTargetUrlNotAuthorized);
        if (!tabAuthorizationSwitchOpen && isTargetUrlNotAuthorized) {
            try {
                // With no PoiInfo the report carries an empty poiid tag; any failure while
                // reporting is logged and does not stop the placeholder.
                String poiId = "";
                if (PoiManager.getInstance().getPoiInfo() != null) {
                    poiId = PoiManager.getInstance().getPoiInfo().wmPoiId;
                }
                AppLogger.logInfo("RetailAuthorization", "getUnAuthorizationFragment, poiId: " + poiId);
                Map<String, String> tags = new HashMap<>();
                tags.put("poiid", poiId);
                QualityMonitor.reportValue("sgb_permisson_order", 0.0f, tags);
            } catch (Exception e) {
                AppLogger.logInfo("RetailAuthorization", "RETAIL_PERMISSION_ORDER report error: " + e.getMessage());
            }
            // Same lookup as above; tab types with no key, such as 18, get a null url and so no
            // placeholder.
            String url = getAuthorizationUrl(tab);
            AppLogger.logInfo("RetailAuthorization", "getUnAuthorizationFragment, url: " + url);
            if (!TextStyleUtils.isEmptyOrNull(url)) {
                Bundle bundle = new Bundle();
                // The placeholder reads its target key from the "url" argument.
                bundle.putString("url", url);
                RetailNativeNoAuthorizationFragment retailNativeNoAuthorizationFragment = new RetailNativeNoAuthorizationFragment();
                retailNativeNoAuthorizationFragment.setArguments(bundle);
                return retailNativeNoAuthorizationFragment;
            }
        }
        return null;
    }

    /**
     * Maps the tab types 12, 14, 15 and 16 to authorization keys; every other type gives null.
     */
    private String getAuthorizationUrl(int tab) {
        String authorizationUrl = null;
        switch (tab) {
            case 12:
                authorizationUrl = "retail_tab_pre_order";
                break;
            case 14:
                authorizationUrl = "retail_tab_processing_order";
                break;
            case 15:
                authorizationUrl = "retail_tab_all_order";
                break;
            case 16:
                authorizationUrl = "retail_tab_cycle_buy_order";
                break;
            default:
                break;
        }
        return authorizationUrl;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The reach event is sent on pause as well as on hide.
        reportReachNotification();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Polling and notices stop here; onResume and onStart restart them when the fragment is
        // visible.
        PressureManager.getInstance().stopPolling();
        NoticeManager2.getInstance().cancelNotices(this);
        stopHealthNotice();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SpManager.getInstance().observeList(RetailPoiInfo.class, retailPoiObserver);
        SpManager.getInstance().observeList(PoiInfo.class, poiObserver);
        // 清理回调
        CallbackManager.getInstance().callback = null;
        RefreshManager.getInstance().refreshView = null;
        // 清除顶部公告
        NoticeManager2.getInstance().unBind(this);
        // 清除提示公告
        if (PoiCategoryChecker.isPoiCategory(3)) {
            HealthMsgNoticeManager.getInstance()
                    .unbind();
        }
        ScreenShotManager.getInstance().unregisterObserver(AppEnv.getApplication());
        // Polling is stopped again here, in case the view is destroyed without a prior onStop.
        PressureManager.getInstance()
                .stopPolling();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller is recreated by the next initViews if the fragment is used again.
        healthControl = null;
        unregisterCommunicationReceiver();
    }

    private void unregisterCommunicationReceiver() {
        if (communicationReceiver != null) {
            try {
                // A failure here, such as a receiver that was never registered, is logged and
                // ignored.
                getActivity().unregisterReceiver(communicationReceiver);
            } catch (Exception e) {
                AppLogger.logExceptionTagged(COMMUNICATION_ACTION, e);
            }
        }
    }

    private void bindPullRefresh(View parentView) {
        pullRefreshController = new ShopPrivilegeView(parentView, this);
        // expireDate receives the fragment identity from getPoiId, then the state is set to true
        // right away.
        pullRefreshController.expireDate = getPoiId();
        pullRefreshController.updatePrivilegeState(true);
    }

    private void clearSelection() {
        // The controller is null before initViews, and then nothing happens.
        final ShopPrivilegeView controller = pullRefreshController;
        if (controller != null) {
            controller.updatePrivilegeState(true);
        }
    }

    @Override
    public void release() {
        // 重置头部偏移
        PullRefreshHoverHeaderBehavior pullRefreshHoverHeaderBehavior =
                (PullRefreshHoverHeaderBehavior) pullRefreshHoverLayout.getBehavior();
        if (pullRefreshHoverHeaderBehavior.getOffset() != 0) {
            pullRefreshHoverHeaderBehavior.setTopAndBottomOffset(0);
        }
    }

    @Override
    public Set<Integer> supportTypes() {
        // A new set is built on every call.
        return new HashSet<>(Arrays.asList(3, 2, 1, 4));
    }

    @Override
    public NoticeTipBase getTipViewAdapter() {
        return new NoticeMultiTip() {
            @Override
            public ViewGroup findContainer(View tipView) {
                // Each call to findContainer adds the tip view to notice_tip_layout before
                // returning that layout.
                LinearLayout linearLayout = contentView.findViewById(R.id.notice_tip_layout);
                linearLayout.addView(tipView);
                return linearLayout;
            }
        };
    }

    @Override
    public final void setOrderStatus(int orderStatus) {
        // Only status 17 triggers anything; all other values are ignored.
        if (orderStatus != 17) {
            return;
        }
        for (View tabView : tabViews) {
            int type = (int) tabView.getTag();
            // 切到全部订单tab
            if (type == 15) {
                // Clicks each tab view of type 15, which goes through onClick and its 200 ms
                // debounce.
                tabView.performClick();
            }
        }
    }

    @Override
    public boolean isForceVisible() {
        // True while the fragment is added and not hidden, whatever the user-visible hint says.
        return isAdded() && !isHidden();
    }

    private void getCategoryId() {
        // Outside category 3 this does nothing; otherwise it marks the health manager attached and
        // starts loading.
        if (!PoiCategoryChecker.isPoiCategory(3)) {
            return;
        }
        HealthMsgNoticeManager.getInstance().attached = true;
        HealthMsgNoticeManager.getInstance()
                .startLoad();
    }

    private void stopHealthNotice() {
        if (!PoiCategoryChecker.isPoiCategory(3)) {
            return;
        }
        // Clearing the flag is the only stop step; no load is cancelled here.
        HealthMsgNoticeManager.getInstance().attached = false;
    }

    @Override
    public HealthNoticeTipContainer getTipView() {
        return new HealthNoticeTipContainer() {
            @Override
            public ViewGroup createContainer() {
                // The container is looked up in contentView each time the returned object is asked
                // for it.
                return ((ViewGroup) contentView.findViewById(R.id.health_notice_tip_layout));
            }
        };
    }

    private void reportReachNotification() {
        Map<String, Object> params = new HashMap<>();
        params.put("event", "1");
        // Sends a map broadcast with event "1"; it is called from onPause and when the fragment is
        // hidden.
        BroadcastUtil.sendMapBroadcast("kRetailReachNotification", params);
    }

    @Override
    public final int getType() {
        return 2;
    }

    @Override
    public final int mapOrderStatus(int tabIndex) {
        // Returns 0 for every tab index.
        return 0;
    }

    @Override
    public int pageId() {
        return 2;
    }

    @Nullable
    @Override
    public String getPageName() {
        return "c_ixvoza_online_e_qw7uwbgs";
    }
}
