package com.sankuai.meituan.android.knb;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dianping.titans.js.BridgeManager;
import com.dianping.titansadapter.AbstractJSBPerformer;
import com.sankuai.meituan.android.knb.listener.NeedWrapUrlListener;

import java.util.Map;
import java.util.Set;

/**
 * Holds what the app gave KNB at start: the url white lists, the settings, the environment (user,
 * device, city), the channel and environment type, the JS bridge performer, and the hooks the
 * web pages call back (init callback, cookie setter, url wrap listener).
 */
public class KNBWebManager {

    /**
     * The WeChat app id used by the share calls of the pages.
     */
    public static String WXAppId = "";

    private static volatile Context sContext;
    private static volatile IWhiteSet sWhiteSet;
    private static volatile ISetting sSetting;
    private static volatile IEnvironment sEnvironment;
    private static volatile String sChannel = "";
    private static volatile int sEnvironmentType;
    private static volatile KNBInitCallback sInitCallback;
    private static volatile ISetCookie sSetCookie;
    private static volatile NeedWrapUrlListener sNeedWrapUrlListener;
    private static volatile boolean sShowDebugUrl;

    /**
     * The url schemes, hosts and scheme prefixes pages may open.
     */
    public interface IWhiteSet {
        @NonNull
        Set<String> getSchemeWhiteSet();

        @NonNull
        Set<String> getHostWhiteSet();

        @NonNull
        Set<String> getPrefixWhiteSet();
    }

    public interface ISetting {
        boolean isDebug();

        /**
         * @return the page load timeout in milliseconds
         */
        int getWebTimeout();
    }

    /**
     * The user, device and place the pages are told of.
     */
    public interface IEnvironment {
        String getUserId();

        String getUUID();

        String getFingerprint();

        String getDeviceId();

        String getWebviewUri();

        String getKNBAppId();

        Map<String, String> getAppInfoExtras();

        String getIMEI();

        String getMac();

        String getChannel();

        boolean geolocationEnable();

        String getDeviceLevel();

        String getCityId();

        String getCityName();

        String getLat();

        String getLng();

        String getLocateCityId();

        String getLocateCityName();

        String getUserToken();
    }

    /**
     * Writes the app's cookies, called before a page loads.
     */
    public interface ISetCookie {
        void setCookie();
    }

    /**
     * Sets KNB up; the performer answers the common JS bridge calls of every page.
     */
    public static void init(Context context, IWhiteSet whiteSet, ISetting setting, AbstractJSBPerformer performer,
                            String channel, int environmentType, IEnvironment environment) {
        sContext = context == null ? null : context.getApplicationContext();
        sWhiteSet = whiteSet;
        sSetting = setting;
        sChannel = channel;
        sEnvironmentType = environmentType;
        sEnvironment = environment;
        BridgeManager.setJSBPerformer(performer);
        KNBConfig.init(context);
    }

    public static Context getContext() {
        return sContext;
    }

    public static IWhiteSet getWhiteSet() {
        return sWhiteSet;
    }

    public static ISetting getSetting() {
        return sSetting;
    }

    /**
     * @return the environment given to init, or null before init
     */
    public static IEnvironment getEnvironment() {
        return sEnvironment;
    }

    public static String getChannel() {
        return sChannel;
    }

    public static int getEnvironmentType() {
        return sEnvironmentType;
    }

    /**
     * @return whether the settings given to init ask for debug; false before init
     */
    public static boolean isDebug() {
        ISetting setting = sSetting;
        return setting != null && setting.isDebug();
    }

    public static KNBInitCallback getInitCallback() {
        return sInitCallback;
    }

    public static void setInitCallback(KNBInitCallback initCallback) {
        sInitCallback = initCallback;
    }

    public static ISetCookie getiSetCookie() {
        return sSetCookie;
    }

    public static void setiSetCookie(ISetCookie setCookie) {
        sSetCookie = setCookie;
    }

    public static NeedWrapUrlListener getNeedWrapUrlListener() {
        return sNeedWrapUrlListener;
    }

    public static void setNeedWrapUrlListener(NeedWrapUrlListener listener) {
        sNeedWrapUrlListener = listener;
    }

    /**
     * Whether pages show the url they load (a debug aid).
     */
    public static void showDebugUrl(boolean show) {
        sShowDebugUrl = show;
    }

    public static boolean isShowDebugUrl() {
        return sShowDebugUrl;
    }
}
