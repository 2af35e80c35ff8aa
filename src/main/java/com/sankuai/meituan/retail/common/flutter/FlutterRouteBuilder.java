/*
 * Fragment builder that remembers whether a page URL asked for API preloading and, if so, fires
 * the preload broadcast when the fragment is built. setPageName must run before build: it fills
 * url, apiPreload and the inherited uri from one parsed string, and build reads the first two.
 */
package com.sankuai.meituan.retail.common.flutter;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.wme.common.AppEnv;

public final class FlutterRouteBuilder extends FlutterRouteFragment.FlutterRouteFragmentBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String url;
    public boolean apiPreload;

    static {
        Paladin.record(-2202793802124005469L);
    }

    public FlutterRouteBuilder(@NonNull final Class<? extends FlutterRouteFragment> clazz) {
        super(clazz);
        Object[] args = {clazz};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Each PatchProxy check in this class hands the call to accessDispatch when it reports a
        // redirect and skips the rest of the method; here that leaves apiPreload at its default
        // false.
        if (PatchProxy.isSupport(args, this, redirect, false, "7c1ff6c200855d33ec471a31a851e940",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7c1ff6c200855d33ec471a31a851e940");
            return;
        }
        this.apiPreload = false;
    }

    public final FlutterRouteBuilder setPageName(final String url) {
        Object[] args = {url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "85dbb50f700d9af7230080a3566e57ea",
                4611686018427387904L)) {
            return (FlutterRouteBuilder) PatchProxy.accessDispatch(args, this, redirect, false,
                    "85dbb50f700d9af7230080a3566e57ea");
        }
        final Uri parse = Uri.parse(url);
        this.url = url;
        // For "page?api_preload=true" this sets apiPreload to true; without the parameter it
        // becomes false, so a second setPageName call also resets the flag.
        this.apiPreload = Boolean.parseBoolean(parse.getQueryParameter(ApiPreloadInterceptor.API_PRELOAD_PARAM));
        this.uri = parse;
        return this;
    }

    @Override
    public final <T extends FlutterRouteFragment> T build() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6c527d613bbeb88c37922f689905a7b3",
                4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(args, this, redirect, false,
                    "6c527d613bbeb88c37922f689905a7b3");
        }
        // The broadcast goes out with the application context and null params before super.build()
        // creates the fragment; if setPageName was never called, apiPreload is false and nothing
        // is sent.
        if (this.apiPreload) {
            ApiPreloadInterceptor.sendApiPreloadBroadcast(AppEnv.getAppContext(), this.url, null);
        }
        return super.build();
    }
}
