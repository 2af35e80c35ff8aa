/*
 * Builds the User-Agent strings used by KNB web views. getUserAgent starts from the system WebView
 * User-Agent, appends the KNB suffix and caches the result for the whole process. buildUserAgent
 * instead assembles a Mobile Safari style string from Build fields and a Chrome version chosen by
 * SDK level, and does not cache it. Both end in appendKnbSuffix, which adds fixed MT_WEB_UA, KNB
 * and MSI tokens plus optional app name and app id tokens. Those tokens take the name and id from
 * KnbInitializer's protocol and the version name from the package manager.
 */
package com.meituan.android.knb.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.meituan.android.knb.core.init.KnbInitializer;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 自定义UserAgent构建工具
 */
public final class UserAgentUtils {
    public static final String TAG = "UserAgentUtils";

    /**
     * Written after the MT_WEB_UA/ token in every suffix.
     */
    public static final String WEB_UA_VERSION = "0.0.1";

    /**
     * Checked by each PatchProxy guard below; when a patch takes a call, its dispatched result
     * replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4399242521406883176L);
    }

    /**
     * Holds the first result built by getUserAgent and is never cleared in this class; concurrent
     * first calls may each build a string, and the last set wins.
     */
    public static final AtomicReference<String> cachedUserAgent = new AtomicReference<>();

    /**
     * SDK版本到Chrome版本的映射
     */
    public static final Map<Integer, String> CHROME_VERSIONS = new HashMap<Integer, String>() {
        {
            // Keyed by Build.VERSION.SDK_INT and read only by getChromeVersion, so it affects
            // buildUserAgent but not the cached system-based User-Agent.
            put(Build.VERSION_CODES.LOLLIPOP, "37.0.2062.117"); // SDK 21
            put(Build.VERSION_CODES.LOLLIPOP_MR1, "39.0.2171.93"); // SDK 22
            put(Build.VERSION_CODES.M, "44.0.2403.133"); // SDK 23
            put(Build.VERSION_CODES.N, "51.0.2704.90"); // SDK 24
            put(Build.VERSION_CODES.N_MR1, "55.0.2883.91"); // SDK 25
            put(Build.VERSION_CODES.O, "61.0.3163.98"); // SDK 26
            put(Build.VERSION_CODES.O_MR1, "66.0.3359.158"); // SDK 27
            put(Build.VERSION_CODES.P, "69.0.3497.100"); // SDK 28
            put(Build.VERSION_CODES.Q, "78.0.3904.96"); // SDK 29
            put(30, "88.0.4324.152"); // SDK 30
            put(31, "94.0.4606.85"); // SDK 31
            put(32, "96.0.4664.104"); // SDK 32
            put(33, "108.0.5359.128"); // SDK 33
            put(34, "120.0.6099.144"); // SDK 34
            put(35, "125.0.6422.76"); // SDK 35
        }
    };

    /**
     * 获取Native设置的定制化的User-Agent
     */
    public static String getUserAgent(Context context) {
        if (PatchProxy.isSupport(
                new Object[]{context},
                null,
                changeQuickRedirect,
                true,
                "23eb1c2c7243a0571ee5d51b3d9f905f",
                4611686018427387904L)){
            return (String) PatchProxy.accessDispatch(
                    new Object[]{context},
                    null,
                    changeQuickRedirect,
                    true,
                    "23eb1c2c7243a0571ee5d51b3d9f905f");
        }
        // A null context returns an empty string and leaves the cache untouched, so a later call
        // with a real context still builds one.
        if (context == null) {
            return "";
        }
        // Once cached, the value is returned for any context, so the version names in it come from
        // the context of the first successful call.
        if (cachedUserAgent.get() != null) {
            return cachedUserAgent.get();
        }
        Log.d(TAG, "generateCustomUserAgent");

        String systemUserAgent = getSystemUserAgent(context);
        // With no system User-Agent the result is only the KNB suffix, which then begins with a
        // space.
        if (TextUtils.isEmpty(systemUserAgent)) {
            Log.e(TAG, "System User-Agent is empty, fallback to default.");
            systemUserAgent = "";
        }

        StringBuilder builder = new StringBuilder(systemUserAgent);
        // 加上KNB等的标识后缀
        String result = appendKnbSuffix(context, builder);
        // The empty-prefix fallback is cached too, so a failed system lookup is not retried.
        cachedUserAgent.set(result);
        return result;
    }

    /**
     * 构建默认user-agent
     */
    public static String buildUserAgent(Context context) {
        if (PatchProxy.isSupport(
                new Object[]{context},
                null,
                changeQuickRedirect,
                true,
                "2d22c34065d7312dee7c7e4503452853",
                4611686018427387904L)){
            return (String) PatchProxy.accessDispatch(
                    new Object[]{context},
                    null,
                    changeQuickRedirect,
                    true,
                    "2d22c34065d7312dee7c7e4503452853");
        }
        // Unlike getUserAgent, this path builds a new string on each call and never reads or
        // writes cachedUserAgent.
        if (context == null) {
            return "";
        }
        // Fills release, model, build id and Chrome version into a fixed Android WebView template,
        // e.g. "Mozilla/5.0 (Linux; Android 13; Pixel 7 Build/TQ3A; wv) AppleWebKit/537.36 ...
        // Chrome/108.0.5359.128 Mobile Safari/537.36".
        StringBuilder builder = new StringBuilder()
                .append("Mozilla/5.0 (Linux; Android ").append(Build.VERSION.RELEASE).append("; ")
                .append(Build.MODEL).append(" ").append("Build/").append(Build.ID)
                .append("; wv)").append(" AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/")
                .append(getChromeVersion())
                .append(" Mobile Safari/537.36");
        return appendKnbSuffix(context, builder);
    }

    /**
     * 获取当前SDK版本对应的Chrome版本，没有对应版本时取最高SDK版本的映射
     */
    private static String getChromeVersion() {
        if (PatchProxy.isSupport(
                new Object[]{},
                null,
                changeQuickRedirect,
                true,
                "32f59c4a7b8a5056509e435bb032eb11",
                4611686018427387904L)){
            return (String) PatchProxy.accessDispatch(
                    new Object[]{},
                    null,
                    changeQuickRedirect,
                    true,
                    "32f59c4a7b8a5056509e435bb032eb11");
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // An exact SDK match wins; otherwise the entry for the highest SDK key in the map is used,
        // so SDK 36 gets SDK 35's version.
        if (CHROME_VERSIONS.containsKey(sdkInt)) {
            return CHROME_VERSIONS.get(sdkInt);
        }
        Integer maxSdk = CHROME_VERSIONS.keySet().stream().max(Integer::compare).orElse(0);
        // The literal version is returned only if the map were empty, because orElse(0) then fails
        // the greater-than-zero test.
        return maxSdk.intValue() > 0 ? CHROME_VERSIONS.get(maxSdk) : "125.0.6422.76";
    }

    /**
     * 在User-Agent后追加KNB等标识
     */
    private static String appendKnbSuffix(Context context, StringBuilder builder) {
        if (PatchProxy.isSupport(
                new Object[]{context, builder},
                null,
                changeQuickRedirect,
                true,
                "bead0b44b63423b66a3db83ce9a2b619",
                4611686018427387904L)){
            return (String) PatchProxy.accessDispatch(
                    new Object[]{context, builder},
                    null,
                    changeQuickRedirect,
                    true,
                    "bead0b44b63423b66a3db83ce9a2b619");
        }
        // Mutates the caller's builder; with app name Foo, app id 42 and version 2.3.0 this
        // appends " MT_WEB_UA/0.0.1 KNB/1.0.0 Foo/2.3.0 AppId/42/2.3.0 MSI/1.0.0".
        builder.append(" MT_WEB_UA/")
                .append(WEB_UA_VERSION)
                .append(" KNB/")
                .append("1.0.0")
                .append(getAppNameSuffix(context))
                .append(getAppIdSuffix(context))
                .append(" MSI/1.0.0");
        return builder.toString();
    }

    /**
     * 获取系统自带的User-Agent
     */
    private static String getSystemUserAgent(Context context) {
        if (PatchProxy.isSupport(
                new Object[]{context},
                null,
                changeQuickRedirect,
                true,
                "7647f20c64bb1faed6284bf599050ce5",
                4611686018427387904L)){
            return (String) PatchProxy.accessDispatch(
                    new Object[]{context},
                    null,
                    changeQuickRedirect,
                    true,
                    "7647f20c64bb1faed6284bf599050ce5");
        }
        // Any exception from the WebView lookup is logged and turned into null, which getUserAgent
        // then treats as an empty prefix.
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            Log.e(TAG, "Failed to get system User-Agent: " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * 获取当前的App名字
     *
     * @param context Android上下文语境
     * @return 当前App名字和版本，加上前面的空格
     */
    private static String getAppNameSuffix(Context context) {
        if (PatchProxy.isSupport(
                new Object[]{context},
                null,
                changeQuickRedirect,
                true,
                "413774dd5e25668fad53272c59a6e421",
                4611686018427387904L)){
            return (String) PatchProxy.accessDispatch(
                    new Object[]{context},
                    null,
                    changeQuickRedirect,
                    true,
                    "413774dd5e25668fad53272c59a6e421");
        }
        // An empty app name drops the whole name token, version included.
        String appName = KnbInitializer.getProtocol().getAppName();
        if (TextUtils.isEmpty(appName)) {
            Log.d(TAG, "appName is null");
            return "";
        }

        // The version can come back empty, which gives a token such as " Foo/".
        String appVersionName = getAppVersionName(context);
        Log.d(TAG, "appVersionName: " + appVersionName);

        return " " + appName + "/" + appVersionName;
    }

    /**
     * 获取当前的App Id.
     *
     * @param context Android上下文语境
     * @return App Id和版本，加上前面的空格
     */
    private static String getAppIdSuffix(Context context) {
        if (PatchProxy.isSupport(
                new Object[]{context},
                null,
                changeQuickRedirect,
                true,
                "7fa48774d7f4eb9452e0078cbdc0bc6c",
                4611686018427387904L)){
            return (String) PatchProxy.accessDispatch(
                    new Object[]{context},
                    null,
                    changeQuickRedirect,
                    true,
                    "7fa48774d7f4eb9452e0078cbdc0bc6c");
        }
        // An empty app id drops the whole AppId token; the app name token does not depend on it.
        String mobileAppId = KnbInitializer.getProtocol().getMobileAppId();
        if (TextUtils.isEmpty(mobileAppId)) {
            Log.e(TAG, "mobileAppId is null");
            return "";
        }

        // Reads the version name again rather than sharing the lookup with getAppNameSuffix, so a
        // full suffix makes two package manager calls.
        return " AppId/" + mobileAppId + "/" + getAppVersionName(context);
    }

    /**
     * 获得当前App的版本名
     *
     * @param context Android上下文语境
     * @return 当前App的版本名
     */
    private static String getAppVersionName(Context context) {
        if (PatchProxy.isSupport(
                new Object[]{context},
                null,
                changeQuickRedirect,
                true,
                "5279ab4ef1124daaf011c3304b0d94d4",
                4611686018427387904L)){
            return (String) PatchProxy.accessDispatch(
                    new Object[]{context},
                    null,
                    changeQuickRedirect,
                    true,
                    "5279ab4ef1124daaf011c3304b0d94d4");
        }
        // Every failure path here returns an empty string, so callers get a string instead of an
        // exception.
        if (context == null) {
            Log.e(TAG, "Context is null when fetching app version name.");
            return "";
        }

        try {
            // Flag 0 asks the package manager for only the basic package information of this app,
            // which is enough for versionName.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo != null ? packageInfo.versionName : "";
        } catch (Exception e) {
            Log.e(TAG, "Failed to get app version name: " + e.getMessage(), e);
            return "";
        }
    }
}
