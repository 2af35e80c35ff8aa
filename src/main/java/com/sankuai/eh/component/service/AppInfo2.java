package com.sankuai.eh.component.service;

import android.content.Context;

import com.google.gson.JsonElement;
import com.sankuai.eh.component.service.env.BaseEnvironment;
import com.sankuai.eh.component.service.utils.JsonUtils2;
import com.sankuai.meituan.retrofit2.raw.c;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.knb.webprocess.ipc.AccountIpcBridge;

import java.util.HashMap;
import java.util.Map;

/**
 * Host facts of the EH container: app/channel info given by the host at init, the network
 * factory, the url rewriter and the EH config.
 */
public final class AppInfo2 {
    private static final AppInfo2 INSTANCE = new AppInfo2();

    /** Dynamic-config state; -2 while the config is downgraded, 1 after recovery. */
    public static int dynamicState;

    private static Context context;
    private static BaseEnvironment environment;
    private static JsonElement config;
    private static final Map<String, String> channelInfo = new HashMap<>();

    public final Map<String, String> params = new HashMap<>();
    public c.a rawCallback;
    public BaseEnvironment.UrlRewriter rewriter;

    private AppInfo2() {
    }

    public static AppInfo2 getInstance() {
        return INSTANCE;
    }

    public static void init(Context ctx) {
        if (context == null && ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public static void setAppInfo(Map info) {
        if (info != null) {
            INSTANCE.params.putAll(info);
        }
    }

    public static void setChannelInfo(Map<String, String> info) {
        if (info != null) {
            channelInfo.putAll(info);
        }
    }

    public static Map<String, String> getChannelInfo() {
        return channelInfo;
    }

    public static void setEnvironment(BaseEnvironment env) {
        environment = env;
    }

    public static BaseEnvironment getEnvironment() {
        return environment;
    }

    public static void setConfig(JsonElement element) {
        config = element;
    }

    /** The EH config; null until the host sets one, which leaves EH routing off. */
    public static JsonElement getConfig() {
        return config;
    }

    /** Config entry of the url (keyed by the url without its query), or null. */
    public static JsonElement getItemForUrl(String url) {
        if (url == null) {
            return null;
        }
        int q = url.indexOf('?');
        return JsonUtils2.getMember(config, q >= 0 ? url.substring(0, q) : url);
    }

    /** Query key that marks an intent url as the source url of an EH page. */
    public static String getParamKey() {
        return "__ehc_router";
    }

    public String rewriteUrl(String url) {
        return rewriter != null ? rewriter.rewrite(url) : url;
    }

    public String getAppId() {
        return context != null ? context.getPackageName() : "";
    }

    public String getId() {
        return getAppId();
    }

    public String getAppVersion() {
        return AppInfo.versionName;
    }

    public String getUserId() {
        return AccountIpcBridge.getAccId();
    }

    public String getUnionId() {
        return AppInfo.getUnionId();
    }

    public String getAppChannel() {
        return AppInfo.channel;
    }

    public String getDeviceId() {
        return AppInfo.deviceId;
    }
}
