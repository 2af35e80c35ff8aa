package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.app.AlertDialog;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import com.meituan.metrics.TagsProvider;
import com.meituan.metrics.lifecycle.PageLifecycleManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.tab.TopTabManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.AuditStatusLoader;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.MrnManager;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.DemotionApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.EmgcyCheckApi;
import com.sankuai.meituan.meituanwaimaibusiness.speed.StartupSpeedTracker;
import com.sankuai.meituan.meituanwaimaibusiness.ui.view.CommonScsEntryFloatView;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.AppConfig2;
import com.sankuai.wme.OpportunityLauncher;
import com.sankuai.wme.PageCaptureSource;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.api.UpdateProtocolCountRequest;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.fragment.DismissListener;
import com.sankuai.wme.baseui.manager.BaseTopTabManager;
import com.sankuai.wme.baseui.manager.ITopTabManager;
import com.sankuai.wme.baseui.manager.TopTabType;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.fingerprint.FingerPrintManager;
import com.sankuai.wme.idletask.IdleTask;
import com.sankuai.wme.idletask.IdleTaskDispatcher;
import com.sankuai.wme.im.IRetailIM;
import com.sankuai.wme.im.SceneAdapterFactory;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.orderapi.ActivityResultHandler;
import com.sankuai.wme.orderapi.GuideView2;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.polling.OrderRiskDialog;
import com.sankuai.wme.push.PushTokenCache;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.tip.TipListView;
import com.sankuai.wme.tip.TipManager;
import com.sankuai.wme.tmatrix.TMatrixGetRetailPageIdAdapter;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.GroupSettings;
import com.sankuai.wme.utils.ImPushSwitches;
import com.sankuai.wme.utils.NetworkUtil2;
import com.sankuai.wme.utils.NotificationHelper2;
import com.sankuai.wme.utils.StatusBarUtils2;
import com.sankuai.waimai.foundation.core.base.activity.IdentifierProvider;
import com.sankuai.waimai.touchmatrix.rebuild.biz.TMatrixBizProvider;
import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.SplashScreenProvider;

/**
 * 主页面
 * <p/>
 */
public class MainActivity extends BaseActivity implements ActivityResultHandler, AuditStatusLoader.AuditStatusListener, TagsProvider, SplashScreenProvider, GuideView2, TMatrixBizProvider, IdentifierProvider, PageCaptureSource {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG;
    public static boolean sAppStated;

    /**
     * The polling is always reset before it is started again. The start argument depends on
     * whether the first idle start has already run.
     */
    public static void startPolling() {
        OrderApi.getPolling().reset();
        if (sAppStated) {
            OrderApi.getPolling().start(null, AppEnv.getAppContext(), 3);
        } else {
            OrderApi.getPolling().start(null, AppEnv.getAppContext(), 7);
        }
    }

    private void addOnStartDealyInit() {
        // When PatchProxy reports support, the dispatched call takes the place of this whole body.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ca66dd01a2b2e8a225e6e2b9b39cb34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ca66dd01a2b2e8a225e6e2b9b39cb34");
            return;
        }
        // Every onStart queues these tasks again, and they run when the dispatcher finds idle
        // time, not during onStart.
        IdleTaskDispatcher.getInstance()
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        // startPolling reads sAppStated before it is set here, so the first idle
                        // run starts polling with 7 and later calls use 3.
                        startPolling();
                        sAppStated = true;
                    }
                }, "startPolling"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        // The tip list may still be null when this task runs, so the listener is
                        // only registered if it exists.
                        if (mLlToptiplist != null) {
                            mLlToptiplist.registerDataChangeListener(mTipDataChangeListener);
                        }
                    }
                }, "registerDataChangeListener"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        EmgcyCheckApi.emgcyCheck(getNetWorkTag(), MainActivity.this);
                    }
                }, "EmgcyCheckApi#emgcyCheck"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        // The polling state is read before the flag is handled. The risk dialog is
                        // shown only when polling is not running, but the flag is always cleared
                        // once it was set.
                        boolean isPollingStarted = OrderApi.getPolling().isPolling(MainActivity.this);
                        if (SpManager.clearObservers().getBoolean("key_show_show_solve_polling", false)) {
                            if (!isPollingStarted) {
                                // Any earlier risk dialog is dismissed before a new one is shown,
                                // so mPollingDialog refers to at most one visible dialog.
                                closeDialog(mPollingDialog);
                                mPollingDialog = OrderRiskDialog.showOrderRiskDialog(MainActivity.this);
                            }
                            SpManager.clearObservers().putBoolean("key_show_show_solve_polling", false);
                            NotificationHelper2.cancelNotification(10015);
                        }
                    }
                }, "checkPollingAndShowSettingGuides"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        OrderApi.getPrint().autoUpdateTemplate();
                    }
                }, "leastAutoUpdatePrinterTemplate"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        DemotionApi.checkDemotion();
                    }
                }));
    }

    public boolean mIsLegalLaunch = true;
    public AlertDialog mPollingDialog;
    public PageTab mTab = null;
    public CommonScsEntryFloatView mCommonScsEntryView;
    public TipManager.TipCountListener mTipDataChangeListener;
    public Fragment mCurrentCheckFragment;
    public Fragment mLastCheckFragment;
    public TipListView mLlToptiplist;
    public BaseTopTabManager tabManager;
    public static int WM_POI_TYPE;
    public static int RETAIL_POI_TYPE;
    public static int YIYAO_POI_TYPE;
    public int mCurrentPoiType = MainActivity.WM_POI_TYPE;
    public boolean isPoiPromotionRedPointShowing = false;

    @Override
    public void onStart() {
        super.onStart();
        AppLogger.logInfo(TAG, "onStart: ");
        // An illegal launch skips all start work, including the login check, the POI refresh and
        // the idle tasks.
        if (!mIsLegalLaunch) {
            AppLogger.logInfo(TAG, "MainActivity onStart mIsLegalLaunch:" + mIsLegalLaunch);
            return;
        }
        StartupSpeedTracker.getInstance().markMainStart();
        MonitorManager2.getInstance().startTask("main_start");
        // The login screen is opened, but the rest of onStart still runs for the logged-out user.
        if (!UserCenter2.isLogin()) {
            AccountManager2.prepareLogin();
            WMECustomLoginActivity.startActivity(AppEnv.getAppContext());
        }
        /* poi信息数据更新*/
        PoiManager.getInstance().updatePoiRemote(this, null, new ResponseSubscriber<BaseResponse<PoiInfo>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<PoiInfo> response) {
                final PoiInfo poiInfo = response.data;
                //判断是否是CRM灰度门店
                if (poiInfo != null && poiInfo.crmGray && poiInfo.showProtocol && !TextUtils.isEmpty(poiInfo.crmProtocolUrl)) {
                    final ResponseSubscriber responseSubscriber = new ResponseSubscriber<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            final StringResponse stringResponse = (StringResponse) response;
                            if (poiInfo != null && !TextUtils.isEmpty(poiInfo.crmProtocolUrl)) {
                                MemoryGcHook.custom(WmRouterHelper.getRouter(), poiInfo.crmProtocolUrl).open(MainActivity.this);
                            }
                        }
                    };
                    WMNetwork.sendRequest(WMNetwork.getService(UpdateProtocolCountRequest.class).request(), responseSubscriber, NetworkUtil2.getNetworkTypeName(MainActivity.this));
                }
            }
        });

        FingerPrintManager.reportFingerprint("start");

        if (PoiLicenseHelper.isRetailPoi()) {
            // The IM unread count is refreshed on start only for retail stores.
            upDateIMTabCount();
        }
        PushTokenCache.getInstance().clearExpiredTokensIfDue();

        updateTabMeDot();
        addOnStartDealyInit();
        StartupSpeedTracker.getInstance().reportMainEnd();
        MonitorManager2.getInstance().startTask("main_start_end");
    }


    /**
     * Null-safe, and acts only on a showing dialog. A failure to dismiss is logged and not
     * rethrown.
     */
    private void closeDialog(AlertDialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, "144514b83a9755c332aab922d505b3ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, changeQuickRedirect, false, "144514b83a9755c332aab922d505b3ec");
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                AppLogger.logExceptionTagged(TAG, e);
            }
        }
    }


    private void upDateIMTabCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65ae98cded227f78487f76c8cbda6840", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65ae98cded227f78487f76c8cbda6840");
            return;
        }
        // The scene adapter is used only when the switch is on and an adapter exists. Otherwise
        // the retail IM adapter refreshes the count.
        if (ImPushSwitches.imOtherEnabled && SceneAdapterFactory.getSceneAdapter() != null) {
            SceneAdapterFactory.getSceneAdapter().refreshUnreadCount();
        } else {
            AdapterManager.getInstance().getAdapter(IRetailIM.class).refreshUnreadCount();
        }
    }

    private void upDateTheme() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3bd6403088cc71238f9d8353e747f84b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3bd6403088cc71238f9d8353e747f84b");
            return;
        }
        StatusBarUtils2.applyTheme(this);
    }

    /**
     * 负责跟top tab相关设置
     * 1. 根据门店类型创建tab管理器并选中默认的TopTabType
     * 2. 为tab设置切换、点击和初始化事件监听
     */
    private void setTabView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ced451c252efb574b37674a5bee882f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ced451c252efb574b37674a5bee882f6");
            return;
        }
        // Defaults to false, so with no stored value only the retail and default managers are
        // possible.
        boolean isTabEnable = SpManager.clearObservers().getBoolean("tabEnable", false);
        if (isTabEnable) {
            // The category check comes before the retail check, so a store that matches both gets
            // the health manager. mCurrentPoiType always follows the manager that was chosen.
            if (PoiCategoryChecker.isPoiCategory(3)) {
                tabManager = AdapterManager.getInstance()
                        .getAdapterByKey(ITopTabManager.class, "HealthTopTabManagerHelper").createTabManager(this, mTab, R.id.content);
                mCurrentPoiType = YIYAO_POI_TYPE;
            } else if (PoiLicenseHelper.isRetailPoi()) {
                tabManager = AdapterManager.getInstance()
                        .getAdapterByKey(ITopTabManager.class, "RetailTopTabManagerHelper").createTabManager(this, mTab, R.id.content);
                mCurrentPoiType = RETAIL_POI_TYPE;
            } else {
                tabManager = new TopTabManager(this, mTab, R.id.content);
                mCurrentPoiType = WM_POI_TYPE;
            }
        } else {
            if (PoiLicenseHelper.isRetailPoi()) {
                tabManager = AdapterManager.getInstance()
                        .getAdapterByKey(ITopTabManager.class, "RetailTopTabManagerHelper").createTabManager(this, mTab, R.id.content);
                mCurrentPoiType = RETAIL_POI_TYPE;
            } else {
                tabManager = new TopTabManager(this, mTab, R.id.content);
                mCurrentPoiType = WM_POI_TYPE;
            }
        }

        // When group mode is enabled it overrides every other default tab choice.
        if (GroupSettings.isGroupEnabled()) {
            tabManager.selectTab(TopTabType.GROUP);
        } else if (isTabEnable) {
            if (PoiCategoryChecker.isPoiCategory(3)) {
                tabManager.selectTab(TopTabType.WORKBENCH);
            } else if (PoiCategoryChecker.isPoiCategory(2)) {
                tabManager.selectTab(TopTabType.WORKBENCH);
            } else {
                tabManager.selectTab(TopTabType.ORDER);
            }
        } else if (PoiLicenseHelper.isRetailPoi()) {
            tabManager.selectTab(TopTabType.WORKBENCH);
        } else {
            tabManager.selectTab(TopTabType.ORDER);
        }
        // Cleared so the first switch after the tabs are built sees a null last fragment.
        mCurrentCheckFragment = null;
        tabManager.tabSwitchListener = new BaseTopTabManager.TabSwitchListener() {
            @Override
            public void onTabSwitched(Fragment fragment, int index) {
                if (PatchProxy.isSupport(new Object[]{fragment, index}, this, changeQuickRedirect, false, "4d30488abb8d50a1169d5a8003cc4610", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{fragment, index}, this, changeQuickRedirect, false, "4d30488abb8d50a1169d5a8003cc4610");
                    return;
                }
                // Tab clicks are reported here only for non-retail stores.
                if (!PoiLicenseHelper.isRetailPoi()) {
                    reportTabClick(index);
                }
                // The first tab gets no speed task or opportunity trigger when it is switched to.
                if (index != 0) {
                    MonitorManager2.getInstance().startSpeedTask("OnTabChanged");
                    OpportunityLauncher.startHomeLoadFinish();
                    OpportunityLauncher.trigger();
                    AppLogger.logInfo("CURRENT_FRAGMENT", fragment.getClass().getSimpleName());
                }
                if (fragment instanceof DismissListener) {
                    ((DismissListener) fragment).onDismiss();
                }
                // Shift the current fragment to last before storing the new one, so the Flutter
                // check compares the page being left with the page being entered.
                mLastCheckFragment = mCurrentCheckFragment;
                mCurrentCheckFragment = fragment;
                // Switching into or out of a FlutterFragment replays a pause and then a resume of
                // this activity on the page lifecycle manager. Pause must come first so the resume
                // marks the new page as current.
                if (mLastCheckFragment instanceof FlutterFragment || mCurrentCheckFragment instanceof FlutterFragment) {
                    PageLifecycleManager.getInstance().onActivityPaused(MainActivity.this);
                    PageLifecycleManager.getInstance().onActivityResumed(MainActivity.this);
                }
                AppConfig2.getInstance().onPageChanged(MainActivity.this);
            }

        };

        tabManager.setTabSelectedListener(new BaseTopTabManager.TabSelectedListener() {
            @Override
            public void onTabSelected(Fragment fragment, int index, TopTabType tabType) {
                AppLogger.logInfo(TAG, "onTabClicked() called with: , index = [" + index + "], tabType = [" + tabType + "]");
                // Only the first tab triggers a demotion check on selection. Start-up also queues
                // one idle check.
                if (index == 0) {
                    // demotion request
                    DemotionApi.checkDemotion();
                }

                // MRN is initialised lazily on the first tab selection that finds it
                // uninitialised.
                if (!MrnManager.initialized) {
                    MrnManager.initMRN();
                }

                MonitorManager2.getInstance().startSpeedTask("onTabClicked");
                OpportunityLauncher.startHomeLoadFinish();
                OpportunityLauncher.trigger();

                // 刷新tip信息
                refreshTopTipList();
                //针对服务tab的角标
                if (tabType.getValue() == TopTabType.SERVICES.getValue()) {
                    SpManager.clearObservers().putBoolean("top_tab_service_clicked", true);
                    // The clicked flag was written true just above, so the first operand is always
                    // false and the badge stays shown only while the unread flag is set.
                    tabManager.updateTabBadge(TopTabType.SERVICES,
                            !SpManager.clearObservers().getBoolean("top_tab_service_clicked", false)
                                    || SpManager.clearObservers().getBoolean("top_tab_service_unread", false));
                }
                // Non-retail stores report the click directly. Retail stores pass the red-point
                // state to the adapter, which may be absent.
                if (tabType == TopTabType.POI_PROMOTION) {
                    if (!PoiLicenseHelper.isRetailPoi()) {
                        reportPoiPromotionTabMCForWM();
                    } else {
                        TMatrixGetRetailPageIdAdapter adapter = AdapterManager.getInstance().getAdapterByKey(TMatrixGetRetailPageIdAdapter.class, "retail_get_ad_page_id");
                        if (adapter != null) {
                            adapter.onPromotionTabClicked(MainActivity.this, isPoiPromotionRedPointShowing);
                        }
                    }
                }
                // The float view may not be set, so tab clicks are forwarded only when it exists.
                if (null != mCommonScsEntryView) {
                    mCommonScsEntryView.setOnTabClickHandler(fragment, index, tabType);
                }
            }
        });

        tabManager.tabInitListener = new BaseTopTabManager.TabInitListener() {
            @Override
            public void onTabInit(PageTab tab) {
                if (PatchProxy.isSupport(new Object[]{tab}, this, changeQuickRedirect, false, "1b05393f65ec3e03667df69464358ed1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{tab}, this, changeQuickRedirect, false, "1b05393f65ec3e03667df69464358ed1");
                    return;
                }
                AppLogger.logInfo(TAG, "top tab size changed!");
            }
        };
    }
}
