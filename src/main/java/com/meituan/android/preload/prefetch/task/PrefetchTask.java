/*
 * Runs the prefetch requests configured for one page URI. hasValidItems must run first: it refills
 * validItems from config.dataUrls, keeping items that have a url and key and whose login and
 * app-version conditions hold, and execute only iterates that list. execute collects cookie pairs
 * and common params, then for each item prefetchItem builds the absolute URL, params and Cookie
 * header, resolveParams fills "$" placeholders, and sendRequest registers a PrefetchResult with
 * PrefetchCenter and subscribes to the Retrofit call. The static subscriptions map is shared by
 * every task and keeps at most one subscription per item key.
 */
package com.meituan.android.preload.prefetch.task;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.preload.base.PreloadBase;
import com.meituan.android.preload.prefetch.PrefetchCenter;
import com.meituan.android.preload.prefetch.PrefetchConfig2;
import com.meituan.android.preload.prefetch.PrefetchConfig2.DataUrl;
import com.meituan.android.preload.util.CommonParams;
import com.meituan.android.preload.util.MetricReporter;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.metrics.util.thread.SafeRunnable;
import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.User;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.common.utils.VersionUtils;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class PrefetchTask extends SafeRunnable {

    @NonNull
    public Uri uri;
    public PrefetchApi api;
    public List<DataUrl> validItems;
    public PrefetchConfig2 config;
    /**
     * Static, so a request started by any task for a key cancels the earlier one for that key
     * through replaceSubscription.
     */
    public static final Map<String, Subscription> subscriptions = new ConcurrentHashMap<>();

    static {
        Paladin.record(-6409613625796859319L);
    }

    public PrefetchTask(@NonNull Uri uri, PrefetchConfig2 config) {
        // A copy-on-write list lets execute iterate while hasValidItems clears and refills it
        // without a ConcurrentModificationException.
        validItems = new CopyOnWriteArrayList<>();
        this.uri = uri;
        this.config = config;
        this.api = PreloadBase.getInstance().getRetrofit().create(PrefetchApi.class);
    }

    public final boolean hasValidItems() {
        try {
            // Cleared first so that repeated calls do not accumulate duplicate items.
            validItems.clear();

            if (this.config != null && this.config.dataUrls != null) {
                String appVersion = AppUtil.getVersionName(ContextHolder.getContext());
                for (DataUrl item : this.config.dataUrls) {
                    // The key is required because results and subscriptions are stored under it.
                    if (item == null || TextUtils.isEmpty(item.url) || TextUtils.isEmpty(item.key)) {
                        continue;
                    }

                    User user = UserCenter.getInstance(ContextHolder.getContext()).getUser();
                    // needLogin "1" requires a current user with a non-empty token.
                    if (TextUtils.equals(item.getConditionValue("needLogin"), "1") && (user == null || TextUtils.isEmpty(user.token))) {
                        continue;
                    }

                    String minVersion = item.getConditionValue("minVersion");
                    String maxVersion = item.getConditionValue("maxVersion");
                    // Only a comparison below zero against minVersion or above zero against
                    // maxVersion excludes the item, so a version equal to either bound passes.
                    if ((minVersion != null && VersionUtils.compareVersion(appVersion, minVersion) < 0) ||
                            (maxVersion != null && VersionUtils.compareVersion(appVersion, maxVersion) > 0)) {
                        continue;
                    }

                    validItems.add(item);
                }
            }

            return !validItems.isEmpty();
        } catch (Exception e) {
            // Any exception reports no items, though validItems may already be partly filled.
            return false;
        }
    }

    private int getLimit() {
        if (config != null) {
            return Math.max(1, config.version);
        }
        return 0;
    }

    @Override
    public final void execute() {
        Map<String, String> commonParams = new HashMap<>();

        try {
            String cookie = null;
            // Cookie failures are swallowed so the requests still go out, possibly without
            // cookie-derived params.
            try {
                CookieManager cookieManager = CookieManager.getInstance();
                if (cookieManager != null) {
                    cookie = cookieManager.getCookie(this.uri.toString());
                    // "a=1; b=2" yields a→1 and b→2; a pair like "t=x=y" splits into three parts
                    // and is dropped.
                    String cookies[] = cookie == null ? new String[0] : cookie.split(";");
                    for (String cookieItem : cookies) {
                        if (cookieItem == null) {
                            continue;
                        }
                        String cookieParams[] = cookieItem.split("=");
                        if (cookieParams.length == 2) {
                            if (cookieParams[0] == null || cookieParams[1] == null) {
                                continue;
                            }
                            commonParams.put(cookieParams[0].trim(), cookieParams[1].trim());
                        }
                    }
                }
            } catch (Throwable e) {
            }

            try {
                // Added after the cookie pairs, so a common param overrides a cookie value with
                // the same name; CommonParams.get is the fallback when PreloadBase throws.
                commonParams.putAll(PreloadBase.getInstance().getCommonParams(this.uri));
            } catch (Exception e) {
                commonParams.putAll(CommonParams.get(this.uri));
            }

            // An exception from one item ends the loop in the outer catch, so later items are not
            // sent.
            for (DataUrl item : this.validItems) {
                prefetchItem(item, commonParams, cookie);
            }
        } catch (Exception e) {
        }
    }

    private void prefetchItem(DataUrl item, @NonNull Map<String, String> commonParams, String cookie) {
        String url = item.url;


        //转换相对路径为绝对路径
        if (!url.startsWith("http")) {
            Uri parsedUri = Uri.parse(url);
            Uri joinUri = uri.buildUpon().encodedPath(parsedUri.getEncodedPath()).encodedQuery(parsedUri.getEncodedQuery()).build();
            url = joinUri.toString();
        }

        Map<String, Object> params = new HashMap<>();
        if (item.params != null) {
            params.putAll(item.params);
        }

        // Added after the item's params, so common values win on clashing names.
        if (TextUtils.equals(item.getConditionValue("needCommonParams"), "1")) {
            params.putAll(commonParams);
        }

        /* 获取Cookie */
        if (item.headers == null) {
            // This writes into the config's DataUrl, so the header map persists and each run
            // overwrites the Cookie entry.
            item.headers = new HashMap<>();
        }

        if (!TextUtils.isEmpty(cookie)) {
            item.headers.put("Cookie", cookie);
        } else {
            //兼容cookie方式获取登录信息不可用的情况
            item.headers.put("Cookie", "token=" + UserCenter.getInstance(ContextHolder.getContext()).getToken());
        }

        // Placeholders are resolved against commonParams even when needCommonParams is off.
        params = resolveParams(params, commonParams);
        sendRequest(item, url, params);
    }


    @NonNull
    private Map<String, Object> resolveParams(@NonNull Map<String, Object> params, @NonNull Map<String, String> commonParams) {

        // Nested maps are flattened into the top level, and a "$name" string becomes
        // commonParams[name] or is dropped if that is missing or empty; "$" alone is kept
        // literally. For example, {"city":"$ci","page":1,"ext":{"u":"$uuid"}} with ci=10 and no
        // uuid gives {"city":"10","page":1}.
        Map<String, Object> paramMap = new HashMap<>();

        //替换参数占位符, 并筛选无效值
        params.forEach((key, value) -> {
            if (value instanceof Map) {
                paramMap.putAll(resolveParams((Map) value, commonParams));
            } else if (!(value instanceof String)
                    || !value.toString().startsWith("$")
                    || value.toString().length() <= 1) {
                paramMap.put(key, value);
            } else {
                final String paramKey = (String) value;
                String paramValue = CollectionUtils2.getString(commonParams, paramKey.substring(1), "");
                if (!TextUtils.isEmpty(paramValue)) {
                    paramMap.put(key, paramValue);
                }
            }
        });

        return paramMap;
    }

    /**
     * The lock is per instance, while the subscriptions map it updates is shared.
     */
    private synchronized void sendRequest(DataUrl item, String newUrl, Map<String, Object> params) {
        final String key = TextUtils.isEmpty(item.key) ? "unknown" : item.key;

        final PrefetchResult task = new PrefetchResult(uri, params);
        MetricReporter.reportPrefetchResult("WMNativePreRequestTriggered", key, task);
        // Registered before the request, so readers see "loading" until a response arrives.
        PrefetchCenter.INSTANCE.putTask(key, task);

        Observable<Response<ResponseBody>> observable = createObservable(newUrl, params, item);
        // After ten seconds without a response, the timeout routes to onError and reports a null
        // body.
        replaceSubscription(key, observable
                .timeout(10, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<ResponseBody>>() {
                    @Override
                    public final void onCompleted() {
                        // Removes the key's entry and unsubscribes it if it is still active.
                        replaceSubscription(key, null);
                    }

                    @Override
                    public final void onError(Throwable e) {
                        // A failure or timeout passes a null body for this key.
                        PrefetchCenter.INSTANCE.onResponse(key, (ResponseBody) null);
                        replaceSubscription(key, null);
                    }

                    @Override
                    public final void onNext(Response<ResponseBody> rp) {
                        PrefetchCenter.INSTANCE.onResponse(key, rp.body());
                    }
                }));
    }

    private Observable<Response<ResponseBody>> createObservable(String url, Map<String, Object> params, DataUrl item) {
        Observable<Response<ResponseBody>> observable;
        // The method match is case-sensitive, so anything other than "get" is sent as a body
        // request; item.headers is non-null here because prefetchItem created it.
        if (TextUtils.equals(item.method, "get")) {
            observable = api.get(url, item.headers, params);
        } else if (TextUtils.equals("application/json", item.headers.get("Content-Type"))) {
            observable = api.post(url, item.headers, new HashMap<>(), params);
        } else {
            observable = api.submit(url, item.headers, new HashMap<>(), params);
        }
        return observable;
    }

    /**
     * A null sub removes the entry and a non-null one replaces it; either way, a displaced
     * subscription that is still active is unsubscribed, which cancels its request.
     */
    public final void replaceSubscription(String key, Subscription sub) {
        Subscription old;
        if (sub == null) {
            old = subscriptions.remove(key);
        } else {
            old = subscriptions.put(key, sub);
        }

        if (old != null && !old.isUnsubscribed()) {
            old.unsubscribe();
        }
    }
}
