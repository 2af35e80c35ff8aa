/*
 * Holds the process-wide ABTestService built from AbTestRetrofitFactory's Retrofit and turns
 * strategy queries into Call objects for it. Each query reads ABTestHornConfig.isPrimaryEnabled()
 * when called, choosing the Arena endpoint or the older one, and returns the Call unexecuted, so
 * the caller decides how to run it. While service is null both queries return null.
 */
package com.sankuai.meituan.abtestv2;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.abtestv2.mode.ABTestResponseBody;
import com.sankuai.meituan.abtestv2.utils.ABTestHornConfig;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.raw.RawRequest;

public class AbTestStrategyFetcher {
    static {
        Paladin.record(4495146322495311489L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    public ABTestService service;

    public volatile static AbTestStrategyFetcher instance;

    private AbTestStrategyFetcher(RawRequest.CallFactory callFactory) {
        // If PatchProxy takes the constructor, the body is skipped and service stays null, so both
        // queries then return null.
        if (PatchProxy.isSupport(new Object[]{callFactory}, this, changeQuickRedirect, false, "5200ded04126683e38989bd1c119eb68", 6917529027641081856L )) {
            PatchProxy.accessDispatch(new Object[]{callFactory}, this, changeQuickRedirect, false, "5200ded04126683e38989bd1c119eb68");
            return;
        }
        Retrofit mRetrofit;
        try {
            mRetrofit = AbTestRetrofitFactory.createRetrofit(callFactory, AbTestConstants.BASE_URL, null);
        } catch (NullPointerException e) {
            // The new exception keeps only the message, not the original exception as its cause.
            throw new NullPointerException(e.getMessage());
        }
        if (mRetrofit != null) {
            service = mRetrofit.create(ABTestService.class);
        }
    }

    public static AbTestStrategyFetcher getInstance(RawRequest.CallFactory callFactory) {
        if (PatchProxy.isSupport(new Object[]{callFactory}, null, changeQuickRedirect, true, "627ddbe587fdb8cef3aae043f2d7bd83", 4611686018427387904L )) {
            return (AbTestStrategyFetcher)PatchProxy.accessDispatch(new Object[]{callFactory}, null, changeQuickRedirect, true, "627ddbe587fdb8cef3aae043f2d7bd83");
        }
        // Only the first creating call's callFactory is used; later calls get the existing
        // instance whatever factory they pass. If the constructor throws, instance stays null and
        // the next call tries again.
        if (instance == null) {
            synchronized (AbTestStrategyFetcher.class) {
                if (instance == null) {
                    instance = new AbTestStrategyFetcher(callFactory);
                }
            }
        }
        return instance;
    }

    /**
     * 获取全部策略，开关打开时走Arena接口
     *
     * @param identity 设备标识
     * @param cityId cityId
     * @param tag 标签
     */
    public Call<ABTestResponseBody> getAllStrategies(String identity, String cityId, String tag) {
        if (PatchProxy.isSupport(new Object[]{identity, cityId, tag}, this, changeQuickRedirect, false, "7c55358f45fbb39ee4054ea52cec2a11", 4611686018427387904L )) {
            return (Call<ABTestResponseBody>)PatchProxy.accessDispatch(new Object[]{identity, cityId, tag}, this, changeQuickRedirect, false, "7c55358f45fbb39ee4054ea52cec2a11");
        }
        if (service == null) {
            return null;
        }
        // With the switch on, getAllStrategies("id", "1", "t") calls
        // getStrategiesFromArena("android", "id", "", "1", "t", true); with it off,
        // getAllStrategys("android", "id", "1", "t").
        if (ABTestHornConfig.isPrimaryEnabled()) {
            return service.getStrategiesFromArena("android", identity, "", cityId, tag, true);
        } else {
            return service.getAllStrategys("android", identity, cityId, tag);
        }
    }

    /**
     * 按客户端策略请求，开关打开时走Arena接口
     *
     * @param identity 设备标识
     * @param cityId cityId
     * @param strategy 客户端策略
     * @param tag 标签
     * @param localHit 本地命中信息
     */
    public Call<ABTestResponseBody> getStrategiesByClient(String identity, String cityId, String strategy, String tag, String localHit) {
        if (PatchProxy.isSupport(new Object[]{identity, cityId, strategy, tag, localHit}, this, changeQuickRedirect, false, "e931caa8ec380e35ce1443c8048377d4", 4611686018427387904L )) {
            return (Call<ABTestResponseBody>)PatchProxy.accessDispatch(new Object[]{identity, cityId, strategy, tag, localHit}, this, changeQuickRedirect, false, "e931caa8ec380e35ce1443c8048377d4");
        }
        if (service == null) {
            return null;
        }
        // The Arena call here passes strategy with false as its last argument and leaves localHit
        // out; only the older endpoint receives localHit.
        if (ABTestHornConfig.isPrimaryEnabled()) {
            return service.getStrategiesFromArena("android", identity, strategy, cityId, tag, false);
        } else {
            return service.getStrategiesByClient("android", identity, strategy, cityId, tag, localHit);
        }
    }
}
