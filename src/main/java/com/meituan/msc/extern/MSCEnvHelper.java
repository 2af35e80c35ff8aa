package com.meituan.msc.extern;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds what the host gives the MSC engine at start: the {@link IEnvInfo}, the user center and the
 * city controller, and hands out the application context and the engine's SharedPreferences.
 */
public class MSCEnvHelper {

    private static final String DEFAULT_SP_NAME = "msc_default_sp";

    private static volatile IEnvInfo envInfo;
    private static volatile Context context;
    private static volatile boolean inited;
    private static volatile boolean fullInited;
    private static volatile MSCUserCenter mscUserCenter;
    private static volatile CityController cityController;
    private static volatile Pair<String, String> customUA;
    private static volatile boolean mmpOffline;
    private static volatile boolean hideFirstPageNavigationBarBackImage;
    private static final Map<String, Object> tags = new ConcurrentHashMap<>();

    public static synchronized void init(IEnvInfo info) {
        if (info == null) {
            throw new IllegalArgumentException("envInfo must not be null");
        }
        envInfo = info;
        Context appContext = info.getApplicationContext();
        if (appContext != null) {
            context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        }
        inited = true;
    }

    public static boolean isInited() {
        return inited;
    }

    public static IEnvInfo getEnvInfo() {
        return envInfo;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Called when the engine is entered from a host page before the host set it up: remembers the
     * application context so that later calls have one.
     */
    public static void startHostInit(Context ctx) {
        if (ctx != null && context == null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    /**
     * Makes sure the environment is ready for a container: the host must have called
     * {@link #init(IEnvInfo)} by now.
     */
    public static synchronized void ensureFullInited() {
        if (fullInited) {
            return;
        }
        if (!inited) {
            throw new IllegalStateException("MSCEnvHelper.init has not been called");
        }
        fullInited = true;
    }

    /**
     * A container activity is being created: its application context stands in when the host has
     * not given one yet.
     */
    public static void onMSCContainerCreate(Activity activity) {
        startHostInit(activity);
    }

    public static SharedPreferences getDefaultSharedPreferences() {
        return getSharedPreferences(DEFAULT_SP_NAME);
    }

    public static SharedPreferences getSharedPreferences(String name) {
        return getSharedPreferences(context, name);
    }

    public static SharedPreferences getSharedPreferences(Context ctx, String name) {
        Context target = ctx != null ? ctx : context;
        return target.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void setMSCUserCenter(MSCUserCenter userCenter) {
        mscUserCenter = userCenter;
    }

    public static MSCUserCenter getMSCUserCenter() {
        return mscUserCenter;
    }

    public static void setCityController(CityController controller) {
        cityController = controller;
    }

    public static CityController getCityController() {
        return cityController;
    }

    /**
     * Extra product/version pair appended to the user agent; null when the host gives none.
     */
    public static Pair<String, String> getCustomUA() {
        return customUA;
    }

    public static boolean isMMPOffline() {
        return mmpOffline;
    }

    public static boolean needHideFirstPageNavigationBarBackImage() {
        return hideFirstPageNavigationBarBackImage;
    }

    /**
     * A value the host tagged the environment with (for example the launch time "T2"), or null.
     */
    public static Object getTag(String key) {
        return key == null ? null : tags.get(key);
    }

    /**
     * Query parameters for the render Horn config: the host app's identity.
     */
    public static Map<String, Object> getMSCRenderHornQuery() {
        Map<String, Object> query = new HashMap<>();
        IEnvInfo info = envInfo;
        if (info != null) {
            query.put("appVersion", info.getAppVersionName());
            query.put("appCode", info.getAppCode());
        }
        return query;
    }
}
