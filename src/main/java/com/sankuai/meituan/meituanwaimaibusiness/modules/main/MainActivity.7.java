package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import com.dianping.nvnetwork.shark.monitor.NetMonitorStatus;
import com.dianping.nvnetwork.shark.monitor.NetStatusProvider;
import com.dianping.titans.js.JsHandlerFactory;
import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.aurora.AuroraUtils;
import com.meituan.android.aurora.Leisure;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.metrics.TagsProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.multiprocess.PublishReceiverManager;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.PushResourceDao;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.AuditStatusLoader;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.MrnPreLoadManager;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.DemotionApi;
import com.sankuai.meituan.meituanwaimaibusiness.speed.StartupSpeedTracker;
import com.sankuai.meituan.meituanwaimaibusiness.ui.view.CommonScsEntryFloatView;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.DialogUtil;
import com.sankuai.meituan.shell.aspect.RouteAspect;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.waimai.foundation.core.base.activity.IdentifierProvider;
import com.sankuai.waimai.touchmatrix.rebuild.biz.TMatrixBizProvider;
import com.sankuai.wme.OpportunityLauncher;
import com.sankuai.wme.PageCaptureSource;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.manager.TabManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.idletask.IdleTaskDispatcher;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.knb.KeepLiveWebView;
import com.sankuai.wme.monitor.MemoryCleanManager;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.orderapi.ActivityResultHandler;
import com.sankuai.wme.orderapi.GuideView2;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.polling.OrderRiskDialog;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.NotificationHelper2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BroadcastUtil;

import de.greenrobot.event.EventBus;
import io.flutter.embedding.android.SplashScreenProvider;
import org.json.JSONObject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Main screen that reads launch extras to pick a page or show dialogs, and tears down the app-wide
 * services it holds when destroyed. Most work is skipped when mIsLegalLaunch is false.
 */
public class MainActivity extends BaseActivity implements ActivityResultHandler,
        AuditStatusLoader.AuditStatusListener, TagsProvider, SplashScreenProvider, GuideView2, TMatrixBizProvider, IdentifierProvider, PageCaptureSource {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG;
    /**
     * 记录 MainActivity 实例数量
     */
    public static int sMainActivityCount = 0;
    public static NetMonitorStatus sNetMonitorStatus;
    public static NetMonitorStatus sLNetMonitorStatus;
    public static String sPushStatus;
    public static String sLPushStatus;

    public MainController mController;
    public LocalBroadcastManager mBroadcastManager;

    public AlertDialog mPollingDialog;

    public Subscription mSubscription;

    public PowerManager.WakeLock mWakeLock;

    public Fragment mCurrentCheckFragment;
    public Fragment mLastCheckFragment;

    public BatteryAlertManager mReportStatusManager;

    public TabManager tabManager;

    public CommonScsEntryFloatView mCommonScsEntryView;
    public boolean mWMBPHFOrderGuideNotificationFlag = false;

    public boolean hasShowServiceMarket = false;

    public boolean mIsLegalLaunch = true;

    public PageTab mTab = null;

    public CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    private void processIntentExtra() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e34d4dcfcff95e4b299a23983ae1f2a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e34d4dcfcff95e4b299a23983ae1f2a0");
            return;
        }
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // 读取intent数据，异常时直接返回
        Bundle extras;
        try {
            extras = intent.getExtras();
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            return;
        }

        // extras数据不存在则直接返回
        if (extras == null) {
            return;
        }

        // Each extra is handled in its own try block. An exception in any of the blocks up to the
        // tabCode block returns at once and skips every later block. Only the scheme publish block
        // below lets processing go on.
        try {
            if (extras.containsKey("restType")) {
                final String restType = extras.getString("restType");
                if (!TextUtils.isEmpty(restType) && restType.equals("1")) {
                    String title = "";
                    String info = "";
                    try {
                        // These replace the "" defaults and may be null when the extras are
                        // absent.
                        title = intent.getStringExtra("title");
                        info = intent.getStringExtra("rest_mind");
                    } catch (Exception e) {
                        AppLogger.logExceptionTagged(TAG, e);
                        return;
                    }
                    DialogUtil.showNoticeDialog(this, title, info);
                }
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            return;
        }

        try {
            if (extras.containsKey("showOpenGateDialog")) {
                boolean showOpenGateDialog = extras.getBoolean("showOpenGateDialog", false);
                if (showOpenGateDialog) {
                    DialogUtil.createConfirmDialog(this, "", "恭喜您开门成功!");
                }
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            return;
        }

        // 保存订单列表默认选中tab信息
        try {
            // tabIndex takes priority. The scheme query is parsed only when tabIndex is missing.
            if (extras.containsKey("tabIndex")) {
                String fehomeTabIndex = extras.getString("tabIndex");
                StorageUtil.putSharedValue(AppEnv.getAppContext(), "orderTabIndex", fehomeTabIndex, 0);
                AppLogger.logInfo(TAG, "save orderTabIndex:" + fehomeTabIndex);
            } else if (extras.containsKey("extra_scheme_dispatch")) {
                String schemeString = extras.getString("extra_scheme_dispatch");
                if (!TextUtils.isEmpty(schemeString)) {
                    Uri schemeUri = Uri.parse(schemeString);
                    String schemePageCode = schemeUri.getQueryParameter("extra_page_code");
                    String mainType = schemeUri.getQueryParameter("mainType");
                    String schemeFeHomeTabIndex = schemeUri.getQueryParameter("tabIndex");
                    // The tab index is saved only for page code 11 with mainType V2, e.g. a scheme
                    // with extra_page_code=11&mainType=V2&tabIndex=2 saves "2".
                    if (String.valueOf(11).equals(schemePageCode) &&
                            "V2".equals(mainType) &&
                            !TextUtils.isEmpty(schemeFeHomeTabIndex)) {
                        StorageUtil.putSharedValue(AppEnv.getAppContext(), "orderTabIndex", schemeFeHomeTabIndex, 0);
                        AppLogger.logInfo(TAG, "extra scheme save orderTabIndex:" + schemeFeHomeTabIndex);
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            return;
        }

        try {
            if (extras.containsKey("extra_page_code")) {
                String pageCode = extras.getString("extra_page_code");
                // The page code may have been put as a String or an int. getString gives null for
                // an int value, so the int is read instead.
                if (TextUtils.isEmpty(pageCode)) {
                    pageCode = String.valueOf(extras.getInt("extra_page_code"));
                }
                AppLogger.logInfo(TAG, "selectPage pageCode:" + pageCode);
                if (!TextUtils.isEmpty(pageCode)) {
                    // A non-numeric code throws here and skips all later extras. When both
                    // extra_page_code and tabCode are present, both are applied and tabCode runs
                    // last.
                    selectPage(Integer.parseInt(pageCode));
                    jumpToPage(Integer.parseInt(pageCode));
                }
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            return;
        }

        try {
            if (extras.containsKey("tabCode")) {
                String tabCode = extras.getString("tabCode");
                AppLogger.logInfo(TAG, "selectPage tabCode:" + tabCode);
                if (!TextUtils.isEmpty(tabCode)) {
                    selectPage(Integer.parseInt(tabCode));
                    jumpToPage(Integer.parseInt(tabCode));
                }
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            return;
        }

        try {
            String scheme = intent.getStringExtra("extra_scheme_dispatch");
            // A failure here is only logged, so the polling-notification check below still runs.
            if (!TextUtils.isEmpty(scheme) && scheme.contains(PushResourceDao.PUSH_ORDER_CS_MSG_ALL.toString())) {
                JSONObject data = new JSONObject();
                data.put("action", "offline_unread");
                JsHandlerFactory.publish(data);
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }

        String intentAction = intent.getAction();
        // 轮询异常通知进入主界面
        if ("com.sankuai.meituan.meituanwaimaibusiness.ACTION.SHOW_SOLVE_POLLING_NOTIFICATION".equals(intentAction)) {
            // The dialog is shown only while polling is abnormal. The old dialog is closed first
            // so repeated notifications do not stack dialogs.
            if (!OrderApi.getPolling().isPollingNormal(this)){
                closeDialog(mPollingDialog);
                mPollingDialog = OrderRiskDialog.showOrderRiskDialog(this);
            }
            // The flag and the notification are cleared even when polling is normal and no dialog
            // is shown.
            SpManager.getInstance().putBoolean("key_show_show_solve_polling", false);
            NotificationHelper2.cancelNotification(10015);
        }
    }

    private void jumpToPage(int pageCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(pageCode)}, this, changeQuickRedirect, false, "1c72e77349364b972d71b63d509ce611", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(pageCode)}, this, changeQuickRedirect, false, "1c72e77349364b972d71b63d509ce611");
            return;
        }
        AppLogger.logInfo(TAG, "pageCode = " + pageCode);
        // Only page code 4 has a jump action. The service market opens at most once until onResume
        // clears hasShowServiceMarket.
        if (pageCode == 4) {
            if (!hasShowServiceMarket) {
                RouterHelper.openServiceMarket(MainActivity.this);
                hasShowServiceMarket = true;
                AppLogger.logInfo(TAG, "mainActivity show service market!!!");
            } else {
                AppLogger.logInfo(TAG, "mainActivity has show service market!!!");
            }
        }
    }

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread posts
     * them.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onDestroy() {
        AppLogger.logInfo("MainActivity", "MainActivity onDestroy!! isForeground = " + ActivityStackTracker.hasForegroundActivity()
                + "  sMainActivityCount: " + sMainActivityCount + " mIsLegalLaunch: " + mIsLegalLaunch);

        // An instance that was not a legal launch did no setup, so none of this teardown runs for
        // it.
        if (mIsLegalLaunch) {

            DemotionApi.stopPolling();

            // Shared Flutter and memory state is cleared only when no other activity of the app is
            // in the foreground. Otherwise a visible screen would lose its state.
            if (!ActivityStackTracker.hasForegroundActivity()) {
                //清空FlutterView Container
                cleanFlutterViewContainerManager();
                MemoryCleanManager.getInstance().clearJvmMemory();
            }

            MonitorManager2.getInstance().onMainDestroy();

            MrnPreLoadManager.getInstance().clearHandler();

            releaseVoiceBroadcast();

            PoiManager.getInstance().removeDeleteToken(mIChangePoiDeleteToken);

            EventBus.getDefault().unregister(this);

            if (mController != null) {
                mController.stopLocation();
                mController = null;
            }

            if (null != mBroadcastManager && null != mReceiver) {
                mBroadcastManager.unregisterReceiver(mReceiver);
            }

            if (mReportStatusManager != null) {
                mReportStatusManager.unregisterReceiver(this);
            }

            SeedManager.getInstance().uploadSeedLog(getApplicationContext());
            tabManager.unregisterPoiObserver();
            unregisterObserver();
            closeDialog(mPollingDialog);
            IIM iim = AdapterManager.getInstance().findAdapter(IIM.class, true);
            iim.destroy();
            iim.resume();
            releaseScreen();
            mWakeLock = null;

            if (mSubscription != null) {
                mSubscription.unsubscribe();
            }

            if (mCompositeSubscription != null) {
                mCompositeSubscription.clear();
            }

            resetNet2PushStatus();

            if (mRemoteReceiver != null) {
                // unregisterReceiver throws if the receiver is not registered. The field is
                // cleared only after a successful unregister.
                try{
                    unregisterReceiver(mRemoteReceiver);
                    mRemoteReceiver = null;
                }catch (Exception e){
                    AppLogger.logExceptionTagged(TAG, e);
                }
            }
            PublishReceiverManager.unregisterReceiver(this);
            if (mCommonScsEntryView != null) {
                mCommonScsEntryView.release();
            }
            if (tabManager != null) {
                tabManager.clearFragments();
            }
            mTab = null;
            mLastCheckFragment = null;
            mCurrentCheckFragment = null;
        }
        // The count is checked before it is reset to 0 below, so this branch sees the value from
        // before this destroy. Moving the reset above it would stop the restart through the splash
        // screen.
        if (sMainActivityCount > 1) {
            // 存在多个主页实例时，从启动页重新进入
            Sniffer.smell(TAG, "modules_activity", "", "type_restart_main", DeviceInfo2.getSessionId());

            RouteBuilder builder = RouteAspect.createRoute(WmRouterHelper.getInstance(), "/app/splash");
            // NEW_TASK is needed because the launch uses the application context, as this activity
            // is going away. CLEAR_TASK drops the remaining main instances so only one is rebuilt.
            builder.flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            Intent intent = getIntent();
            Bundle bundle = intent != null ? intent.getExtras() : null;
            // The deep link is rebuilt only when page code, mainType and tabIndex are all present
            // and "type" is absent. Otherwise the splash screen starts with no target page.
            if (bundle != null && bundle.containsKey("extra_page_code") && bundle.containsKey("mainType")
                && bundle.containsKey("tabIndex") && !bundle.containsKey("type")) {
                    builder.putString("extra_scheme_dispatch", String.format("itakeawaybiz://deeplink.example/main?extra_page_code=%s&mainType=%s&tabIndex=%s",
                            bundle.getString("extra_page_code"), bundle.getString("mainType"), bundle.getString("tabIndex")));
            }
            builder.launch(AppEnv.getAppContext());
        }

        // This runs whether or not mIsLegalLaunch is set, so every destroy resets the count.
        sMainActivityCount = 0;
        AppLogger.logInfo("MainActivity", "MainActivity onDestroy!! resetMainActivityCount = " + sMainActivityCount);
        super.onDestroy();
    }

    private void resetNet2PushStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10f24210ca51a51d4ebfed05e10a9d6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10f24210ca51a51d4ebfed05e10a9d6b");
            return;
        }

        // These statics outlive the instance. Resetting them to unknown means the next main
        // instance does not start from a stale network or push status.
        sPushStatus = "unknown";
        sLPushStatus = "unknown";
        sNetMonitorStatus = NetMonitorStatus.UNKNOWN;
        sLNetMonitorStatus = NetMonitorStatus.UNKNOWN;
        // Pending status runnables on the main-thread handler are removed so they do not run after
        // this activity is destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacks(pushStatusChangeRunnable);
            mHandler.removeCallbacks(netStatusChangeRunnable);
        }
        NetStatusProvider.getInstance().unregisterOnNetStatusListener(mOnNetStatusListener);
    }

    private void setWMBPHFOrderGuideNotificationFlag() {
        mWMBPHFOrderGuideNotificationFlag = true;
    }

    // 标记已置位时发送一次订单引导通知广播，随后清除标记
    public void sendWMBPHFOrderGuideNotificationBroadCast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "355e25dba12e6716a7792e6167c4c1f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "355e25dba12e6716a7792e6167c4c1f6");
            return;
        }

        // The flag is cleared even when no broadcast is sent, so each time it is set produces at
        // most one broadcast.
        if (mWMBPHFOrderGuideNotificationFlag) {
            BroadcastUtil.sendIntBroadcast("WMBPHFOrderGuideNotification", 0);
        }
        mWMBPHFOrderGuideNotificationFlag = false;
    }

    @Override
    public void onRestart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46aee3bd580cac3a952f6d08309ace22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46aee3bd580cac3a952f6d08309ace22");
            return;
        }
        super.onRestart();
        if (!mIsLegalLaunch) {
            AppLogger.logInfo(TAG, "MainActivity onRestart mIsLegalLaunch:" + mIsLegalLaunch);
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // super.onResume still runs for an instance that was not a legal launch, but none of the
        // resume work does.
        if (!mIsLegalLaunch) {
            AppLogger.logInfo(TAG, "MainActivity onResume mIsLegalLaunch:" + mIsLegalLaunch);
            return;
        }

        if (tabManager != null) {
            tabManager.onResumeTab();
        }

        //对预加的KeepliveWebView进行注销
        if (KeepLiveWebView.getInstance().hasWebCompat()) {
            KeepLiveWebView.getInstance().onDestroy();
        }

        // This allows one more service market jump after each resume.
        hasShowServiceMarket = false;

        MonitorManager2.getInstance().startTask("main_resumed");
        StartupSpeedTracker.getInstance().markStart();
        if (AppEnv.isPosDevice()) {
            MonitorManager2.getInstance().startSpeedTask("LaunchFromPosDevice");
        }

        /**
         * 主页onResume任务
         */
        addOnResumeDelayInit();

        MonitorManager2.getInstance().startTask("main_post_resumed");
        //延迟注册空闲任务
        AuroraUtils.getInstance().delayTask(new Leisure("MainActivity#delay") {
            @Override
            public final void execute(Application application) {
                IdleTaskDispatcher.getInstance().registerIdleHandler();
            }
        }, 2);
        //上报完成启动事件
        Poi poi = PoiManager.getInstance().getPoi();
        // The launch-finished task and home-load event are reported only for retail POIs. A null
        // POI skips them.
        if (poi != null && poi.isRetail()) {
            MonitorManager2.getInstance().startTask("retail_finished_launch");
            MonitorManager2.getInstance().createDefaultConfig();
            OpportunityLauncher.startHomeLoadFinish();
        }
        OrderApi.getPrint().onMainResume();
    }
}
