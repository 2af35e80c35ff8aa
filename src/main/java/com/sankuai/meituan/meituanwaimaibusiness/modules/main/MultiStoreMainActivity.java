/*
 * Hosts the multi-store home screen and tracks push and network connection state for as long as it
 * lives. onCreate checks that the current store qualifies, inflates the layout and places
 * MultiStoreHomeFragment. It then registers a broadcast receiver and a network-status listener,
 * and queues push-service startup and app-info reporting as idle tasks. The receiver and the
 * listener write into shared status fields, and each schedules a one-second delayed log on a
 * main-looper Handler, so a burst of changes collapses into one report. onDestroy resets those
 * fields, cancels pending reports and unregisters both listeners, undoing what onCreate set up.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;

import com.dianping.honorpush.HonorPush;
import com.dianping.huaweipush.HuaweiPush;
import com.dianping.nvnetwork.shark.monitor.NetMonitorStatus;
import com.dianping.nvnetwork.shark.monitor.NetStatusProvider;
import com.dianping.nvnetwork.shark.monitor.OnNetStatusListener;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PerfReportLogger;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.commontask.report.ReportAppInfoApi;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.data.horn.dialog.GuideDialogManager;
import com.sankuai.wme.idletask.IdleTask;
import com.sankuai.wme.idletask.IdleTaskDispatcher;
import com.sankuai.wme.push.PushTokenCache;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.text.SimpleDateFormat;

/**
 * 多门店专用主页面
 */
public class MultiStoreMainActivity extends BaseActivity {
    public static final String TAG = "MultiStoreMainActivity";
    public static final String LOG_PREFIX = "[MultiStore] ";
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean mIsLegalLaunch = true;
    /**
     * Time of the last back press that showed the exit toast, in epoch milliseconds; 0 until the
     * first press.
     */
    public long mExitTime;

    /**
     * 多门店专用Fragment
     */
    public MultiStoreHomeFragment mMultiStoreFragment;

    static {
        Paladin.record(1155259343787915845L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppLogger.logInfo(TAG, LOG_PREFIX + "MultiStoreMainActivity onCreate");

        // 验证是否为多门店环境
        if (!PoiManager.getInstance().isCurrentPoiOnlineEligible()) {
            AppLogger.logError(TAG, LOG_PREFIX + "Not in multi-store mode, finishing activity");
            finish();
            return;
        }

        setContentView(Paladin.trace(R.layout.activity_multi_store_main));

        WMNetwork.getInstance().initConnection("https");

        initFragment();
        registerBroadCastReceiver();
        addOnCreateDelayInit();
    }



    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        AppLogger.logInfo(TAG, LOG_PREFIX + "onNewIntent");

        if (!mIsLegalLaunch) {
            AppLogger.logInfo(TAG, LOG_PREFIX + "MultiStoreMainActivity onNewIntent return mIsLegalLaunch:" + mIsLegalLaunch);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the activity starts without a logged-in user, the login page is opened from
        // the application context; this activity is not finished and stays on the stack.
        if (!UserCenter2.isLogin()) {
            AccountManager2.getInstance();
            WMECustomLoginActivity.startActivity(AppEnv.getAppContext());
        }
        // Runs on every start, logged in or not; whether anything is cleared is decided inside
        // PushTokenCache.
        PushTokenCache.getInstance().clearExpiredTokensIfDue();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.logInfo(TAG, LOG_PREFIX + "onResume");

        if (!mIsLegalLaunch) {
            AppLogger.logInfo(TAG, LOG_PREFIX + "MultiStoreMainActivity onResume mIsLegalLaunch:" + mIsLegalLaunch);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.logInfo(TAG, LOG_PREFIX + "onPause");
    }

    @Override
    public void onBackPressed() {
        // A press more than 2000 ms after the last toast only shows the toast and restarts the
        // window, and a second press within the window exits. Example: with mExitTime at 10000, a
        // press at 11500 gives 1500, which is not above 2000, so super.onBackPressed runs.
        if ((System.currentTimeMillis() - mExitTime) > 2000L) {
            ToastUtils2.showToast((Context) this, "再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        AppLogger.logInfo(TAG, LOG_PREFIX + "onDestroy");

        // The reset comes first, so both delayed log runnables are cancelled and the network
        // listener is detached before the receiver is removed.
        resetNet2PushStatus();
        unregisterBroadCastReceiver();
        mMultiStoreFragment = null;
        super.onDestroy();
    }

    @Override
    public String getNetWorkTag() {
        return TAG;
    }

    /**
     * 初始化多门店Fragment
     */
    private void initFragment() {
        // The null check keeps one fragment per activity instance, and commitAllowingStateLoss
        // commits even after the state has been saved instead of throwing.
        if (mMultiStoreFragment == null) {
            mMultiStoreFragment = MultiStoreHomeFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, mMultiStoreFragment, "MultiStoreHomeFragment");
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Queues two named idle tasks by chaining addTask calls. The first starts the Huawei and Honor
     * push services with this activity as context, and the second uploads app info.
     */
    public void addOnCreateDelayInit() {
        // 华为/荣耀推送，随后上报应用信息
        IdleTaskDispatcher.getInstance().addTask(new IdleTask(new Runnable() {
            @Override
            public final void run() {
                HuaweiPush.startHWPushService(MultiStoreMainActivity.this);
                HonorPush.startHonorPushService(MultiStoreMainActivity.this);
            }
        }, "MultiStoreHuaweiPush")).addTask(new IdleTask(new Runnable() {
            @Override
            public final void run() {
                reportAppInfo();
            }
        }, "MultiStoreReportAppInfo"));
    }

    private void reportAppInfo() {
        AppLogger.logInfo(TAG, LOG_PREFIX + "reportAppInfo for multi-store mode");
        // 多门店环境下上报应用信息
        ReportAppInfoApi.uploadAppInfo(this);
    }

    // Push状态监听相关
    public String sPushStatus = "unknown";
    /**
     * Together with sPushStatus above, these are instance fields despite the prefix. sPushStatus
     * is one of "unknown", "connecting", "connected", "disconnected" or "reconnect later", and
     * sLPushStatus keeps the value it had before its last change.
     */
    public String sLPushStatus = "unknown";
    public NetMonitorStatus sNetMonitorStatus = NetMonitorStatus.UNKNOWN;
    /**
     * sLNetMonitorStatus likewise keeps the network status from before the latest change; both
     * start at UNKNOWN and return to it in resetNet2PushStatus.
     */
    public NetMonitorStatus sLNetMonitorStatus = NetMonitorStatus.UNKNOWN;
    /**
     * Delay in milliseconds for both status logs; each new change cancels the pending log and
     * restarts the wait.
     */
    public static final int NET_DELAY = 1000;
    public static final String PUSH_LOG_TAG = "MultiStore-Push连接记录";
    public static final String NET_LOG_TAG = "MultiStore-OnNetStatus";

    public final OnNetStatusListener mOnNetStatusListener = new OnNetStatusListener() {
        @Override
        public final void onChange(NetMonitorStatus status) {
            // Only a real change is recorded. Because the pending runnable is removed before
            // posting again, several changes within 1000 ms yield one log, and it shows only the
            // step just before the last change: A→B→C in quick succession logs B->C.
            if (sNetMonitorStatus != status) {
                sLNetMonitorStatus = sNetMonitorStatus;
                sNetMonitorStatus = status;
                mHandler.removeCallbacks(netStatusChangeRunnable);
                mHandler.postDelayed(netStatusChangeRunnable, NET_DELAY);
            }
        }
    };

    /**
     * Bound to the main looper, so both delayed runnables run on the UI thread whatever thread
     * posts them.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    public final BroadcastReceiver mRemoteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            AppLogger.logInfo(TAG, LOG_PREFIX + "mRemoteReceiver action = " + action);

            if ("com.dianping.dpmtpush.RECEIVE_STATUS".equals(action)) {
                // A missing status extra reads as 1 and so counts as connecting. Codes other than
                // 1 to 4 leave sPushStatus unchanged and therefore post no log.
                int status = intent.getIntExtra("status", 1);
                String previousStatus = sPushStatus;
                AppLogger.logInfo(PUSH_LOG_TAG, "接收到广播--" + status);

                if (status == 3) {
                    sPushStatus = "disconnected";
                    AppLogger.logInfo(PUSH_LOG_TAG, "push 手动断开连接 网络质量:" + NetStatusProvider.getInstance().getCurrentStatus());
                } else if (status == 2) {
                    sPushStatus = "connected";
                    AppLogger.logInfo(PUSH_LOG_TAG, "push 已连接 网络质量:" + NetStatusProvider.getInstance().getCurrentStatus());
                } else if (status == 1) {
                    sPushStatus = "connecting";
                    AppLogger.logInfo(PUSH_LOG_TAG, "push 连接中 网络质量:" + NetStatusProvider.getInstance().getCurrentStatus());
                } else if (status == 4) {
                    sPushStatus = "reconnect later";
                    // Code 4 also triggers the self-start guide check, as does the test action
                    // below.
                    showSelfStartDialog();
                }

                // Same debounce as the network listener: the change log waits NET_DELAY, and a
                // newer change replaces it.
                if (!previousStatus.equals(sPushStatus)) {
                    sLPushStatus = previousStatus;
                    mHandler.removeCallbacks(pushStatusChangeRunnable);
                    mHandler.postDelayed(pushStatusChangeRunnable, NET_DELAY);
                }
            } else if ("action_test_push_dis".equals(action)) {
                showSelfStartDialog();
            }
        }
    };

    /**
     * Reports the transition as "old->new" together with the current push status; all values are
     * read when the runnable runs, not when it was posted.
     */
    public final Runnable netStatusChangeRunnable = new Runnable() {
        @Override
        public final void run() {
            AppLogger.logInfo(NET_LOG_TAG, "网络状态变化: " + sLNetMonitorStatus + "->" + sNetMonitorStatus + ", pushStatus: " + sPushStatus);
            PerfReportLogger.logNetPushStatus(sLNetMonitorStatus.toString() + "->" + sNetMonitorStatus.toString(), sNetMonitorStatus.toString(), sPushStatus);
        }
    };

    /**
     * Same three-field report as netStatusChangeRunnable, but the first field is the push
     * transition; network status and current push status fill the other two as before.
     */
    public final Runnable pushStatusChangeRunnable = new Runnable() {
        @Override
        public final void run() {
            AppLogger.logInfo(PUSH_LOG_TAG, "push状态变化: " + sLPushStatus + "->" + sPushStatus + ", 网络质量: " + sNetMonitorStatus);
            PerfReportLogger.logNetPushStatus(sLPushStatus.toString() + "->" + sPushStatus.toString(), sNetMonitorStatus.toString(), sPushStatus);
        }
    };

    /**
     * Returns every status field to its initial value, cancels both pending logs and detaches the
     * network listener added in registerBroadCastReceiver.
     */
    private void resetNet2PushStatus() {
        sPushStatus = "unknown";
        sLPushStatus = "unknown";
        sNetMonitorStatus = NetMonitorStatus.UNKNOWN;
        sLNetMonitorStatus = NetMonitorStatus.UNKNOWN;
        mHandler.removeCallbacks(pushStatusChangeRunnable);
        mHandler.removeCallbacks(netStatusChangeRunnable);
        NetStatusProvider.getInstance().unregisterOnNetStatusListener(mOnNetStatusListener);
    }

    private void registerBroadCastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dianping.dpmtpush.RECEIVE_STATUS");
        intentFilter.addAction("action_test_push_dis");
        
        // From Android 13 the receiver is registered as not exported. On older releases it instead
        // requires senders to hold the package-scoped permission named here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mRemoteReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mRemoteReceiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
        // The network listener is registered here, but it is removed in resetNet2PushStatus rather
        // than in unregisterBroadCastReceiver.
        NetStatusProvider.getInstance().registerOnNetStatusListener(mOnNetStatusListener);

        AppLogger.logInfo(TAG, LOG_PREFIX + "MultiStore broadcast receivers registered");
    }

    private void unregisterBroadCastReceiver() {
        Object[] args = new Object[0];
        // When PatchProxy reports support for this method, the call is handed to it and the body
        // below is skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fb89facffadb27dc1987b50757d9874d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "fb89facffadb27dc1987b50757d9874d");
            return;
        }
        try {
            // Throws when the receiver was never registered, as after the early finish in
            // onCreate; the catch logs the error and the completion log below still runs.
            unregisterReceiver(mRemoteReceiver);
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, LOG_PREFIX + "Error unregistering remote broadcast receiver", e);
        }
        AppLogger.logInfo(TAG, LOG_PREFIX + "MultiStore broadcast receivers unregistered");
    }

    private void showSelfStartDialog() {
        // A log entry with the device manufacturer is saved on every call, before any of the
        // timing checks.
        SeedManager.getInstance().seedStore.savePmLog("70000032", Build.MANUFACTURER, "");

        long appEnterBackgroundTime = SpManager.getInstance().getLong("bg_time", 0L);
        int promptTimeInterval = SpManager.getInstance().getInt("timeInterval", 0);
        long currentTime = System.currentTimeMillis();

        // The guide shows only when a background time was saved (non-zero) and more than
        // timeInterval minutes have passed since then. Example: bg_time 1,000,000 and interval 5
        // give 300,000 ms, so the guide appears once the current time exceeds 1,300,000. With no
        // interval stored it reads 0, and any positive elapsed time qualifies.
        if (appEnterBackgroundTime != 0 && (currentTime - appEnterBackgroundTime) > (promptTimeInterval * 60L * 1000L)) {
            GuideDialogManager.getInstance().showSelfStartGuide(this);
            AppLogger.logInfo(PUSH_LOG_TAG, "进入弹窗提醒逻辑");
        }

        // The background time is formatted in the default time zone and logged whether or not the
        // guide was shown.
        String appEnterBackgroundTimeString = new SimpleDateFormat("HH:mm:ss").format(appEnterBackgroundTime);
        AppLogger.logInfo(PUSH_LOG_TAG, "push 重连接，应用退到后台的时间：" + appEnterBackgroundTimeString + " 网络质量:" + NetStatusProvider.getInstance().getCurrentStatus());
    }
}
