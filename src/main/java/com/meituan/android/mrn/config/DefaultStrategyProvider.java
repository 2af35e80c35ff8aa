/*
 * Baseline implementation of projection that supplies only a loading view built from the common
 * loading layout. Every other hook returns null or -1, so callers get no module provider,
 * analyze-params listener, call factory, MApi service, web view provider, bundle name, city
 * provider or pull-refresh view from it. Only getLoadingView can be redirected through PatchProxy;
 * the remaining methods return constants directly.
 */
package com.meituan.android.mrn.config;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dianping.dataservice.mapi.MApiService;
import com.meituan.android.mrn.component.mrnwebview.WebViewProvider;
import com.meituan.android.mrn.component.pullrefresh.PullRefreshViewGroup;
import com.meituan.android.mrn.config.city.CityProvider;
import com.meituan.android.mrn.module.ModuleProvider;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.listener.OnAnalyzeParamsListener;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class DefaultStrategyProvider implements projection {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4522860226206652812L);
    }

    @NonNull
    @Override
    public final ListenerFactory getLoadingView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9b7ce909bd800d6380624e6625341ba5",
                4611686018427387904L)) {
            return (ListenerFactory) PatchProxy.accessDispatch(args, this, redirect, false,
                    "9b7ce909bd800d6380624e6625341ba5");
        }
        // The layout id passes through Paladin.trace before being wrapped in RustCallHelper, and a
        // new helper is created on every call.
        return new RustCallHelper(Paladin.trace(R.layout.mrn_common_loading_layout));
    }

    @Override
    public ModuleProvider getModuleProvider(String pluginType) {
        // pluginType is ignored, and null means this provider offers nothing for any plugin type.
        return null;
    }

    @Override
    public OnAnalyzeParamsListener getAnalyzeParamsListener() {
        return null;
    }

    @Override
    public com.sankuai.meituan.retrofit2.raw.c.a getCallFactory(Context context) {
        return null;
    }

    @Override
    public MApiService getMapiService(Context context) {
        return null;
    }

    @Override
    public WebViewProvider getWebViewProvider() {
        return null;
    }

    @Override
    public String getBundleName(String moduleName) {
        return null;
    }

    @Override
    public CityProvider getCityProvider(Context context) {
        return null;
    }

    /**
     * -1 is the same value MrnStandardConfig holds for an unset themeRes, not a real style
     * resource.
     */
    @Override
    public final int getThemeRes() {
        return -1;
    }

    @Override
    public final PullRefreshViewGroup getPullRefreshView(Context context) {
        return null;
    }

    /**
     * Both animation getters return -1, so no animation resource id is supplied.
     */
    @Override
    public final int getEnterAnim() {
        return -1;
    }

    @Override
    public final int getExitAnim() {
        return -1;
    }
}
