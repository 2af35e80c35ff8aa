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
import com.sankuai.wme.tip.TipCountListener;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.battery.handler.BatteryHandlerChain;
import com.sankuai.waimai.foundation.core.base.activity.IdentifierProvider;
import com.sankuai.waimai.touchmatrix.rebuild.biz.TMatrixBizProvider;
import io.flutter.embedding.android.SplashScreenProvider;
import java.util.HashMap;
import java.util.Observer;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Main tab host. It listens to local and remote broadcasts to refresh badges, tips, the screen
 * lock and printer state, and tracks network and push status for reporting.
 */
public class MainActivity extends BaseActivity implements ActivityResultHandler,
        AuditStatusLoader.AuditStatusListener, TagsProvider, SplashScreenProvider, GuideView2,
        TMatrixBizProvider, IdentifierProvider,
        PageCaptureSource {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.layout.adapter_open_hours_delete)
    public TextView mAuditStatus;

    @BindView(R.layout.xm_sdk_msg_side_bottom_default)
    public ViewStub mNotOpenLyViewStub;

    @BindView(R.layout.xm_sdk_msg_image_content)
    public ViewStub mLlToptipViewStud;
    public TipListView mLlToptiplist;
    public View mNotOpenLy;
    @BindView(R.layout.retail_view_analyse_result_radio)
    public RelativeLayout mRetailRestaurantAnchor;

    @BindView(2131495804)
    public ViewStub mVoiceViewStub;
    public VoiceFloatView mVoiceView;

    public CommonScsEntryFloatView mCommonScsEntryView;
    public static final int NET_DELAY = 1000;

    public IntentFilter mIntentFilter;
    public LocalBroadcastManager mBroadcastManager;
    public static final String PAGE_TYPE = "pageType";
    /**
     * Bound to the main looper, so the delayed status runnables and their remove/post pairs all
     * run on the UI thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public BatteryAlertManager mReportStatusManager;
    public PowerManager.WakeLock mWakeLock;
    public PreferenceManager.OnActivityResultListener mActivityResultListener;
    public String mLastBlueToothAction = "INIT";
    public Observer mPoiObserver;
    public AlertDialog mPollingDialog;

    public static final int REQUEST_GRANT_NOTIFICATION_PERMISSION = 1300;

    public static final String HUAWEI_WLAN_HIGH = "com.huawei.systemmanager/.power.ui.PowerSettingActivity";

    public static final String TAG = MainActivity.class.getSimpleName();
    public static int sMainActivityCount = 0;
    public static int mResultExceptionToReStartCount = 0;
    public static boolean sAppStated = false;
    public static final int REQUEST_OPEN_WEIGHT_REQUEST_CODE = 100;
    public static final int REQUEST_SLOW_CODE = 1003;
    public static String assitGrayToken = "YOUR_ASSIST_GRAY_TOKEN";
    public static String noDisturbValue = "0";
    public static String poiNoDisturbData = "1";
    public static String allNoDisturbData = "2";
    public boolean mWMBPHFOrderGuideNotificationFlag = false;

    public static final String TAB_CODE = "tabCode";

    public static final int CALL_WAY_OLD = 0;
    public static final int CALL_WAY_NEW = 1;

    public WmPoiAuditStatusVo mWmPoiAuditStatusVo = null;
    public boolean hasShowServiceMarket = false;
    public boolean isShowRedOnMeAccording2Reward = false;
    public boolean isHighHuawei = false;
    public boolean mIsLegalLaunch = true;

    public PushIntentHandler pushIntentHandler;

    public TipCountListener mTipDataChangeListener;

    /**
     * Page indices 0 to 3 passed to selectPage.
     */
    public static final int PAGE_ORDER_TODAY = 0;
    public static final int PAGE_ORDER_FIND = 1;
    public static final int PAGE_POI = 2;
    public static final int PAGE_SETTING = 3;

    public static int sCancelOrderCount;

    public int mCurrentPoiType = MainActivity.WM_POI_TYPE;

    public static final int CHANGE_STAGE_TODO = 0;
    public static final int CHANGE_STATUS_DONE = 1;

    public BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            AppLogger.info("Receive broadcast in MainActivity, action: " + action);
            // Each action in this group refreshes the tab view. The online-changed action also
            // refreshes the tip list, re-registers the push account and, when IM is enabled, the
            // IM tab count.
            if ("com.sankuai.meituan.meituanwaimaibusiness.ACTION_NEW_ORDER_COUNT_CHANGED".equals(action) ||
                    "com.sankuai.meituan.meituanwaimaibusiness.action_reminder_updated".equals(action) ||
                    "com.sankuai.meituan.meituanwaimaibusiness.ACTION_REFUND_ORDER_COUNT_CHANGED".equals(action)
                    || "com.sankuai.meituan.meituanwaimaibusiness.action_online_changed".equals(action)
                    || "com.sankuai.meituan.meituanwaimaibusiness.action_service_dot_change".equals(action)) {
                if ("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed".equals(action)
                        || "com.sankuai.meituan.meituanwaimaibusiness.action_auto_accept_status_change".equals(action)) {
                    //代表在线状态发生变化和接单状态发生变化
                    AppLogger.info(TAG, "displayTopTipListView : ACTION_POI_CHANGED || ACTION_AUTO_ACCEPT_STATUS_CHANGE");
                    refreshTopTipList();

                }
                if ("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed".equals(action)) {
                    // Re-registers the push account with the current account after the online
                    // state changes.
                    PushListenerHub.getInstance().updateAccount(UserCenter2.getAccount());
                }
                updateTabView();
                if ("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed".equals(action)
                        && PoiLicenseHelper.isImEnabled()) {
                    upDateIMTabCount();
                }

            } else if ("com.sankuai.meituan.meituanwaimaibusiness.action_keep_screen".equals(action)) {
                keepScreen();
            } else if ("com.sankuai.meituan.meituanwaimaibusiness.action_release_screen".equals(action)) {
                releaseScreen();
            } else if ("com.sankuai.meituan.meituanwaimaibusiness.action_order_find".equals(action)) {
                // A missing extra counts as false, so sCancelOrderCount is only ever set to 0 or 1
                // here. It is static and shared by every instance.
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
                // tabManager may still be null here. The SERVICES fragment is cast only when it is
                // a ServiceMarketFragment.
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
                // mLastBlueToothAction starts as "INIT", so the first connect or disconnect always
                // passes. For example, connected, connected, disconnected forwards only the first
                // and third.
                mLastBlueToothAction = action;
                // The explicit package keeps delivery inside this app. The "data" extra is true
                // only for the connected action.
                Intent blueToothIntent = new Intent("waimai_e_flutter_order/bluetoothConnected");
                blueToothIntent.setPackage(AppEnv.getApplication().getPackageName());
                blueToothIntent.putExtra("data",
                        "com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected".equals(action));
                AppEnv.getApplication().sendBroadcast(blueToothIntent);
                OrderApi.getInstance().onBluetoothStatusChanged();
                BatteryAlertManager.requestBatteryReminder(MainActivity.this);
                AppLogger.log("module_order_print", "蓝牙是否连接："
                        + "com.sankuai.meituan.meituanwaimaibusiness.action_bluetooth_status_connected".equals(action));
            } else if ("com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_disconnect".equals(action)
                    || "com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_connected".equals(action)) {
                // Printer status is forwarded the same way but without de-duplication, so every
                // status broadcast is sent on.
                Intent groupBlueIntent = new Intent("waimai_e_flutter_order/labelPrinterConnected");
                groupBlueIntent.setPackage(AppEnv.getApplication().getPackageName());
                groupBlueIntent.putExtra("data",
                        "com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_connected".equals(action));
                AppEnv.getApplication().sendBroadcast(groupBlueIntent);
                AppLogger.log("module_order_print", "团餐打印机蓝牙是否连接："
                        + "com.sankuai.meituan.meituanwaimaibusiness.action_group_print_status_connected".equals(action));
            } else if ("com.sankuai.meituan.meituanwaimaibusiness.ACTION_VOICE_MSG".equals(action)) {
                // The cast requires the extra to be a VoicePushInfo. Any other Serializable type
                // throws ClassCastException.
                handleVoiceMsg((VoicePushInfo) intent.getSerializableExtra(
                        "com.sankuai.meituan.meituanwaimaibusiness.voice_msg_info"));
            } else if (ACTION_FLUTTER_RETAIL_NEWORDER_COUNT.equals(action)) {
                handleNewRetailOrderCountChange(intent);
            }
        }
    };
    public FloatingBottomPopup mFloatView = null;

    public PageTab mTab = null;

    public CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    public Subscription mSubscription;

    /**
     * Reacts only to a real change. The old value moves into sLNetMonitorStatus, then the report
     * is debounced: removing the pending runnable before posting again means a burst of changes
     * within NET_DELAY (1000 ms) gives a single report. For example, changes A->B at 0 ms and B->C
     * at 500 ms produce one report at 1500 ms that logs only "B->C".
     */
    public OnNetStatusListener mOnNetStatusListener = new OnNetStatusListener() {
        @Override
        public final void onChange(final NetMonitorStatus netMonitorStatus) {
            if (sNetMonitorStatus != netMonitorStatus) {
                sLNetMonitorStatus = MainActivity.sNetMonitorStatus;
                sNetMonitorStatus = netMonitorStatus;
                mHandler.removeCallbacks(netStatusChangeRunnable);
                mHandler.postDelayed(netStatusChangeRunnable, NET_DELAY);
            }
        }
    };

    /**
     * Reads the static fields when it runs, not when it was posted, so it reports the latest pair
     * after the debounce delay.
     */
    public Runnable netStatusChangeRunnable = new Runnable() {
        @Override
        public final void run() {
            AppLogger.log("OnNetStatus 发生变化", sNetMonitorStatus + sPushStatus);
            PerfReportLogger.logNetPushStatus(sLNetMonitorStatus.toString() + "->" + sNetMonitorStatus.toString(), sNetMonitorStatus.toString(), sPushStatus);
        }
    };

    public Runnable pushStatusChangeRunnable = new Runnable() {
        @Override
        public final void run() {
            AppLogger.log("pushStatus 发生变化", sPushStatus + sNetMonitorStatus);
            PerfReportLogger.logNetPushStatus(sLPushStatus.toString() + "->" + sPushStatus.toString(), sNetMonitorStatus.toString(), sPushStatus);
        }
    };

    /**
     * These static fields are shared across all instances and start as UNKNOWN or "unknown", so
     * the first report reads "UNKNOWN->..." or "unknown->...".
     */
    public static NetMonitorStatus sNetMonitorStatus = NetMonitorStatus.UNKNOWN;
    public static NetMonitorStatus sLNetMonitorStatus = NetMonitorStatus.UNKNOWN;
    public static String sPushStatus = "unknown";
    public static String sLPushStatus = "unknown";


    public BroadcastReceiver mRemoteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Guards against a null intent before the action is read.
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            AppLogger.log(TAG, "mRemoteReceiver action = " + action);
            if ("refreshTabBadge".equals(action)) {
                parseRefreshTabData(intent);
            } else if ("com.meituan.waimai.e.SMBTaskCenterRedBadgeNotification".equals(action)) {
                parseRefreshTabDataFromRewardCenter(intent);
            } else if ("WM_AD_HOMEPAGE_RED_POINT".equals(action)) {
                refreshPromotionTabRedPoint(intent);
            } else if (ACTION__UPLOAD_LOG.equals(action)) {
                // Logs are uploaded under the push token, falling back to the session id when the
                // token is null.
                String pushToken = Push.getToken(getApplicationContext());
                AppLogger.uploadLog(pushToken == null ? DeviceInfo2.getSessionId() : pushToken);
            } else if ("waimai_e_flutter_order/putNoDisturbSetting".equals(action)) {
                // "data" must be a JSON object of string to string. A missing or empty value skips
                // the update.
                String params = intent.getStringExtra("data");
                if (!TextUtils.isEmpty(params)) {
                    Gson gson = new Gson();
                    HashMap<String, String> paramMap = gson.fromJson(params, new TypeToken<HashMap<String, String>>() {
                    }.getType());
                    // Becomes null if the JSON has no "ring_nodisturbing_setting" key.
                    noDisturbValue = paramMap.get("ring_nodisturbing_setting");
                    BatteryHandlerChain.getInstance().log("noDisturbValue change " + noDisturbValue);
                    refreshTopTipList();
                }
            } else if ("com.dianping.dpmtpush.RECEIVE_STATUS".equals(action)) {
                // A missing extra defaults to 1, which maps to "connecting". The mapping is 1
                // connecting, 2 connected, 3 disconnected, 4 reconnect later. Any other value
                // leaves sPushStatus unchanged.
                int status = intent.getIntExtra("status", 1);
                // The previous value is captured before the mapping, so the check below sees a
                // change. For an unmapped status both fields end up equal and nothing is reported.
                sLPushStatus = sPushStatus;
                AppLogger.log("push连接记录", "接收到广播--" + status);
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
                if (!sLPushStatus.equals(sPushStatus)) {
                    // Same debounce as the network listener: only the last push transition within
                    // 1000 ms is reported.
                    mHandler.removeCallbacks(pushStatusChangeRunnable);
                    mHandler.postDelayed(pushStatusChangeRunnable, NET_DELAY);
                }
            } else if ("action_self_start".equals(action)) {
                // isShowSelfStart is static, so the flag persists across instances once set.
                isShowSelfStart = true;
                refreshTopTipList();
            } else if (ACTION_TEST_PUSH_DIS.equals(action)) {
                showSelfStartDialog();
            }
        }
    };
    public static boolean isShowSelfStart = false;


    public Fragment mLastCheckFragment;
    public Fragment mCurrentCheckFragment;

    public TextView mBackOpenPage;

    public long mExitTime;

    public MainController mController;
    public static long sStartTime = 0;
    public static boolean sHasReport = false;
    public BaseTopTabManager tabManager;

    public IChangePoiDeleteToken mIChangePoiDeleteToken = new IChangePoiDeleteToken() {
        @Override
        public final void afterChange() {
            // Tabs are reset before setTabView rebuilds the tab views and the theme is reapplied.
            tabManager.resetTabs();
            setTabView();
            upDateTheme();
            setWMBPHFOrderGuideNotificationFlag();
        }

        @Override
        public final void beforeChange() {
        }
    };

    public boolean isPoiPromotionRedPointShowing = false;

    /**
     * These fields are not final. mCurrentPoiType takes the value of WM_POI_TYPE when each
     * instance is created.
     */
    public static int WM_POI_TYPE = 0;
    public static int RETAIL_POI_TYPE = 1;
    public static int YIYAO_POI_TYPE = 2;

    public static final String SHOW_EXPAND_GUIDE = "shouldShowExpandGuide";
    public static final String EXPAND = "expand";
    public static final String DININGOUT_FILE = "diningout_file";

    public static final String ACTION_RING_MINDER = "action_ring_minder";

    public static final String ACTION_TEST_PUSH_DIS = "action_test_push_dis";
    public static final String ACTION__UPLOAD_LOG = "native_logan_uploadLog";
    public static final String ACTION_FLUTTER_RETAIL_NEWORDER_COUNT = "flutter_retail_new_order_count_change";

    static {
        Paladin.record(-7035628720539063291L);
        TipListView.setUpdateViewCallback(new TipListView.UpdateViewCallback() {
            @Override
            public final void updateView(TipListView view, String text, boolean show) {
                MainActivity.updateView(view, text, show);
            }
        });
    }

}
