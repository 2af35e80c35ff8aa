/*
 * Interceptor that takes four plain parameters (map key, platform, biz, module version) out of the
 * outgoing request's headers and puts security headers built from them in their place before
 * passing the request on. newRequestParams builds a map with those same four keys, and intercept
 * removes them again. With a map key present, buildHeaders adds a platinfo header and an X-INFO
 * header that holds app and device details encrypted under a key derived from the map key. Without
 * a map key, the four values are simply dropped.
 */
package com.sankuai.meituan.mapfoundation.starship.interceptor;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapfoundation.base.AppInfo2;
import com.sankuai.meituan.mapfoundation.security.AesEcbCipher;
import com.sankuai.meituan.mapfoundation.security.Base64Util;
import com.sankuai.meituan.mapfoundation.starship.Interceptor2;
import com.sankuai.meituan.mapfoundation.starship.Request2;
import com.sankuai.meituan.mapfoundation.starship.Response2;

import java.io.IOException;
import java.util.Map;

public final class SecurityHeaderInterceptor implements Interceptor2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These four key names are written by newRequestParams and removed by intercept.
     */
    public static final String MODULE_VERSION = "moduleVersion";

    public static final String PLATFORM = "platform";

    public static final String BIZ = "biz";

    public static final String MAP_KEY = "mapKey";


    static {
        Paladin.record(-2497243737709242150L);
    }

    public static volatile SecurityHeaderInterceptor instance = null;

    public static SecurityHeaderInterceptor getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SecurityHeaderInterceptor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ceb0fe88d1047121ec24c90bf3f72e13", 4611686018427387904L)) {
            return (SecurityHeaderInterceptor) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ceb0fe88d1047121ec24c90bf3f72e13");
        }
        // Double-checked lazy creation on the volatile field, so concurrent first calls build only
        // one instance.
        if (instance == null) {
            synchronized (SecurityHeaderInterceptor.class) {
                if (instance == null) {
                    instance = new SecurityHeaderInterceptor();
                }
            }
        }
        return instance;
    }

    @Override
    @SuppressWarnings({"ConstantConditions"})
    public Response2 intercept(Chain chain) throws IOException {
        Request2 request = chain.request();
        Map<String, String> headers = request.headers();

        // The header map is changed in place; a request with no header map is passed on untouched.
        if (headers != null) {
            // 用安全头替换请求中的 mapKey 等参数
            String mapKey = headers.remove(MAP_KEY);
            String platform = headers.remove(PLATFORM);
            String biz = headers.remove(BIZ);
            String moduleVersion = headers.remove(MODULE_VERSION);
            headers.putAll(buildHeaders(mapKey, platform, biz, moduleVersion));
        }
        return chain.proceed(request);
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> buildHeaders(String mapKey, String platform, String biz, String moduleVersion) {
        Object[] objArr = {mapKey, platform, biz, moduleVersion};
        ChangeQuickRedirect changeQuickRedirect = SecurityHeaderInterceptor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3ffe948e1192bfc0451c19664fefb618", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3ffe948e1192bfc0451c19664fefb618");
        }
        final Map<String, String> headers = new ArrayMap<>();
        // An empty or null map key gives an empty map, so intercept adds nothing and the removed
        // values are discarded.
        if (TextUtils.isEmpty(mapKey)) {
            // 未使用安全管控
            return headers;
        }


        // Null arguments are concatenated as the text null, e.g. platform "android" with a null
        // version gives platform=android&version=null&product=...
        headers.put("platinfo", "platform=" + platform + "&version=" + moduleVersion + "&product=meituan");

        StringBuilder builder = new StringBuilder();
        // The plain text is a query-string style list: timestamp in milliseconds, package name,
        // the SHA1 value from AppInfo2, then device brand, model, manufacturer, device and SDK
        // level.
        builder.append("ts=").append(System.currentTimeMillis()).append("&packageName=").append(AppInfo2.getPackageName()).append("&SHA1=").append(AppInfo2.getSignatureSha1()).append("&brand=").append(Build.BRAND) // 上报
                .append("&model=").append(Build.MODEL) // 上报
                .append("&manufacturer=").append(Build.MANUFACTURER) // 上报
                .append("&device=").append(Build.DEVICE) // 上报
                .append("&sdkInt=").append(Build.VERSION.SDK_INT); // 上报

        // biz is appended only when non-empty, and when present it is the last field.
        if (!TextUtils.isEmpty(biz)) {
            builder.append("&biz=").append(biz); // 上报
        }

        // The key comes from the map key, and the text holds the current timestamp, so the X-INFO
        // value changes from call to call.
        String secret = Base64Util.deriveKey(mapKey);
        headers.put("X-INFO", AesEcbCipher.encrypt(builder.toString(), secret));

        return headers;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> newRequestParams(String mapKey, String platform, String biz, String moduleVersion) {
        Object[] objArr = {mapKey, platform, biz, moduleVersion};
        ChangeQuickRedirect changeQuickRedirect = SecurityHeaderInterceptor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "6f87daa0497ab1acf7d21eaf75782d47", 4611686018427387904L)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "6f87daa0497ab1acf7d21eaf75782d47");
        }
        // Null arguments are stored as null values under their keys.
        Map<String, Object> headers = new ArrayMap<>();
        headers.put(MAP_KEY, mapKey);
        headers.put(PLATFORM, platform);
        headers.put(BIZ, biz);
        headers.put(MODULE_VERSION, moduleVersion);
        return headers;
    }
}
