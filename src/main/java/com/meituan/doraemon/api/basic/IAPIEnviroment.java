/*
 * Declares the contracts through which the SDK reads its environment: app identity, debug
 * switches, process and device details, host-injected services, Doraemon version, per-object
 * MiniAppEnviroment lookup and removal, and hooks that adjust requests and statistics. It holds no
 * behavior of its own. Each nested interface groups related getters, and implementations supply
 * the values. Several methods return library types directly, such as a retrofit2 Interceptor, a
 * RawCall.Factory or an MApiService, so implementations decide how requests are built and
 * intercepted.
 */
package com.meituan.doraemon.api.basic;

import android.content.Context;

import com.dianping.dataservice.mapi.MApiService;
import com.meituan.doraemon.api.ab.IMCCustomAB;
import com.meituan.doraemon.api.account.AbstractAccountProvider;
import com.meituan.doraemon.api.bean.ScanCodeInfo;
import com.meituan.doraemon.api.net.interceptors.MCRequestInterceptor;
import com.meituan.doraemon.api.share.IShareAdapter;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * SDK环境变量获取
 * {@link MiniAppEnviroment}
 */
public interface IAPIEnviroment {
    /**
     * 应用相关信息接口
     */
    public static interface IAppInfo {
        /**
         * 应用的分发标识
         */
        public String getChannel();

        /**
         * 得到应用的类别 id
         */
        public int getAppCatId();

        /**
         * 得到应用的版本
         */
        public String getAppVersion();
    }

    /**
     * 调试接口
     */
    public static interface IDebugInfo {
        /**
         * 是否调试版本
         */
        public boolean isDebug();
        /**
         * 是否测试版本
         */
        public boolean isTest();
        /**
         * 得到应用的泳道线路
         */
       public String getAppSwimlane();
        /**
         * 记录网络请求的缓存信息，包含 url、缓存时间以及请求和响应的头信息
         */
        public void addNetCacheInfo(String url, long cacheTime, Map requestHeaders , Map responseHeaders);


        /**
         * Returns one Interceptor, separate from the list that
         * IAppPolyfill.getRequestInterceptorList returns. It sits in the same group as the debug
         * and test switches.
         */
        public Interceptor getDebugHostInterceptor();

    }

    /**
     * 环境信息
     */
    public static interface IEnvInfo {
        /**
         * 获取 App Context
         */
        public Context getAppContext();

        /**
         * 得到定位授权 key 值
         */
        public String getLocationAuthKey();

        /**
         * 得到用户或者设备唯一标识 Id
         */
        public String getUUID();

        /**
         * 设备的唯一标识
         */
        public String getFingerprint();

        /**
         * 得到 h5 相关的请求域名
         */
        public String getH5Url();

        /**
         * 获取最后一次获取的城市 id
         */
        public String getSelectCityId();

        /**
         *  是否为多进程调用（是否与主进程并行）
         */
        boolean isMulProcess();

        /**
         * 当前进程是否为主进程
         */
        boolean isMainProcess();

        /**
         * 获取 Native 相关的前缀
         */
        String getNativePrefix();
    }

    /**
     * 接口宿主方注入的信息
     */
    public static interface IInjectInfo {
        /**
         * 注入 kit 的服务
         */
        public MApiService getMApiService();

        /**
         * 注入分享的处理
         */
        public IShareAdapter getShareAdapter();

        /**
         * 获取 ABTestSDK
         */
        public IMCCustomAB getMCCustomAB();

        /**
         * Returns interceptors keyed by a string, one MCRequestInterceptor per key, so no two
         * entries can share a key.
         */
        public Map<String, MCRequestInterceptor> getChannelRequestInterceptor();

        /**
         * 获取账户信息接口
         */
        public AbstractAccountProvider getAccountProvider();

        /**
         * 获取当前扫码环境的信息
         */
        public ScanCodeInfo getScanCodeInfo();
    }

    /**
     * 版本和 Doraemon 信息的接口
     */
    public static interface IDoraemonInfo {
        /**
         * 得到存储 MiniAppEnviroment 的 key 的前缀
         */
        public String getMiniPrefix();

        /**
         * 根据给定的 object 获取对应的 MiniAppEnviroment
         */
        public MiniAppEnviroment getMiniAppEviroment(Object object);

        /**
         * 根据传入的 object 清理掉相应的 MiniAppEnviroment
         */
        public void removeMiniAppEviroment(Object object);


        /**
         * 获取 Doraemon 当前的版本信息
         */
        public String getDoraemonVersion();
    }

    /**
     * Every handle method returns void and receives a MiniAppEnviroment plus a mutable Map or
     * JSONObject. Any effect must therefore come from changing that object in place or from side
     * effects of the call.
     */
    public interface IAppPolyfill {
        /**
         * Takes a channel string and returns a list, so one channel can be given several
         * interceptors at once.
         */
        List<Interceptor> getRequestInterceptorList(String channel);

        /**
         * The factory depends on a Context rather than on a channel, unlike the interceptor lookup
         * above.
         */
        RawCall.Factory getRequestRawCallFactory(Context context);

        void handleStatisticsValLabMap(MiniAppEnviroment miniAppEnvironment, Map<String, Object> valLab);

        void handleRequestParams(MiniAppEnviroment miniAppEnvironment, JSONObject jsonParam);

        /**
         * The request and MApi parameter hooks take identical argument types. Only the method
         * called tells an implementation which kind of call the JSONObject belongs to.
         */
        void handleMapiParams(MiniAppEnviroment miniAppEnvironment, JSONObject jsonParam);
    }
}
