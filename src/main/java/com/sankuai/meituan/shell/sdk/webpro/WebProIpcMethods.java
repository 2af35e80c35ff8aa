/*
 * Exposes host-process data and actions to the web process through one set of static methods. Each
 * method checks MultiProcessUtils.isWebProcess. In the web process it builds a RemoteCall on this
 * class, sets methodName to the same string as its @MethodName, adds the arguments and calls
 * invokeSync. In any other process it does the work directly.
 */
package com.sankuai.meituan.shell.sdk.webpro;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.walle.WalleChannelReader;
import com.sankuai.meituan.waimaib.account.ApiPaths;
import com.sankuai.meituan.waimaib.account.SetManager;
import com.sankuai.meituan.waimaib.account.StatsParams;
import com.sankuai.wm.webview.multipro.core.MethodName;
import com.sankuai.wm.webview.multipro.core.RemoteCall;
import com.sankuai.wm.webview.multipro.utils.MultiProcessUtils;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.orderapi.OrderApi;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class WebProIpcMethods {

    public static String ipcMethodTag;

    static {
        Paladin.record(-9079139213186976282L);
        ipcMethodTag = "IPCMethod";
    }

    /**
     * Creates a fresh RemoteCall for each call, bound to this class; callers then set methodName
     * and params.
     */
    private static RemoteCall getIpcProxy() {
        return RemoteCall.create().setClass(WebProIpcMethods.class);
    }

    @MethodName("getApkHash")
    public static String getApkHash() {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall call = getIpcProxy();
            call.methodName = "getApkHash";
            return (String) call.invokeSync((Serializable) null);
        } else {
            // Reads the "hash" entry from the APK channel info through WalleChannelReader.
            return WalleChannelReader.get(AppEnv.getAppContext(), "hash");
        }
    }

    @MethodName("reportPollingState")
    public static void reportPollingState(String pollingTag, String cur, long time, String pollingIds) {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall call = getIpcProxy();
            call.methodName = "reportPollingState";
            // Arguments are added in declaration order: tag, cur, time, ids.
            call.addParams(pollingTag, cur, time, pollingIds).invokeSync((Serializable) null);
        } else {
            OrderApi.getPolling().logPollingEvent(pollingTag, cur, time, pollingIds);
        }
    }

    @MethodName("getCurrentHost")
    public static String getCurrentHost() {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall call = getIpcProxy();
            call.methodName = "getCurrentHost";
            return call.invokeSync("");
        } else {
            return HostHelper.getInstance().getCurrentHost();
        }

    }

    @MethodName("NetworkConfig_getDefaultParams")
    public static Map<String, String> getDefaultParams(String url) {
        // Created before the branch: the web branch passes it to invokeSync, while the host branch
        // fills it and returns it.
        HashMap<String, String> result = new HashMap<>();
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall call = getIpcProxy();
            call.methodName = "NetworkConfig_getDefaultParams";
            return call.addParam(url).invokeSync(result);
        } else {
            result.putAll(StatsParams.getTotalCommonParams());
            SetManager.putRegionParams(result, url);
            //包含wm_poi_id的接口不再传入wmPoiId
            if (url != null && url.contains(getCurrentHost())) {
                if (ApiPaths.isPoiUrl(url)) {
                    result.remove("wmPoiId");
                }
            }
            return result;
        }
    }

    @MethodName("appendQueryParams")
    public static String appendQueryParams(String url) {
        if (MultiProcessUtils.isWebProcess()) {
            RemoteCall call = getIpcProxy();
            call.methodName = "appendQueryParams";
            return call.addParam(url)
                    .invokeSync(url);
        } else {
            // The host side returns the url with region params appended by SetManager.
            return SetManager.getInstance().appendRegionParams(url);
        }
    }

}
