/*
 * Builds the Fragment behind a page URL by trying ServiceLoader providers in a fixed order: a key
 * from the URL, then MRN_PROVIDER_KEY, then KNB_PROVIDER_KEY, and finally a fragment class named
 * in the query. Providers that are found are kept in a weak cache shared by all calls. It also
 * hands out even ids from a shared atomic counter.
 */
package com.meituan.android.mrn.component.pageview;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PageViewUtils {
    public static final String TAG = "MRNPageViewUtils";
    public static final String PROVIDER_KEY = "mrn_page_view_provider";
    public static final String MRN_PROVIDER_KEY = "mrn_page_view_mrn_provider";
    public static final String KNB_PROVIDER_KEY = "mrn_page_view_knb_provider";
    /**
     * Seeded at 2 and stepped by 2 in nextId, so the ids it issues stay even.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(2);
    // 缓存 provider，必要时释放内存
    public static final WeakHashMap<String, IMRNPageViewProvider> providerCache = new WeakHashMap<>();

    public static final String FRAGMENT_NAME_KEY = "fragmentName";
    public static final String URL_KEY = "url";
    public static final String PARSE_QUERY_ARG_KEY = "parseQueryArg";

    static {
        Paladin.record(-8864331250045789787L);
    }

    private static String getProviderKey(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        Uri urlUri = Uri.parse(url);
        String providerKey = urlUri.getQueryParameter(PROVIDER_KEY);
        if (!TextUtils.isEmpty(providerKey))  {
            return providerKey;
        }

        return urlUri.buildUpon()
                     .clearQuery()
                     .toString();
    }

    private static IMRNPageViewProvider getProvider(String providerKey) {
        IMRNPageViewProvider provider = providerCache.get(providerKey);
        if (provider == null) {
            try {
                // If no service is registered for the key, get(0) throws and the exception is
                // swallowed. Null is then returned without being cached, so the lookup repeats on
                // the next call.
                provider = ServiceLoader.getServices(IMRNPageViewProvider.class, providerKey).get(0);
                providerCache.put(providerKey, provider);
            } catch (Exception ignore) {}
        }
        return provider;
    }

    private static Fragment createFragmentFromProvider(Context context, String url, IMRNPageViewProvider provider, PageStatusListener statusListener) {
        return provider != null ? provider.createFragment(context, url, statusListener) : null;
    }

    public static Fragment createFragment(Context context, String url, PageStatusListener listener) {
        Log.d("MRNPageView", "createFragment " + url);
        Fragment fragment = null;
        try {
            // Each later step runs only when the earlier ones produced no fragment, so a provider
            // returning null passes the URL on.
            String providerKey = getProviderKey(url);
            fragment = createFragmentFromProvider(context, url, getProvider(providerKey), listener);
            if (fragment == null) {
                com.facebook.common.logging.b.a(TAG, String.format("url: %s createFragment fail with simpleUrl : %s", url, providerKey));
                fragment = createFragmentFromProvider(context, url, getProvider(MRN_PROVIDER_KEY), listener);
            }
            if (fragment == null) {
                com.facebook.common.logging.b.a(TAG, String.format("url: %s createFragment fail with mrn provider key : %s", url, MRN_PROVIDER_KEY));
                fragment = createFragmentFromProvider(context, url, getProvider(KNB_PROVIDER_KEY), listener);
            }
            if (fragment == null) {
                com.facebook.common.logging.b.a(TAG, String.format("url: %s createFragment fail with knb provider key : %s", url, KNB_PROVIDER_KEY));
                fragment = createCustomFragment(context, url);
            }
        } catch (Exception e) {
            // Any exception in the chain becomes an empty Fragment; with createCustomFragment
            // never returning null, callers never get null.
            fragment = new Fragment();
            com.facebook.common.logging.b.d(TAG, String.format("url: %s createFragment error: %s", url, e.getMessage()));
            e.printStackTrace();
        }
        return fragment;
    }

    @NonNull
    private static Fragment createCustomFragment(Context context, String url) {
        Uri uri = Uri.parse(url);
        Bundle arg = new Bundle();
        String fragmentName = uri.getQueryParameter(FRAGMENT_NAME_KEY);

        // Only the exact string "true" turns on query copying.
        boolean parseQueryArg = "true".equals(uri.getQueryParameter(PARSE_QUERY_ARG_KEY));
        if (parseQueryArg) {
            // Every query parameter becomes a String argument, including fragmentName and
            // parseQueryArg themselves; for a repeated name only the first value is kept.
            for (String param : uri.getQueryParameterNames()) {
                arg.putString(param, uri.getQueryParameter(param));
            }
        } else {
            arg.putString(URL_KEY, url);
        }

        com.facebook.common.logging.b.a(TAG, "createCustomFragment fragmentName:" + fragmentName);

        try {
            // A missing fragmentName, or a class that cannot be instantiated, yields a plain empty
            // Fragment.
            return !TextUtils.isEmpty(fragmentName)
                    ? Fragment.instantiate(context, fragmentName, arg)
                    : new Fragment();
        } catch (Exception e) {
            com.facebook.common.logging.b.d(TAG, String.format("url: %s createCustomFragment error: %s", uri, e.getMessage()));
            return new Fragment();
        }
    }

    // Hands out even ids, wrapping back to 2 after 0x00FFFFFF
    public static int nextId() {
        int id;
        do {
            id = idCounter.get();
            int next = id + 2;
            // Example: at 0x00FFFFFE the next value would be 0x01000000, so the counter resets to
            // 2 while 0x00FFFFFE is still returned.
            if (next > 0x00FFFFFF) {
                next = 2;
            }
            // compareAndSet fails if another thread advanced the counter meanwhile; the loop then
            // rereads, so two concurrent callers never take the same value.
            if (idCounter.compareAndSet(id, next)) {
                break;
            }
        } while (true);
        return id;
    }
}
