package com.dianping.base.push.pushservice;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the push SDK. The host enables the vendor channels it ships ({@link PushWrapper}),
 * sets its environment and log sink, calls {@link #init} and then {@link #startPushService}. The
 * first enabled channel whose {@link PushWrapper#check} accepts the device carries the pushes.
 * The token handed out by {@link #getToken} is the one the push service stored.
 */
public final class Push {

    public static final String TAG = "Push";

    /**
     * A vendor push channel (Xiaomi, Huawei, Honor...).
     */
    public interface PushWrapper {

        void startPush(Context context);

        void disablePush(Context context);

        int getChannel();

        String getRegId(Service service);

        /**
         * Whether this channel can run on the device.
         */
        boolean check(Context context);
    }

    public static PushEnvironment environment = new DefaultPushEnvironment();
    public static ILogWrapper logWrapper;
    /**
     * The channel chosen by {@link #init}; null until then or when no enabled channel fits.
     */
    public static PushWrapper mPushWrapper;
    public static final List<PushWrapper> pushWrappers = new ArrayList<>();
    public static String appKey;
    public static boolean needConnStatus;
    /**
     * Whether the host app is in the background, as it last reported through {@link #enterBG}.
     */
    public static volatile boolean inBackground;
    private static Context appContext;

    private Push() {
    }

    public static synchronized void enable(PushWrapper wrapper) {
        if (wrapper != null && !pushWrappers.contains(wrapper)) {
            pushWrappers.add(wrapper);
        }
    }

    public static void setLogWrapper(ILogWrapper wrapper) {
        logWrapper = wrapper;
    }

    public static void needConnStatus(boolean need) {
        needConnStatus = need;
    }

    public static synchronized void init(Context context, PushEnvironment env, String key, Context hostContext) {
        Context ctx = hostContext != null ? hostContext : context;
        if (ctx != null) {
            appContext = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
        if (env != null) {
            environment = env;
        }
        appKey = key;
        mPushWrapper = null;
        for (PushWrapper wrapper : pushWrappers) {
            try {
                if (wrapper.check(appContext)) {
                    mPushWrapper = wrapper;
                    break;
                }
            } catch (Throwable t) {
                Log.v(TAG, "check failed", t);
            }
        }
        Log.v(TAG, "init appKey=" + key + " channel=" + (mPushWrapper == null ? -1 : mPushWrapper.getChannel()));
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setBetaEnv(Context context, boolean beta) {
        try {
            Preferences.getDefault(context).setString(Preferences.K_PUSHENV,
                    beta ? Preferences.V_PUSHENV_BETA : Preferences.V_PUSHENV_PRODUCT);
        } catch (Exception e) {
            Log.v(TAG, "setBetaEnv failed", e);
        }
    }

    /**
     * Starts the chosen vendor channel; without one, nothing is started.
     */
    public static void startPushService(Context context) {
        PushWrapper wrapper = mPushWrapper;
        if (context == null || wrapper == null) {
            Log.v(TAG, "startPushService: no push channel");
            return;
        }
        wrapper.startPush(context);
    }

    public static void stopPushService(Context context) {
        PushWrapper wrapper = mPushWrapper;
        if (context == null || wrapper == null) {
            return;
        }
        wrapper.disablePush(context);
    }

    public static void enterBG(boolean background) {
        inBackground = background;
        Log.v(TAG, "enterBG " + background);
    }

    /**
     * The stored push token, or "" when there is none yet.
     */
    public static String getToken(Context context) {
        try {
            return Preferences.getDefault(context).getString(Preferences.K_PUSHTOKEN, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return TextUtils.equals(info.processName, context.getPackageName());
            }
        }
        return true;
    }
}
