/*
 * Builds the Retrofit used for A/B test requests from the given base URL, a call factory picked by
 * resolveCallFactory, and a Gson converter. The factory is chosen afresh on every build from the
 * Shark switch in ABTestHornConfig, so a switch change affects only Retrofits built afterwards;
 * the fallback UrlConnection factory is created once and then shared.
 */
package com.sankuai.meituan.abtestv2;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.CallFactorySingleton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.abtestv2.utils.ABTestLogger;
import com.sankuai.meituan.abtestv2.utils.ABTestHornConfig;
import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.retrofit2.raw.RawRequest;

public class AbTestRetrofitFactory {
    static {
        Paladin.record(-5535184257839830401L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Lazily created and reused by every build that gets no factory while Shark is off; volatile
     * lets the double-checked read in getDefaultCallFactory see a fully built object.
     */
    public static volatile RawRequest.CallFactory defaultCallFactory;

    public static Retrofit createRetrofit(RawRequest.CallFactory callFactory, String baseUrl, Gson gson) throws NullPointerException {
        if (PatchProxy.isSupport(new Object[]{callFactory, baseUrl, gson}, null, changeQuickRedirect, true, "15448fe9687b0f1e2dbc19711085b326", 4611686018427387904L )) {
            return (Retrofit)PatchProxy.accessDispatch(new Object[]{callFactory, baseUrl, gson}, null, changeQuickRedirect, true, "15448fe9687b0f1e2dbc19711085b326");
        }
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
        builder.callFactory(resolveCallFactory(callFactory));

        GsonConverterFactory gsonConverterFactory;
        // A null gson gives the converter factory's own default Gson; AbTestStrategyFetcher passes
        // null here.
        if (gson == null) {
            gsonConverterFactory = GsonConverterFactory.create();
        } else {
            gsonConverterFactory = GsonConverterFactory.create(gson);
        }

        builder.addConverterFactory(gsonConverterFactory);
        return builder.build();
    }

    /**
     * 选择CallFactory：开启Shark时用nvnetwork，否则用传入的，为空时用默认的
     *
     * @param callFactory 传入的CallFactory
     * @return 实际使用的CallFactory
     */
    private static RawRequest.CallFactory resolveCallFactory(RawRequest.CallFactory callFactory) {
        if (PatchProxy.isSupport(new Object[]{callFactory}, null, changeQuickRedirect, true, "c3e97126ac62124bf13edd09b2c9a4e1", 4611686018427387904L )) {
            return (RawRequest.CallFactory)PatchProxy.accessDispatch(new Object[]{callFactory}, null, changeQuickRedirect, true, "c3e97126ac62124bf13edd09b2c9a4e1");
        }
        ABTestLogger.logWarn("ABTestRetrofitFactory", "ABTestRetrofitFactory - getFactory: isEnableShark - " + ABTestHornConfig.isEnableShark());
        // With Shark on, the caller's factory is ignored: a passed UrlConnection factory still
        // yields the nvnetwork singleton. With Shark off, a null argument falls back to the shared
        // default and any other is used unchanged.
        if (ABTestHornConfig.isEnableShark()) {
            return CallFactorySingleton.getInstance("nvnetwork");
        }
        return callFactory == null ? getDefaultCallFactory() : callFactory;
    }

    /** 懒加载的默认UrlConnection CallFactory */
    private static RawRequest.CallFactory getDefaultCallFactory() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "5a1e62097dd9ae7357e231e3db531e4d", 4611686018427387904L )) {
            return (RawRequest.CallFactory)PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "5a1e62097dd9ae7357e231e3db531e4d");
        }
        // Re-checked under the class lock so that concurrent first callers create only one
        // UrlConnection factory.
        if (defaultCallFactory == null) {
            synchronized (AbTestRetrofitFactory.class) {
                if (defaultCallFactory == null) {
                    defaultCallFactory = UrlConnectionCallFactory.create();
                }
            }
        }
        return defaultCallFactory;
    }
}
