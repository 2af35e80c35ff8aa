/*
 * Passes every routed request on, but first sends a local preload broadcast when
 * RestaurantManager.isRetailPoi() is true and the request's api_preload query parameter reads
 * true. intercept filters the request, copies any intent-extra Bundle into a map, and hands the
 * URL string and map to sendApiPreloadBroadcast. FlutterRouteBuilder also calls that method, with
 * no params.
 */
package com.sankuai.meituan.retail.common.flutter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriInterceptor;
import com.sankuai.waimai.router.core.UriRequest;

import java.util.HashMap;
import java.util.Map;

public final class ApiPreloadInterceptor implements UriInterceptor {
    public static final String API_PRELOAD_PARAM = "api_preload";
    /**
     * Evaluates to "&api_preload=true"; the leading ampersand means it fits only after a query
     * string that already exists.
     */
    public static final String API_PRELOAD_SUFFIX = "&" + API_PRELOAD_PARAM + "=true";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3389319879621219489L);
    }

    public ApiPreloadInterceptor() {
    }

    @Override
    public final void intercept(@NonNull UriRequest request, @NonNull UriCallback chain) {
        // Every exit path, early or not, calls chain.onNext exactly once, so routing is never
        // halted or repeated here.
        if (!RestaurantManager.isRetailPoi()) {
            chain.onNext();
            return;
        }
        String url = request.e.toString();
        if ("/account/flutter/page".equals(url)) {
            chain.onNext();
            return;
        }
        // parseBoolean ignores case and accepts null, so "TRUE" passes, while a missing parameter
        // or "1" yields false and skips the broadcast.
        if (!Boolean.parseBoolean(request.e.getQueryParameter(API_PRELOAD_PARAM))) {
            chain.onNext();
            return;
        }
        final Map<String, Object> params;
        // params stays null when no Bundle is stored under this key; a Bundle is copied key by key
        // into a fresh HashMap, a shallow copy of its values.
        final Object o = request.f_3.get("com.sankuai.waimai.router.activity.intent_extra");
        if (o instanceof Bundle) {
            params = new HashMap<>();
            final Bundle bundle = (Bundle) o;
            for (String key : bundle.keySet()) {
                params.put(key, bundle.get(key));
            }
        } else {
            params = null;
        }
        sendApiPreloadBroadcast(request.d_3, url, params);
        chain.onNext();
    }

    public static void sendApiPreloadBroadcast(@NonNull final Context context, final String url, @Nullable final Map<String, Object> params) {
        Object[] args = {context, url, params};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect, accessDispatch runs instead and no
        // broadcast is sent here.
        if (PatchProxy.isSupport(args, null, redirect, true, "18569f764819fe8bafb30b83f98752f0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "18569f764819fe8bafb30b83f98752f0");
            return;
        }
        // The payload is one "data" extra holding a map with "url" and "params", where params may
        // be null; LocalBroadcastManager delivers it only within this app process.
        final Intent intent = new Intent("com.sankuai.retail.apiPreload");
        final HashMap<String, Object> data = new HashMap<>();
        data.put("url", url);
        data.put("params", params);
        intent.putExtra("data", data);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
