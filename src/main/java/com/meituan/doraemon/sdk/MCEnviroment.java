package com.meituan.doraemon.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dianping.dataservice.mapi.MApiService;
import com.meituan.doraemon.api.ab.IMCCustomAB;
import com.meituan.doraemon.api.account.AbstractAccountProvider;
import com.meituan.doraemon.api.basic.IAPIEnviroment;
import com.meituan.doraemon.api.bean.ScanCodeInfo;
import com.meituan.doraemon.api.modules.inject.IInjectGetLocation;
import com.meituan.doraemon.api.net.interceptors.MCRequestInterceptor;
import com.meituan.doraemon.api.share.IShareAdapter;
import com.meituan.doraemon.sdk.launcher.MCLauncher;
import com.meituan.doraemon.sdk.provider.IPushTokenProvider;
import com.meituan.hotel.android.compat.bean.City;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide container environment. MCInit copies the host's values in, MCLauncher sets the
 * environment and context; app identity (cat id, uuid, name, version, prefixes) is read from the
 * MCLauncher.IEnvironment on every call, so it is empty until MCLauncher has run.
 */
public final class MCEnviroment {

    /**
     * Reasons a mini app launch fails, with the code and message passed to onLaunchFail.
     */
    public enum LauncherCode {
        LAUNCHER_CODE_INVALID_PARAMS(-1, "invalid params"),
        LAUNCHER_CODE_INSTALL_INVALID_ERROR(-2, "install invalid");

        public final int code;
        public final String message;

        LauncherCode(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    /**
     * Optional host hook for printing, found on the environment object when it implements this.
     */
    public interface IMCPrint {
        void print(String content);
    }

    /**
     * Optional host hook for first-meaningful-paint monitoring, found on the environment object
     * when it implements this.
     */
    public interface IFmpProvider {
        boolean enableFmpMonitor(String path);

        List<String> getFmpPageBlackList();
    }

    public static Context appContext;
    /**
     * Directory for container files, ending with a separator; set by MCLauncher.
     */
    public static String STORAGE_PATH;
    /**
     * Mini app pages opened in this process so far; 0 means the next page is the first launch.
     */
    public static int count;

    private static MCLauncher.IEnvironment iEnv;
    private static volatile boolean initialized;

    private static String channel;
    private static int versionCode;
    private static String buildNumber;
    private static String perfAppName;
    private static String perfAppToken;
    private static String perfDebugAppName;
    private static String perfDebugAppToken;
    private static long selectCityId;
    private static long locationCityId;
    private static String locationAuthKey;
    private static boolean internalApp;
    private static IMCCustomAB customABProvider;
    private static MApiService mApiService;
    private static ScanCodeInfo scanCodeInfo;
    private static IPushTokenProvider pushTokenProvider;
    private static IShareAdapter shareAdapter;
    private static IAPIEnviroment.IAppPolyfill appPolyfill;
    private static City cityInfo;
    private static final Map<String, MCRequestInterceptor> channelRequestInterceptor = new HashMap<>();

    private static final Map<String, Long> startPageTimes = new ConcurrentHashMap<>();
    private static final Map<String, Integer> processStates = new ConcurrentHashMap<>();
    private static final Map<String, Long> installTimes = new ConcurrentHashMap<>();
    private static final Map<String, Long> pageLoadTimes = new ConcurrentHashMap<>();
    private static final Map<String, Long> fsTimes = new ConcurrentHashMap<>();
    private static long sdkInitTime;

    private MCEnviroment() {
    }

    public static void setiEnv(MCLauncher.IEnvironment env) {
        iEnv = env;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean value) {
        initialized = value;
    }

    public static int getAppCatId() {
        return iEnv != null ? iEnv.getAppCatId() : 0;
    }

    public static String getUUID() {
        return iEnv != null ? iEnv.getUUID() : null;
    }

    /**
     * The device id reported to MRN is the app's UUID.
     */
    public static String getDeviceId() {
        return getUUID();
    }

    public static String getAppName() {
        return iEnv != null ? iEnv.getAppName() : null;
    }

    public static String getAppVersion() {
        return iEnv != null ? iEnv.getAppVersion() : null;
    }

    public static String getFingerprint() {
        return iEnv != null ? iEnv.getFingerprint() : null;
    }

    public static String getAppH5Url() {
        return iEnv != null ? iEnv.getH5Url() : null;
    }

    public static String getNativePrefix() {
        return iEnv != null ? iEnv.getNativePrefix() : null;
    }

    public static String getMiniPrefix() {
        return iEnv != null ? iEnv.getMiniPrefix() : null;
    }

    public static AbstractAccountProvider getAccountProvider() {
        return iEnv != null ? iEnv.getAccountProvider() : null;
    }

    public static IInjectGetLocation getInjectGetLocation() {
        return iEnv instanceof IInjectGetLocation ? (IInjectGetLocation) iEnv : null;
    }

    public static IMCPrint getMCPrint() {
        return iEnv instanceof IMCPrint ? (IMCPrint) iEnv : null;
    }

    public static IFmpProvider getFmpProvider() {
        return iEnv instanceof IFmpProvider ? (IFmpProvider) iEnv : null;
    }

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String value) {
        channel = value;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static void setVersionCode(int value) {
        versionCode = value;
    }

    public static String getBuildNumber() {
        return buildNumber;
    }

    public static void setBuildNumber(String value) {
        buildNumber = value;
    }

    public static String getPerfAppName() {
        return perfAppName;
    }

    public static void setPerfAppName(String value) {
        perfAppName = value;
    }

    public static String getPerfAppToken() {
        return perfAppToken;
    }

    public static void setPerfAppToken(String value) {
        perfAppToken = value;
    }

    public static String getPerfDebugAppName() {
        return perfDebugAppName;
    }

    public static void setPerfDebugAppName(String value) {
        perfDebugAppName = value;
    }

    public static String getPerfDebugAppToken() {
        return perfDebugAppToken;
    }

    public static void setPerfDebugAppToken(String value) {
        perfDebugAppToken = value;
    }

    public static long getSelectCityId() {
        return selectCityId;
    }

    public static void setSelectCityId(long value) {
        selectCityId = value;
    }

    public static long getLocationCityId() {
        return locationCityId;
    }

    public static void setLocationCityId(long value) {
        locationCityId = value;
    }

    public static City getCityInfo() {
        return cityInfo;
    }

    public static String getLocationAuthKey() {
        return locationAuthKey;
    }

    public static void setLocationAuthKey(String value) {
        locationAuthKey = value;
    }

    public static boolean isInternalApp() {
        return internalApp;
    }

    public static void setInternalApp(boolean value) {
        internalApp = value;
    }

    public static IMCCustomAB getCustomABProvider() {
        return customABProvider;
    }

    public static void setCustomABProvider(IMCCustomAB value) {
        customABProvider = value;
    }

    public static MApiService getMApiService() {
        return mApiService;
    }

    public static void setMApiService(MApiService value) {
        mApiService = value;
    }

    public static ScanCodeInfo getScanCodeInfo() {
        return scanCodeInfo;
    }

    public static void setScanCodeInfo(ScanCodeInfo value) {
        scanCodeInfo = value;
    }

    public static String getPushToken() {
        return pushTokenProvider != null ? pushTokenProvider.getPushToken() : null;
    }

    public static void setPushTokenProvider(IPushTokenProvider value) {
        pushTokenProvider = value;
    }

    public static IShareAdapter getShareAdapter() {
        return shareAdapter;
    }

    public static void setShareAdapter(IShareAdapter value) {
        shareAdapter = value;
    }

    public static IAPIEnviroment.IAppPolyfill getAppPolyfill() {
        return appPolyfill;
    }

    public static void setAppPolyfill(IAPIEnviroment.IAppPolyfill value) {
        appPolyfill = value;
    }

    /**
     * The host's raw call factory from its polyfill, or null without a polyfill or context.
     */
    public static RawCall.Factory getCallFactory() {
        return appPolyfill != null && appContext != null ? appPolyfill.getRequestRawCallFactory(appContext) : null;
    }

    public static Map<String, MCRequestInterceptor> getChannelRequestInterceptor() {
        return channelRequestInterceptor;
    }

    /**
     * Type name of the active network in lower case ("wifi", "mobile"), or "none" when offline.
     */
    public static String getNetworkStatus() {
        if (appContext == null) {
            return "none";
        }
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getTypeName().toLowerCase(Locale.ROOT);
    }

    public static long getStartPageTime(String pageKey) {
        Long time = pageKey != null ? startPageTimes.get(pageKey) : null;
        return time != null ? time : 0L;
    }

    public static void putStartPageTime(String pageKey, long time) {
        if (pageKey != null) {
            startPageTimes.put(pageKey, time);
        }
    }

    public static void removeStartPageTime(String pageKey) {
        if (pageKey != null) {
            startPageTimes.remove(pageKey);
            processStates.remove(pageKey);
        }
    }

    public static int getProcessState(String pageKey) {
        Integer state = pageKey != null ? processStates.get(pageKey) : null;
        return state != null ? state : -1;
    }

    public static void putProcessState(String pageKey, int state) {
        if (pageKey != null) {
            processStates.put(pageKey, state);
        }
    }

    public static void setInstallTime(String miniAppId, long costTime) {
        if (miniAppId != null) {
            installTimes.put(miniAppId, costTime);
        }
    }

    public static void setPageLoadTime(String miniAppId, long costTime) {
        if (miniAppId != null) {
            pageLoadTimes.put(miniAppId, costTime);
        }
    }

    public static void setFSTime(String miniAppId, long time) {
        if (miniAppId != null) {
            fsTimes.put(miniAppId, time);
        }
    }

    public static void setSDKInitTime(long costTime) {
        sdkInitTime = costTime;
    }
}
