/*
 * Supplies fallback answers for every host-environment interface, so a concrete environment only
 * overrides what it actually supports. Most getters return "0", false or null, the hook methods do
 * nothing, and the process checks report a single main process. The only state is a default
 * mini-app environment that is built lazily from the app context on first request and then reused
 * for every caller.
 */
package com.meituan.doraemon.api.basic;

import android.content.Context;

import com.dianping.dataservice.mapi.MApiService;
import com.meituan.doraemon.api.bean.ScanCodeInfo;
import com.meituan.doraemon.api.net.interceptors.MCRequestInterceptor;
import com.meituan.doraemon.api.share.IShareAdapter;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class AbsAPIEnviroment implements IAPIEnviroment.IAppInfo, IAPIEnviroment.IAppPolyfill, IAPIEnviroment.IDebugInfo, IAPIEnviroment.IDoraemonInfo, IAPIEnviroment.IEnvInfo, IAPIEnviroment.IInjectInfo {

    /**
     * Built on the first getMiniAppEviroment call and returned by every later call.
     */
    private MiniAppEnviroment defMiniAppEviroment;

    public AbsAPIEnviroment() {
    }

    @Override
    public String getMiniPrefix() {
        // Falls back to the native prefix, which the subclass has to provide.
        return getNativePrefix();
    }

    @Override
    public String getDoraemonVersion() {
        return "0";
    }

    @Override
    public String getSelectCityId() {
        return "0";
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isTest() {
        return false;
    }

    @Override
    public Interceptor getDebugHostInterceptor() {
        return null;
    }

    @Override
    public MiniAppEnviroment getMiniAppEviroment(Object bizExtraInfo) {
        // bizExtraInfo is ignored, so every caller shares the one default instance, and
        // removeMiniAppEviroment leaves it in place.
        if (defMiniAppEviroment == null) {
            defMiniAppEviroment = new DefaultMiniAppEnviroment(getAppContext());
        }
        return defMiniAppEviroment;
    }

    @Override
    public void removeMiniAppEviroment(Object bizExtraInfo) {
        // do nothing
    }


    @Override
    public IShareAdapter getShareAdapter() {
        return null;
    }

    @Override
    public MApiService getMApiService() {
        return null;
    }

    @Override
    public boolean isMainProcess() {
        return true;
    }

    @Override
    public boolean isMulProcess() {
        return false;
    }

    @Override
    public List<Interceptor> getRequestInterceptorList(String channel) {
        // Returns null rather than an empty list for every channel, so callers get no extra
        // interceptors.
        return null;
    }

    @Override
    public void handleMapiParams(MiniAppEnviroment miniAppEnviroment, JSONObject params) {

    }

    @Override
    public void handleRequestParams(MiniAppEnviroment miniAppEnviroment, JSONObject params) {

    }

    @Override
    public void handleStatisticsValLabMap(MiniAppEnviroment miniAppEnviroment, Map<String, Object> mActionMap) {

    }

    @Override
    public Map<String, MCRequestInterceptor> getChannelRequestInterceptor() {
        return null;
    }

    @Override
    public RawCall.Factory getRequestRawCallFactory(Context context) {
        return null;
    }

    @Override
    public void addNetCacheInfo(String cacheKey, long size, Map requestHeaders, Map responseHeaders) {
        // do nothing
    }

    @Override
    public ScanCodeInfo getScanCodeInfo() {
        return null;
    }

    @Override
    public String getAppSwimlane() {
        return null;
    }
}
