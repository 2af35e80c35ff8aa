/*
 * Serves as a process-wide singleton that answers environment queries (versions, channel, UUID,
 * debug flags, contexts, URL prefixes, network hooks) by forwarding them to a host-supplied
 * AbsAPIEnviroment installed through init. While no delegate is installed, each query returns
 * null, false, 0 or a superclass default. Account calls (user id, user and merchant info, login
 * state, login, logout) go through an MCAccountManager that initAccount builds lazily from the
 * delegate's account provider; init discards it so the next build uses the new provider. Channel
 * request interceptors are merged once from the delegate and then from ServiceLoader for a fixed
 * whitelist of channels, and the delegate's entries win. Every method except isInitialized first
 * consults the static redirect hook and, when the hook claims the call, returns its result without
 * running the body.
 */
package com.meituan.doraemon.api.basic;

import android.content.Context;

import com.dianping.dataservice.mapi.MApiService;
import com.meituan.android.paladin.Paladin;
import com.meituan.doraemon.api.ab.IMCCustomAB;
import com.meituan.doraemon.api.account.AbstractAccountProvider;
import com.meituan.doraemon.api.account.IGetUserInfoCallback;
import com.meituan.doraemon.api.account.ILoginCallback;
import com.meituan.doraemon.api.account.ILogoutCallback;
import com.meituan.doraemon.api.account.MCAccountManager;
import com.meituan.doraemon.api.bean.ScanCodeInfo;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.merchant.IGetMerchantInfoCallback;
import com.meituan.doraemon.api.net.interceptors.MCRequestInterceptor;
import com.meituan.doraemon.api.share.IShareAdapter;
import com.meituan.doraemon.api.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Interceptor;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Extends AbsAPIEnviroment so it can be passed wherever the abstract environment is expected,
 * while itself delegating to another AbsAPIEnviroment; the handle* methods and the three methods
 * that fall back to super are the places where the base class's own behaviour still runs.
 */
public class APIEnviroment extends AbsAPIEnviroment {
    public static final String TAG = "APIEnviroment";
    /**
     * Host environment stored by init; null means uninitialized. Most forwarding methods re-ask it
     * on every call, and only the interceptor map and the account manager keep values derived from
     * it.
     */
    private AbsAPIEnviroment apiEnviroment;
    /**
     * Written inside the synchronized initAccount but read without the lock by getUserId, isLogin
     * and the other account methods, so volatile makes a newly built manager visible to those
     * readers; null means no provider was available when last checked.
     */
    private volatile MCAccountManager accountManager;
    /**
     * Channel-to-interceptor map built on the first getChannelRequestInterceptor call after init
     * and handed out as the same instance afterwards; init does not clear it, so entries from an
     * earlier delegate remain after a later init.
     */
    private Map<String, MCRequestInterceptor> channelRequestInterceptorMap;

    static {
        Paladin.record("d841fa16919b092d0e8c83cdcdde1eaa");
    }

    // 控制MCRequestInterceptor服务加载白名单
    public static final List<String> SERVICE_LOADER_CHANNEL_REQUEST_INTERCEPTOR_WHITE_LIST = Arrays.asList("travel", "hotel");
    /**
     * Turns true only after a ServiceLoader pass over the whitelist has run; it stays false while
     * ServiceLoader reports it is not initialized, so each later call tries the pass again.
     */
    private boolean hasServiceLoaderChannelRequestInterceptorLoaded;
    /**
     * Static hook read by PatchProxy.isSupport at the top of each method; when it reports support
     * for that method's identifier, accessDispatch runs in place of the body and its value, cast
     * to the method's return type, is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public APIEnviroment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "711228e416449899aa2e48c535ba2695", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "711228e416449899aa2e48c535ba2695");
        } else {
            // Marks the ServiceLoader pass as not yet run; this runs only when the hook does not
            // take over construction.
            hasServiceLoaderChannelRequestInterceptorLoaded = false;
        }
    }

    /**
     * Installs or replaces the delegate without taking a lock, unlike getInstance and initAccount.
     * Passing null puts the forwarding methods back into their uninitialized defaults, though an
     * interceptor map already built is kept.
     */
    public void init(AbsAPIEnviroment apiEnviroment) {
        if (PatchProxy.isSupport(new Object[]{apiEnviroment}, this, changeQuickRedirect, false, "52e3ca5231b02cd633ff3080d4087cef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{apiEnviroment}, this, changeQuickRedirect, false, "52e3ca5231b02cd633ff3080d4087cef");
            return;
        }
        this.apiEnviroment = apiEnviroment;
        // The old manager must be dropped because initAccount only builds when the field is null;
        // otherwise a manager bound to the previous delegate's provider would keep serving account
        // calls.
        if (this.accountManager != null) {
            this.accountManager = null;
        }
        // Builds the manager eagerly from the new delegate; if its provider is null now, the field
        // stays null and each account method tries again on its next call.
        initAccount();
    }

    /**
     * Single shared instance, created lazily by getInstance under the class lock.
     */
    private static APIEnviroment sInstance;

    /**
     * Synchronized on the class, so concurrent first calls still create one instance. The instance
     * starts without a delegate, so init must be called before the forwarding methods return real
     * values.
     */
    public static synchronized APIEnviroment getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a2efc2cab25a35485f776b09e0dec046", 4611686018427387904L)) {
            return (APIEnviroment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a2efc2cab25a35485f776b09e0dec046");
        }
        if (sInstance == null) {
            sInstance = new APIEnviroment();
        }
        return sInstance;
    }

    /**
     * True once init stored a non-null delegate; this is the only method here that skips the
     * redirect check.
     */
    public boolean isInitialized() {
        return apiEnviroment != null;
    }

    @Override
    public String getAppVersion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59f315bf0c95d9536dbb74fb4a4e0cdb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59f315bf0c95d9536dbb74fb4a4e0cdb");
        }
        // Pattern shared by the simple getters below: return the delegate's answer when one is
        // installed, otherwise null.
        if (apiEnviroment != null) {
            return apiEnviroment.getAppVersion();
        }
        return null;
    }

    @Override
    public String getDoraemonVersion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b9fae2e72002f4ba3e56c8be87c0bd9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b9fae2e72002f4ba3e56c8be87c0bd9");
        }
        if (apiEnviroment != null) {
            return apiEnviroment.getDoraemonVersion();
        }
        return null;
    }

    @Override
    public int getAppCatId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ecf99a7c33511a57362ba4307a648ec", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ecf99a7c33511a57362ba4307a648ec");
        }
        // Before init the category id is 0, which callers cannot tell apart from a delegate that
        // itself returns 0.
        if (apiEnviroment != null) {
            return apiEnviroment.getAppCatId();
        }
        return 0;
    }

    @Override
    public String getChannel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49f4b5815133ecadf8c282114d1083e7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49f4b5815133ecadf8c282114d1083e7");
        }
        if (apiEnviroment != null) {
            return apiEnviroment.getChannel();
        }
        return null;
    }

    @Override
    public String getUUID() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "671b3dbe205fd2298783d3db30ddb9ee", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "671b3dbe205fd2298783d3db30ddb9ee");
        }
        if (apiEnviroment != null) {
            return apiEnviroment.getUUID();
        }
        return null;
    }

    @Override
    public String getFingerprint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6181278aff1fa00c2d2ceff793c3f202", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6181278aff1fa00c2d2ceff793c3f202");
        }
        if (apiEnviroment != null) {
            return apiEnviroment.getFingerprint();
        }
        return null;
    }

    @Override
    public IMCCustomAB getMCCustomAB() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0609b90c4cc29be2c8a36869036ab04", 4611686018427387904L)) {
            return (IMCCustomAB) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0609b90c4cc29be2c8a36869036ab04");
        }
        if (apiEnviroment != null) {
            return apiEnviroment.getMCCustomAB();
        }
        return null;
    }


    @Override
    public boolean isDebug() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4b6ce9c3be2d0c4fd65ecc5f0f43129", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4b6ce9c3be2d0c4fd65ecc5f0f43129");
        }
        // isDebug and isTest both report false before init, so code gated on them stays on the
        // non-debug, non-test path until a delegate is installed.
        if (apiEnviroment != null) {
            return apiEnviroment.isDebug();
        }
        return false;
    }

    @Override
    public boolean isTest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "039af17e0ecc1c2523d7e49d646cb127", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "039af17e0ecc1c2523d7e49d646cb127");
        }
        if (apiEnviroment != null) {
            return apiEnviroment.isTest();
        }
        return false;
    }

    @Override
    public void addNetCacheInfo(String key, long cacheKey, Map fastMap, Map accurateMap) {
        // The primitive cacheKey is boxed into a Long only to fit the Object array given to the
        // redirect hook.
        if (PatchProxy.isSupport(new Object[]{key, new Long(cacheKey), fastMap, accurateMap}, this, changeQuickRedirect, false, "c48329f63f389a0279f1ed727b4915e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, new Long(cacheKey), fastMap, accurateMap}, this, changeQuickRedirect, false, "c48329f63f389a0279f1ed727b4915e9");
            return;
        }
        // Without a delegate the cache info is dropped; nothing is queued for delivery after a
        // later init.
        if (apiEnviroment != null) {
            apiEnviroment.addNetCacheInfo(key, cacheKey, fastMap, accurateMap);
        }
    }

    @Override
    public ScanCodeInfo getScanCodeInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e93d741da3fbcd944d3a93c0acd20633", 4611686018427387904L)) {
            return (ScanCodeInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e93d741da3fbcd944d3a93c0acd20633");
        }
        if (apiEnviroment != null) {
            return apiEnviroment.getScanCodeInfo();
        }
        return null;
    }

    @Override
    public IShareAdapter getShareAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd3b52369304e668610d272ba1892118", 4611686018427387904L)) {
            return (IShareAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd3b52369304e668610d272ba1892118");
        }
        if (apiEnviroment != null) {
            return apiEnviroment.getShareAdapter();
        }
        return null;
    }

    @Override
    public MApiService getMApiService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8b00afd5292a623f611adb3123db039", 4611686018427387904L)) {
            return (MApiService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8b00afd5292a623f611adb3123db039");
        }
        if (apiEnviroment != null) {
            return apiEnviroment.getMApiService();
        }
        return null;
    }

    @Override
    public MiniAppEnviroment getMiniAppEviroment(Object activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "5f0257adcfe8ec4a50446c7e88263b5c", 4611686018427387904L)) {
            return (MiniAppEnviroment) PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "5f0257adcfe8ec4a50446c7e88263b5c");
        }
        // Per-activity environments are kept only by the delegate; this class stores none, so
        // removeMiniAppEviroment below also just forwards.
        if (apiEnviroment != null) {
            return apiEnviroment.getMiniAppEviroment(activity);
        }
        return null;
    }

    @Override
    public Context getAppContext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ded0bb716302e359d208ea4646ea4f7b", 4611686018427387904L)) {
            return (Context) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ded0bb716302e359d208ea4646ea4f7b");
        }
        if (apiEnviroment != null) {
            return apiEnviroment.getAppContext();
        }
        return null;
    }

    @Override
    public String getLocationAuthKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5d07e5bb569c7e30e6eaf965dc57815", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5d07e5bb569c7e30e6eaf965dc57815");
        }
        if (apiEnviroment != null) {
            return apiEnviroment.getLocationAuthKey();
        }
        return null;
    }

    @Override
    public String getAppSwimlane() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57f2eb2e0651f9317b8101afa69ec4bc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57f2eb2e0651f9317b8101afa69ec4bc");
        }
        if (apiEnviroment != null) {
            return apiEnviroment.getAppSwimlane();
        }
        return null;
    }

    /**
     * Example: the delegate returns {travel: A}, ServiceLoader yields [B] for travel and [C, D]
     * for hotel. The result is {travel: A, hotel: C}, with one log line for the discarded B and
     * one for the extra D. The flag is then set, so later calls return the same map without
     * querying either source again.
     */
    @Override
    public Map<String, MCRequestInterceptor> getChannelRequestInterceptor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "778c65bcd1b7111eb4ecc2c231464268", 4611686018427387904L)) {
            return (Map<String, MCRequestInterceptor>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "778c65bcd1b7111eb4ecc2c231464268");
        }
        if (apiEnviroment != null) {
            // The delegate is asked only on this first build; interceptors it registers afterwards
            // are not picked up.
            if (channelRequestInterceptorMap == null) {
                // 主工程注册MCRequestInterceptor
                channelRequestInterceptorMap = new HashMap<>();
                Map<String, MCRequestInterceptor> map = apiEnviroment.getChannelRequestInterceptor();
                // A null map from the delegate leaves an empty map that the ServiceLoader pass may
                // still fill.
                if (map != null) {
                    channelRequestInterceptorMap.putAll(map);
                }
                MCLog.logan(TAG, "getChannelRequestInterceptor: 注册MCRequestInterceptor信息=" + channelRequestInterceptorMap.keySet());
            }
            /**
             * 使用ServiceLoader加载白名单渠道的MCRequestInterceptor，
             * 已注册的渠道不被覆盖
             */
            if (!hasServiceLoaderChannelRequestInterceptorLoaded) {
                // If ServiceLoader is not ready, the map is returned with the delegate's entries
                // only, and the flag stays false so the next call retries the pass.
                if (ServiceLoader.isInitialized()) {
                    for (String channel : SERVICE_LOADER_CHANNEL_REQUEST_INTERCEPTOR_WHITE_LIST) {
                        // Looks up implementations registered under the channel name as their key;
                        // an empty or null list skips the channel.
                        List<MCRequestInterceptor> list = ServiceLoader.getServices(MCRequestInterceptor.class, channel);
                        if (CollectionUtils.isEmpty(list)) {
                            continue;
                        }
                        int size = list.size();
                        // A channel already supplied by the delegate keeps its entry; otherwise
                        // only the first loaded implementation is stored.
                        if (!channelRequestInterceptorMap.containsKey(channel)) {
                            channelRequestInterceptorMap.put(channel, list.get(0));
                        } else {
                            MCLog.logan(TAG, "getChannelRequestInterceptor: " + channel + " 对应MCRequestInterceptor已注册，ServiceLoader加载丢弃");
                        }
                        // Extra implementations beyond the first are only logged, never stored.
                        if (size > 1) {
                            MCLog.logan(TAG, "getChannelRequestInterceptor: 加载 " + channel + " 对应MCRequestInterceptor数量大于1，只取第一个");
                        }
                    }
                    MCLog.logan(TAG, "getChannelRequestInterceptor: ServiceLoader加载后信息=" + channelRequestInterceptorMap.keySet());
                    // Set only in the initialized branch, so the pass runs at most once after
                    // ServiceLoader becomes ready.
                    hasServiceLoaderChannelRequestInterceptorLoaded = true;
                } else {
                    MCLog.logan(TAG, "getChannelRequestInterceptor: ServiceLoader未初始化");
                }
            }
            return channelRequestInterceptorMap;
        }
        // Without a delegate this returns null and the ServiceLoader pass does not run, so
        // whitelisted channels have no interceptor until init.
        return null;
    }

    @Override
    public Interceptor getDebugHostInterceptor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fe20f3089b4c9c063112c6e19c72e22c", 4611686018427387904L)) {
            return (Interceptor) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fe20f3089b4c9c063112c6e19c72e22c");
        }
        if (apiEnviroment != null) {
            return apiEnviroment.getDebugHostInterceptor();
        }
        return null;
    }

    @Override
    public void handleRequestParams(MiniAppEnviroment enviroment, JSONObject params) {
        if (PatchProxy.isSupport(new Object[]{enviroment, params}, this, changeQuickRedirect, false, "fa3450f6b58e77a3da65ab6720cc582e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{enviroment, params}, this, changeQuickRedirect, false, "fa3450f6b58e77a3da65ab6720cc582e");
            return;
        }
        // The base class handles the params first and the delegate second, so the delegate sees
        // the base changes and its own writes are applied last; before init only the base handling
        // runs.
        super.handleRequestParams(enviroment, params);
        if (apiEnviroment != null) {
            apiEnviroment.handleRequestParams(enviroment, params);
        }
    }

    @Override
    public void handleMapiParams(MiniAppEnviroment enviroment, JSONObject params) {
        if (PatchProxy.isSupport(new Object[]{enviroment, params}, this, changeQuickRedirect, false, "3febfb4e24db137771c4a6471d3a0f1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{enviroment, params}, this, changeQuickRedirect, false, "3febfb4e24db137771c4a6471d3a0f1f");
            return;
        }
        // Same order for MAPI request params: base first, then the delegate.
        super.handleMapiParams(enviroment, params);
        if (apiEnviroment != null) {
            apiEnviroment.handleMapiParams(enviroment, params);
        }
    }

    @Override
    public void handleStatisticsValLabMap(MiniAppEnviroment enviroment, Map<String, Object> stats) {
        if (PatchProxy.isSupport(new Object[]{enviroment, stats}, this, changeQuickRedirect, false, "faa330fd5a47122e37d997caab97c9f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{enviroment, stats}, this, changeQuickRedirect, false, "faa330fd5a47122e37d997caab97c9f7");
            return;
        }
        // Same order for the statistics map: base first, then the delegate.
        super.handleStatisticsValLabMap(enviroment, stats);
        if (apiEnviroment != null) {
            apiEnviroment.handleStatisticsValLabMap(enviroment, stats);
        }
    }

    @Override
    public List<Interceptor> getRequestInterceptorList(String channel) {
        if (PatchProxy.isSupport(new Object[]{channel}, this, changeQuickRedirect, false, "0729e71180bcf65fe1a2ca9c57e7f881", 4611686018427387904L)) {
            return (List<Interceptor>) PatchProxy.accessDispatch(new Object[]{channel}, this, changeQuickRedirect, false, "0729e71180bcf65fe1a2ca9c57e7f881");
        }
        // Unlike the simple getters, this method, getRequestRawCallFactory and getSelectCityId
        // fall back to the superclass default instead of null when no delegate is installed.
        if (apiEnviroment != null) {
            return apiEnviroment.getRequestInterceptorList(channel);
        }
        return super.getRequestInterceptorList(channel);
    }

    @Override
    public RawCall.Factory getRequestRawCallFactory(Context applicationContext) {
        if (PatchProxy.isSupport(new Object[]{applicationContext}, this, changeQuickRedirect, false, "fe8dc5dc5c7bf260ae011df77cea7a35", 4611686018427387904L)) {
            return (RawCall.Factory) PatchProxy.accessDispatch(new Object[]{applicationContext}, this, changeQuickRedirect, false, "fe8dc5dc5c7bf260ae011df77cea7a35");
        }
        if (apiEnviroment != null) {
            // Returns whatever factory the delegate builds for the given context; before init the
            // superclass decides.
            return apiEnviroment.getRequestRawCallFactory(applicationContext);
        }
        return super.getRequestRawCallFactory(applicationContext);
    }

    @Override
    public String getSelectCityId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "578aabbd3867389dad0303fafcb27868", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "578aabbd3867389dad0303fafcb27868");
        }
        if (apiEnviroment != null) {
            return apiEnviroment.getSelectCityId();
        }
        return super.getSelectCityId();
    }

    @Override
    public String getH5Url() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c31abe01c85c7e1e881ba47a5c23671", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c31abe01c85c7e1e881ba47a5c23671");
        }
        if (apiEnviroment != null) {
            // The H5 URL and the two prefix getters below return null before init, so callers
            // building URLs from them must handle null.
            return apiEnviroment.getH5Url();
        }
        return null;
    }

    @Override
    public String getNativePrefix() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "15af4096f71b6ab6d93e9d3d0bb46735", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "15af4096f71b6ab6d93e9d3d0bb46735");
        }
        if (apiEnviroment != null) {
            return apiEnviroment.getNativePrefix();
        }
        return null;
    }

    @Override
    public String getMiniPrefix() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f82925f21a77d9247ae4df0a58ece7f7", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f82925f21a77d9247ae4df0a58ece7f7");
        }
        if (apiEnviroment != null) {
            return apiEnviroment.getMiniPrefix();
        }
        return null;
    }

    @Override
    public void removeMiniAppEviroment(Object activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "b6b3f534da6c99d43d0aa97a17ec3175", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "b6b3f534da6c99d43d0aa97a17ec3175");
            return;
        }
        // Without a delegate there is nothing stored here to remove, so the call does nothing.
        if (apiEnviroment != null) {
            apiEnviroment.removeMiniAppEviroment(activity);
        }
    }

    @Override
    public boolean isMulProcess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70d8f8921a730de3c0f3cee736000999", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70d8f8921a730de3c0f3cee736000999");
        }
        if (apiEnviroment != null) {
            // Both isMulProcess and isMainProcess report false before init, so neither answer can
            // be relied on until a delegate is installed.
            return apiEnviroment.isMulProcess();
        }
        return false;
    }

    @Override
    public AbstractAccountProvider getAccountProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f0340ee88b0a3ad2e4472cdc32de7977", 4611686018427387904L)) {
            return (AbstractAccountProvider) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f0340ee88b0a3ad2e4472cdc32de7977");
        }
        if (apiEnviroment != null) {
            // Returns the delegate's provider directly; initAccount asks the delegate for the same
            // provider when building the manager.
            return apiEnviroment.getAccountProvider();
        }
        return null;
    }

    @Override
    public boolean isMainProcess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbb13fa3109af90e21ab97fb002fd0ea", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbb13fa3109af90e21ab97fb002fd0ea");
        }
        if (apiEnviroment != null) {
            return apiEnviroment.isMainProcess();
        }
        return false;
    }

    public String getUserId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a657232630499369ef033bef45435753", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a657232630499369ef033bef45435753");
        }
        // Calling initAccount first lets a provider that became available after init be picked up;
        // once a manager exists, initAccount changes nothing.
        initAccount();
        if (accountManager != null) {
            return accountManager.getUserId();
        }
        return null;
    }

    public void getMerchantInfo(final IGetMerchantInfoCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "8f5da75e68aba8524c1607a6ce783d86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "8f5da75e68aba8524c1607a6ce783d86");
            return;
        }
        initAccount();
        if (accountManager != null) {
            // With a manager, the callback is handed to it unchanged.
            accountManager.getMerchantInfo(callback);
        } else {
            if (callback != null) {
                // Without a manager, the failure code 1017 is reported together with the message
                // ErrorCodeMsg maps to it; a null callback is ignored.
                callback.onFail(1017, ErrorCodeMsg.getMsg(1017));
            }
        }
    }

    public void getUserInfo(IGetUserInfoCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "10092d340e1a41839a43c63553add4d3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "10092d340e1a41839a43c63553add4d3");
            return;
        }
        initAccount();
        if (accountManager != null) {
            accountManager.getUserInfo(callback);
        } else {
            if (callback != null) {
                // User-info failures without a manager use code 3500 instead of the merchant
                // path's 1017.
                callback.onFail(3500, ErrorCodeMsg.getMsg(3500));
            }
        }
    }

    public boolean isLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ff6bfa3c86f18e160178e4f64dc6aff", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ff6bfa3c86f18e160178e4f64dc6aff");
        }
        // Reports false when no manager could be built, whether or not the host considers a user
        // signed in.
        initAccount();
        if (accountManager != null) {
            return accountManager.isLogin();
        }
        return false;
    }

    public void login(ILoginCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "fe794dc92da8e10bb6809f41362bbb22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "fe794dc92da8e10bb6809f41362bbb22");
            return;
        }
        initAccount();
        // When no manager can be built, the login callback is not invoked at all.
        if (accountManager != null) {
            accountManager.login(callback);
        }
    }

    public void logout(int biztype, ILogoutCallback callback) {
        if (PatchProxy.isSupport(new Object[]{new Integer(biztype), callback}, this, changeQuickRedirect, false, "fc5edba1d882587bec2b9c59ebe4fe3c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(biztype), callback}, this, changeQuickRedirect, false, "fc5edba1d882587bec2b9c59ebe4fe3c");
            return;
        }
        initAccount();
        if (accountManager != null) {
            // biztype is passed to the manager unchanged; as with login, the callback is not
            // invoked when no manager exists.
            accountManager.logout(biztype, callback);
        }
    }


    /**
     * Synchronized on the instance so that two account calls racing on a null field build only one
     * manager; the null check is done inside the lock.
     */
    private synchronized void initAccount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc192dfcbaccabfa4c83b704f5ddab1b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc192dfcbaccabfa4c83b704f5ddab1b");
            return;
        }
        // Builds only when no manager exists and a delegate is installed; an existing manager is
        // reused even if the delegate's provider has since changed, until init clears it.
        if (accountManager == null && apiEnviroment != null) {
            AbstractAccountProvider provider = apiEnviroment.getAccountProvider();
            if (provider != null) {
                // The manager wraps the provider obtained at this moment; a null provider leaves
                // the field null, so the next account call asks the delegate again.
                accountManager = new MCAccountManager(provider);
            } else {
                accountManager = null;
            }
        }
    }

}
