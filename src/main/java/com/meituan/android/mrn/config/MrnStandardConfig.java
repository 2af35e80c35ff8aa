/*
 * Process-wide holder for the MRN integration's collaborators and flags: the default URI, user
 * info provider, network call factory and converter, city and MApi services, package builder,
 * module provider, strategy provider, loading view, theme and readiness flags. getInstance creates
 * the single instance lazily with double-checked locking. The fields are public and other classes
 * read them directly: RawCallProvider reads callFactory and StrategyProviderHolder reads
 * sharedConfig. A few getters fill in defaults on first use: a Gson converter, an empty redirect
 * map, and a user provider that is looked up only once.
 */
package com.meituan.android.mrn.config;

import android.net.Uri;
import android.support.annotation.StyleRes;
import android.view.View;

import com.dianping.dataservice.mapi.MApiService;
import com.facebook.common.logging.FLog;
import com.meituan.android.mrn.IMRNPackageBuilder;
import com.meituan.android.mrn.config.city.CityProvider;
import com.meituan.android.mrn.config.horn.HornConfigs;
import com.meituan.android.mrn.module.ModuleProvider;
import com.meituan.android.mrn.user.MRNLoginService;
import com.meituan.android.mrn.utils.TraceLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class MrnStandardConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2557746704488294514L);
    }

    /**
     * The constructor sets this to a fixed standard MRN URI; setDefaultUri can replace it.
     */
    public Uri defaultUri;

    public AppInfo2 pageConfig;

    public MrnUserInfoProvider sharedConfig;

    public com.sankuai.meituan.retrofit2.raw.c.a callFactory;
    public com.sankuai.meituan.retrofit2.j.a responseConverter;

    public CityProvider cityProvider;

    public MApiService mapiService;

    public IMRNPackageBuilder packageBuilder;

    public ModuleProvider moduleProvider;

    /**
     * -1 marks that no theme has been set; DefaultStrategyProvider.getThemeRes also returns -1.
     */
    @StyleRes
    public int themeRes = -1;

    /**
     * Starts false and changes only through setMrnReady; inited likewise changes only through
     * setInited.
     */
    public boolean mrnReady = false;

    //策略
    public projection strategyProvider;

    public boolean inited;

    public View loadingView;

    /**
     * Stays null until setUriRedirects is called or getUriRedirects first runs. After that the
     * getter returns a non-null map unless PatchProxy supplies the result.
     */
    public Map<Uri, Uri> uriRedirects;

    /**
     * Boxed so it can be null, which it stays until setEnabledFlag runs.
     */
    public Boolean enabledFlag;

    public MRNLoginService userProvider = null;

    /**
     * Set to true by the first getUserProvider call that finds userProvider null, so the lookup is
     * attempted at most once.
     */
    public boolean userLookupDone = false;

    /**
     * volatile, so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    public static volatile MrnStandardConfig instance;

    public static final MrnStandardConfig getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a PatchProxy replacement is present, it supplies the instance instead of the lazy
        // creation below.
        if (PatchProxy.isSupport(args, null, redirect, true, "18d7b80c0ea5b27076ce47f4b62ca4e4",
                4611686018427387904L)) {
            return (MrnStandardConfig) PatchProxy.accessDispatch(args, null, redirect, true,
                    "18d7b80c0ea5b27076ce47f4b62ca4e4");
        }
        // The outer check skips the lock once the instance exists. The inner check, inside the
        // lock, stops two threads that both passed the outer check from creating two instances.
        if (instance == null) {
            synchronized (MrnStandardConfig.class) {
                if (instance == null) {
                    instance = new MrnStandardConfig();
                }
            }
        }
        return instance;
    }

    public MrnStandardConfig() {
        this.defaultUri = Uri.parse("imeituan://www.meituan.com/standardmrn");
    }

    private void setPageConfig(AppInfo2 pageConfig) {
        this.pageConfig = pageConfig;
    }

    private AppInfo2 getPageConfig() {
        return pageConfig;
    }

    private void setSharedConfig(MrnUserInfoProvider sharedConfig) {
        this.sharedConfig = sharedConfig;
    }

    private MrnUserInfoProvider getSharedConfig() {
        return sharedConfig;
    }

    private void setCallFactory(com.sankuai.meituan.retrofit2.raw.c.a callFactory) {
        this.callFactory = callFactory;
    }

    private com.sankuai.meituan.retrofit2.raw.c.a getCallFactory() {
        return callFactory;
    }

    private void setResponseConverter(com.sankuai.meituan.retrofit2.j.a converter) {
        this.responseConverter = converter;
    }

    private com.sankuai.meituan.retrofit2.j.a getResponseConverter() {
        // The converter is created on the first call and then kept, so one passed earlier to
        // setResponseConverter takes precedence. Setting null makes the next call create a Gson
        // converter again.
        if (responseConverter == null) {
            responseConverter = com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory.create();
        }
        return responseConverter;
    }

    private void setCityProvider(CityProvider cityProvider) {
        this.cityProvider = cityProvider;
    }

    private CityProvider getCityProvider() {
        return this.cityProvider;
    }

    private void setMapiService(MApiService mapiService) {
        this.mapiService = mapiService;
    }

    private MApiService getMapiService() {
        return this.mapiService;
    }

    private void setPackageBuilder(IMRNPackageBuilder packageBuilder) {
        this.packageBuilder = packageBuilder;
    }

    private IMRNPackageBuilder getPackageBuilder() {
        return this.packageBuilder;
    }

    private void setModuleProvider(ModuleProvider moduleProvider) {
        this.moduleProvider = moduleProvider;
    }

    private ModuleProvider getModuleProvider() {
        return this.moduleProvider;
    }

    private JSONObject getReportExtraData() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fab88274ad7a511f884bc7f38ebb800b",
                4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(args, this, redirect, false,
                    "fab88274ad7a511f884bc7f38ebb800b");
        }
        final JSONObject data = new JSONObject();
        // Each put may throw. A Throwable from the first put skips the second; it is logged at
        // debug level and the possibly partial or empty object is still returned.
        try {
            data.put("enableV8GCWhenPageExit", HornConfigs.v8GcConfig.isEnableGCWhenPageExit());
            data.put("enableShrink", ImageConfig.getInstance().isEnableShrink());
        } catch (Throwable e) {
            FLog.d("getReportExtraData", null, e);
        }
        return data;
    }

    private projection getStrategyProvider() {
        return strategyProvider;
    }

    private void setStrategyProvider(projection strategyProvider) {
        Object[] args = {strategyProvider};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "13ef73afc0f5ef23d68f1a5ec15d972f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "13ef73afc0f5ef23d68f1a5ec15d972f");
            return;
        }
        // Besides storing the provider, this sets TraceLogger.strategyProviderSet and logs the
        // provider, so later traces show that it was set.
        this.strategyProvider = strategyProvider;
        TraceLogger.strategyProviderSet = true;
        TraceLogger.log("MRNStrategyManager@setStrategyProvider", "strategyProvider=" + strategyProvider);
    }

    private void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    private View getLoadingView() {
        return loadingView;
    }

    private void setEnabledFlag(Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    private Boolean getEnabledFlag() {
        return enabledFlag;
    }

    private void setInited(boolean inited) {
        this.inited = inited;
    }

    private boolean isInited() {
        return inited;
    }

    private void setUriRedirects(Map<Uri, Uri> map) {
        this.uriRedirects = map;
    }

    private Map<Uri, Uri> getUriRedirects() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "18b9634f79acaf5d2e4bd72b51c6a826",
                4611686018427387904L)) {
            return (Map<Uri, Uri>) PatchProxy.accessDispatch(args, this, redirect, false,
                    "18b9634f79acaf5d2e4bd72b51c6a826");
        }
        // A null map, whether never set or set to null, is replaced by an empty HashMap that is
        // stored and returned, so callers can add entries to it.
        if (uriRedirects == null) {
            uriRedirects = new HashMap<>();
        }
        return uriRedirects;
    }

    @StyleRes
    private int getThemeRes() {
        return themeRes;
    }

    private void setThemeRes(@StyleRes int themeRes) {
        this.themeRes = themeRes;
    }

    private void setUserProvider(MRNLoginService userProvider) {
        this.userProvider = userProvider;
    }

    private MRNLoginService getUserProvider() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7dcd04559be01e99132046f2ff05936c",
                4611686018427387904L)) {
            return (MRNLoginService) PatchProxy.accessDispatch(args, this, redirect, false,
                    "7dcd04559be01e99132046f2ff05936c");
        }
        // 未设置时只通过服务加载器查找一次，取第一个实现
        if (userProvider == null && !userLookupDone) {
            // The flag is set before the lookup, so an empty result, or an exception thrown by the
            // lookup, is never retried. A provider set later through setUserProvider is still
            // returned, because the null check comes first.
            userLookupDone = true;
            List<MRNLoginService> services = com.sankuai.meituan.serviceloader.d.b(MRNLoginService.class, null);
            // When several implementations are registered, only the first in the returned list is
            // kept. A null or empty list leaves userProvider null.
            if (services != null && services.size() > 0) {
                userProvider = services.get(0);
            }
        }
        return userProvider;
    }

    private void setDefaultUri(Uri defaultUri) {
        this.defaultUri = defaultUri;
    }

    private Uri getDefaultUri() {
        return defaultUri;
    }

    private boolean isMrnReady() {
        return this.mrnReady;
    }

    private void setMrnReady(boolean mrnReady) {
        this.mrnReady = mrnReady;
    }
}
