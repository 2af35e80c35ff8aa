/*
 * Keeps process-wide environment state in volatile static fields. init fills them from the
 * Application and the launch parameters, and the getters read them back. init must run before
 * getApplication or any context accessor, because those throw IllegalArgumentException while
 * application is null. The debug checks and getHost compare currentEnv, which starts at 0, with
 * envType. The environment names and defaultEnvType are read once from AppEnvironmentBase when the
 * class loads.
 */
package com.sankuai.wme.common;

import android.app.Application;
import android.content.Context;

import com.sankuai.meituan.video.utils.CommonUtil2;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.LogUtil;

public class AppEnv {
    public static final int DEVICE_TYPE = 4;
    public static final String DEVICE_TYPE_CODE = "4"; // 安卓的设备编号
    /** The app's id at the monitoring service (the one NVLinkerTask and Logan are started with). */
    public static final int APP_ID = 15;

    public static volatile int ENV_DEV = 1;

    public static volatile int ENV_TEST = 2;

    public static volatile Application application;

    /**
     * isDebugMode, isCurrentEnv and getHost all compare this value with envType, so an envType of
     * 0 counts as the current environment.
     */
    public static volatile int currentEnv = 0;
    public static volatile int envType;
    public static volatile String channelName;
    public static volatile int flavor;
    public static volatile boolean samePackage;
    public static volatile String expectedPackage;
    public static volatile boolean posDevice = false;

    // App运行模式，不属于Debug模式
    public static volatile int mode;
    public static volatile int uiType;
    public static volatile double latitude; // 纬度
    public static volatile double longitude; // 经度

    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;

    /**
     * 默认模式
     */
    public static volatile int MODE_DEFAULT = 0;

    public static volatile int MODE_PRODUCTION = 1;

    /**
     * These static initializers call AppEnvironmentBase.getInstance() when AppEnv loads, so the
     * values stay fixed for the process; a later init with another envType does not change them.
     */
    public static final int defaultEnvType = AppEnvironmentBase.getInstance().getDefaultEnvType();

    public static final String ENV_NAME_PLAIN = AppEnvironmentBase.getInstance().getEnvName(false);

    public static final String ENV_NAME_FULL = AppEnvironmentBase.getInstance().getEnvName(true);

    public static void init(Application app, int pUiType, int pEnvType, int pFlavor, int pMode,
                            String pChannelName, String pExpectedPackage) {
        application = app;
        envType = pEnvType;
        flavor = pFlavor;
        mode = pMode;
        channelName = pChannelName;
        expectedPackage = pExpectedPackage;
        // This is true only when the running package name exactly equals pExpectedPackage; a null
        // expected package gives false.
        samePackage = app.getPackageName().equals(pExpectedPackage);
        posDevice = CommonUtil2.isPosDevice();
        uiType = pUiType;
        LogUtil.logInfo("sIsPosDevice", "sIsPosDevice: " + posDevice);
    }

    public static Application getApplication() {
        // A missing init call shows up here as an IllegalArgumentException, and through this
        // method in every context accessor below it.
        if (application == null) {
            throw new IllegalArgumentException("context cannot be null in getApplication method!!! check is init");
        }
        return application;
    }

    public static Context getAppContext() {
        return getApplication().getApplicationContext();
    }

    // Other names of getAppContext used by callers (most of them through AppContext).

    public static Context getContext() {
        return getAppContext();
    }

    public static Context get() {
        return getAppContext();
    }

    public static Context getInstance() {
        return getAppContext();
    }

    public static Context getApplicationContext() {
        return getAppContext();
    }

    public static boolean isDebugMode() {
        // With currentEnv 0 and flavor 0, envType 2 gives true and envType 0 gives false; any
        // nonzero flavor gives true whatever the environment.
        return currentEnv != envType || flavor != 0;
    }

    public static boolean isDebug() {
        return isDebugMode();
    }

    /**
     * Request hosts may be switched (HostHelper) only in a debug build, as everywhere else in the
     * app.
     */
    public static boolean isHostSwitchEnabled() {
        return isDebugMode();
    }

    /**
     * The size check of uploaded images is always on; no setting turns it off.
     */
    public static boolean isImageCheckEnabled() {
        return true;
    }

    public static int getEnv() {
        return envType;
    }

    public static boolean isEnvDev() {
        return ENV_DEV == envType;
    }

    public static boolean isCurrentEnv() {
        return currentEnv == envType;
    }

    public static boolean isEnvTest() {
        return ENV_TEST == envType;
    }

    public static int getUiType() {
        return uiType;
    }

    public static int getFlavor() {
        return flavor;
    }

    private static String getChannelName() {
        return channelName;
    }

    public static String getExpectedPackage() {
        return expectedPackage;
    }

    public static boolean isSamePackage() {
        return samePackage;
    }


    public static boolean isPosDevice() {
        return posDevice;
    }

    public static boolean isModeDefault() {
        // Before init, mode is 0, which equals MODE_DEFAULT as declared, so this returns true.
        return mode == MODE_DEFAULT;
    }

    public static boolean isModeProduction() {
        return mode == MODE_PRODUCTION;
    }

    // 是否展示调试信息
    public static boolean isDebugToastShown() {
        // Reads the "debug_toast_show" flag from the SpManager store and falls back to false when
        // the flag was never saved.
        return SpManager.clearObservers().getBoolean("debug_toast_show", false);
    }

    /**
     * 获取当前的请求Host
     */
    public static String getHost() {
        // With envType 2 against currentEnv 0, this returns ENV_NAME_FULL; a matching environment
        // returns ENV_NAME_PLAIN.
        return isCurrentEnv() ? ENV_NAME_PLAIN : ENV_NAME_FULL;
    }
}
