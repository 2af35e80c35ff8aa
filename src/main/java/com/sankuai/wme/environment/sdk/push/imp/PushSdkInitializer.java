/*
 * Two-step push startup used by PushLaunchConfig. initPush registers the vendor channels with
 * credentials from PushAppEnvironment, sets logging and connection status, and calls Push.init
 * with the app key. startPushAsync stores the init callback in PushListenerHub. After a
 * three-second main-thread delay it starts the push service on a background thread. Errors in
 * channel registration and in the service start are logged and reported to MonitorManager2 instead
 * of being thrown.
 */
package com.sankuai.wme.environment.sdk.push.imp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dianping.base.push.pushservice.Push;
import com.dianping.honorpush.HonorPush;
import com.dianping.huaweipush.HuaweiPush;
import com.dianping.meizupush.MeizuPush;
import com.dianping.oppopush.OppoPush;
import com.dianping.pushlogan.PushLoganWrapper;
import com.dianping.vivopush.VivoPush;
import com.dianping.xiaomipush.XiaomiPush;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.sdk.push.PushAppEnvironment;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

public class PushSdkInitializer {

    public static final String TAG = PushSdkInitializer.class.getSimpleName();

    /**
     * Delay in milliseconds between startPushAsync and the background service start.
     */
    public static final long START_DELAY_MILLIS = 3000L;

    public static String getTag() {
        return TAG;
    }

    public static void initPush(Context context) {
        if (AppEnv.isDebugMode()) {
            AppLogger.logInfo(TAG, "pushSDK init");
        }
        // One exception ends registration of the later channels; for example, a throw in the Meizu
        // step leaves Oppo and Vivo unregistered and skips allowHonorResolve, yet Push.init below
        // still runs.
        try {
            Push.enable(new XiaomiPush(PushAppEnvironment.getInstance().getXiaomiAppId(), PushAppEnvironment.getInstance().getXiaomiAppKey()));
            Push.enable(new HonorPush());
            Push.enable(new HuaweiPush());
            Push.enable(new MeizuPush(PushAppEnvironment.getInstance().getMeizuAppId(), PushAppEnvironment.getInstance().getMeizuAppKey()));
            Push.enable(new OppoPush(PushAppEnvironment.getInstance().getOppoAppKey(), PushAppEnvironment.getInstance().getOppoAppSecret()));
            Push.enable(new VivoPush());
            HuaweiPush.allowHonorResolve = HonorPush.isHonor(context);
        } catch (Exception ex) {
            AppLogger.logInfo(TAG, ex.toString());
            MonitorManager2.getInstance().reportException(ex, PushSdkInitializer.getTag());
        }
        // Outside the try, so if the environment lookup failed and was caught above, the same
        // RuntimeException escapes here before Push.init.
        PushAppEnvironment.getInstance();
        Push.setLogWrapper(new PushLoganWrapper());

        Push.needConnStatus(true);

        // Runs even when channel registration failed; it receives both the passed context and the
        // app context.
        Push.init(context, new PushEnvironmentImpl(), PushAppEnvironment.getInstance().getAppKey(), AppEnv.getAppContext());

    }

    public static void startPushAsync(final Context context, PushInitCallback caller) {
        // Stored immediately, before the delay, so a token broadcast received during the wait
        // already finds the callback.
        PushListenerHub.getInstance().initCallback = caller;

        Handler handler = new Handler(Looper.getMainLooper());
        // The main-looper handler only waits out the timer; the service start itself is handed to
        // the background pool, keeping it off the main thread.
        handler.postDelayed(() ->
                ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, () -> {
                    try {
                        if (context == null) {
                            AppLogger.logInfo(getTag(), "startPushService in subthread,but context is null");
                            return;
                        }
                        // Only debug builds apply the beta flag from PushAppEnvironment before
                        // starting; release builds never call setBetaEnv.
                        if (AppEnv.isDebugMode()) {
                            AppLogger.logInfo(getTag(), "startPushService in subthread");
                        }
                        if (AppEnv.isDebugMode()) {
                            Push.setBetaEnv(context, PushAppEnvironment.getInstance().isBetaEnv());
                            Push.startPushService(context);
                        } else {
                            Push.startPushService(context);
                        }
                    } catch (Exception ex) {
                        // The caller has already returned, so failures here reach only the log and
                        // the monitor.
                        AppLogger.logExceptionTagged(getTag(), ex);
                        MonitorManager2.getInstance().reportException(ex, PushSdkInitializer.getTag());
                    }
                }), START_DELAY_MILLIS);
    }

}
