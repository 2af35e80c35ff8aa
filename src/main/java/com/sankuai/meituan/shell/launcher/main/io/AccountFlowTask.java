/*
 * Performs the account-related startup work on a background launch task. It registers two
 * broadcast receivers, initializes device data, the order module and the permission singleton,
 * then installs two logout hooks on UserCenter2 and starts foreground monitoring. Both hooks tear
 * down user state with overlapping steps: IM unread counts, the push user id, keep-alive polling,
 * sounds, notifications, stored order and refund lists, regions and order data. Only the
 * logout-finished callback opens the login screen. Only runLogoutCleanup clears login info and web
 * cookies and dispatches retail logout callbacks.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.meituan.epassport.base.datastore.EPassportPersistUtil;
import com.sankuai.meituan.meituanwaimaibusiness.base.data.GlobalDeviceDataManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.RefundTimeSPModel;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.RefundTimeVerifyUtil;
import com.sankuai.meituan.meituanwaimaibusiness.process.monitor.PushSeedReporter;
import com.sankuai.meituan.meituanwaimaibusiness.sdk.ForegroundTimer;
import com.sankuai.meituan.meituanwaimaibusiness.voice_assistant.WakeUpController;
import com.sankuai.meituan.meituanwaimaibusiness.mrn.HornConfigManager;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.SetManager;
import com.sankuai.meituan.waimaib.account.passport.login.AccountLoginPlugin;
import com.sankuai.meituan.waimaib.account.passport.login.WMECustomLoginActivity;
import com.sankuai.meituan.waimaib.account.user.IUserLogoutCallBack;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.ForegroundStateMonitor;
import com.sankuai.wme.environment.sdk.push.imp.PushListenerHub;
import com.sankuai.wme.im.IIM;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderDbUtils;
import com.sankuai.wme.notification.NotificationHelper;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.share.WXAppRegister;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.user.permission.PermissionManager2;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

/**
 * 账号流控制链路
 */
public final class AccountFlowTask extends com.meituan.android.aurora.BackgroundLaunchTask {
    /**
     * Tag for every log line written by runLogoutCleanup.
     */
    public static final String LOG_TAG = "AccountFlow";
    /**
     * Key handed to GlobalDeviceDataManager.init in runTask.
     */
    public static final String APP_KEY = "YOUR_PRIVACY_TOKEN";
    public AccountFlowTask(final String name) {
        super(name);
    }

    @Override
    public final void runTask(Application application) {
        Context context = AppEnv.getApplication();
        registerSeedReceivers(context);
        HornConfigManager.registerHornConfigs(AppEnv.getAppContext());
        GlobalDeviceDataManager.getInstance().init(AppEnv.getApplication(), APP_KEY);
        OrderApi.getOrder().init(AppEnv.getApplication());
        PermissionManager2.getInstance();

        // 账号登出：清理回调
        UserCenter2.setCleanupCallback(AccountFlowTask::runLogoutCleanup);
        // Receives the jump target after logout finishes. It repeats the teardown, and it opens
        // the login activity unless that screen is already showing.
        UserCenter2.setLogoutCallBack(new IUserLogoutCallBack() {
            @Override
            public void onLogoutFinished(final String jump) {
                AppEnv.getAppContext();

                IIM iim = AdapterManager.getInstance().findAdapter(IIM.class, true);
                if (iim != null) {
                    iim.clearUnread();
                }
                // Push listeners get "-1" as the user id, which is the same value the cleanup path
                // sends when no user is logged in.
                PushListenerHub.getInstance().dispatchUserId("-1");
                EPassportPersistUtil.clearAccount();
                com.sankuai.meituan.keepalive.wrapper.KeepAliveManager.closePolling(AppEnv.getApplication());
                SoundManager.stopAllSounds();
                NotificationHelper.cancelAll();

                // Clears the stored lists keyed by the order module's SP model name and by the
                // refund time model's class name, so the next account does not see this account's
                // entries.
                SpManager.clearObservers().clearList(OrderApi.getOrder().getSpModelName());
                SpManager.clearObservers().clearList(RefundTimeSPModel.class.getName());

                // Starting the login activity only when it is not already showing avoids stacking
                // a second login screen. It also needs a non-null app context.
                if (!AccountManager2.getInstance().isLoginShowing() && AppEnv.getAppContext() != null) {
                    // A null or empty jump opens the plain login screen. Otherwise the jump is
                    // passed along in a Bundle under "login_jump_param".
                    if (TextUtils.isEmpty(jump)) {
                        AccountManager2.getInstance();
                        WMECustomLoginActivity.startActivity(AppEnv.getAppContext());
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("login_jump_param", jump);
                        AccountManager2.getInstance();
                        WMECustomLoginActivity.startActivity(AppEnv.getAppContext(), bundle);
                    }
                }

                SetManager.getInstance().clearRegions();
                com.sankuai.meituan.keepalive.wrapper.KeepAliveManager.disconnectIm();
                OrderDbUtils.clearAllOrderData();
                WakeUpController.stopWakeUp();
            }
        });

        // These calls run after both logout hooks are installed. The foreground monitor is started
        // before ForegroundTimer is added as its listener.
        RefundTimeVerifyUtil.registerActivityCallback();
        ForegroundStateMonitor.getInstance().startMonitoring();
        ForegroundStateMonitor.getInstance().addListener(ForegroundTimer.getInstance());
        HornConfigManager.registerCompressSwitch();
        com.sankuai.waimai.foundation.utils.activity.a.a().a(application);
    }

    /**
     * Cleanup hook given to UserCenter2.setCleanupCallback. It logs each step under LOG_TAG and
     * runs the teardown in a fixed order, ending with order data removal and wake-up stop.
     */
    private static void runLogoutCleanup() {
        AppLogger.log(LOG_TAG, "[Cleanup] runLogoutSideEffects start");
        // Only retail stores dispatch the logout callbacks found by the service loader under the
        // key "HealthLogoutCallBack".
        if (PoiLicenseHelper.isRetailPoi()) {
            AppLogger.log(LOG_TAG, "[Cleanup] retail HealthLogoutCallBack dispatch");
            List<IUserLogoutCallBack> callbacks = com.sankuai.meituan.serviceloader.d.b(
                    IUserLogoutCallBack.class, "HealthLogoutCallBack");
            if (callbacks != null) {
                // The try surrounds the whole loop, so an exception in one callback is logged and
                // the remaining callbacks are skipped. The cleanup after the loop still runs.
                try {
                    for (IUserLogoutCallBack callback : callbacks) {
                        // Each loaded callback receives an empty jump string.
                        callback.onLogoutFinished("");
                    }
                } catch (Exception e) {
                    AppLogger.logThrowable(LOG_TAG, e);
                }
            }
        }

        AppLogger.log(LOG_TAG, "[Cleanup] cleanLoginInfo (Flutter)");
        AccountLoginPlugin.clearLoginInfo();

        AppLogger.log(LOG_TAG, "[Cleanup] removeAllCookie");
        // On older Android releases CookieManager requires a CookieSyncManager to have been
        // created first, so the instance is made before cookies are removed.
        CookieSyncManager.createInstance(AppEnv.getApplication());
        CookieManager.getInstance().removeAllCookie();

        IIM iim = AdapterManager.getInstance().findAdapter(IIM.class, true);
        if (iim != null) {
            AppLogger.log(LOG_TAG, "[Cleanup] iim.logoff()");
            iim.clearUnread();
        }

        AppLogger.log(LOG_TAG, "[Cleanup] push.onUserIdChange(-1)");
        PushListenerHub.getInstance().dispatchUserId("-1");

        AppLogger.log(LOG_TAG, "[Cleanup] KeepAlive.stop");
        com.sankuai.meituan.keepalive.wrapper.KeepAliveManager.closePolling(AppEnv.getApplication());
        SoundManager.stopAllSounds();
        NotificationHelper.cancelAll();

        SpManager.clearObservers().clearList(OrderApi.getOrder().getSpModelName());
        SpManager.clearObservers().clearList(RefundTimeSPModel.class.getName());
        SetManager.getInstance().clearRegions();

        AppLogger.log(LOG_TAG, "[Cleanup] disConnectIM");
        com.sankuai.meituan.keepalive.wrapper.KeepAliveManager.disconnectIm();
        AppLogger.log(LOG_TAG, "[Cleanup] deleteAllOrdersAndTimeStamp");
        OrderDbUtils.clearAllOrderData();
        WakeUpController.stopWakeUp();
        AppLogger.log(LOG_TAG, "[Cleanup] runLogoutSideEffects end");
    }

    /**
     * The seed reporter is registered through LocalBroadcastManager, so it only receives
     * in-process broadcasts of its action. The WXAppRegister receiver is registered on the system
     * context.
     */
    private void registerSeedReceivers(final Context context) {
        IntentFilter seedIntentFilter = new IntentFilter();
        seedIntentFilter.addAction("com.sankuai.meituan.seed.report");
        LocalBroadcastManager.getInstance(AppEnv.getAppContext()).registerReceiver(new PushSeedReporter(), seedIntentFilter);

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // Passing a permission means only senders holding it can deliver this action. The null
        // handler runs onReceive on the main thread.
        context.registerReceiver(new WXAppRegister(), filter, "com.tencent.mm.plugin.permission.SEND", null);
    }
}
