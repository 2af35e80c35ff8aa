/*
 * Looks up and caches, per bundle name, the isInner flag from a remote bundle configuration.
 * queryInnerFlag answers from the static innerFlags map when a value is cached. Otherwise
 * fetchBundleConfig sends environment details and the bundle name as query parameters through
 * buildConfigRequest, BundleConfigCallback relays the body, and MMPBundleResponse parses it. Only
 * a flag found for a matching appid is stored. A bundle absent from the response, or a failed
 * request, yields false without caching, so the next query fetches again. All members are static
 * and share innerFlags.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mmp.data;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.utils.ac;
import com.meituan.msc.dev.devtools.debugger.utils.VersionUtils;
import com.meituan.mmp.main.MMPEnvHelper;
import com.meituan.mmp.main.j;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.n;

import java.util.HashMap;
import java.util.Map;

public final class BundleInfoManager {
    public static final String TAG_NAME = "MMPBundleInfoManager";
    public static ChangeQuickRedirect changeQuickRedirect;

    // inner flags
    public static HashMap<String, Boolean> innerFlags;

    static {
        Paladin.record(5524826556389286259L);
        innerFlags = new HashMap<>();
    }

    /**
     * Returns the live map, typed as a raw HashMap, rather than a copy. Anything a caller writes
     * into it changes what queryInnerFlag reports.
     */
    public static HashMap getInnerFlags() {
        return innerFlags;
    }


    /**
     * 按需读取指定bundle的isInner字段
     *
     * @param context    上下文，用于构建网络请求
     * @param bundleName bundle名称
     * @param callback   查询结果回调函数
     */
    public static void queryInnerFlag(Context context, final String bundleName, final BundleFlagCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, bundleName, callback}, null, changeQuickRedirect, true, "5e4dfac4da4e9c9dfefc33f5e3ea39f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, bundleName, callback}, null, changeQuickRedirect, true, "5e4dfac4da4e9c9dfefc33f5e3ea39f4");
            return;
        }
        // A key present with a null value counts as not cached and triggers a fetch. On a cache
        // hit the callback runs synchronously; otherwise it runs later from the request result.
        if (innerFlags.containsKey(bundleName) && innerFlags.get(bundleName) != null) {
            callback.onResult(innerFlags.get(bundleName));
        } else {
            fetchBundleConfig(context, bundleName, new BundleConfigListener() {
                @Override
                public void onSuccess(String resp) {
                    // An empty body skips parsing. The lookup below then answers from whatever the
                    // map holds for this name, which is false when the name is absent.
                    if (!TextUtils.isEmpty(resp)) {
                        MMPBundleResponse bundleInfo = new MMPBundleResponse(resp);
                        // bundleModels is null when the body was empty and may be empty when
                        // parsing failed, so both cases are checked.
                        if (bundleInfo.bundleModels != null && bundleInfo.bundleModels.size() > 0) {
                            for (MMPBundleResponse.MMPBundleModel model : bundleInfo.bundleModels) {
                                // The first model whose appid equals the requested name wins, and
                                // break ignores later duplicates. Example: with bundles whose
                                // appids are "a" and "b", a query for "b" stores b's isInner.
                                if (bundleName.equals(model.appid)) {
                                    getInnerFlags().put(bundleName, model.isInner);
                                    break;
                                }
                            }
                        }
                    }
                    // A name that matched no model answers false and stays uncached, so it will be
                    // fetched again next time.
                    if (innerFlags.containsKey(bundleName)) {
                        callback.onResult(innerFlags.get(bundleName));
                    } else {
                        callback.onResult(false);
                    }
                }

                @Override
                public void onFailure(String error, Exception e) {
                    if (PatchProxy.isSupport(new Object[]{error, e}, this, changeQuickRedirect, false, "93cc35434d3963045ab20d2a41972174", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{error, e}, this, changeQuickRedirect, false, "93cc35434d3963045ab20d2a41972174");
                        return;
                    }
                    // treated as not inner by default
                    callback.onResult(false);
                }
            });
        }
    }


    private static void fetchBundleConfig(final Context context, String bundleName, final BundleConfigListener callback) {
        if (PatchProxy.isSupport(new Object[]{context, bundleName, callback}, null, changeQuickRedirect, true, "097fcd2a6452ee1a5a538ded7df5adcf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, bundleName, callback}, null, changeQuickRedirect, true, "097fcd2a6452ee1a5a538ded7df5adcf");
            return;
        }
        // platform is fixed to "Android" and ci to "0". appVersion is the version name converted
        // by VersionUtils.parseVersionCode and sent as a decimal string, while appVersionName
        // sends the name itself.
        Map<String, String> params = new HashMap<>();
        params.put("appVersion", String.valueOf(VersionUtils.parseVersionCode(MMPEnvHelper.getEnvInfo().getAppVersionName())));
        params.put("appVersionName", MMPEnvHelper.getEnvInfo().getAppVersionName());
        params.put("app", MMPEnvHelper.getEnvInfo().getAppName());
        params.put("platform", "Android");
        params.put("uuid", MMPEnvHelper.getEnvInfo().getUUID());
        params.put("ci", "0");
        params.put("channel", MMPEnvHelper.getEnvInfo().getChannel());
        params.put("bundleName", bundleName);
        // The path is "config/xcx/v2" on the config host. The result reaches the listener through
        // BundleConfigCallback.
        n req = buildConfigRequest(context, "https://config-host.example", "config/xcx/v2", params);
        req.enqueue(new BundleConfigCallback(callback));
    }

    /**
     * 构建bundle配置请求
     *
     * @param context 上下文
     * @param host    请求Host
     * @param appKey  请求路径
     * @param params  Http Query参数
     * @return 请求实体
     */
    private static n buildConfigRequest(Context context, String host, String appKey, Map<String, String> params) {
        if (PatchProxy.isSupport(new Object[]{context, host, appKey, params}, null, changeQuickRedirect, true, "01b469214d9201619749c7d601afe08a", 4611686018427387904L)) {
            return (n) PatchProxy.accessDispatch(new Object[]{context, host, appKey, params}, null, changeQuickRedirect, true, "01b469214d9201619749c7d601afe08a");
        }
        // appendEncodedPath adds appKey without re-encoding it, so the slashes in "config/xcx/v2"
        // stay path separators.
        Uri.Builder builder = Uri.parse(host).buildUpon().appendEncodedPath(appKey);
        if (params != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey(), value = entry.getValue();
                // Entries with a null key or value are skipped; for example, if getChannel()
                // returns null, the channel parameter is simply absent. Parameter order follows
                // HashMap iteration and is not fixed.
                if (key != null && value != null) {
                    // appendQueryParameter percent-encodes both the key and the value.
                    builder.appendQueryParameter(key, value);
                }
            }
        }
        String url = builder.build().toString();
        n request = new n(j.a(),
                ac.c.a(false));
        // The request for the built URL is stored on the returned object, which fetchBundleConfig
        // then enqueues.
        request.f = new Request.Builder().url(url).build();
        return request;
    }
}
