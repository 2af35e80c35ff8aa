/*
 * Runs the app's main tab screen and routes most of its global signals. onCreate weeds out
 * duplicate or front-brought launches (mIsLegalLaunch), may reroute to the splash or multi-store
 * pages, then builds the tab manager and queues deferred work on IdleTaskDispatcher from onCreate,
 * onStart and onResume. Two receivers turn local and app-internal broadcasts into tab badges, top
 * tips, wake-lock changes, printer status relays and push-status reports. Static status fields are
 * shared across instances and debounced through mHandler before reporting. Most cleanup in
 * onDestroy runs only for a legal launch, and it relaunches the splash when a second instance
 * existed.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dianping.base.push.pushservice.Push;
import com.dianping.nvnetwork.shark.monitor.NetMonitorStatus;
import com.dianping.nvnetwork.shark.monitor.NetStatusProvider;
import com.dianping.nvnetwork.shark.monitor.OnNetStatusListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.TagsProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.knb.market.ServiceMarketFragment;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.AuditStatusLoader;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.WmPoiAuditStatusVo;
import com.sankuai.meituan.meituanwaimaibusiness.ui.view.CommonScsEntryFloatView;
import com.sankuai.meituan.meituanwaimaibusiness.ui.view.VoiceFloatView;
import com.sankuai.meituan.waimaib.account.IChangePoiDeleteToken;
import com.sankuai.meituan.waimaib.account.PerfReportLogger;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.PageCaptureSource;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.manager.BaseTopTabManager;
import com.sankuai.wme.baseui.manager.TopTabType;
import com.sankuai.wme.baseui.widget.FloatingBottomPopup;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.data.voicebroadcast.VoicePushInfo;
import com.sankuai.wme.environment.sdk.push.imp.PushListenerHub;
import com.sankuai.wme.orderapi.ActivityResultHandler;
import com.sankuai.wme.orderapi.GuideView2;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.tip.TipListView;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.battery.handler.BatteryHandlerChain;
import com.sankuai.waimai.foundation.core.base.activity.IdentifierProvider;
import com.sankuai.waimai.touchmatrix.rebuild.biz.TMatrixBizProvider;
import io.flutter.embedding.android.SplashScreenProvider;
import java.util.HashMap;
import java.util.Observer;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import butterknife.ButterKnife;
import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.ad.preload.AdHomePreloader;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.HornConfigManager;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.DemotionApi;
import com.sankuai.meituan.meituanwaimaibusiness.speed.StartupSpeedTracker;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.h5.H5LoginManager;
import com.sankuai.meituan.waimaib.account.user.SplashConditionUtils;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.PageContext;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.common.preload.RetailMachProPreloadAdapter;
import com.sankuai.wme.mainapi.IRetailMain;
import com.sankuai.wme.meapi.MeApiFactory;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.BroadcastUtil;
import java.text.SimpleDateFormat;
import java.util.Map;
import rx.functions.Action1;
import android.view.ContextThemeWrapper;
import com.dianping.honorpush.HonorPush;
import com.dianping.huaweipush.HuaweiPush;
import com.meituan.android.preload.config.Net;
import com.sankuai.meituan.android.knb.KNBConfig;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.PollingConfigApi;
import com.sankuai.meituan.meituanwaimaibusiness.sdk.BadgeSdkInitializer;
import com.sankuai.meituan.keepalive.util.SettingGuideStore;
import com.sankuai.meituan.video.utils.DynResourceManager;
import com.sankuai.meituan.waimaib.account.GrayControlService;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.baseui.alert_manager.AlertDialogWrapper;
import com.sankuai.wme.data.horn.dialog.GuideDialogManager;
import com.sankuai.wme.data.horn.dialog.GuideDialogRunnable;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.host.HostType;
import com.sankuai.wme.im.IIM;
import com.sankuai.wme.knb.KnbBootstrap;
import com.sankuai.wme.knb.utils.JsHandlerRegistry;
import com.sankuai.wme.media.MuteAlertDialogUtils;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.idletask.IdleTask;
import com.sankuai.wme.idletask.IdleTaskDispatcher;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AutomatedTestUtils;
import com.sankuai.wme.utils.NotificationChannelHelper;
import com.sankuai.wme.voice.VoiceBroadcastGrayManager;
import com.sankuai.wme.wmproductapi.WmProductFactory;
import com.sankuai.waimai.gallery.util.GalleryPermissionUtil;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import com.sankuai.meituan.keepalive.product.SettingGuide;
import com.sankuai.meituan.keepalive.util.SettingGuideUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.CallWayApi;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.common.TimeUtil2;
import com.sankuai.wme.im.SizeChangeListener;
import com.sankuai.wme.im.manager.GrayStrategyManager;
import com.sankuai.wme.utils.NetworkUtil2;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import android.support.annotation.NonNull;
import com.meituan.metrics.lifecycle.PageLifecycleManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.tab.TopTabManager;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.MrnManager;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.EmgcyCheckApi;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.AppConfig2;
import com.sankuai.wme.OpportunityLauncher;
import com.sankuai.wme.api.UpdateProtocolCountRequest;
import com.sankuai.wme.baseui.fragment.DismissListener;
import com.sankuai.wme.baseui.manager.ITopTabManager;
import com.sankuai.wme.fingerprint.FingerPrintManager;
import com.sankuai.wme.im.IRetailIM;
import com.sankuai.wme.im.SceneAdapterFactory;
import com.sankuai.wme.polling.OrderRiskDialog;
import com.sankuai.wme.push.PushTokenCache;
import com.sankuai.wme.tip.TipManager;
import com.sankuai.wme.tmatrix.TMatrixGetRetailPageIdAdapter;
import com.sankuai.wme.utils.GroupSettings;
import com.sankuai.wme.utils.ImPushSwitches;
import com.sankuai.wme.utils.NotificationHelper2;
import com.sankuai.wme.utils.StatusBarUtils2;
import io.flutter.embedding.android.FlutterFragment;
import android.arch.lifecycle.ViewModelProviders;
import com.dianping.monitor.impl.MetricMonitorService;
import com.sankuai.meituan.meituanwaimaibusiness.ad.utils.PoiAdHomeUtils;
import com.sankuai.meituan.meituanwaimaibusiness.util.VersionUtils;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.wme.adapter.Adapter;
import com.sankuai.wme.orderapi.OrderViewModel;
import java.util.Arrays;
import java.util.Observable;
import android.app.Application;
import android.net.Uri;
import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.android.aurora.AuroraUtils;
import com.meituan.android.aurora.Leisure;
import com.sankuai.meituan.android.knb.multiprocess.PublishReceiverManager;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.PushResourceDao;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.MrnPreLoadManager;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.meituanwaimaibusiness.util.DialogUtils;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.wme.knb.KeepLiveWebView;
import com.sankuai.wme.monitor.MemoryCleanManager;
import de.greenrobot.event.EventBus;
import android.app.Activity;
import android.widget.ListView;
import com.sankuai.meituan.keepalive.wrapper.KeepAliveManager;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.utils.LaunchStateUtils;
import com.sankuai.meituan.meituanwaimaibusiness.util.DialogUtils;
import com.sankuai.wme.inflater.ViewPreInflater;
import com.sankuai.wme.orderapi.IOrderLifecycle;
import com.sankuai.wme.tip.Tip;
import com.sankuai.wme.tip.TipListAdapter;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.voice.VoiceMessageInitiativeRequestManager;
import android.provider.Settings;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening.MiniAuditInformationOpeningGuideActivity;
import com.sankuai.wme.im.model.IMSwitchGetRequestBuilder;
import com.sankuai.wme.im.model.IMSwitchResponse;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import android.graphics.Rect;
import android.widget.ImageView;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.PushUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.FetchPromotionRedPoint;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.PromotionRedPointData;
import com.sankuai.wme.tts.interceptor.VoiceBroadcastTtsManager;
import io.flutter.embedding.android.DrawableSplashScreen;
import io.flutter.embedding.android.SplashScreen;
import android.Manifest;
import android.graphics.Bitmap;
import com.sankuai.meituan.meituanwaimaibusiness.ad.PoiAdHomeFragment;
import com.sankuai.meituan.meituanwaimaibusiness.ad.mach.PoiAdHomeMachFragment;
import com.sankuai.meituan.meituanwaimaibusiness.ad.mrn.PoiPromotionFragment;
import com.sankuai.meituan.meituanwaimaibusiness.ad.web.PoiAdHomeKNBFragment;
import com.sankuai.meituan.meituanwaimaibusiness.ui.view.SuggestController;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.wme.utils.PermissionUtil;

/**
 * 主页面
 * <p/>
 * Main tab host. It listens to local and remote broadcasts to refresh badges, tips, the screen
 * lock and printer state, and tracks network and push status for reporting.
 */
public class MainActivity extends BaseActivity implements ActivityResultHandler,
        AuditStatusLoader.AuditStatusListener, TagsProvider, SplashScreenProvider, GuideView2,
        TMatrixBizProvider, IdentifierProvider,
        PageCaptureSource {

    /**
     * Checked at the top of many methods: when PatchProxy.isSupport accepts the call,
     * PatchProxy.accessDispatch handles it instead and the rest of the method body is skipped, so
     * the code below each such guard only runs when no dispatch target is installed.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Audit-status label shown to non-retail stores that are not yet valid; bindAuditInfoFloater
     * sets its background, text and click target, and hideOpenRestaurantView hides it.
     */
    @BindView(R.layout.adapter_open_hours_delete)
    public TextView mAuditStatus;

    @BindView(R.layout.xm_sdk_msg_side_bottom_default)
    public ViewStub mNotOpenLyViewStub;

    /**
     * Stub for the top tip list; it is inflated once by showTipListView, which then fills
     * mLlToptiplist, so until that idle task runs mLlToptiplist stays null and refreshTopTipList
     * does nothing.
     */
    @BindView(R.layout.xm_sdk_msg_image_content)
    public ViewStub mLlToptipViewStud;
    public TipListView mLlToptiplist;
    /**
     * Inflated lazily from mNotOpenLyViewStub by updateNotOpenTopTip; null until the first
     * inflate, which is why the hide paths check it before use.
     */
    public View mNotOpenLy;
    @BindView(R.layout.retail_view_analyse_result_radio)
    public RelativeLayout mRetailRestaurantAnchor;

    /**
     * Stub for the voice float view; handleVoiceMsg and handleVoiceConflictScs inflate it on first
     * need and keep the result in mVoiceView.
     */
    @BindView(2131495804)
    public ViewStub mVoiceViewStub;
    public VoiceFloatView mVoiceView;

    public CommonScsEntryFloatView mCommonScsEntryView;
    /**
     * Debounce delay in milliseconds for net and push status reports: each change removes the
     * pending runnable and reposts it, so only the state after the last change within one second
     * is reported.
     */
    public static final int NET_DELAY = 1000;

    public IntentFilter mIntentFilter;
    public LocalBroadcastManager mBroadcastManager;
    public static final String PAGE_TYPE = "pageType";
    /**
     * Bound to the main looper so status runnables and IM count updates posted from other threads
     * touch views and tab badges on the UI thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public BatteryAlertManager mReportStatusManager;
    /**
     * Created in an idle task from onCreate, so keepScreen and releaseScreen do nothing until
     * then; onDestroy releases it and drops the reference.
     */
    public PowerManager.WakeLock mWakeLock;
    /**
     * Set through setOnActivityResultListener; onActivityResult forwards to it only when the
     * result code is RESULT_OK.
     */
    public PreferenceManager.OnActivityResultListener mActivityResultListener;
    /**
     * Starts as "INIT" so the first Bluetooth status broadcast never matches and is always
     * handled; later repeats of the same action are dropped.
     */
    public String mLastBlueToothAction = "INIT";
    public Observer mPoiObserver;
    /**
     * Holds the order-risk dialog so a new one replaces any showing one via closeDialog, and
     * onDestroy can dismiss it.
     */
    public AlertDialog mPollingDialog;

    public static final int REQUEST_GRANT_NOTIFICATION_PERMISSION = 1300;

    public static final String HUAWEI_WLAN_HIGH = "com.huawei.systemmanager/.power.ui.PowerSettingActivity";

    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * 记录 MainActivity 实例数量
     */
    public static int sMainActivityCount = 0;
    /**
     * Caps restarts from onResumeExceptionToFinish: starting at 0, restarts happen at counts 0, 1
     * and 2, and from 3 on the method returns at once. Static, so the count survives across
     * instances.
     */
    public static int mResultExceptionToReStartCount = 0;
    /**
     * False until the first onStart idle pass has called startPolling, which chooses the polling
     * start argument from it; it is never reset in the shown code.
     */
    public static boolean sAppStated = false;
    public static final int REQUEST_OPEN_WEIGHT_REQUEST_CODE = 100;
    public static final int REQUEST_SLOW_CODE = 1003;
    public static String assitGrayToken = "YOUR_ASSIST_GRAY_TOKEN";
    /**
     * Last ring no-disturb setting received from the putNoDisturbSetting broadcast; updateView
     * compares it with poiNoDisturbData ("1") and allNoDisturbData ("2"), and any other value,
     * null included, leaves tip 256 hidden.
     */
    public static String noDisturbValue = "0";
    public static String poiNoDisturbData = "1";
    public static String allNoDisturbData = "2";
    /**
     * Set in onCreate and after a store deletion finishes;
     * sendWMBPHFOrderGuideNotificationBroadCast sends one broadcast while it is set and clears it.
     */
    public boolean mWMBPHFOrderGuideNotificationFlag = false;

    public static final String TAB_CODE = "tabCode";

    public static final int CALL_WAY_OLD = 0;
    public static final int CALL_WAY_NEW = 1;

    public WmPoiAuditStatusVo mWmPoiAuditStatusVo = null;
    public boolean hasShowServiceMarket = false;
    // 是否按照激励任务显示小红点
    public boolean isShowRedOnMeAccording2Reward = false;
    public boolean isHighHuawei = false;
    /**
     * False when this instance was finished early in onCreate (front-brought, duplicate, or
     * rerouted); every later lifecycle method and onNewIntent checks it and skips its work, and
     * onDestroy skips the main cleanup.
     */
    public boolean mIsLegalLaunch = true;

    public PushIntentHandler pushIntentHandler;

    public TipManager.TipCountListener mTipDataChangeListener;

    public static final int PAGE_ORDER_TODAY = 0;
    public static final int PAGE_ORDER_FIND = 1;
    public static final int PAGE_POI = 2;
    public static final int PAGE_SETTING = 3;

    /**
     * Set to 1 or 0 from the order_find broadcast extra and OR-ed with the pending-orders flag in
     * updateTabOrderFind; static, so it carries over to a later instance.
     */
    public static int sCancelOrderCount;

    /**
     * Records which tab manager setTabView built (takeaway, retail or health); only setTabView
     * writes it in the shown code.
     */
    public int mCurrentPoiType = MainActivity.WM_POI_TYPE;

    public static final int CHANGE_STAGE_TODO = 0;
    public static final int CHANGE_STATUS_DONE = 1;

    /**
     * Local broadcast handler registered in registerBroadCastReceiver and removed in onDestroy;
     * each action routes to a badge refresh, screen lock change, tab switch, printer status relay
     * or voice message.
     */
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            AppLogger.info("Receive broadcast in MainActivity, action: " + action);
            if ("com.sankuai.meituan.meituanwaimaibusiness.ACTION_NEW_ORDER_COUNT_CHANGED".equals(action) ||
                    "com.sankuai.meituan.meituanwaimaibusiness.action_reminder_updated".equals(action) ||
                    "com.sankuai.meituan.meituanwaimaibusiness.ACTION_REFUND_ORDER_COUNT_CHANGED".equals(action)
                    || "com.sankuai.meituan.meituanwaimaibusiness.action_online_changed".equals(action)
                    || "com.sankuai.meituan.meituanwaimaibusiness.action_service_dot_change".equals(action)
                    || "com.sankuai.meituan.meituanwaimaibusiness.action_auto_accept_status_change".equals(action)) {
                // Online-status and auto-accept changes alter which top tips apply, so the tip
                // list is recomputed before the badges are refreshed below.
                if ("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed".equals(action)
                        || "com.sankuai.meituan.meituanwaimaibusiness.action_auto_accept_status_change".equals(action)) {
                    //代表在线状态发生变化和接单状态发生变化
                    AppLogger.info(TAG, "displayTopTipListView : ACTION_POI_CHANGED || ACTION_AUTO_ACCEPT_STATUS_CHANGE");
                    refreshTopTipList();

                }
                // On an online-status change the current account id is passed to the push listener
                // hub again.
                if ("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed".equals(action)) {
                    PushListenerHub.getInstance().dispatchUserId(UserCenter2.getAcctId());
                }
                // Every action in this group, including the refund, reminder and service-dot
                // changes, ends in a full badge refresh through updateTabView.
                updateTabView();
                // IM badge counts are refreshed only on online changes and only while the store's
                // IM licence check passes.
                if ("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed".equals(action)
                        && PoiLicenseHelper.isPoiImValid()) {
                    upDateIMTabCount();
                }

            } else if ("com.sankuai.meituan.meituanwaimaibusiness.action_keep_screen".equals(action)) {
                keepScreen();
            } else if ("com.sankuai.meituan.meituanwaimaibusiness.action_release_screen".equals(action)) {
                releaseScreen();
            } else if ("com.sankuai.meituan.meituanwaimaibusiness.action_order_find".equals(action)) {
                // The order-find extra defaults to false, so a broadcast without it clears
                // sCancelOrderCount to 0 before the order-find badge is recomputed.
                if (intent.getBooleanExtra("com.sankuai.meituan.meituanwaimaibusiness.order_find_dot", false)) {
                    sCancelOrderCount = 1;
                } else
                    sCancelOrderCount = 0;
                updateTabOrderFind();
            } else if ("com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip".equals(action)
                    || "com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip_dismiss".equals(action)) {
                updateTabOrderFind();
            } else if ("com.sankuai.meituan.meituanwaimaibusiness.action_guide_poi_page".equals(action)) {
                selectPage(PAGE_POI);
            } else if ("com.sankuai.meituan.meituanwaimaibusiness.action_service_fragment_ll_gone".equals(action)) {
                // tabManager is null until setTabView runs, so this branch checks it; only a
                // ServiceMarketFragment in the services slot has its left button reset.
                if (tabManager != null) {
                    Fragment fragment = tabManager.getFragment(TopTabType.SERVICES);
                    if (fragment instanceof ServiceMarketFragment) {
                        ((ServiceMarketFragment) fragment).resetLeftButton();
                    }
                }
            } else if ("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect".equals(action)
                    || "com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected".equals(action)) {
                //连接状态消息需要进行去重
                if (TextUtils.equals(mLastBlueToothAction, action)) {
                    return;
                }
                // Example: connected, connected, disconnected delivers two relays; the second
                // connected is dropped because it equals the stored last action.
                mLastBlueToothAction = action;
                // Relays the Bluetooth state to Flutter as a boolean "data" extra, true only for
                // the connected action; the broadcast is limited to this app's package.
                Intent blueToothIntent = new Intent("waimai_e_flutter_order/bluetoothConnected");
                blueToothIntent.setPackage(AppEnv.getApplication().getPackageName());
                blueToothIntent.putExtra("data",
                        "com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected".equals(action));
                AppEnv.getApplication().sendBroadcast(blueToothIntent);
                // After a printer connection change the auto-accept state is refreshed and the
                // battery reminder is requested again.
                OrderApi.getOrderAutoAccept().refresh();
                BatteryAlertManager.requestBatteryReminder(MainActivity.this);
                AppLogger.log("module_order_print", "蓝牙是否连接："
                        + "com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected".equals(action));
            } else if ("com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_disconnect".equals(action)
                    || "com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_connected".equals(action)) {
                // Label-printer status is relayed the same way as Bluetooth, but without
                // de-duplication, so repeated identical broadcasts are all forwarded.
                Intent groupBlueIntent = new Intent("waimai_e_flutter_order/labelPrinterConnected");
                groupBlueIntent.setPackage(AppEnv.getApplication().getPackageName());
                groupBlueIntent.putExtra("data",
                        "com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_connected".equals(action));
                AppEnv.getApplication().sendBroadcast(groupBlueIntent);
                AppLogger.log("module_order_print", "团餐打印机蓝牙是否连接："
                        + "com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_connected".equals(action));
            } else if ("com.sankuai.meituan.meituanwaimaibusiness.ACTION_VOICE_MSG".equals(action)) {
                // The voice payload is read as a serializable extra and cast to VoicePushInfo
                // before playback.
                handleVoiceMsg((VoicePushInfo) intent.getSerializableExtra(
                        "com.sankuai.meituan.meituanwaimaibusiness.voice_msg_info"));
            } else if (ACTION_FLUTTER_RETAIL_NEWORDER_COUNT.equals(action)) {
                // Retail new-order counts from Flutter take this path;
                // handleNewRetailOrderCountChange ignores them unless the new order chain is on.
                handleNewRetailOrderCountChange(intent);
            }
        }
    };
    public FloatingBottomPopup mFloatView = null;

    public PageTab mTab = null;

    public CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    public Subscription mSubscription;

    /**
     * Registered with NetStatusProvider at the end of onCreate and removed in resetNet2PushStatus;
     * it records a status change and schedules a delayed report.
     */
    public OnNetStatusListener mOnNetStatusListener = new OnNetStatusListener() {
        @Override
        public final void onChange(final NetMonitorStatus netMonitorStatus) {
            // Equal statuses are ignored, so repeated callbacks with the same value neither move
            // the previous status nor restart the timer.
            if (sNetMonitorStatus != netMonitorStatus) {
                sLNetMonitorStatus = MainActivity.sNetMonitorStatus;
                sNetMonitorStatus = netMonitorStatus;
                // Removing before reposting keeps one pending report: with changes A to B and then
                // B to C within a second, the only report reads "B->C".
                mHandler.removeCallbacks(netStatusChangeRunnable);
                mHandler.postDelayed(netStatusChangeRunnable, NET_DELAY);
            }
        }
    };

    /**
     * Logs the pending net change with the current push status; it reads the static fields when it
     * runs, not when it was posted.
     */
    public Runnable netStatusChangeRunnable = new Runnable() {
        @Override
        public final void run() {
            AppLogger.log("OnNetStatus 发生变化", sNetMonitorStatus + sPushStatus);
            PerfReportLogger.logNetPushStatus(sLNetMonitorStatus.toString() + "->" + sNetMonitorStatus.toString(), sNetMonitorStatus.toString(), sPushStatus);
        }
    };

    /**
     * Counterpart for push changes; the transition string uses sLPushStatus captured by the remote
     * receiver before the new status was set.
     */
    public Runnable pushStatusChangeRunnable = new Runnable() {
        @Override
        public final void run() {
            AppLogger.log("pushStatus 发生变化", sPushStatus + sNetMonitorStatus);
            PerfReportLogger.logNetPushStatus(sLPushStatus.toString() + "->" + sPushStatus.toString(), sNetMonitorStatus.toString(), sPushStatus);
        }
    };

    /**
     * Static so the last known network and push states are shared by any instance;
     * resetNet2PushStatus puts all four back to their unknown values in onDestroy.
     */
    public static NetMonitorStatus sNetMonitorStatus = NetMonitorStatus.UNKNOWN;
    public static NetMonitorStatus sLNetMonitorStatus = NetMonitorStatus.UNKNOWN;
    public static String sPushStatus = "unknown";
    public static String sLPushStatus = "unknown";


    /**
     * Registered through the Context with a non-exported flag or a package permission, not through
     * LocalBroadcastManager; it handles tab badges, log upload, the no-disturb setting, push
     * status and self-start prompts.
     */
    public BroadcastReceiver mRemoteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            AppLogger.log(TAG, "mRemoteReceiver action = " + action);
            // Badge payloads arrive as "tab|value" strings; see parseRefreshTabData.
            if ("refreshTabBadge".equals(action)) {
                parseRefreshTabData(intent);
            } else if ("com.meituan.waimai.e.SMBTaskCenterRedBadgeNotification".equals(action)) {
                parseRefreshTabDataFromRewardCenter(intent);
            } else if ("WM_AD_HOMEPAGE_RED_POINT".equals(action)) {
                refreshPromotionTabRedPoint(intent);
            } else if (ACTION__UPLOAD_LOG.equals(action)) {
                // The upload is keyed by the push token, or by the session id when there is no
                // token yet.
                String pushToken = Push.getToken(getApplicationContext());
                AppLogger.uploadLog(pushToken == null ? DeviceInfo2.getSessionId() : pushToken);
            } else if ("waimai_e_flutter_order/putNoDisturbSetting".equals(action)) {
                // The payload is a JSON object of string values; an empty payload is ignored, and
                // a parse failure is logged and ends handling.
                String params = intent.getStringExtra("data");
                if (!TextUtils.isEmpty(params)) {
                    Gson gson = new Gson();
                    HashMap<String, String> paramMap;
                    try {
                        paramMap = gson.fromJson(params, new TypeToken<HashMap<String, String>>() {
                        }.getType());
                    } catch (Exception e) {
                        AppLogger.logExceptionTagged(TAG, e);
                        return;
                    }
                    // Gson can return null, for example for a "null" JSON literal, so a null map
                    // ends handling without touching the setting.
                    if (paramMap == null) {
                        return;
                    }
                    // A map without ring_nodisturbing_setting stores null here, which updateView
                    // treats as no no-disturb, hiding tip 256 after the refresh.
                    noDisturbValue = paramMap.get("ring_nodisturbing_setting");
                    BatteryHandlerChain.getInstance().log("noDisturbValue change " + noDisturbValue);
                    refreshTopTipList();
                }
            } else if ("com.dianping.dpmtpush.RECEIVE_STATUS".equals(action)) {
                // A missing status extra defaults to 1, so it reads as connecting. Mapping: 1
                // connecting, 2 connected, 3 disconnected, 4 reconnect later, which also runs
                // showSelfStartDialog.
                int status = intent.getIntExtra("status", 1);
                // The previous value is captured before the mapping, so the check below sees a
                // change. An unmapped or repeated status changes nothing and reports nothing.
                String previousStatus = sPushStatus;
                AppLogger.log("push连接记录", "接收到广播--" + status);
                // Example: stored "connected" and status 3 sets "disconnected", the check below
                // sees a change, and a report "connected->disconnected" is posted after NET_DELAY.
                if (status == 3) {
                    sPushStatus = "disconnected";
                    AppLogger.log("push连接记录", "push 手动断开连接" + " 网络质量" + NetStatusProvider.getInstance().getCurrentStatus());
                } else if (status == 2) {
                    sPushStatus = "connected";
                    AppLogger.log("push连接记录", "push 已连接" + " 网络质量" + NetStatusProvider.getInstance().getCurrentStatus());
                } else if (status == 1) {
                    sPushStatus = "connecting";
                    AppLogger.log("push连接记录", "push 连接中" + " 网络质量" + NetStatusProvider.getInstance().getCurrentStatus());
                } else if (status == 4) {
                    sPushStatus = "reconnect later";
                    showSelfStartDialog();
                }
                // 推送状态变化后延迟上报
                if (!previousStatus.equals(sPushStatus)) {
                    sLPushStatus = previousStatus;
                    mHandler.removeCallbacks(pushStatusChangeRunnable);
                    mHandler.postDelayed(pushStatusChangeRunnable, NET_DELAY);
                }
            } else if ("action_self_start".equals(action)) {
                // The self-start tip (type 512) reads this static flag in updateView; tapping that
                // tip clears it again.
                isShowSelfStart = true;
                refreshTopTipList();
            } else if (ACTION_TEST_PUSH_DIS.equals(action)) {
                showSelfStartDialog();
            }
        }
    };
    /**
     * Static flag read by the static updateView to show tip 512; set by the action_self_start
     * broadcast and cleared when the tip is tapped.
     */
    public static boolean isShowSelfStart = false;


    /**
     * Previous and current fragments from the tab switch listener; getTags reads the previous one,
     * and onDestroy clears both.
     */
    public Fragment mLastCheckFragment;
    public Fragment mCurrentCheckFragment;

    public TextView mBackOpenPage;

    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * leaves the screen.
     */
    public long mExitTime;

    public MainController mController;
    /**
     * Set when the count observers are registered in onCreate; reportPoiPromotionTabMCForWM
     * measures from it to the first promotion-tab click report.
     */
    public static long sStartTime = 0;
    // 只上报一次
    public static boolean sHasReport = false;
    /**
     * Built by setTabView and rebuilt after a store deletion; many methods use it without a null
     * check, so they rely on setTabView having run in onCreate.
     */
    public BaseTopTabManager tabManager;

    /**
     * Added to PoiManager in onCreate and removed in onDestroy; when a store deletion finishes it
     * rebuilds the tabs and theme and re-arms the order-guide broadcast.
     */
    public IChangePoiDeleteToken mIChangePoiDeleteToken = new IChangePoiDeleteToken() {
        @Override
        public final void onPoiDeleteFinish() {
            // Tabs are reset before setTabView builds a new manager and selects the default tab
            // for the current store type.
            tabManager.resetTabs();
            setTabView();
            upDateTheme();
            setWMBPHFOrderGuideNotificationFlag();
        }

        @Override
        public final void onPoiDeleteStart() {
        }
    };

    /**
     * Holds the last value applied to the promotion tab badge.
     */
    // 营销中心tab是否展示了小红点
    public boolean isPoiPromotionRedPointShowing = false;

    /**
     * Store-type markers written to mCurrentPoiType: 0 takeaway, 1 retail, 2 the health category
     * built when tabs are enabled.
     */
    public static int WM_POI_TYPE = 0;
    public static int RETAIL_POI_TYPE = 1;
    public static int YIYAO_POI_TYPE = 2;

    public static final String SHOW_EXPAND_GUIDE = "shouldShowExpandGuide";
    public static final String EXPAND = "expand";
    public static final String DININGOUT_FILE = "diningout_file";

    /**
     * Actions handled by the remote receiver and its filter; ACTION_FLUTTER_RETAIL_NEWORDER_COUNT
     * is instead handled by the local receiver.
     */
    public static final String ACTION_RING_MINDER = "action_ring_minder";

    public static final String ACTION_TEST_PUSH_DIS = "action_test_push_dis";
    public static final String ACTION__UPLOAD_LOG = "native_logan_uploadLog";
    public static final String ACTION_FLUTTER_RETAIL_NEWORDER_COUNT = "flutter_retail_new_order_count_change";

    static {
        // Runs once when the class loads, before any instance exists.
        Paladin.record(-7035628720539063291L);
        // Every TipListView update goes through the static updateView below, which reads only
        // static or singleton state, so it does not depend on which instance is alive.
        TipListView.setUpdateViewCallback(new TipListView.UpdateViewCallback() {
            @Override
            public final void updateView(TipListView view, String text, boolean show) {
                MainActivity.updateView(view, text, show);
            }
        });
    }

    /**
     * 闪购订单新链路：从Intent的data中读取新订单数并更新
     */
    private void handleNewRetailOrderCountChange(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "cf7dffa0fa30a0cf836531d5d86e386a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "cf7dffa0fa30a0cf836531d5d86e386a");
            return;
        }
        // count stays 0 when parsing fails, so a malformed value clears the workbench count
        // instead of leaving the old one; for example "abc" logs an error and sets the badge to 0.
        int count = 0;
        AppLogger.logInfo(TAG, "闪购订单新链路，接受新订单计数");
        // When the new order chain is off, the old observer in onCreate owns the workbench count,
        // so this path leaves it alone.
        if (!OrderApi.getOrderOperations().isNewOrderChain()) {
            AppLogger.logInfo(TAG, "闪购订单新链路，未开启灰度，直接退出");
            return;
        }
        if (intent == null) {
            return;
        }
        String data = intent.getStringExtra("data");
        AppLogger.logInfo(TAG, "闪购订单新链路，获取新订单计数，数量为：" + data);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Integer.parseInt accepts only plain integers: "12" gives 12, while "12.0" or " 12" throw
        // and fall back to 0.
        try {
            count = Integer.parseInt(data);
        } catch (Exception e) {
            AppLogger.logError(TAG, "handleNewRetailOrderCountChange: ", e);
        }
        updateRetailNewOrderCountFromFlutter(count);
    }

    /**
     * 应用在后台停留超过配置的时长后，弹出提醒弹窗
     */
    private void showSelfStartDialog() {
        // Called for push status 4 and the test action; it first logs the device maker and then
        // decides whether to show the guide.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8305787b0a020d1b7aae397e624cc609", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8305787b0a020d1b7aae397e624cc609");
            return;
        }
        SeedManager.getInstance().seedStore.savePmLog("70000032", Build.MANUFACTURER, "");
        // bg_time defaults to 0 and timeInterval to 0 minutes; a stored bg_time of 0 means no
        // background time, so the guide is never shown in that case.
        long backgroundTime = SpManager.getInstance().getLong("bg_time", 0L);
        int timeInterval = SpManager.getInstance().getInt("timeInterval", 0);
        long currentTimeMillis = System.currentTimeMillis();
        // Example: timeInterval 5 allows 5 * 60 * 1000 = 300000 ms; if the app went to the
        // background 6 minutes ago, 360000 > 300000 and the self-start guide is shown.
        if (backgroundTime != 0L && currentTimeMillis - backgroundTime > timeInterval * 60 * 1000) {
            GuideDialogManager.getInstance().showSelfStartGuide(this);
            AppLogger.logInfo("push连接记录", "进入弹窗提醒逻辑");
        }
        AppLogger.logInfo("push连接记录", "push 重连接，应用退到后台的时间："
                + new SimpleDateFormat("HH:mm:ss").format(Long.valueOf(backgroundTime)) + " 网络质量"
                + NetStatusProvider.getInstance().getCurrentStatus());
    }

    /**
     * Setup order matters: the theme is set before super.onCreate, launch checks may finish the
     * activity before any view exists, the layout is bound before the tab views are built, and the
     * receivers, observers and idle tasks are registered only after the push intent has been
     * resolved.
     */
    @Override
    @SuppressLint("InlinedApi")
    public void onCreate(Bundle savedInstanceState) {
        // A theme must be set before super.onCreate and setContentView to apply to this window.
        setTheme(R.style.AppTheme_Main_NoTitle_NoBackground);

        StartupSpeedTracker.getInstance().markMainChangePage();
        // More than 30 s between process start and this point is reported under a separate
        // delayed-create task instead of the normal created task.
        if (TimeUtil.elapsedTimeMillis() - TimeUtil.processStartElapsedTimeMillis() > 30 * 1000) {
            MonitorManager2.getInstance().startSpeedTask("MainActivity_create_delayed");
        } else {
            MonitorManager2.getInstance().startTask("main_created");
        }
        // The base class is created before any early return, so even a rejected launch still goes
        // through a normal activity lifecycle.
        super.onCreate(savedInstanceState);

        // 判断是否从后台切换到前台
        if (isBroughtToFront()) {
            // isBroughtToFront has already called finish; this only logs and flags the instance so
            // the other lifecycle methods skip their work.
            Bundle bundle = getIntent() != null ? getIntent().getExtras() : null;
            if (bundle == null) {
                AppLogger.logInfo(TAG, "bundle null，close activity");
            }
            AppLogger.logInfo(TAG, "bundle not null");
            Sniffer.smell(TAG, "modules_activity", "", "type_lauch_main", DeviceInfo2.getSessionId());
            mIsLegalLaunch = false;
            return;
        }

        // The static count is reset to 0 in onDestroy; a second live instance makes it 2, and that
        // instance finishes here, which in turn makes its onDestroy relaunch the splash.
        sMainActivityCount++;
        if (sMainActivityCount > 1) {
            mIsLegalLaunch = false;
            Sniffer.smell(TAG, "modules_activity", "", "type_double_main", DeviceInfo2.getSessionId());
            finish();
            AppLogger.logInfo("CheckActivityConditionUtils", "sMainActivityCount > 1, restartMainActivity");
            return;
        }

        //加入直达逻辑
        if (SplashConditionUtils.isFirstActivity(this, getIntent())) {
            // For a first activity, the splash check runs before the multi-store check; either one
            // finishes this instance before the layout is set.
            AppLogger.logInfo("CheckActivityConditionUtils", "isFirstActivity = true, start CheckActivityCondition");

            // The splash route clears the task, so this instance and anything below it are
            // replaced.
            if (SplashConditionUtils.shouldGoSplash(PoiManager.getInstance().getPoiInfo())) {
                mIsLegalLaunch = false;
                RouteBuilder routeBuilder = MemoryGcHook.createRoute(PageContext.getInstance(), "/app/splash");
                routeBuilder.flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
                routeBuilder.launch(this);
                finish();
                return;
            } else if (PoiManager.getInstance().isCurrentPoiOnlineEligible()) {
                // Stores for which the online check passes open the multi-store main page with the
                // original intent instead of this screen.
                AppLogger.logInfo("CheckActivityConditionUtils", "goMultiStore");
                mIsLegalLaunch = false;
                RouterHelper.openMultiStoreMain(AppEnv.getAppContext(), null, getIntent());
                finish();
                return;
            }
            // Otherwise the intent is marked as a store change with page code 11; the int extra is
            // later read by processIntentExtra, which falls back to getInt when getString yields
            // nothing.
            Intent intent = getIntent();
            //加入changePoi逻辑
            intent.putExtra("extra_page_code", 11);
            intent.putExtra("changePoi", true);
            setIntent(intent);
        }

        // The layout must exist before ButterKnife binds the annotated fields and before the
        // bottom tab is looked up.
        setContentView(Paladin.trace(R.layout.activity_main));

        //设置外卖hf订单通知权限
        setWMBPHFOrderGuideNotificationFlag();

        // After this point the @BindView fields are usable; the idle tasks and receivers queued
        // later rely on them.
        ButterKnife.bind(this);
        PoiManager.getInstance().addDeleteToken(mIChangePoiDeleteToken);
        AppLogger.logInfo("MainActivity", "MainActivity create!!");
        //设置默认环境为https
        WMNetwork.getInstance().setScheme("https");

        // mTab must be set before setTabView, which passes it to every tab manager it creates.
        mTab = (PageTab) findViewById(R.id.bottom_tab);
        upDateTheme();
        setTabView();
        updateTabView();
        // Retail stores show a separate anchor view that the IRetailMain adapter binds, when such
        // an adapter exists.
        if (PoiLicenseHelper.isRetailPoi()) {
            mRetailRestaurantAnchor.setVisibility(View.VISIBLE);
            IRetailMain retailMain = AdapterManager.getInstance().getAdapter(IRetailMain.class);
            if (retailMain != null) {
                retailMain.bindView(this, mRetailRestaurantAnchor);
            }
        }
        // The push handler keeps the launch intent; handleSchemeDispatch returns the intent to
        // use, or null, which ends onCreate before the receivers, observers, idle tasks and order
        // subscriptions are set up.
        pushIntentHandler = new PushIntentHandler(getIntent());
        Intent intent = pushIntentHandler.handleSchemeDispatch();
        // onDestroy null-checks the broadcast manager and receivers, so an early return here does
        // not break the later cleanup.
        if (intent == null) {
            AppLogger.logInfo("MainActivity onCreate intent == null");
            return;
        }
        // The dispatched intent replaces the launch intent so processIntentExtra reads its extras.
        setIntent(intent);
        processIntentExtra();
        registerBroadCastReceiver();
        registerObserver();
        addOnCreateDelayInit();
        // On release builds the decor view hides its descendants from accessibility services;
        // debug builds keep the default behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && !AppEnv.isDebugMode()) {
            //辅助功能TalkBack特殊处理，开发状态下给予默认的叙述。
            getWindow().getDecorView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
        HornConfigManager.registerCoreConfigs();

        MeApiFactory.getMeApi().init(this);

        // Old-chain order counts flow to the tab badge; while the new order chain is on, counts
        // come from Flutter instead. A null count becomes 0.
        mSubscription = OrderApi.getOrderOperations().observeOrderCount().subscribe(new Action1<Integer>() {
            @Override
            public final void call(Integer num) {
                if (!OrderApi.getOrderOperations().isNewOrderChain()) {
                    updateOrderCount(num == null ? 0 : num);
                }
            }
        });
        mCompositeSubscription.add(mSubscription);
        registerCountChangeObserver();
        // The H5 login receiver is registered only for flavor 1.
        if (1 == AppEnv.getFlavor()) {
            H5LoginManager.getInstance().registerDefaultReceiver(this);
        }
        // The controller is created before fetchGrayScale and before the idle task that calls its
        // onCreate; onDestroy stops its location updates and drops it.
        mController = new MainController(this);
        //fetchGrayApi
        mController.fetchGrayScale(getNetWorkTag());
        StartupSpeedTracker.getInstance().markMainCreate();
        MonitorManager2.getInstance().startTask("main_create_end");

        // Clearing the demotion text hides tip 128 until a demotion check supplies new text.
        DemotionApi.lastContext = "";
        //清空大首页mach的预加载api存储
        if (!PoiLicenseHelper.isRetailPoi()) {
            // Old preload results for the home page are dropped here; an idle task later preloads
            // again for the current store type.
            AdHomePreloader.clearPreloadData();
        } else {
            final RetailMachProPreloadAdapter adapter = AdapterManager.getInstance()
                    .getAdapterByKey(RetailMachProPreloadAdapter.class, "retail_mach_pro_preload_api");
            adapter.release();
        }
        // Registered last in onCreate; resetNet2PushStatus removes it in onDestroy.
        NetStatusProvider.getInstance().registerOnNetStatusListener(mOnNetStatusListener);
    }

    /**
     * Intent带有FLAG_ACTIVITY_BROUGHT_TO_FRONT时关闭当前MainActivity，由开关common_brought2front控制
     */
    private boolean isBroughtToFront() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3aec0a5dd0e0278ef3d5db09f90328f0", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3aec0a5dd0e0278ef3d5db09f90328f0");
        }
        // 方法开关
        if (!SpManager.getInstance().getBoolean("common_brought2front", true)) {
            // The common_brought2front switch defaults to true, so the check is on unless it was
            // stored as false.
            AppLogger.logInfo(TAG, "isBroughtToFront not enable");
            return false;
        }
        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT the instance finishes itself, and
        // the caller marks it as not a legal launch.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0) {
            AppLogger.logInfo(TAG, "CheckActivityConditionUtils FLAG_ACTIVITY_BROUGHT_TO_FRONT");
            finish();
            return true;
        }
        return false;
    }

    /**
     * 甜品门店首次记录接单时间（秒）
     */
    private void initTakeOrderTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d9dce41ceb624e1bb10d4bae748c96f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d9dce41ceb624e1bb10d4bae748c96f");
            return;
        }
        // Only dessert stores record these times, and only when the stored value is empty, so the
        // first recorded time is kept.
        if (PoiManager.getInstance().getPoi() != null && PoiManager.getInstance().getPoi().isDessert()) {
            String phfTime = StorageUtil.getSharedValue(AppEnv.getAppContext(), "taking_phf");
            String groupTime = StorageUtil.getSharedValue(AppEnv.getAppContext(), "taking_group");

            if (TextUtils.isEmpty(phfTime)) {
                // Stored in whole seconds: 1700000123456 ms becomes "1700000123".
                StorageUtil.putSharedValue(AppEnv.getAppContext(), "taking_phf", String.valueOf(System.currentTimeMillis() / 1000), 1);
            }
            if (TextUtils.isEmpty(groupTime)) {
                StorageUtil.putSharedValue(AppEnv.getAppContext(), "taking_group", String.valueOf(System.currentTimeMillis() / 1000), 1);
            }
        }
    }

    /**
     * Forwards five order counters to Flutter as one-key map broadcasts and records the start time
     * for the home timing metric; each subscription goes into mCompositeSubscription, which
     * onDestroy clears.
     */
    public void registerCountChangeObserver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11c02085ecab1346cd58136d08f89413", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11c02085ecab1346cd58136d08f89413");
            return;
        }
        // Each stream maps a count to a broadcast such as {"reminderCount": 3} on the matching
        // waimai_e_flutter_order action.
        mCompositeSubscription.add(OrderApi.getOrder().observeReminderCount().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer num) {
                Map<String, Object> map = new HashMap<>();
                map.put("reminderCount", num);
                BroadcastUtil.sendMapBroadcast("waimai_e_flutter_order/actionReminderCount", map);
            }
        }));

        mCompositeSubscription.add(OrderApi.getOrder().observeRefundCount().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer num) {
                Map<String, Object> map = new HashMap<>();
                map.put("refundOrderCount", num);
                BroadcastUtil.sendMapBroadcast("waimai_e_flutter_order/actionRefundCount", map);
            }
        }));

        mCompositeSubscription.add(OrderApi.getOrder().observeCompensateCount().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer num) {
                Map<String, Object> map = new HashMap<>();
                map.put("compensateCount", num);
                BroadcastUtil.sendMapBroadcast("waimai_e_flutter_order/actionCompensateCount", map);
            }
        }));

        mCompositeSubscription.add(OrderApi.getOrder().observeResponsibleCount().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer num) {
                Map<String, Object> map = new HashMap<>();
                map.put("responsibleOrderCount", num);
                BroadcastUtil.sendMapBroadcast("waimai_e_flutter_order/actionResponsibleCount", map);
            }
        }));

        mCompositeSubscription.add(OrderApi.getOrder().observeAbnormalLogisticCount().subscribe(new Action1<Integer>() {
            @Override
            public void call(Integer num) {
                Map<String, Object> map = new HashMap<>();
                map.put("abnormalLogisticCount", num);
                BroadcastUtil.sendMapBroadcast("waimai_e_flutter_order/actionAbnormalLogisticCount", map);
            }
        }));

        // sStartTime is set after the subscriptions, so the metric in reportPoiPromotionTabMCForWM
        // measures from this point.
        sStartTime = System.currentTimeMillis();
    }

    /**
     * Queues deferred setup work on IdleTaskDispatcher in the listed order; onResume registers the
     * dispatcher's idle handler through a delayed task, and several tasks depend on views bound in
     * onCreate.
     */
    public void addOnCreateDelayInit() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "09644ca203b9631c92762f09c5695a93",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "09644ca203b9631c92762f09c5695a93");
            return;
        }
        // addTask returns the dispatcher, so the chain queues every task on the same instance.
        IdleTaskDispatcher.getInstance()
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        HuaweiPush.startHWPushService(MainActivity.this);
                        HonorPush.startHonorPushService(MainActivity.this);
                    }
                }, "HuaweiPush"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        // The printer is initialised, released and then bound to this activity in
                        // that order.
                        OrderApi.getPrint().initPrinter(MainActivity.this);
                        OrderApi.getPrint().releasePrinter();
                        OrderApi.getPrint().bindActivity(MainActivity.this);
                    }
                }, "tryConnectBtPrinter"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        showTipListView();
                    }
                }, "showTipListView"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        // Web preload runs only when key_enable_enlight is stored true; it
                        // defaults to false.
                        if (SpManager.getInstance().getBoolean("key_enable_enlight", false)) {
                            AppLogger.logInfo(TAG, "KnbApi.startWebViewPreload");
                            HostType hostType = HostHelper.getCurrentHostType();
                            Net net = Net.PROD;
                            // Only debug builds map the host type: STAGE to Net.STAGE, TEST, QA,
                            // GRAY and STANBY to Net.TEST, anything else to PROD. Release builds
                            // always use PROD.
                            if (AppEnv.isDebugMode() && hostType != null) {
                                switch (hostType) {
                                    case STAGE:
                                        net = Net.STAGE;
                                        break;
                                    case TEST:
                                    case QA:
                                    case GRAY:
                                    case STANBY:
                                        net = Net.TEST;
                                        break;
                                    default:
                                        net = Net.PROD;
                                        break;
                                }
                            }
                            KnbBootstrap.initPreload(net);
                        }
                    }
                }, "startWebViewPreload"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        updateScsEntryView();
                    }
                }, "updateScsEntryView"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        // mController can be null only after onDestroy, so the guard covers a task
                        // that runs after destruction.
                        if (mController != null) {
                            mController.onCreate(getNetWorkTag());
                        }
                    }
                }, "MainController"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        // Printer info is requested from this idle task, while the audit floater
                        // is bound on the UI thread because it changes views.
                        getInnerBtPrinterInfo();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                bindAuditInfoFloater();
                            }
                        });
                        DynResourceManager.isAllReady();
                    }
                }, "loadAduit&getInnerBt"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        // Opens the system battery-optimisation request when the app is not
                        // exempt.
                        closeBatteryOptimize();
                    }
                }, "closeBatteryOptimize"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        // IM is initialised before initImCount installs its size listener.
                        AdapterManager.getInstance().getAdapter(IIM.class).init();
                        initImCount();
                        boolean setSoundMax = SpManager.getInstance().getBoolean("KEY_SET_SOUND_MAX", false);
                        // Volume is raised only when the gallery permission check passes and
                        // KEY_SET_SOUND_MAX is stored true.
                        if (GalleryPermissionUtil.hasPermission(MainActivity.this) && setSoundMax) {
                            SoundManager.setVolumeMax(getApplicationContext());
                        }
                        NotificationChannelHelper.reportChannelImportance("wm_notification_poll");
                    }
                }, "IM-Delay"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        OrderApi.getPrint().updatePrintConfigInfo(getNetWorkTag());
                    }
                }, "OrderApiProvider#updatePrintConfigInfo"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        JsHandlerRegistry.registerJsHandlers();
                    }
                }, "KNBRegisterHandlerUtil#registerJSHandlers"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        // Setting guides are loaded on a background thread while the fetch below
                        // is started from this task.
                        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                            @Override
                            public void run() {
                                SettingGuideStore.loadSettingGuides();
                            }
                        });

                        PollingConfigApi.fetchSettingGuides(getNetWorkTag());

                        WmProductFactory.getProductApi().init();

                        VoiceBroadcastGrayManager.refreshGrayControl(getNetWorkTag());

                        reportKeepAliveData();

                        HornConfigManager.registerAllConfigs();
                    }
                }, "onCreate#LowPriorityWork"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        // Dialog-heavy work runs late and is skipped in automated test runs where
                        // dialogs are closed.
                        registerAccessibilityDelegate();
                        RefundTimeVerifyUtil.checkRefundTime(MainActivity.this, getNetWorkTag());
                        RefundTimeVerifyUtil.fetchRefundImg(MainActivity.this, getNetWorkTag());
                        BatteryAlertManager.requestBatteryReminder(MainActivity.this);
                        MuteAlertDialogUtils.showMuteDialog(MainActivity.this);
                        final GuideDialogManager guideDialogManager = GuideDialogManager.getInstance();
                        final MainActivity activity = MainActivity.this;
                        // 若是自动化场景, 则不展示Dialog
                        if (!AutomatedTestUtils.isCloseDialogEnabled()) {
                            // The guide dialog runnable runs on a background thread one second
                            // later.
                            ThreadManager.getInstance().executeDelayed(ThreadManager.ThreadType.BACKGROUND, new GuideDialogRunnable(guideDialogManager, activity), 1000L);
                        }
                        getChangeRemindInfo();
                        GrayControlService.fetchGrayControl(getNetWorkTag(), new GrayControlService.GrayControlCallback() {
                            @Override
                            public void onGrayControlLoaded() {
                                if (AutomatedTestUtils.isCloseDialogEnabled()) {
                                    return;
                                }
                                // The promise dialog is shown only while the stored flag is still
                                // true, the gray module 2 is enabled, and the store is not retail.
                                boolean showDiningOutPromise = SpManager.getInstance().getBooleanValue("diningout_file", "showDiningOutPromise", true);
                                boolean showPromise = GrayControlService.isModuleEnabled(2);
                                boolean retailPoi = PoiManager.getInstance().getPoi() != null ? PoiManager.getInstance().getPoi().isRetail() : true; // 门店信息为空时按零售处理
                                // Example: a takeaway store with module 2 on and the flag still
                                // true sees the dialog once; the flag is then stored false, so
                                // later launches skip it.
                                if (showDiningOutPromise && showPromise && !retailPoi) {
                                    OceanBuilder.forPageWithIds(MainActivity.this, "c_waimai_e_v01dx0ny", "b_waimai_e_rucjjex5_mv").build().reportView();
                                    AlertDialogWrapper.create(
                                            MainActivity.this,
                                            new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(MainActivity.this, R.style.Theme_RooDesign_Light))
                                                    .setTitle(getResources().getString(R.string.set_promise_diningout_time))
                                                    .setView(Paladin.trace(R.layout.dialog_dinningout_promise))
                                                    .setPositiveButton("\u53bb\u8bbe\u7f6e", (dialog, which) -> {
                                                        OceanBuilder.forPageWithIds(MainActivity.this, "c_waimai_e_v01dx0ny", "b_waimai_e_r66pf6qi_mc").build().reportClick();
                                                        WmRouterHelper.getInstance().buildMtfPage("slaMakeFoodTime").open(MainActivity.this);
                                                        if (dialog != null) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .setNegativeButton("\u6682\u4e0d\u8bbe\u7f6e", (dialog, which) -> {
                                                        OceanBuilder.forPageWithIds(MainActivity.this, "c_waimai_e_v01dx0ny", "b_waimai_e_ansscvwu_mc").build().reportClick();
                                                        if (dialog != null) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .create()
                                    ).show(11000);
                                    // The flag is cleared right after show is called, whether or
                                    // not the user answers.
                                    SpManager.getInstance().putBooleanValue("diningout_file", "showDiningOutPromise", false);
                                }
                            }
                        });
                    }
                }, "someDialog"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        updateAssistVoice();
                    }
                }, "updateAssistVoice"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        // A dim-screen wake lock is created but not acquired; keepScreen acquires
                        // it only when auto-accept is active.
                        PowerManager powerManager = (PowerManager) AppEnv.getAppContext().getSystemService(Context.POWER_SERVICE);
                        if (powerManager != null) {
                            // If the power service is missing, mWakeLock stays null and keepScreen
                            // and releaseScreen do nothing.
                            mWakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "com.sankuai.meituan.meituanwaimaibusiness:auto_accept_order_power");
                        }
                    }
                }, "powerManager#mWakeLock"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        KNBConfig.setAppId(AppEnv.getHost());
                        KNBConfig.init(AppEnv.getApplication());
                    }
                }, "KNB-Offline"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        // Badge SDK registration runs as an unnamed idle task.
                        BadgeSdkInitializer.register();
                    }
                }))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        // These four checks run together in one unnamed task; checkPackage can
                        // throw in debug builds.
                        addCaptureSuggestion();

                        checkPackage();

                        checkAndShowRestDialog();

                        initTakeOrderTime();
                    }
                }))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        // Home preload again follows the store type: takeaway stores preload the
                        // mach data, retail stores the retail adapter.
                        if (!PoiLicenseHelper.isRetailPoi()) {
                            AdHomePreloader.preloadMachData();
                        } else {
                            AdapterManager.getInstance().getAdapterByKey(RetailMachProPreloadAdapter.class, "retail_mach_pro_preload_api").preload();
                        }
                    }
                }, "preloadMachHomeApi"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        SeedManager.getInstance().uploadSeedLog(MainActivity.this);
                    }
                }));
    }

    /**
     * Shows the rate-change remind dialog: per-account flag set leads to the enhanced remind path,
     * otherwise the policy dialog after 500 ms; both are skipped in automated test runs.
     */
    private void getChangeRemindInfo() {
        if(AutomatedTestUtils.isCloseDialogEnabled()){
            return ;
        }
        // The key is suffixed with the account id, so each account keeps its own remind flag; it
        // defaults to false.
        boolean isRemind = SpManager.getInstance().getBoolean("rate_change_remind" + PoiLicenseHelper.getAccountId(), false);
        if(isRemind) {
            showEnhanceChangeRemind();
            return;
        }
        // 延迟500毫秒展示
        ThreadManager.getInstance().executeDelayed(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                new PolicyRemindUtil().setChangeRemindDialog(MainActivity.this);
            }
        }, 500);
    }

    private void showEnhanceChangeRemind() {
        long lastRemindDate = SpManager.getInstance().getLong("enhance_rate_last_remind_date" + PoiLicenseHelper.getAccountId(), -1L);
        // The stored date defaults to -1, which is not positive, so the first remind is always
        // attempted; later ones are skipped on the same server day.
        if(lastRemindDate > 0 && TimeUtil2.isSameDayAsServer(lastRemindDate)) {
            return;
        }
        // 延迟1000毫秒展示, 走网络
        ThreadManager.getInstance().executeDelayed(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                ResponseSubscriber<BaseResponse> subscriber = new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess (BaseResponse response) {
                        StringResponse stringResponse = (StringResponse) response;
                        try {
                            // The response data is parsed as JSON; a missing isRemind reads as
                            // false, and parse errors are logged without a remind.
                            JSONObject jsonObject = new JSONObject(stringResponse.data);
                            boolean isRemind = jsonObject.optBoolean("isRemind");
                            String title = jsonObject.optString("title");
                            String content = jsonObject.optString("content");
                            // The date is stored only when a remind page was opened, so a false
                            // reply leaves the next launch free to ask again.
                            if (isRemind) {
                                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://bizapp.example/mtf?mtf_page=new/fee/rate/remind&mtf_opaque=false")
                                        .appendParam("title", title)
                                        .appendParam("content", content)
                                        .start(MainActivity.this);
                                // Server time, not device time, is stored so the same-day check
                                // compares like with like.
                                SpManager.getInstance().putLong("enhance_rate_last_remind_date" + PoiLicenseHelper.getAccountId(), TimeUtil2.getServerTimeMillis());
                            }
                        }
                        catch (JSONException e) {
                            AppLogger.logExceptionTagged(TAG, e);
                        }
                    }
                };
                WMNetwork.request(WMNetwork.getService(CallWayApi.class).changeSignInfo(), subscriber, NetworkUtil2.getNetworkTypeName(MainActivity.this));
            }
        }, 1000);
    }

    /**
     * Release builds only: logs each visible setting guide as "false", each auto guide not in the
     * visible list as "true", and whether keep-alive is active.
     */
    private void reportKeepAliveData() {
        if (AppEnv.isDebugMode()) {
            return;
        }
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                try {
                    // Visible guide codes are collected first so the auto-guide loop can skip
                    // codes already logged.
                    ArrayList<SettingGuide> list = SettingGuideUtil.getVisibleGuides(MainActivity.this);
                    List<String> openedSettingCodes = new ArrayList<>();
                    for (SettingGuide guide : list) {
                        openedSettingCodes.add(guide.settingCode);
                        SeedManager.getInstance().seedStore.savePmLog("70000022", guide.settingCode, "false", Build.MANUFACTURER);
                    }
                    for (SettingGuide guide : SettingGuideStore.getAutoSettingGuides()) {
                        if (!openedSettingCodes.contains(guide.settingCode)) {
                            SeedManager.getInstance().seedStore.savePmLog("70000022", guide.settingCode, "true", Build.MANUFACTURER);
                        }
                    }
                    // Keep-alive state is logged as the string "true" or "false" with the device
                    // maker.
                    boolean isAutoPolling = KeepAliveManager.isKeepAliveActive(AppEnv.getAppContext());
                    SeedManager.getInstance().seedStore.savePmLog("70000024", isAutoPolling + "", Build.MANUFACTURER);
                } catch (Exception e) {
                    AppLogger.logExceptionTagged(TAG, e);
                }
            }
        });
    }

    /**
     * Applies only to flavor 0 release builds; the delegate replaces the decor view's
     * accessibility handling.
     */
    private void registerAccessibilityDelegate(){
        if(AppEnv.getFlavor() == 0 && !AppEnv.isDebugMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            View decorView = this.getWindow().getDecorView();
            // None of the overrides calls super, so events and node info for the decor view go no
            // further than a debug log.
            decorView.setAccessibilityDelegate(new View.AccessibilityDelegate(){
                @Override
                public void sendAccessibilityEvent(View host, int eventType) {
                    AppLogger.logDebug("**************sendAccessibilityEvent**********");
                }

                @Override
                public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
                    AppLogger.logDebug("**************sendAccessibilityEventUnchecked**********");
                }

                @Override
                public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                    // Returning true reports the event as fully populated, so child views are not
                    // asked to add their text.
                    AppLogger.logDebug("**************dispatchPopulateAccessibilityEvent**********");
                    return true;
                }

                @Override
                public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                    AppLogger.logDebug("**************onPopulateAccessibilityEvent**********");
                }

                @Override
                public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
                    AppLogger.logDebug("**************onInitializeAccessibilityEvent**********");
                }

                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    AppLogger.logDebug("**************onInitializeAccessibilityNodeInfo**********");
                }

                @Override
                public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
                    AppLogger.logDebug("**************onRequestSendAccessibilityEvent**********");
                    return true;
                }
            });
        }
    }

    // 更新top上的审核未通过文案
    private void updateNotOpenTopTip() {
        // Gray module 4 on a non-retail store swaps the audit label for the not-open bar;
        // otherwise the label is shown and the bar hidden.
        if (GrayControlService.isModuleEnabled(4) && !PoiLicenseHelper.isRetailPoi()) {
            mAuditStatus.setVisibility(View.GONE);
            // The stub can be inflated only once; later calls reuse the stored view.
            if (mNotOpenLy == null) {
                mNotOpenLy = mNotOpenLyViewStub.inflate();
            }
            mNotOpenLy.setVisibility(View.VISIBLE);
            mBackOpenPage = (TextView) mNotOpenLy.findViewById(R.id.back_open_page);
            // The listener is set again on each call, which replaces the previous one on the same
            // view.
            mBackOpenPage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterHelper.openBusinessGamification();
                    String poiId = UserCenter2.getPoiId();
                    Map<String, Object> map = new HashMap<>();
                    map.put("poi_id", poiId);
                    OceanBuilder.forPageWithIds(this, "c_waimai_e_t7f7vxw2",
                            "b_waimai_e_8o3bl5el_mc")
                            .withParams(map)
                            .build()
                            .reportClick();
                }
            });
            // A null store id is reported as an empty string, so the exposure event always has a
            // poi_id.
            String poiId = UserCenter2.getPoiId() == null ? "" : UserCenter2.getPoiId();
            Map<String, Object> map = new HashMap<>();
            map.put("poi_id", poiId);
            OceanBuilder.forPageWithIds(this, "c_waimai_e_t7f7vxw2",
                    "b_waimai_e_8o3bl5el_mv")
                    .withParams(map)
                    .build()
                    .reportView();
        } else {
            // Shows the audit label; bindAuditInfoFloater calls this only for status 2 or 3.
            mAuditStatus.setVisibility(View.VISIBLE);
            if (mNotOpenLy != null) {
                mNotOpenLy.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Reuses the push handler with the new intent; a store change also restarts the home preload,
     * and the today fragment then receives the dispatched intent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLogger.logInfo(TAG, "onNewIntent");
        // Instances finished during onCreate may still get new intents; they ignore them here.
        if (!mIsLegalLaunch) {
            AppLogger.logInfo(TAG, "MainActivity onNewIntent return  mIsLegalLaunch:" + mIsLegalLaunch);
            return;
        }
        // pushIntentHandler is set in onCreate; this line relies on a legal launch having reached
        // that point.
        pushIntentHandler.intent = intent;

        Intent newIntent = pushIntentHandler.handleSchemeDispatch();
        if (newIntent == null) {
            AppLogger.log("MainActivity onCreate newIntent == null");
            return;
        }
        boolean changePoi;
        try {
            // changePoi is read from the incoming intent before dispatch; a failure here logs and
            // ends the method without applying the intent.
            changePoi = intent.getBooleanExtra("changePoi", false);
            if(tabManager != null){
                tabManager.handleIntent(intent);
            }
            // On a store change, old preload data is dropped and preloading starts again for the
            // current store type.
            if(changePoi) {
                if(!PoiLicenseHelper.isRetailPoi()) {
                    AdHomePreloader.clearPreloadData();
                    AdHomePreloader.preloadMachData();
                }
                else {
                    RetailMachProPreloadAdapter retailMachProPreloadAdapter = AdapterManager.getInstance().getAdapterByKey(RetailMachProPreloadAdapter.class, "retail_mach_pro_preload_api");
                    retailMachProPreloadAdapter.release();
                    retailMachProPreloadAdapter.preload();
                }
            }
        }
        catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            return;
        }
        // The dispatched intent carries changePoi on to the order fragment and processIntentExtra.
        newIntent.putExtra("changePoi", changePoi);
        // The today fragment gets the new intent before processIntentExtra switches tabs.
        Fragment todayFragment = tabManager.getFragment(TopTabType.TODAY);
        OrderApi.getOrder().showFragmentWithIntent(todayFragment, newIntent);
        setIntent(newIntent);
        processIntentExtra();
        // Store changes also recheck sync reasons and refresh the service entry, but only while
        // the controller exists.
        if (changePoi) {
            if (mController != null) {
                mController.checkSyncReasons();
                updateScsEntryView();
            }
        }
        getChangeRemindInfo();
    }

    /**
     * Looks up IM on a background thread and installs a size listener whose updates are posted
     * back to the main thread.
     */
    private void initImCount() {
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND,new Runnable() {
            @Override
            public void run() {
                // findAdapter with true is used again in onDestroy, so both places work on the
                // same IM adapter.
                IIM iim = AdapterManager.getInstance().findAdapter(IIM.class, true);
                iim.setSizeListener(new SizeChangeListener() {
                    @Override
                    public void onSizeChanged(final int imCount,
                                              final int otherCount) {
                        // Badge changes are posted through mHandler because the size callback can
                        // come from any thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!PoiLicenseHelper.isRetailPoi() && !GrayStrategyManager.getInstance().isGrayEnabled()) {
                                    // Only takeaway stores outside the IM gray strategy get these
                                    // updates. Example: imCount 0 and otherCount 3 give count 0
                                    // with a red dot; imCount 2 gives count 2 and no dot.
                                    if (imCount > 0) {
                                        tabManager.updateTabCount(TopTabType.IM, imCount);
                                        tabManager.updateTabBadge(TopTabType.IM, false);
                                    }
                                    else {
                                        tabManager.updateTabCount(TopTabType.IM, 0);
                                        tabManager.updateTabBadge(TopTabType.IM, otherCount > 0);
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * No-op until showTipListView has inflated the list.
     */
    private void refreshTopTipList() {
        if (mLlToptiplist != null) {
            mLlToptiplist.onTipChanged(getNetWorkTag(), false);
        }
    }

    /**
     * Tab indexes 1, 2 and 3 get their own ids; 0 and any other index fall back to the today ids.
     */
    private void reportTabClick(int id){
        String cid, bid;
        switch (id) {
            case 1:
                cid = "30009998";
                bid = "click_top_tab_find";
                break;
            case 2:
                cid = "30009997";
                bid = "click_top_tab_poi";
                break;
            case 3:
                cid = "30009996";
                bid = "click_top_tab_setting";
                break;
            case 0:
            default:
                cid = "30009999";
                bid = "click_top_tab_today";
                break;
        }
        // The current tab tag is read from tabManager, so this must run after the manager exists.
        String tabTag = tabManager.getCurrentTabTag();
        SeedManager.getInstance().seedStore.savePmLog(cid, bid, "click", tabTag);
    }

    /**
     * Saves the polling status and starts polling: the first call in a process passes 7, later
     * calls pass 3.
     */
    public static void startPolling() {
        OrderApi.getPolling().savePollingStatus();
        // sAppStated is still false on the first call, because the onStart task sets it only after
        // startPolling returns.
        if (sAppStated) {
            OrderApi.getPolling().start(null, AppEnv.getAppContext(), 3);
        } else {
            OrderApi.getPolling().start(null, AppEnv.getAppContext(), 7);
        }
    }

    /**
     * Queues the onStart idle tasks; onStart calls this each time it passes the legal-launch
     * check, so these tasks are queued again on every start.
     */
    private void addOnStartDealyInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7ca66dd01a2b2e8a225e6e2b9b39cb34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7ca66dd01a2b2e8a225e6e2b9b39cb34");
            return;
        }
        // Polling starts first, then the tip listener is registered; onStop removes that listener
        // and stops polling.
        IdleTaskDispatcher.getInstance()
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        startPolling();
                        sAppStated = true;
                    }
                }, "startPolling"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        if (mLlToptiplist != null) {
                            mLlToptiplist.registerDataChangeListener(mTipDataChangeListener);
                        }
                    }
                }, "registerDataChangeListener"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        EmgcyCheckApi.requestEmgcyCheck(getNetWorkTag(), MainActivity.this);
                    }
                }, "EmgcyCheckApi#emgcyCheck"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        // The risk dialog appears only when key_show_show_solve_polling is stored
                        // true and polling has not started; the flag and notification 10015 are
                        // cleared either way.
                        boolean isPollingStarted = OrderApi.getPolling().isPolling(MainActivity.this);
                        // Example: flag true and polling stopped shows a new dialog, replacing any
                        // open one; flag true and polling running just clears the flag.
                        if (SpManager.clearObservers().getBoolean("key_show_show_solve_polling", false)) {
                            if (!isPollingStarted) {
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
                        OrderApi.getPrint().connectPrinter();
                    }
                }, "leastAutoUpdatePrinterTemplate"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public void run() {
                        DemotionApi.checkDemotion();
                    }
                }));
    }

    /**
     * Each legal start checks login, refreshes the store info, may open a CRM protocol page,
     * updates IM and badge state, and queues the onStart idle tasks.
     */
    @Override
    public void onStart() {
        super.onStart();
        AppLogger.logInfo(TAG, "onStart: ");
        if (!mIsLegalLaunch) {
            AppLogger.logInfo(TAG, "MainActivity onStart mIsLegalLaunch:" + mIsLegalLaunch);
            return;
        }
        StartupSpeedTracker.getInstance().markMainStart();
        MonitorManager2.getInstance().startTask("main_start");
        // A logged-out user is sent to the login screen, but the rest of onStart still runs.
        if (!UserCenter2.isLogin()) {
            AccountManager2.getInstance();
            WMECustomLoginActivity.startActivity(AppEnv.getAppContext());
        }
        /* poi信息数据更新*/
        PoiManager.getInstance().updatePoiRemote(this, null, new ResponseSubscriber<BaseResponse<PoiInfo>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<PoiInfo> response) {
                // The protocol page is opened only when the store is a CRM gray store,
                // showProtocol is set and a URL is present.
                final PoiInfo poiInfo = response.data;
                //判断是否是CRM灰度门店
                if (poiInfo != null && poiInfo.crmGray && poiInfo.showProtocol && !TextUtils.isEmpty(poiInfo.crmProtocolUrl)) {
                    // The protocol counter request is sent first; the page opens only when that
                    // request succeeds.
                    final ResponseSubscriber responseSubscriber = new ResponseSubscriber<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            final StringResponse stringResponse = (StringResponse) response;
                            if (poiInfo != null && !TextUtils.isEmpty(poiInfo.crmProtocolUrl)) {
                                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), poiInfo.crmProtocolUrl).open(MainActivity.this);
                            }
                        }
                    };
                    WMNetwork.sendRequest(WMNetwork.getService(UpdateProtocolCountRequest.class).request(), responseSubscriber, NetworkUtil2.getNetworkTypeName(MainActivity.this));
                }
            }
        });

        FingerPrintManager.reportFingerprint("start");

        // Retail IM counts are refreshed on each start; takeaway stores rely on the online-change
        // broadcast instead.
        if (PoiLicenseHelper.isRetailPoi()) {
            upDateIMTabCount();
        }
        PushTokenCache.getInstance().clearExpiredTokensIfDue();

        // The setting tab dot is recomputed on each start because its inputs live in stored
        // preferences.
        updateTabMeDot();
        // Deferred onStart work is queued here, after the synchronous refreshes above.
        addOnStartDealyInit();
        StartupSpeedTracker.getInstance().reportMainEnd();
        MonitorManager2.getInstance().startTask("main_start_end");
    }


    /**
     * Dismisses a showing dialog and logs any failure, so a window that is already gone does not
     * stop the caller.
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


    /**
     * Uses the scene adapter when imOtherEnabled is set and an adapter exists; otherwise it calls
     * the retail IM adapter's onStart.
     */
    private void upDateIMTabCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65ae98cded227f78487f76c8cbda6840", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65ae98cded227f78487f76c8cbda6840");
            return;
        }
        if (ImPushSwitches.imOtherEnabled && SceneAdapterFactory.getSceneAdapter() != null) {
            SceneAdapterFactory.getSceneAdapter().updateMessageCount();
        } else {
            AdapterManager.getInstance().getAdapter(IRetailIM.class).onStart();
        }
    }

    /**
     * Applies the status-bar theme; called in onCreate and again after a store deletion.
     */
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
        // With tabEnable stored true, category 3 gets the health manager, retail stores the retail
        // manager and the rest the takeaway manager; with it false, category 3 gets no special
        // case.
        boolean isTabEnable = SpManager.clearObservers().getBoolean("tabEnable", false);
        if (isTabEnable) {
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

        // Group mode beats every other rule. Example: tabEnable true and category 2 selects
        // WORKBENCH; tabEnable false on a takeaway store selects ORDER.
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
        // A fresh manager starts with no current fragment, so the first switch records a null
        // previous fragment.
        mCurrentCheckFragment = null;
        // Listeners are attached after the initial selectTab, so that first selection does not
        // reach them.
        tabManager.tabSwitchListener = new BaseTopTabManager.TabSwitchListener() {
            @Override
            public void onTabSwitched(Fragment fragment, int index) {
                if (PatchProxy.isSupport(new Object[]{fragment, index}, this, changeQuickRedirect, false, "4d30488abb8d50a1169d5a8003cc4610", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{fragment, index}, this, changeQuickRedirect, false, "4d30488abb8d50a1169d5a8003cc4610");
                    return;
                }
                if (!PoiLicenseHelper.isRetailPoi()) {
                    reportTabClick(index);
                }
                // Tab index 0 skips the speed task and launcher hooks; other indexes start them on
                // each switch.
                if (index != 0) {
                    MonitorManager2.getInstance().startSpeedTask("OnTabChanged");
                    OpportunityLauncher.startHomeLoadFinish();
                    OpportunityLauncher.startCustomFirstOpportunity();
                    AppLogger.logInfo("CURRENT_FRAGMENT", fragment.getClass().getSimpleName());
                }
                if (fragment instanceof DismissListener) {
                    ((DismissListener) fragment).onDismiss();
                }
                // The previous fragment is kept for getTags, which reads mLastCheckFragment.
                mLastCheckFragment = mCurrentCheckFragment;
                mCurrentCheckFragment = fragment;
                // Switching into or out of a Flutter fragment sends a pause and resume for this
                // activity, so page lifecycle tracking sees a page change.
                if (mLastCheckFragment instanceof FlutterFragment || mCurrentCheckFragment instanceof FlutterFragment) {
                    PageLifecycleManager.getInstance().onActivityPaused(MainActivity.this);
                    PageLifecycleManager.getInstance().onActivityResumed(MainActivity.this);
                }
                AppConfig2.getInstance().onPageChanged(MainActivity.this);
            }

        };

        // Runs on a tab tap; index 0 also rechecks demotion, and MRN is initialised on the first
        // tap.
        tabManager.setTabSelectedListener(new BaseTopTabManager.TabSelectedListener() {
            @Override
            public void onTabSelected(Fragment fragment, int index, TopTabType tabType) {
                AppLogger.logInfo(TAG, "onTabClicked() called with: , index = [" + index + "], tabType = [" + tabType + "]");
                // Demotion is checked only for the first tab, which is also checked in the onStart
                // idle tasks.
                if (index == 0) {
                    // demotion request
                    DemotionApi.checkDemotion();
                }

                // MRN starts lazily on the first tab tap if it is not already initialised.
                if (!MrnManager.initialized) {
                    MrnManager.initMRN();
                }

                MonitorManager2.getInstance().startSpeedTask("onTabClicked");
                OpportunityLauncher.startHomeLoadFinish();
                OpportunityLauncher.startCustomFirstOpportunity();

                // 刷新tip信息
                refreshTopTipList();
                //针对服务tab的角标
                if (tabType.getValue() == TopTabType.SERVICES.getValue()) {
                    // Clicked is stored before the badge is computed, so !clicked is false and the
                    // badge shows only when the unread flag is set.
                    SpManager.clearObservers().putBoolean("top_tab_service_clicked", true);
                    tabManager.updateTabBadge(TopTabType.SERVICES,
                            !SpManager.clearObservers().getBoolean("top_tab_service_clicked", false)
                                    || SpManager.clearObservers().getBoolean("top_tab_service_unread", false));
                }
                // Promotion tab clicks are reported with the current red-dot state, which chooses
                // the event ids.
                if (tabType == TopTabType.POI_PROMOTION) {
                    if (!PoiLicenseHelper.isRetailPoi()) {
                        reportPoiPromotionTabMCForWM();
                    } else {
                        TMatrixGetRetailPageIdAdapter adapter = AdapterManager.getInstance().getAdapterByKey(TMatrixGetRetailPageIdAdapter.class, "retail_get_ad_page_id");
                        if (adapter != null) {
                            adapter.reportClick(MainActivity.this, isPoiPromotionRedPointShowing);
                        }
                    }
                }
                if (null != mCommonScsEntryView) {
                    mCommonScsEntryView.setOnTabClickHandler(fragment, index, tabType);
                }
            }
        });

        // The init listener only logs size changes in the shown code.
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

  /**
   * Chooses page and event ids from the red-dot state and the home type, sends the click event,
   * and sends a one-time timing metric.
   */
  private void reportPoiPromotionTabMCForWM() {
    Map<String, Object> customParams = new HashMap<>();
    customParams.put("poi_id", safeGetPoiId());
    String cid;
    // Default ids cover the mach and h5 types; the mrn type switches both the event id and the
    // page id and adds no page_mode.
    String bid = isPoiPromotionRedPointShowing ? "b_waimai_e_jpaj2gc6_mc" : "b_waimai_e_at7nuh1v_mc";
    cid = "c_waimai_e_kc1286zu";
    // Example: mrn type with the dot showing sends c_waimai_e_51zb1syg with
    // b_waimai_e_08gglsko_mc; h5 without the dot sends c_waimai_e_kc1286zu, b_waimai_e_at7nuh1v_mc
    // and page_mode "h5".
    if (PoiAdHomeUtils.isCurrentAdHomeType("mrn")) {
      bid = isPoiPromotionRedPointShowing ? "b_waimai_e_08gglsko_mc" : "b_waimai_e_pisto5fo_mc";
      cid = "c_waimai_e_51zb1syg";
    } else if (PoiAdHomeUtils.isCurrentAdHomeType("mach")) {
      customParams.put("page_mode", "mach");
    } else {
      customParams.put("page_mode", "h5");
    }

    OceanBuilder.forPageWithIds(this, cid, bid)
        .withParams(customParams)
        .build().send();
    // 营销中心tab的MC埋点发送后，首页耗时只上报一次
    if (!sHasReport) {
      // sHasReport is static and never reset in the shown code, so the metric is sent once per
      // process.
      sHasReport = true;
      MetricMonitorService service = new MetricMonitorService(AppEnv.APP_ID,
          AppEnv.getAppContext(), WMNetwork.getInstance().getUnionId());
      // Seconds as a float: 4500 ms since sStartTime gives 4.5.
      service.addValues("indexTime", Arrays.asList((System.currentTimeMillis() - sStartTime) / 1000f));
      service.addTags("appVersion", VersionUtils.getVersionName(AppEnv.getAppContext()));
      service.addTags("appTab", String.valueOf(TopTabType.POI_PROMOTION));
      service.send();
    }
  }

  /**
   * Recomputes the order count, store dot, order-find state and setting dot in one pass.
   */
  private void updateTabView() {
    updateOrderCount(getNewOrderCount());

    updateTabPoiDot();
    updateTabMeDot();
  }

  /**
   * Only "shop" and "mine" are handled; other tab names are ignored.
   */
  private void updateTabBadge(final String tab, final String data) {
    if ("shop".equals(tab)) {
      updatePoiBadge(data);
    } else if ("mine".equals(tab)) {
      updateMineBadge(data);
    }
  }

  private void updatePoiBadge(final String data) {
    // "0" clears both dot and count; "onlyRedBadge" shows a dot with count 0.
    if ("0".equals(data)) {
      tabManager.updateTabBadge(TopTabType.POI_OPS, false);
      tabManager.updateTabCount(TopTabType.POI_OPS, 0);
    } else if ("onlyRedBadge".equals(data)) {
      tabManager.updateTabBadge(TopTabType.POI_OPS, true);
      tabManager.updateTabCount(TopTabType.POI_OPS, 0);
    } else if ("99+".equals(data)) {
      tabManager.updateTabCount(TopTabType.POI_OPS, 100);
    } else {
      // Numbers above 0 set the count and clear the dot, so "5" shows 5; negative numbers change
      // nothing and non-numbers are logged.
      try {
        int count = Integer.parseInt(data);
        if (count > 0) {
          tabManager.updateTabCount(TopTabType.POI_OPS, count);
          tabManager.updateTabBadge(TopTabType.POI_OPS, false);
        }
      } catch (Exception ex) {
        AppLogger.logExceptionTagged(TAG, ex);
      }
    }
  }

  /**
   * "1" turns the reward dot on and any other value turns it off; the setting dot is then
   * recomputed.
   */
  private void updateMineBadge(final String data) {
    this.isShowRedOnMeAccording2Reward = "1".equals(data);
    updateTabMeDot();
  }

  /**
   * Retail stores count on WORKBENCH and takeaway stores on ORDER; the service dot is refreshed
   * alongside the takeaway count.
   */
  private void updateOrderCount(int count) {
    if (PoiLicenseHelper.isRetailPoi()) {
      // The new order chain owns the retail count, so old-chain updates are dropped.
      if (OrderApi.getOrderOperations().isNewOrderChain()) {
        AppLogger.logInfo(TAG, "闪购订单新链路，旧版新订单计数直接 return");
        return;
      }
      tabManager.updateTabCount(TopTabType.WORKBENCH, count);
    } else {
      AppLogger.logDebug("Update tab count in MainActivity, newOrderCount:" + getNewOrderCount());
      tabManager.updateTabCount(TopTabType.ORDER, count);
      updateServiceTabDot();
    }
    AppLogger.logDebug("Update tab count in MainActivity, page poi");
  }

  /**
   * Mirror of updateOrderCount: only the new order chain may write the workbench count from
   * Flutter.
   */
  private void updateRetailNewOrderCountFromFlutter(int count) {
    AppLogger.logInfo(TAG, "闪购订单新链路，更新新订单计数");
    if (!OrderApi.getOrderOperations().isNewOrderChain()) {
      return;
    }
    AppLogger.logInfo(TAG, "闪购订单新链路，更新新订单计数，数量为：" + count);
    tabManager.updateTabCount(TopTabType.WORKBENCH, count);
  }

  private void updateTabMeDot() {
    // The dot shows if any of four signals is on; KEY_SOUND_SETTING_NEW defaults to true, so the
    // dot shows until that value is stored false.
    tabManager.updateTabBadge(TopTabType.SETTING, SpManager.getInstance().getInt("key_upgrade_delivery_tips" + PoiLicenseHelper.getAccountId(), 0) == 1 ||
        SpManager.getInstance().getInt("key_modify_dispatch_duration" + PoiLicenseHelper.getAccountId(), 0) == 1 ||
        SpManager.getInstance().getBooleanValue("account_voice_common", "KEY_SOUND_SETTING_NEW", true) ||
        this.isShowRedOnMeAccording2Reward);
  }

  /**
   * The service dot shows until the tab has been clicked, and afterwards only while an unread flag
   * is set.
   */
  private void updateServiceTabDot() {
    boolean isServiceTabClicked = SpManager.getInstance().getBoolean("top_tab_service_clicked", false);
    boolean isServiceTabUnRead = SpManager.getInstance().getBoolean("top_tab_service_unread", false);
    tabManager.updateTabBadge(TopTabType.SERVICES, !isServiceTabClicked || isServiceTabUnRead);
  }

  private int getNewOrderCount() {
    return OrderApi.getOrderOperations().getNewOrderCount();
  }

  private <T extends Adapter> T getAdapter(Class<T> classOfT) {
    return AdapterManager.getInstance().getAdapter(classOfT);
  }

  public void updateTabPoiDot() {
    // Outside this gray id the dot follows unread band menus; inside it the stored per-account
    // value decides.
    if (!CommonGrayManager.isGray("a1f33179-2463-4a1f-9a9f-4dc0b5c24a58")) {
      tabManager.updateTabBadge(TopTabType.POI_OPS, PoiLicenseHelper.hasUnreadBandMenu());
    } else {
      // An empty stored value shows the dot; otherwise Boolean.valueOf decides, so any text other
      // than "true", in any case, hides it.
      String shouldShowBadge = StorageUtil.getSharedValue(this, "WMBShopTabShouldShowBadge" + PoiLicenseHelper.getAccountId());
      tabManager.updateTabBadge(TopTabType.POI_OPS,
          TextUtils.isEmpty(shouldShowBadge) ? true : Boolean.valueOf(shouldShowBadge));
    }
    updateTabOrderFind();
  }

  /**
   * Retail stores skip the order-find state entirely.
   */
  private void updateTabOrderFind() {
    if (PoiLicenseHelper.isRetailPoi()) return;
    // Bitwise OR of two 0-or-1 values: sCancelOrderCount 0 with pending orders gives 1, so the
    // state is visible; 0 with none gives 0 and hides it.
    int count = sCancelOrderCount | (OrderApi.getOrderOperations().hasPendingOrders() ? 1 : 0);
    OrderViewModel viewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
    viewModel.setVisibleState(count > 0);
  }

  /**
   * Registers the local receiver for in-app actions, the Context receiver for app-wide actions,
   * and the battery receiver; onDestroy removes all three.
   */
  private void registerBroadCastReceiver() {
    mBroadcastManager = LocalBroadcastManager.getInstance(this);
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_NEW_ORDER_COUNT_CHANGED");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_REFUND_ORDER_COUNT_CHANGED");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_reminder_updated");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_order_find");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_auto_accept_status_change");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_keep_screen");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_release_screen");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip_dismiss");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_pre_order_tip");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_guide_poi_page");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_service_fragment_ll_gone");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_service_dot_change");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_guide_order_balance");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.ACTION_VOICE_MSG");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_disconnect");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_disconnect");
    filter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_connected");
    filter.addAction("flutter_retail_new_order_count_change");
    // Local registration means only broadcasts sent through LocalBroadcastManager reach mReceiver.
    mBroadcastManager.registerReceiver(mReceiver, filter);


    // Actions sent with sendBroadcast from other parts of the app, including the push status
    // action, go to mRemoteReceiver.
    IntentFilter remoteFilter = new IntentFilter();
    remoteFilter.addAction("refreshTabBadge");
    remoteFilter.addAction("com.meituan.waimai.e.SMBTaskCenterRedBadgeNotification");
    remoteFilter.addAction("WM_AD_HOMEPAGE_RED_POINT");
    remoteFilter.addAction("native_logan_uploadLog");
    remoteFilter.addAction("waimai_e_flutter_order/putNoDisturbSetting");
    remoteFilter.addAction("com.dianping.dpmtpush.RECEIVE_STATUS");
    remoteFilter.addAction("action_self_start");
    remoteFilter.addAction("action_test_push_dis");
    remoteFilter.addAction("action_ring_minder");
    // API 33 and later require an exported flag for runtime receivers; older versions restrict
    // senders with a package permission instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(mRemoteReceiver, remoteFilter, Context.RECEIVER_NOT_EXPORTED);
    } else {
        registerReceiver(mRemoteReceiver, remoteFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
    }

    // 监听电量变化广播
    mReportStatusManager = new BatteryAlertManager();
    // The battery manager registers its own receiver on this activity; onDestroy unregisters it
    // with the same context.
    mReportStatusManager.registerReceiver(MainActivity.this);
  }

  /**
   * Watches stored PoiInfo changes; each change records the store state, rebinds the audit
   * floater, saves the IM switch per account and updates the voice state on the UI thread.
   */
  private void registerObserver() {
    mPoiObserver = new Observer() {
      @Override
      public void update(Observable observable, Object o) {
        // Observer callbacks may come from any thread, so the work is posted to the UI thread
        // before touching views.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
          @Override
          public void run() {
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            updateOldPoiInfo(poiInfo);
            bindAuditInfoFloater();
            SpManager.getInstance().putInt(
                "poiinfo_im_status" + PoiLicenseHelper.getAccountId(),
                PoiLicenseHelper.getPoiImSwitch());
            updateAssistVoice();
          }
        });
      }
    };
    // The same observer reference is used for removal in unregisterObserver.
    SpManager.getInstance().observe(PoiInfo.class, mPoiObserver);
  }

  private void unregisterObserver() {
    if (mPoiObserver != null) {
      SpManager.getInstance().observeList(PoiInfo.class, mPoiObserver);
    }
  }

  /**
   * Requests built-in printer info using this screen's network tag.
   */
  private void getInnerBtPrinterInfo() {
    OrderApi.getPrint().showInnerBtPrinterInfo(this, getNetWorkTag());
  }

    /**
     * Applies extras from the current intent in a fixed order: rest notice, gate dialog, order tab
     * index, page selection by page code and tab code, unread publish, and the
     * polling-notification dialog. A failure in the first five blocks logs and returns, skipping
     * every later step.
     */
    private void processIntentExtra() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e34d4dcfcff95e4b299a23983ae1f2a0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e34d4dcfcff95e4b299a23983ae1f2a0");
            return;
        }
        // Called from onCreate and onNewIntent after setIntent, so it sees the dispatched intent.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // 读取intent数据，异常时直接返回
        Bundle extras;
        // Reading extras can throw when they cannot be unparcelled; the method then stops without
        // applying any of them.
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

        // A rest notice is shown only when restType is exactly "1".
        try {
            if (extras.containsKey("restType")) {
                final String restType = extras.getString("restType");
                if (!TextUtils.isEmpty(restType) && restType.equals("1")) {
                    String title = "";
                    String info = "";
                    try {
                        title = intent.getStringExtra("title");
                        info = intent.getStringExtra("rest_mind");
                    } catch (Exception e) {
                        AppLogger.logExceptionTagged(TAG, e);
                        return;
                    }
                    DialogUtils.showNoticeDialog(this, title, info);
                }
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            return;
        }

        // The gate dialog appears only when showOpenGateDialog is true.
        try {
            if (extras.containsKey("showOpenGateDialog")) {
                boolean showOpenGateDialog = extras.getBoolean("showOpenGateDialog", false);
                if (showOpenGateDialog) {
                    DialogUtils.createConfirmDialog(this, "", "恭喜您开门成功!");
                }
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            return;
        }

        // 保存订单列表默认选中tab信息
        try {
            // A direct tabIndex extra takes priority; the scheme is checked only when tabIndex is
            // absent.
            if (extras.containsKey("tabIndex")) {
                String fehomeTabIndex = extras.getString("tabIndex");
                StorageUtil.putSharedValue(AppEnv.getAppContext(), "orderTabIndex", fehomeTabIndex, 0);
                AppLogger.logInfo(TAG, "save orderTabIndex:" + fehomeTabIndex);
            } else if (extras.containsKey("extra_scheme_dispatch")) {
                // The scheme URI must carry extra_page_code 11, mainType V2 and a non-empty
                // tabIndex, for example a main URI with extra_page_code=11&mainType=V2&tabIndex=2
                // stores "2".
                String schemeString = extras.getString("extra_scheme_dispatch");
                if (!TextUtils.isEmpty(schemeString)) {
                    Uri schemeUri = Uri.parse(schemeString);
                    String schemePageCode = schemeUri.getQueryParameter("extra_page_code");
                    String mainType = schemeUri.getQueryParameter("mainType");
                    String schemeFeHomeTabIndex = schemeUri.getQueryParameter("tabIndex");
                    // String.valueOf(11) compares against the query text, so "011" does not match.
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
                // onCreate stores the page code as an int; getString then yields nothing, so
                // getInt supplies it, and 11 becomes "11".
                if (TextUtils.isEmpty(pageCode)) {
                    pageCode = String.valueOf(extras.getInt("extra_page_code"));
                }
                AppLogger.logInfo(TAG, "selectPage pageCode:" + pageCode);
                if (!TextUtils.isEmpty(pageCode)) {
                    // The same code drives both the tab selection and jumpToPage, which acts only
                    // on 4.
                    selectPage(Integer.parseInt(pageCode));
                    jumpToPage(Integer.parseInt(pageCode));
                }
            }
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            return;
        }

        // tabCode is handled after extra_page_code, so when both are present the tabCode selection
        // comes last and wins.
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

        // A dispatch scheme that contains the CS-message push resource triggers an offline_unread
        // publish to the web layer.
        try {
            String scheme = intent.getStringExtra("extra_scheme_dispatch");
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
            // The risk dialog opens only when polling is not normal, but the flag and notification
            // 10015 are cleared in both cases.
            if (!OrderApi.getPolling().isPollingNormal()){
                closeDialog(mPollingDialog);
                mPollingDialog = OrderRiskDialog.showOrderRiskDialog(this);
            }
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
        // Page code 4 opens the service market once; hasShowServiceMarket is reset in onResume, so
        // it can open again after the next resume.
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
     * Cleanup runs only for legal launches; all instances then check for a second instance and
     * reset the static count.
     */
    @Override
    public void onDestroy() {
        AppLogger.logInfo("MainActivity", "MainActivity onDestroy!! isForeground = " + ActivityStackTracker.hasForegroundActivity()
                + "  sMainActivityCount: " + sMainActivityCount + " mIsLegalLaunch: " + mIsLegalLaunch);

        // Rejected instances never set up receivers or subscriptions, so only legal ones tear them
        // down.
        if (mIsLegalLaunch) {

            DemotionApi.stopPolling();

            // Memory is cleared only when no activity of the app is in the foreground.
            if (!ActivityStackTracker.hasForegroundActivity()) {
                //清空FlutterView Container
                cleanFlutterViewContainerManager();
                MemoryCleanManager.getInstance().clearJvmMemory();
            }

            MonitorManager2.getInstance().stop();

            MrnPreLoadManager.getInstance().clearHandler();

            releaseVoiceBroadcast();

            PoiManager.getInstance().removeDeleteToken(mIChangePoiDeleteToken);

            EventBus.getDefault().unregister(this);

            if (mController != null) {
                mController.stopLocation();
                mController = null;
            }

            // The local receiver is removed only if registerBroadCastReceiver ran.
            if (null != mBroadcastManager && null != mReceiver) {
                mBroadcastManager.unregisterReceiver(mReceiver);
            }

            if (mReportStatusManager != null) {
                mReportStatusManager.unregisterReceiver(this);
            }

            SeedManager.getInstance().uploadSeedLog(getApplicationContext());
            // The tab manager's store observer and this activity's observer are both removed
            // before the dialogs and IM are closed.
            tabManager.unregisterPoiObserver();
            unregisterObserver();
            closeDialog(mPollingDialog);
            IIM iim = AdapterManager.getInstance().findAdapter(IIM.class, true);
            iim.destroy();
            iim.resume();
            releaseScreen();
            mWakeLock = null;

            // mSubscription is also in the composite; unsubscribing it first and then clearing the
            // composite ends all order-count streams.
            if (mSubscription != null) {
                mSubscription.unsubscribe();
            }

            if (mCompositeSubscription != null) {
                mCompositeSubscription.clear();
            }

            // Static status fields are reset and pending reports removed, so a later instance
            // starts from unknown.
            resetNet2PushStatus();

            // The Context receiver is removed in a try block because removal throws when it was
            // never registered; the field is cleared only on success.
            if (mRemoteReceiver != null) {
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
        // A count above 1 means a duplicate instance was created; the splash is launched again
        // with a cleared task.
        if (sMainActivityCount > 1) {
            // 存在多个主页实例时，从启动页重新进入
            Sniffer.smell(TAG, "modules_activity", "", "type_restart_main", DeviceInfo2.getSessionId());

            // The splash route starts a new, cleared task from the application context.
            RouteBuilder builder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/app/splash");
            builder.flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            Intent intent = getIntent();
            Bundle bundle = intent != null ? intent.getExtras() : null;
            // The original deep-link extras are passed on only when extra_page_code, mainType and
            // tabIndex are all present and type is absent, for example code 11, V2 and 2 become
            // the main URI with those three query values.
            if (bundle != null && bundle.containsKey("extra_page_code") && bundle.containsKey("mainType")
                && bundle.containsKey("tabIndex") && !bundle.containsKey("type")) {
                    builder.putString("extra_scheme_dispatch", String.format("itakeawaybiz://deeplink.example/main?extra_page_code=%s&mainType=%s&tabIndex=%s",
                            bundle.getString("extra_page_code"), bundle.getString("mainType"), bundle.getString("tabIndex")));
            }
            builder.launch(AppEnv.getAppContext());
        }

        // Reset after any relaunch, so the next instance counts from 0 again.
        sMainActivityCount = 0;
        AppLogger.logInfo("MainActivity", "MainActivity onDestroy!! resetMainActivityCount = " + sMainActivityCount);
        super.onDestroy();
    }

    /**
     * Resets both status pairs to their unknown values, drops pending reports, and removes the net
     * listener added in onCreate.
     */
    private void resetNet2PushStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10f24210ca51a51d4ebfed05e10a9d6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10f24210ca51a51d4ebfed05e10a9d6b");
            return;
        }

        // Both push fields go back to "unknown", so the next push change is reported as a
        // transition from unknown.
        sPushStatus = "unknown";
        sLPushStatus = "unknown";
        sNetMonitorStatus = NetMonitorStatus.UNKNOWN;
        sLNetMonitorStatus = NetMonitorStatus.UNKNOWN;
        if (mHandler != null) {
            mHandler.removeCallbacks(pushStatusChangeRunnable);
            mHandler.removeCallbacks(netStatusChangeRunnable);
        }
        // Removes the listener registered at the end of onCreate.
        NetStatusProvider.getInstance().unregisterOnNetStatusListener(mOnNetStatusListener);
    }

    /**
     * Arms the one-shot order-guide broadcast sent on the next resume.
     */
    private void setWMBPHFOrderGuideNotificationFlag() {
        mWMBPHFOrderGuideNotificationFlag = true;
    }

    // 标记已置位时发送一次订单引导通知广播，随后清除标记
    public void sendWMBPHFOrderGuideNotificationBroadCast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "355e25dba12e6716a7792e6167c4c1f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "355e25dba12e6716a7792e6167c4c1f6");
            return;
        }

        // The flag is cleared after the check whether or not it was set, so at most one broadcast
        // follows each arming.
        if (mWMBPHFOrderGuideNotificationFlag) {
            BroadcastUtil.sendIntBroadcast("WMBPHFOrderGuideNotification", 0);
        }
        mWMBPHFOrderGuideNotificationFlag = false;
    }

    /**
     * Nothing beyond the base restart runs after the legal-launch check.
     */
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

    /**
     * On each legal resume: resume the current tab, drop any preloaded keep-alive web view, allow
     * the service market again, queue resume tasks, and register the idle handler through a
     * delayed task.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Rejected instances stop after the base resume.
        if (!mIsLegalLaunch) {
            AppLogger.logInfo(TAG, "MainActivity onResume mIsLegalLaunch:" + mIsLegalLaunch);
            return;
        }

        if (tabManager != null) {
            tabManager.onResumeTab();
        }

        //对预加的KeepliveWebView进行注销
        if (KeepLiveWebView.getInstance().hasWebCompat()) {
            // The preloaded web view is destroyed once the main screen resumes.
            KeepLiveWebView.getInstance().destroyWebView();
        }

        // Reset so page code 4 may open the service market again after this resume.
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

        // Idle work queued in onCreate, onStart and here runs only once the dispatcher's idle
        // handler is registered by the delayed task below.
        MonitorManager2.getInstance().startTask("main_post_resumed");
        //延迟注册空闲任务
        AuroraUtils.getInstance().delayTask(new Leisure("MainActivity#delay") {
            @Override
            public final void execute(Application application) {
                // The handler is registered through AuroraUtils with the delay argument 2.
                IdleTaskDispatcher.getInstance().registerIdleHandler();
            }
        }, 2);
        //上报完成启动事件
        Poi poi = PoiManager.getInstance().getPoi();
        // Retail stores report launch completion and home load finish on each resume.
        if (poi != null && poi.isRetail()) {
            MonitorManager2.getInstance().startTask("retail_finished_launch").commit();
            OpportunityLauncher.startHomeLoadFinish();
        }
        OrderApi.getPrint().onMainResume();
    }

    /**
     * Queues the resume tasks: tip refresh, screen lock, voice and promotion requests, launch
     * flag, notify-state check, auto-accept refresh with IM and guide work, and order lifecycle
     * hooks.
     */
    private void addOnResumeDelayInit() {
        IdleTaskDispatcher.getInstance()
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public final void run() {
                        refreshTopTipList();
                    }
                }, "onResume#refreshTopTipList"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public final void run() {
                        keepScreen();
                    }
                }, "onResume#keepScreen"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public final void run() {
                        VoiceMessageInitiativeRequestManager.getInstance().request(MainActivity.this);
                        if (!PoiLicenseHelper.isRetailPoi()) {
                            getPromotionTabData();
                        } else {
                            getPromotionTabDataForRetail();
                        }
                    }
                }, "onResume#LowPriorityWork"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public final void run() {
                        LaunchStateUtils.setLaunchCompleted(true);
                    }
                }))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public final void run() {
                        // The battery reminder is requested only when the notify state differs
                        // from the last stored one; the new state is then stored.
                        boolean readstatus = OrderApi.getPolling().isNotifyEnabled(AppEnv.getAppContext());
                        if (readstatus != SpManager.getInstance().getBoolean("KEY_ACTION_NOTIFY_CHANGED", false)) {
                            BatteryAlertManager.requestBatteryReminder(MainActivity.this);
                            SpManager.getInstance().putBoolean("KEY_ACTION_NOTIFY_CHANGED", readstatus);
                        }
                    }
                }, "onResume#IPolling"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public final void run() {
                        // Runs the auto-accept refresh, the IM guide check, the IM pause and the
                        // one-shot order-guide broadcast together.
                        OrderApi.getOrderAutoAccept().refresh();
                        checkShowIMGuideDialog();
                        AdapterManager.getInstance().findAdapter(IIM.class, true).onPause();
                        sendWMBPHFOrderGuideNotificationBroadCast();
                    }
                }, "onResume#other"))
                .addTask(new IdleTask(new Runnable() {
                    @Override
                    public final void run() {
                        // An empty or missing adapter list ends the task; otherwise each order
                        // lifecycle adapter is notified.
                        List<IOrderLifecycle> list = AdapterManager.getInstance().getAdapters(IOrderLifecycle.class);
                        if (CollectionUtil.isEmpty(list)) {
                            return;
                        }
                        for (IOrderLifecycle orderLifecycle : list) {
                            orderLifecycle.onLifecycle();
                        }
                    }
                }, "onResume#Order"));
    }

    /**
     * Compares the store's current status with the last stored one to show a rest notice or a
     * resume notice, then stores the current state.
     */
    private void checkAndShowRestDialog() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            return;
        }
        String oldPoiId = SpManager.getInstance().getString("KEY_OLD_POI_ID", (String) null);
        long oldStatus = SpManager.getInstance().getLong("KEY_OLD_POI_STATUS", -1L);
        String oldRestType = SpManager.getInstance().getString("KEY_OLD_POI_REST_TYPE", (String) null);
        // All three stored values must exist; on a first run or after they were removed, only a
        // log line is written before the current state is stored.
        if (oldStatus >= 0 && oldRestType != null && oldPoiId != null) {
            Long oldStatusObj = oldStatus;
            // Notices appear only when the stored id matches the current store, so switching
            // stores shows nothing on the first check.
            if (!TextUtils.isEmpty(oldPoiId) && oldPoiId.equals(poiInfo.wmPoiId)) {
                // Rest notice when the store is now status 3 with restType "1" and was previously
                // not status 3 or had restType "0". Example: old 1 and "0", now 3 and "1" shows
                // the store's own status text.
                if (poiInfo.status == 3 && !TextUtils.isEmpty(poiInfo.restType) && poiInfo.restType.equals("1")
                        && (oldStatusObj != 3 || oldRestType.equals("0"))) {
                    DialogUtils.showNoticeDialog(this, poiInfo.statusDesc, poiInfo.statusDescInfo);
                }
                // Resume notice when the store was status 3 with "1" and now is not status 3 or
                // has restType "0".
                if ((poiInfo.status != 3 || "0".equals(poiInfo.restType))
                        && oldStatusObj == 3 && oldRestType.equals("1")) {
                    DialogUtils.showNoticeDialog(this, "恢复营业", "您的门店已经恢复营业，谢谢！");
                }
            }
        } else {
            AppLogger.log("Show rest dialog without an old poi, statusObj: "
                    + oldStatus + ", restTypeObj: " + oldRestType + ", poiIdObj: " + oldPoiId);
        }
        // The current state is stored after the comparison, so the next check compares against
        // this one.
        updateOldPoiInfo(poiInfo);
    }

    /**
     * A null store clears the three stored values, which makes the next checkAndShowRestDialog
     * only log.
     */
    private void updateOldPoiInfo(final PoiInfo poiInfo) {
        if (poiInfo == null) {
            SpManager.getInstance().remove("KEY_OLD_POI_ID");
            SpManager.getInstance().remove("KEY_OLD_POI_STATUS");
            SpManager.getInstance().remove("KEY_OLD_POI_REST_TYPE");
        } else {
            SpManager.getInstance().putString("KEY_OLD_POI_ID", poiInfo.wmPoiId);
            SpManager.getInstance().putLong("KEY_OLD_POI_STATUS", poiInfo.status);
            SpManager.getInstance().putString("KEY_OLD_POI_REST_TYPE", poiInfo.restType);
        }
    }


    /**
     * Inflates the tip list and builds its popup and click handling; it is run from one idle task
     * per onCreate.
     */
    private void showTipListView() {
        // ViewStub.inflate works only once, so this method must not run twice for the same stub.
        mLlToptiplist = (TipListView) mLlToptipViewStud.inflate();
        // The popup view is inflated now but wrapped in a FloatingBottomPopup only on the first
        // tap.
        final View popupView = ViewPreInflater.getInstance()
                .inflate(this, R.layout.view_toptip_popup, null, false, null);

        final ListView listView = (ListView) popupView.findViewById(R.id.lvExceptionRemindList);

        // Each tip tap is reported with the tip title, then handled by type.
        final TipListAdapter adapter = new TipListAdapter(this, new TipListAdapter.OnTipClickListener() {
            @Override
            public final void onTipClick(Tip tip) {
                Map<String, Object> params = new HashMap<>();
                params.put("remind_type", tip.title);
                OceanBuilder.forPageWithIds(
                        MainActivity.this,
                        "c_waimai_e_xiv1bp1v",
                        "b_waimai_e_hz4le314_mc")
                        .withParams(params).build().send();
                // Types handled here: 8 keep-alive authorisation, 16 inaudible-order settings, 32
                // link from the subtitle, 64 bank-card page, 256 sound settings, 512 self-start
                // guide; other types only report the tap.
                switch (tip.type) {
                    // Started with request code 1300, which onActivityResult uses to show the
                    // authorisation result.
                    case 8:
                        KeepAliveManager.startPollingWithId(MainActivity.this, 1300);
                        break;
                    case 16:
                        SeedManager.getInstance().seedStore.savePmLog(
                                "70000033",
                                Build.MANUFACTURER,
                                "");
                        WmRouterHelper.getInstance()
                                .buildMtfPage("newOrderInaudibleSetting")
                                .open(MainActivity.this);
                        break;
                    // A type 32 tip is hidden and saved after its link is opened, so it does not
                    // come back on the next refresh.
                    case 32:
                        String url = tip.subtitle;
                        if (!TextHighlightUtils.isEmptyOrNullText(url)) {
                            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), url).open(MainActivity.this);
                            tip.visible = false;
                            TipManager.getInstance().putTip(tip);
                        }
                        break;
                    // Nothing opens unless the store has a non-empty bank-card URL.
                    case 64:
                        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                        if (poiInfo != null && !TextHighlightUtils.isEmptyOrNullText(poiInfo.bindBankCardUrl)) {
                            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), poiInfo.bindBankCardUrl)
                                    .open(MainActivity.this);
                        }
                        break;
                    case 256:
                        WmRouterHelper.getInstance().buildMtfPage("message_and_sound_setting")
                                .appendParam("noDisturbGray", "true")
                                .open(MainActivity.this);
                        break;
                    case 512:
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                                "itakeawaybiz://deeplink.example/mtf?mtf_page=guide/detail&type=1&moduleName=waimai_e_flutter_order")
                                .open(MainActivity.this);
                        // 记录
                        SeedManager.getInstance().seedStore.savePmLog(
                                "70000031",
                                Build.MANUFACTURER,
                                "");
                        // Clearing the static flag and refreshing removes tip 512 after the guide
                        // is opened.
                        isShowSelfStart = false;
                        MainActivity.this.refreshTopTipList();
                        break;
                    default:
                        break;
                }
            }
        });
        mLlToptiplist.setTipViewType(1021);
        // Tips are shown only while the current tab is ORDER or WORKBENCH.
        mLlToptiplist.setShowInterceptor(new TipListView.ShowInterceptor() {
            @Override
            public boolean allowShow() {
                TopTabType type = tabManager.getCurrentTabType2();
                return type == TopTabType.ORDER || type == TopTabType.WORKBENCH;
            }
        });
        // A tap with tips opens the popup with all of them and reports the last tip's title; a tap
        // with none hides the list view.
        mLlToptiplist.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (mLlToptiplist.getTipListData() != null && mLlToptiplist.getTipListData().size() > 0) {
                    // The popup and adapter binding are created on the first tap and reused after
                    // that.
                    if (mFloatView == null) {
                        mFloatView = new FloatingBottomPopup(MainActivity.this, popupView,
                                getWindow().getDecorView(), null, 3);
                        listView.setAdapter(adapter);
                    }
                    adapter.setTipList(mLlToptiplist.getTipListData());
                    mFloatView.show();
                    reprotFloatViewShow();
                    Map<String, Object> params = new HashMap<>();
                    // The index is size minus one, so with three tips the event carries the third
                    // title.
                    int index = mLlToptiplist.getTipListData().size() - 1;
                    params.put("remind_type", mLlToptiplist.getTipListData().get(index).title);
                    OceanBuilder.forPageWithIds(
                            MainActivity.this,
                            "c_waimai_e_xiv1bp1v",
                            "b_waimai_e_q3jomxj8_mc")
                            .withParams(params).build().send();
                } else {
                    listView.setVisibility(View.GONE);
                }
            }
        });
        // Created once and reused; the onStart idle task registers it and onStop removes it.
        if (mTipDataChangeListener == null) {
            mTipDataChangeListener = new TipManager.TipCountListener() {
                @Override
                public final void onTipCountChanged(int count) {
                    if (count > 0) {
                        adapter.setTipList(mLlToptiplist.getTipListData());
                    } else if (mFloatView != null) {
                        mFloatView.dismiss();
                    }
                    mLlToptiplist.refresh();
                }
            };
        }
    }

    /**
     * Retail stores pass the raw code to the tab manager; others map it to a tab, notify Flutter
     * for codes of 11 and above, and pass the code to an order fragment.
     */
    public void selectPage(final int code) {
        if (PoiLicenseHelper.isRetailPoi()) {
            tabManager.onTabPositionChanged(code);
            return;
        }
        final TopTabType tabType = pageCodeToTopTabType(code);
        tabManager.selectTab(tabType);

        // Example: code 11 selects the default tab and also sends actionPagetabSelectChange with
        // data 11; code 2 selects POI_OPS with no broadcast.
        if (code >= 11) {
            Intent intent = new Intent("waimai_e_flutter_order/actionPagetabSelectChange");
            intent.setPackage(AppEnv.getApplication().getPackageName());
            intent.putExtra("data", code);
            AppEnv.getApplication().sendBroadcast(intent);
        }
        // A tab without a fragment ends the method, so no order status is set.
        final Fragment fragment = tabManager.getFragment(tabType);
        if (fragment == null) {
            return;
        }
        if (fragment instanceof com.sankuai.wme.orderapi.view.OrderViewCallback) {
            ((com.sankuai.wme.orderapi.view.OrderViewCallback) fragment).setOrderStatus(code);
        } else {
            // When the fragment is not yet an order callback, the lookup is retried once after 20
            // ms, and nothing happens if it still is not one.
            mTab.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Fragment fragment = tabManager.getFragment(tabType);
                    if (fragment instanceof com.sankuai.wme.orderapi.view.OrderViewCallback) {
                        ((com.sankuai.wme.orderapi.view.OrderViewCallback) fragment).setOrderStatus(code);
                    }
                }
            }, 20);
        }
    }

    /**
     * Maps page codes to tabs; unmapped codes go to the default tab for the store mode.
     */
    private TopTabType pageCodeToTopTabType(final int code) {
        boolean isManagedGroup = GroupSettings.isGroupEnabled();
        TopTabType defaultType;
        if (isManagedGroup) {
            defaultType = TopTabType.GROUP;
        } else if (PoiLicenseHelper.isRetailPoi()) {
            defaultType = TopTabType.WORKBENCH;
        } else {
            defaultType = TopTabType.ORDER;
        }
        // Example: 103 maps to POI_OPS, 105 to SETTING, 102 to IM, 104 to POI_PROMOTION; 11, 17
        // and 24 fall to GROUP, WORKBENCH or ORDER by store mode.
        switch (code) {
            case 2:
            case 103:
                return TopTabType.POI_OPS;
            case 3:
            case 105:
                return TopTabType.SETTING;
            case 102:
                return TopTabType.IM;
            case 104:
                return TopTabType.POI_PROMOTION;
            default:
                break;
        }
        return defaultType;
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.e(TAG, "MainActivity onPause");
        if (!mIsLegalLaunch) {
            AppLogger.i(TAG, "MainActivity onPause mIsLegalLaunch:" + mIsLegalLaunch);
            return;
        }
        // The monitor tag is added only for legal launches.
        MonitorManager2.getInstance().addTag("goBackGround");
    }

    /**
     * Called when the base resume fails; it asks the current tracked activity to restart the main
     * screen with page code 17.
     */
    @Override
    public void onResumeExceptionToFinish() {
        // At most three restarts per process, because the count is static and only grows.
        if (mResultExceptionToReStartCount >= 3) {
            return;
        }
        AppLogger.e(TAG, "BaseActivity super.onResume crashed -> to reStart MainActivity");
        Intent mainIntent = RouterHelper.createMainIntent(getBaseContext());
        // Page code 17 maps to the default tab through pageCodeToTopTabType.
        mainIntent.putExtra("extra_page_code", 17);
        Activity activityIfIncluded = ActivityStackTracker.getCurrentActivityIfIncluded();
        if (activityIfIncluded != null) {
            activityIfIncluded.startActivity(mainIntent);
        }
        mResultExceptionToReStartCount++;
    }

    @Override
    public void onBackPressed() {
        // With auto-accept enabled and its condition met, back sends the user to the home screen
        // so this screen is not closed.
        if (OrderApi.getOrderAutoAccept().isEnabled() && OrderApi.getOrderAutoAccept().isAcceptConditionMet()) {
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            } catch (Exception e) {
                AppLogger.logExceptionTagged(TAG, e);
            }
            return;
        }
        // First press shows the toast and records the time; a second press within 2000 ms runs the
        // normal back action.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils2.showToast((Context) this, "再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 上报顶部提示条的曝光，remind_type 为各提示类型以逗号拼接
     */
    public void reprotFloatViewShow() {
        // Builds the remind_type string from tip types; null tips are skipped.
        List<Tip> tipListData = mLlToptiplist.getTipListData();
        StringBuilder builder = new StringBuilder();
        if (!CollectionUtil.isEmpty(tipListData)) {
            int size = tipListData.size();
            // A comma follows each non-null tip except the last index, so types 8, 16 and 32 give
            // "8,16,32"; a null last tip leaves a trailing comma after the previous type.
            for (int i = 0; i < size; i++) {
                Tip tip = tipListData.get(i);
                if (tip != null) {
                    builder.append(tip.type);
                    if (i != size - 1) {
                        builder.append(",");
                    }
                }
            }
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("remind_type", builder.toString());
        OceanBuilder.create(this, "c_waimai_e_xiv1bp1v", "b_waimai_e_zxsuma0f_mv").withValLab(map).moduleView().send();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.logError(TAG, "MainActivity onStop ");
        //反注册全局监听
        if (!mIsLegalLaunch) {
            AppLogger.logInfo(TAG, "MainActivity onStop mIsLegalLaunch:" + mIsLegalLaunch);
            return;
        }
        // The tip listener and order listeners are removed, seed logs uploaded and polling
        // stopped; the onStart idle tasks add them back.
        if (mLlToptiplist != null) {
            mLlToptiplist.removeMainTabGlobalListener(mTipDataChangeListener);
        }
        //反注册所有监听
        OrderApi.getOrderOperations().unregisterListeners();
        //上报 seed 日志
        SeedManager.getInstance().uploadSeedLog(getApplicationContext());
        //停止轮询
        OrderApi.getPolling().stopPolling();
        KeepAliveManager.stopPolling(AppEnv.getAppContext(), 1);
    }

    /**
     * 未忽略电池优化时，弹出系统设置请求忽略电池优化
     */
    private void closeBatteryOptimize() {
        // Asks to be exempt from battery optimisation on API 23 and later, and logs whether the
        // app was already exempt.
        String pkgName = getApplication().getPackageName();
        Intent intent = new Intent();
        try {
            PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
            // Below API 23 nothing is asked or logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean isIgnore = true;
                if (powerManager != null) {
                    isIgnore = powerManager.isIgnoringBatteryOptimizations(pkgName);
                }
                // isIgnore defaults to true, so a missing power service means no request is shown
                // and "0" is logged.
                if (!isIgnore) {
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + pkgName));
                    startActivity(intent);
                    AppLogger.logError(TAG, "允许后台运行弹窗");
                }
                // Logs "0" when exempt and "1" when the request was shown.
                SeedManager.getInstance().seedStore.saveLog("70000013", "ignore_battery", Build.MANUFACTURER, "", isIgnore ? "0" : "1");
            }
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
            AppLogger.logError(TAG, "允许后台运行弹窗--异常");
            SeedManager.getInstance().seedStore.saveLog("70000020", "pw_exception", "", this.getClass().getSimpleName());
        }
    }


    /**
     * Stores a listener that onActivityResult calls for successful results only.
     */
    @Override
    public void setOnActivityResultListener(PreferenceManager.OnActivityResultListener activityResultListener) {
        mActivityResultListener = activityResultListener;
    }

    /**
     * Some results are handled before the RESULT_OK check, so they run even when the user cancels:
     * retail forwarding, keep-alive result 1300 and the order refresh for 100 or 1000.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Retail stores forward every result to the retail main adapter first.
        if (PoiLicenseHelper.isRetailPoi()) {
            IRetailMain retailMain = AdapterManager.getInstance().getAdapter(IRetailMain.class);
            if (retailMain != null) {
                retailMain.onActivityResult(requestCode, resultCode, data);
            }
        }
        // 1300 comes from the keep-alive tip; the toast shows the result and a Tip of type 8 is
        // posted with visible set when keep-alive is off.
        if (requestCode == 1300) {
            boolean active = KeepAliveManager.isKeepAliveActive(this);
            ToastUtils2.showToast(MainActivity.this, getString(active ? R.string.authorization_success : R.string.authorization_fail));
            //通知保活授权状态变更
            EventBus.getDefault().post(new Tip(8, !active));
        }
        // 100 and 1000 refresh today's orders whatever the result code.
        if (requestCode == 100 || requestCode == 1000) {
            Fragment todayFragment = tabManager.getFragment(TopTabType.TODAY);
            OrderApi.getOrder().refreshTodayOrders(todayFragment);
        }
        // Every branch below needs RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        AppLogger.logDebug("Captcha verify success now loader history Order again from MainActivity");
        if (mActivityResultListener != null) {
            mActivityResultListener.onActivityResult(requestCode, resultCode, data);
        }

        //Audit更新
        if (requestCode == 1000
                && null != data) {
            // Result 1000 from the audit guide may return a new audit status, which replaces the
            // stored one and rebinds the floater.
            Serializable objSer = data.getSerializableExtra("wmPoiAuditStatusVo");
            if (objSer != null && objSer instanceof WmPoiAuditStatusVo) {
                mWmPoiAuditStatusVo = (WmPoiAuditStatusVo) objSer;
                bindAuditInfoFloater();
            }
        }
        // 10000 and 10001 are passed to the services fragment when it exists.
        if (requestCode == 10000 || requestCode == 10001) {
            Fragment servicesFragment = tabManager.getFragment(TopTabType.SERVICES);
            if (servicesFragment != null) {
                servicesFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        // 1003 comes from showGuide; code 24 is unmapped, so it selects the default tab and, being
        // 11 or more, also notifies Flutter.
        if (requestCode == 1003) {
            selectPage(24);
        }
    }

    /**
     * A null status is stored but does not rebind the floater, so the view keeps its current
     * state.
     */
    @Override
    public void onLoadCompelete(WmPoiAuditStatusVo wmPoiAuditStatusVo) {
        this.mWmPoiAuditStatusVo = wmPoiAuditStatusVo;

        if (null == this.mWmPoiAuditStatusVo) {
            return;
        }

        //初始化页面，根据Audit状态显示
        bindAuditInfoFloater();
    }

    /**
     * 根据审核信息设置浮层
     */
    private void bindAuditInfoFloater() {
        // 零售系统不展示开店浮层
        if (PoiLicenseHelper.isRetailPoi()) {
            hideOpenRestaurantView();
            return;
        }
        // Non-retail stores hide the retail anchor; a missing store or valid status 1 hides the
        // audit views.
        mRetailRestaurantAnchor.setVisibility(View.GONE);
        if (null == PoiManager.getInstance().getPoi() || UserCenter2.getValid() == 1) {
            hideOpenRestaurantView();
            return;
        }


        // Status 3 shows the passed background and status 2 the in-review background; both then
        // update the not-open bar.
        int status = UserCenter2.getValid();
        mAuditStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, MiniAuditInformationOpeningGuideActivity.class);
                MainActivity.this.startActivityForResult(intent, 1000);
            }
        });
        String poiStatus = "";
        if (status == 3) {
            mAuditStatus.setBackgroundDrawable(getResources().getDrawable(Paladin.trace(R.drawable.bg_audit_passed_background)));
            poiStatus = getString(R.string.poi_status_ready_on);
            updateNotOpenTopTip();
        } else if (status == 2) {
            mAuditStatus.setBackgroundDrawable(getResources().getDrawable(Paladin.trace(R.drawable.bg_audit_in_review_background)));
            poiStatus = getString(R.string.poi_status_prepare);
            updateNotOpenTopTip();
        } else {
            //其他状态，隐藏开店浮层
            hideOpenRestaurantView();
        }

        // A non-empty server text wins over the status string. Example: poiDisplay "X" shows the
        // status prefix followed by "X".
        if (null != mWmPoiAuditStatusVo && !TextUtils.isEmpty(mWmPoiAuditStatusVo.poiDisplay)) {
            mAuditStatus.setText(getString(R.string.poi_status) + mWmPoiAuditStatusVo.poiDisplay);
        } else {
            mAuditStatus.setText(getString(R.string.poi_status) + poiStatus);
        }
    }

    /**
     * Merges order tags with the previous fragment's tags; when keys clash, the fragment's values
     * win because they are put last.
     */
    @Override
    public Map<String, Object> getTags(String arg) {
        //页面维度的主动判断添加keytag
        Map<String, Object> finalMap = new HashMap<>();
        //处理order设置tag
        Map<String, Object> orderKeyTags = OrderApi.getOrderOperations().getKeyTags();
        // Empty or null order tags add nothing.
        if (!CollectionUtil.isEmpty(orderKeyTags)) {
            finalMap.putAll(orderKeyTags);
        }
        // Uses mLastCheckFragment, the fragment shown before the last switch, not the current one.
        if (mLastCheckFragment instanceof TagsProvider) {
            TagsProvider fragmentProvider = (TagsProvider) mLastCheckFragment;
            Map<String, Object> fragmentKeyTags = fragmentProvider.getTags(arg);
            finalMap.putAll(fragmentKeyTags);
        }
        return finalMap;
    }

    /**
     * 保持屏幕常亮
     */
    private void keepScreen() {
        // The lock is acquired only when it exists, is not held, and auto-accept has both its
        // condition met and its switch on.
        if (mWakeLock != null && !mWakeLock.isHeld()) {
            //新订单时的接单开关
            boolean orderAcceptOpen = (OrderApi.getOrderAutoAccept().isAcceptConditionMet()
                    && OrderApi.getOrderAutoAccept().isSwitchOn());
            if (orderAcceptOpen) {
                mWakeLock.acquire();
            }
        }
        AppLogger.logInfo(TAG, "keepScreen current accept order accept condition:" + OrderApi.getOrderAutoAccept().isAcceptConditionMet() +
                ",switch:" + OrderApi.getOrderAutoAccept().isSwitchOn());
    }

    /**
     * 释放屏幕常亮
     */
    private void releaseScreen() {
        // Releases only a held lock, so calling it twice is harmless.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    /**
     * Hides both the not-open bar and the audit label.
     */
    private void hideOpenRestaurantView() {
        if (mNotOpenLy != null) {
            mNotOpenLy.setVisibility(View.GONE);
        }
        mAuditStatus.setVisibility(View.GONE);
    }

    // 通过反射启动系统的 FinalizerWatchdogDaemon 与 FinalizerDaemon
    private void startFinalizerDaemons() {
        try {
            Class Daemons_class = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Field INSTANCE_field = Daemons_class.getDeclaredField("INSTANCE");
            INSTANCE_field.setAccessible(true);
            Object INSTANCE_obj = INSTANCE_field.get(null);
            Class INSTANCE_class = INSTANCE_obj.getClass().getSuperclass();
            Method start = INSTANCE_class.getDeclaredMethod("start");
            start.invoke(INSTANCE_obj);

            Class Daemons_class1 = Class.forName("java.lang.Daemons$FinalizerDaemon");
            INSTANCE_field = Daemons_class1.getDeclaredField("INSTANCE");
            INSTANCE_field.setAccessible(true);
            INSTANCE_obj = INSTANCE_field.get(null);
            INSTANCE_class = INSTANCE_obj.getClass().getSuperclass();
            start = INSTANCE_class.getDeclaredMethod("start");
            start.invoke(INSTANCE_obj);
        } catch (Exception e) {
            AppLogger.logDebug(TAG, e.getMessage());
        }

    }

    // 通过反射停止系统的 FinalizerWatchdogDaemon 与 FinalizerDaemon
    private void stopFinalizerDaemons() {
        try {
            Class Daemons_class = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Field INSTANCE_field = Daemons_class.getDeclaredField("INSTANCE");
            INSTANCE_field.setAccessible(true);
            Object INSTANCE_obj = INSTANCE_field.get(null);
            Class INSTANCE_class = INSTANCE_obj.getClass().getSuperclass();
            Method start = INSTANCE_class.getDeclaredMethod("stop");
            start.invoke(INSTANCE_obj);

            Class Daemons_class1 = Class.forName("java.lang.Daemons$FinalizerDaemon");
            INSTANCE_field = Daemons_class1.getDeclaredField("INSTANCE");
            INSTANCE_field.setAccessible(true);
            INSTANCE_obj = INSTANCE_field.get(null);
            INSTANCE_class = INSTANCE_obj.getClass().getSuperclass();
            start = INSTANCE_class.getDeclaredMethod("stop");
            start.invoke(INSTANCE_obj);
        } catch (Exception e) {
            AppLogger.logDebug(TAG, e.getMessage());
        }
    }

    /**
     * Shows the IM guide once per store: skipped when already shown or the store is not a food
     * store or not open, then shown if the server reports the IM switch off.
     */
    private void checkShowIMGuideDialog() {
        final PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null || isFinishing()) {
            return;
        }
        // The shown flag is keyed by store id.
        boolean isPop = SpManager.clearObservers().getBoolean("key_im_guide_dialog" + poiInfo.wmPoiId, false);
        if (isPop || poiInfo.isNotFoodCateOrOpen()) {
            return;
        }

        //拉取 IM 开关，开关关闭时弹出 IM 引导弹窗，且只弹一次
        ResponseSubscriber<IMSwitchResponse> subscriber = new ResponseSubscriber<IMSwitchResponse>() {
            @Override
            public void onSuccess(IMSwitchResponse imSwitchResponse) {
                // The flag is set only when the dialog is shown, so a failed request lets the next
                // resume ask again.
                if (imSwitchResponse != null
                        && imSwitchResponse.data != null) {
                    if (imSwitchResponse.data.poiImSwitch == 0) {
                        SpManager.clearObservers().putBoolean("key_im_guide_dialog" + poiInfo.wmPoiId, true);
                        DialogUtils.showImFunctionDialog(MainActivity.this);
                    }
                }
            }
        };
        WMNetwork.sendRequest(WMNetwork.getService(IMSwitchGetRequestBuilder.class).request(), subscriber, getNetWorkTag());
    }

    /**
     * The loading drawable is centred and fades over 500 ms.
     */
    @Override
    public SplashScreen provideSplashScreen() {
        return new DrawableSplashScreen(getResources().getDrawable(Paladin.trace(R.drawable.common_base_ui_loading)),
                ImageView.ScaleType.CENTER, 500L);
    }

    /**
     * Applies each tip type that the list contains, then refreshes the list; tip types are 128, 4,
     * 8, 64, 256, 512 and 1.
     */
    private static void updateView(TipListView tipListView, String dataDetail, boolean isVisible) {

        // Tip 128 shows the last demotion text and hides when it is empty.
        if (tipListView.containsTip(128)) {
            String lastDemotionContext1 = DemotionApi.lastContext;
            boolean isDisplay1 = !(TextUtils.isEmpty(lastDemotionContext1));
            tipListView.setTip(128, "系统消息", lastDemotionContext1, 0, isDisplay1);
        }

        // Tip 4 shows the emergency check text and hides when it is empty.
        if (tipListView.containsTip(4)) {
            String emgcyTip = EmgcyCheckApi.emgcyCheckValue;
            boolean isDisplay2 = !(TextUtils.isEmpty(emgcyTip));
            tipListView.setTip(4, emgcyTip, null, 0, isDisplay2);
        }

        // Tip 8 shows when keep-alive is not active and auto-accept is enabled.
        if (tipListView.containsTip(8)) {
            //自动接单插件未正常运行时提醒
            tipListView.setTip(8, "自动接单异常", "未授权应用使用通知使用权", 2,
                    !KeepAliveManager.isKeepAliveActive(AppEnv.getAppContext())
                            && OrderApi.getOrderAutoAccept().isEnabled());
        }

        // Tip 64 is skipped without store info; status 1 gives the bind button text, any other
        // status the modify text.
        if (tipListView.containsTip(64)) {
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            if (poiInfo != null) {
                final boolean isDisplay = poiInfo.showBindBankCardSwitch;
                final String tipButtonText = poiInfo.bindBankCardStatus == 1 ? "去绑定" : "去修改";
                tipListView.setTipWithButton(64, poiInfo.showBindBankCardNoticeTitle, poiInfo
                        .showBindBankCardNoticeContent, 2, tipButtonText, isDisplay);
            }
        }


        // Tip 256 stays hidden without store info and otherwise follows noDisturbValue.
        if (tipListView.containsTip(256)) {
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            if (poiInfo != null) {
                boolean isDisplay = false;
                // Example: "2" shows the tip; "1" shows it when status is not 1 or subStatus is
                // not 0, but never for retail; "0" hides it.
                if (allNoDisturbData.equals(noDisturbValue)) {
                    isDisplay = true;
                } else if (poiNoDisturbData.equals(noDisturbValue)) {
                    isDisplay = poiInfo.status != 1L || poiInfo.subStatus != 0L;
                    //零售商家开启免打扰不再展示
                    if (PoiLicenseHelper.isRetailPoi()) {
                        isDisplay = false;
                    }
                }

                tipListView.setTipWithButton(256, "铃声播报异常", "需注意，当前手机已开启铃声免打扰",
                        2, "去修改", isDisplay);
            }
        }

        // Tip 512 follows the static isShowSelfStart flag.
        if (tipListView.containsTip(512)) {
            tipListView.setTipWithButton(512, "重要信息提醒", "自启动管理设置中请将自动管理改为手动管理", 2,
                    "查看教程", isShowSelfStart);
        }
        // Tip 1 shows while polling reports a network error.
        if (tipListView.containsTip(1)) {
            tipListView.setTip(1, "网络连接异常",
                    AppEnv.getApplication().getString(R.string.network_error_hint),
                    0, OrderApi.getPolling().isNetworkError());
        }

        // The list is refreshed once after all tips have been set.
        tipListView.refreshTips();
    }

    /**
     * In debug builds this throws when the runtime class name differs from the expected full name.
     */
    private void checkPackage() {
        if (AppEnv.isDebug() && !"com.sankuai.meituan.meituanwaimaibusiness.modules.main.MainActivity".equals(getClass()
                .getName())) {
            throw new RuntimeException("check com.sankuai.meituan.meituanwaimaibusiness.modules.main" +
                    ".MainActivity when you moved MainActivity");
        }
    }



    /**
     * Parses "tab|value" payloads and passes both parts to updateTabBadge.
     */
    private void parseRefreshTabData(Intent intent) {
        if (intent != null && intent.hasExtra("data")) {
            final String data = intent.getStringExtra("data");
            AppLogger.info(TAG, "refreshTabBadge data = " + data);
            if (!TextUtils.isEmpty(data)) {
                // split drops trailing empty strings, so "shop|" gives one segment and is ignored.
                final String[] segments = data.split("\\|");
                // Exactly two parts are required: "shop|5" sets the store count to 5, while
                // "a|b|c" is ignored.
                if (segments.length == 2) {
                    final String tabName = segments[0];
                    final String tabBadge = segments[1];
                    updateTabBadge(tabName, tabBadge);
                }
            }
        }
    }

    /**
     * Turns the reward center payload into a "mine" badge update.
     */
    private void parseRefreshTabDataFromRewardCenter(Intent intent) {
        if (intent != null && intent.hasExtra("data")) {
            final String data = intent.getStringExtra("data");
            AppLogger.info(TAG, "refreshTabBadge data from reward center = " + data);
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject object = new JSONObject(data);
                    // getInt throws when isHasAward is missing, which is logged; 1 turns the dot
                    // on and any other number turns it off.
                    final boolean isShow = object.getInt("isHasAward") == 1;
                    updateTabBadge("mine", isShow ? "1" : "0");
                } catch (JSONException e) {
                    AppLogger.error(TAG, e);
                }
            }
        }
    }


    /**
     * The TTS manager is released only when a voice view was created.
     */
    private void releaseVoiceBroadcast() {
        if (mVoiceView != null) {
            VoiceBroadcastTtsManager.getInstance().release();
            VoiceBroadcastTtsManager.getInstance().removeCallback(mVoiceView);
        }
    }

    /**
     * Plays the voice message only while IM ring is enabled and the activity is not finishing,
     * then moves the service entry if the two overlap.
     */
    public void handleVoiceMsg(VoicePushInfo voicePushInfo) {
        AppLogger.info(TAG, "onReceivePushInfo  " + voicePushInfo.id + " isFinishing  = " + (isFinishing()));
        // The guard runs after the log line, which reads voicePushInfo.id.
        if (!(PushUtil.isImRingEnabled() && !isFinishing())) {
            return;
        }
        // The stub is inflated on first use.
        if (mVoiceView == null) {
            mVoiceView = (VoiceFloatView) mVoiceViewStub.inflate();
        }
        mVoiceView.playVoice(voicePushInfo);
        handleVoiceConflictScs();
    }

    /**
     * Moves the service entry above the voice view when they overlap.
     */
    private void handleVoiceConflictScs() {
        // Nothing moves unless the service entry is attached to a window.
        if (mCommonScsEntryView != null && mCommonScsEntryView.isAttachedToWindow()) {
            Rect scsRect = new Rect();
            if (mVoiceView == null) {
                mVoiceView = (VoiceFloatView) mVoiceViewStub.inflate();
            }
            mVoiceView.getGlobalVisibleRect(scsRect);
            int[] locInWindows = new int[2];
            mVoiceView.getLocationOnScreen(locInWindows);
            // The voice top comes from the screen location and its height from the view.
            int voiceTop = locInWindows[1];
            int voiceHeight = mVoiceView.getHeight();
            //客服入口与语音浮层重叠时上移客服入口
            if (scsRect.intersect(mCommonScsEntryView.layoutParams.x, mCommonScsEntryView.layoutParams.y,
                    mCommonScsEntryView.layoutParams.x + mCommonScsEntryView.viewWidth,
                    mCommonScsEntryView.layoutParams.y + mCommonScsEntryView.viewHeight + 20)) {
                // The overlap test extends the entry 20 px downward. Example: voice top 1200,
                // entry height 100, voice height 160 puts the entry at 1200 - 100 - 80 = 1020.
                mCommonScsEntryView.layoutParams.y = voiceTop - mCommonScsEntryView.viewHeight - voiceHeight / 2;
                mCommonScsEntryView.windowManager.updateViewLayout(mCommonScsEntryView,
                        mCommonScsEntryView.layoutParams);
            }
        }
    }

    /**
     * Reads {"show": bool} and updates the promotion dot.
     */
    private void refreshPromotionTabRedPoint(Intent intent) {
        if (intent != null && intent.hasExtra("data")) {
            final String data = intent.getStringExtra("data");
            AppLogger.info(TAG, "refreshPromotionTabRedPoint data = " + data);
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject object = new JSONObject(data);
                    // A missing or non-boolean show value throws, which is logged.
                    updatePromotionRedPoint(object.getBoolean("show"));
                } catch (JSONException e) {
                    AppLogger.error(TAG, e);
                }
            }
        }
    }

    /**
     * 接口获取促销任务拖，红点
     */
    private void getPromotionTabData() {
        // Retail stores use getPromotionTabDataForRetail; this takeaway version also stops when
        // the ad home is disabled.
        if (PoiLicenseHelper.isRetailPoi()) {
            return;
        }
        //不显示推广中心拖 不获取红点
        if (!PoiAdHomeUtils.isAdHomeEnabled()) {
            return;
        }
        // The request result sets the promotion dot and sends an exposure event.
        FetchPromotionRedPoint adHomeRerPoint = WMNetwork.getService(FetchPromotionRedPoint.class);
        WMNetwork.request(adHomeRerPoint.fetchPromotionRedPointData(), new ResponseSubscriber() {
            @Override
            public final void onSuccess(@NonNull BaseResponse baseResponse) {
                PromotionRedPointData redPointRes = (PromotionRedPointData) baseResponse;
                if (redPointRes.data != null) {
                    // Only show == 1 turns the dot on; any other value turns it off.
                    boolean show = redPointRes.data.show == 1;
                    updatePromotionRedPoint(show);

                    String poiId = safeGetPoiId();
                    Map<String, Object> params = new HashMap<>();
                    params.put("poi_id", poiId);
                    // Ids follow the same rules as reportPoiPromotionTabMCForWM, using the
                    // exposure event ids.
                    String moduleId = show ? "b_waimai_e_jpaj2gc6_mv" : "b_waimai_e_at7nuh1v_mv";
                    String pageId = "c_waimai_e_kc1286zu";
                    if (PoiAdHomeUtils.isCurrentAdHomeType("mrn")) {
                        moduleId = show ? "b_waimai_e_08gglsko_mv" : "b_waimai_e_pisto5fo_mv";
                        pageId = "c_waimai_e_51zb1syg";
                    } else if (PoiAdHomeUtils.isCurrentAdHomeType("mach")) {
                        params.put("page_mode", "mach");
                    } else {
                        params.put("page_mode", "h5");
                    }
                    OceanBuilder.forPageWithIds(MainActivity.this, pageId, moduleId)
                            .withParams(params)
                            .build()
                            .report();
                }
            }
        }, getNetWorkTag());
    }

    /**
     * Returns the store id, or an empty string when it is null.
     */
    public String safeGetPoiId() {
        if(UserCenter2.getPoiId() != null){
            return UserCenter2.getPoiId();
        }else{
            return "";
        }
    }


    /**
     * Retail version of the promotion-dot request; the adapter reports the view with the result.
     */
    private void getPromotionTabDataForRetail() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, "bb29597e85ce82edff1aec4e826af44f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "bb29597e85ce82edff1aec4e826af44f");
            return;
        }
        // The response goes to handleRedPointData, which updates the dot and reports the view.
        WMNetwork.a(WMNetwork.a(FetchPromotionRedPoint.class).fetchPromotionRedPointData(), new ResponseSubscriber() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse response) {
                final PromotionRedPointData promotionRedPointData = (PromotionRedPointData) response;
                if (PatchProxy.isSupport(new Object[]{promotionRedPointData},
                        this, changeQuickRedirect, false, "99508a54e6264a91f0091487d07233e0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{promotionRedPointData}, this, changeQuickRedirect, false,
                            "99508a54e6264a91f0091487d07233e0");
                    return;
                }
                handleRedPointData(promotionRedPointData);
            }
            private void handleRedPointData(@NonNull PromotionRedPointData response) {
                if (PatchProxy.isSupport(new Object[]{response},
                        this, changeQuickRedirect, false, "99508a54e6264a91f0091487d07233e0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false,
                            "99508a54e6264a91f0091487d07233e0");
                    return;
                }
                if (response.data == null) {
                    return;
                }
                // Only show == 1 turns the dot on.
                boolean isAdPage = response.data.show == 1;
                updatePromotionRedPoint(isAdPage);
                TMatrixGetRetailPageIdAdapter adapter = AdapterManager.getInstance().
                        getAdapterByKey(TMatrixGetRetailPageIdAdapter.class, "retail_get_ad_page_id");
                if (adapter != null) {
                    adapter.reportView(MainActivity.this, isAdPage);
                }
            }
        }, getNetWorkTag());
    }

    /**
     * Sets the promotion tab dot and stores its state for the click reports.
     */
    private void updatePromotionRedPoint(boolean showPoiPromotionRedPoint) {
        if (PatchProxy.isSupport(new Object[]{new Byte(showPoiPromotionRedPoint ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "c4dfd91aaf23865905c909283360164e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(showPoiPromotionRedPoint ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, "c4dfd91aaf23865905c909283360164e");
            return;
        }
        // Without a tab manager neither the dot nor the stored state changes.
        if (tabManager == null) {
            return;
        }
        tabManager.updateTabBadge(TopTabType.POI_PROMOTION, showPoiPromotionRedPoint);
        // The stored state follows the value last applied to the tab.
        isPoiPromotionRedPointShowing = showPoiPromotionRedPoint;
    }

    private void cleanFlutterViewContainerManager() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                false, "84780a9711574a294b95307f95461480", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "84780a9711574a294b95307f95461480");
            return;
        }

        AppLogger.logInfo(TAG, "cleanFlutterViewContainerManager");
    }


    private void updateAssistVoice() {
        if (PatchProxy.isSupport(new Object[]{},
                this, changeQuickRedirect, false, "3c3fe250cdf6862a2e46ea0a7bce0622", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{},
                    this, changeQuickRedirect, false, "3c3fe250cdf6862a2e46ea0a7bce0622");
            return;
        }
        if ((PermissionUtil.isPermissionDenied(Manifest.permission.RECORD_AUDIO))
                || PermissionUtil.isPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
                || PermissionUtil.isPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        }
    }

    /**
     * Creates the service entry on first use, then passes the tab manager and requests its config.
     */
    private void updateScsEntryView() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, "a590057282d571077d412377d7002251", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "a590057282d571077d412377d7002251");
            return;
        }
        // Does nothing while the activity is finishing.
        if (isFinishing()) {
            return;
        }

        if (mCommonScsEntryView == null) {
            mCommonScsEntryView = new CommonScsEntryFloatView(this);
            AppLogger.logInfo(MainActivity.TAG, "mCommonScsEntryView.new()");
            // Closing releases the entry and clears the field, so the next call creates a new one.
            mCommonScsEntryView.setCloseClickListener(new View.OnClickListener() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    mCommonScsEntryView.release();
                    mCommonScsEntryView = null;
                }
            });
        }

        // The tab manager is set again on each call.
        mCommonScsEntryView.setTabManager(tabManager);
        mCommonScsEntryView.requestScsConfig();
        AppLogger.logInfo(MainActivity.TAG, "mCommonScsEntryView.fetchData()");
    }

    private void addCaptureSuggestion() {
        if (PatchProxy.isSupport(new Object[]{},
                this, changeQuickRedirect, false, "9988a38078a269d0ca33bc9393e4dd7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{},
                    this, changeQuickRedirect, false, "9988a38078a269d0ca33bc9393e4dd7a");
            return;
        }
        // Gives the suggestion controller this activity before it registers its config callback.
        SuggestController.getInstance().activity = this;
        SuggestController.getInstance().registerHornCallback();
    }

    @Override
    public void showGuide(RouteBuilder routeBuilder) {
        if (PatchProxy.isSupport(new Object[]{routeBuilder},
                this, changeQuickRedirect, false, "603bb3ebf068051f9e559d57a5dd0ccd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{routeBuilder},
                    this, changeQuickRedirect, false, "603bb3ebf068051f9e559d57a5dd0ccd");
            return;
        }
        // Launches the guide for result 1003, which onActivityResult turns into selectPage(24)
        // when the result is OK.
        routeBuilder.launchForResult(this, 1003);
    }

    /**
     * Returns a map with page_id for the promotion, IM and operations tabs; other tabs return an
     * empty map.
     */
    @Override
    public Map<String, String> getIdentifier() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, "c3cf6b7faa166b68d0e58afe2e2c2cf7", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,
                    false, "c3cf6b7faa166b68d0e58afe2e2c2cf7");
        }
        Map<String, String> stringStringMap = new HashMap<>();
        String pageId = "";
        // The current tab type decides the page id.
        TopTabType type = tabManager.getCurrentTabType2();
        if (type == TopTabType.POI_PROMOTION) {
            Fragment fragment = tabManager.getFragment(TopTabType.POI_PROMOTION);
            if (fragment instanceof PoiPromotionFragment) {
                PoiPromotionFragment mRNFragment = (PoiPromotionFragment) fragment;
                pageId = mRNFragment.getPageKey();
            } else if (fragment instanceof PoiAdHomeFragment) {
                PoiAdHomeFragment nativeFragment = ((PoiAdHomeFragment) fragment);
                // Mach pages build the id from the biz and bundle_name arguments, for example biz
                // "a" and bundle "b" give "a_b".
                if (nativeFragment.currentFragment instanceof PoiAdHomeMachFragment) {
                    PoiAdHomeMachFragment machFragment = ((PoiAdHomeMachFragment) nativeFragment.currentFragment);
                    Bundle bundle = machFragment.getArguments();
                    if (bundle != null) {
                        String bundleName = bundle.getString("bundle_name");
                        // A missing bundle_name gives the text "null" after the underscore.
                        pageId = bundle.getString("biz") + "_" + (bundleName);
                    }
                } else if (nativeFragment.currentFragment instanceof PoiPromotionFragment) {
                    PoiPromotionFragment mRNFragment = (PoiPromotionFragment) (nativeFragment.currentFragment);
                    pageId = mRNFragment.getPageKey();
                } else if (nativeFragment.currentFragment instanceof PoiAdHomeKNBFragment) {
                    pageId = ((PoiAdHomeKNBFragment) (nativeFragment.currentFragment)).getFragmentArguments();
                }
            } else {
                // Other fragments ask the retail adapter, and fall back to waimaibiz_ad-homepage
                // when it gives nothing.
                TMatrixGetRetailPageIdAdapter adapter = AdapterManager.getInstance().
                        getAdapterByKey(TMatrixGetRetailPageIdAdapter.class, "retail_get_ad_page_id");
                if (adapter != null) {
                    String pageBiz = adapter.getPageId(fragment);
                    if (!TextHighlightUtils.isEmptyOrNullText(pageBiz)) {
                        pageId = pageBiz;
                    }
                }
                if (TextHighlightUtils.isEmptyOrNullText(pageId)) {
                    pageId = "waimaibiz_ad-homepage";
                }
            }
        } else if (type == TopTabType.IM) {
            pageId = "waimaibiz_im";
        } else if (type == TopTabType.POI_OPS) {
            pageId = "waimaibiz_operation";
        }

        if (!TextUtils.isEmpty(pageId)) {
            stringStringMap.put("page_id", pageId);
        }
        return stringStringMap;
    }

    /**
     * Returns the Flutter bitmap for Flutter route tabs, a copy of the decor view's drawing cache
     * for other tabs, or null without a current tab.
     */
    @Override
    public Bitmap getCaptureView() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, "e25fabbe265f5d4e7f1c8b0f4e5a0b9e", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,
                    false, "e25fabbe265f5d4e7f1c8b0f4e5a0b9e");
        }
        if (tabManager != null && tabManager.getCurrentTabType2() != null) {
            // Flutter tabs render outside the view cache, so their bitmap comes from the Flutter
            // JNI.
            if (tabManager.getFragment(tabManager.getCurrentTabType2()) instanceof FlutterRouteFragment) {
                return RouteManager.getInstance()
                        .flutterJni.getBitmap();
            }
            View rootView = getWindow().getDecorView();
            if (rootView == null) {
                return null;
            }
            // The cache is enabled only for this capture and then disabled and destroyed.
            rootView.setDrawingCacheEnabled(true);
            Bitmap cache = rootView.getDrawingCache();
            // The cache is copied so the result survives destroyDrawingCache; a null cache gives
            // null.
            Bitmap bitmap = cache == null ? null : Bitmap.createBitmap(cache);
            rootView.setDrawingCacheEnabled(false);
            rootView.destroyDrawingCache();
            return bitmap;
        }
        return null;
    }

    /**
     * Returns an empty string without a current tab; otherwise "main-" plus the current fragment's
     * simple class name, or just "main-" when there is no fragment.
     */
    @Override
    public String getPageUrl() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, "9e78c16afd30cfd46d2f3e3011a63e86", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,
                    false, "9e78c16afd30cfd46d2f3e3011a63e86");
        }
        StringBuilder stringBuilder = new StringBuilder();
        String pageUrl = "";
        stringBuilder.append(pageUrl);
        if (tabManager == null || tabManager.getCurrentTabType2() == null) {
            return stringBuilder.toString();
        }
        stringBuilder.append("main-");
        Fragment fragment = tabManager.getFragment(tabManager.getCurrentTabType2());
        if (fragment != null) {
            stringBuilder.append(fragment.getClass().getSimpleName());
        }
        return stringBuilder.toString();
    }


    private void checkShowVoiceAssitFloatView(boolean onCreate) {
    }

    /**
     * Always returns the fixed business id waimaibiz, unless the redirect above handles the call.
     */
    @Override
    public String getTMatrixBiz() {
        if (PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, false, "f18e6c016acaab69424a6ab400b7694b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect,
                    false, "f18e6c016acaab69424a6ab400b7694b");
        }
        return "waimaibiz";
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onLoadFailed() {
    }

}
