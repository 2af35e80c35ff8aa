/*
 * Web resource interceptor that answers requests from the offline package cache. match returns
 * null when OfflineConstants.enabled is false; otherwise it records the interception, fills in a
 * missing union id, asks ResponseFactory for a file-backed response, and wraps a hit as a CACHE
 * MimeTypeInputStream. For .js, .woff and .css keys it adds Access-Control-Allow-Origin: * to the
 * response; below Lollipop it drops such responses instead, because response headers cannot be set
 * there.
 */
package com.meituan.android.offline.interceptor;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.sharkpush.SharkPush;
import com.dianping.titans.cache.ICachedResourceHandler;
import com.dianping.titans.cache.MimeTypeInputStream;
import com.meituan.android.offline.OfflineLog;
import com.meituan.android.offline.base.OfflineConstants;
import com.meituan.android.offline.stat.OfflineTrafficReporter;
import com.meituan.android.offline.utils.IoUtils;
import com.meituan.android.offline.utils.OfflineEnv;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class OfflineResourceHandler implements ICachedResourceHandler {
    public static final String TRAFFIC_GROUP = "ab_a_group_offlinep_traffic";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String cacheDirPath;

    static {
        Paladin.record(-170030691281415099L);
        cacheDirPath = null;
    }


    /**
     * Returns null on a miss or when the feature is off; a hit hands over the cached file's
     * stream, its MIME type and the response itself.
     */
    @Override
    public final MimeTypeInputStream match(Context context, String httpMethod, String url) {
        Object[] objArr = {context, httpMethod, url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        MimeTypeInputStream mimeTypeInputStream = null;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d95cf565ab4a41e4c9d07b51722d3a24", 4611686018427387904L)) {
            return (MimeTypeInputStream) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d95cf565ab4a41e4c9d07b51722d3a24");
        } else if (!OfflineConstants.enabled) {
            return null;
        } else {
            // Each request counts as intercepted here, before the cache is checked, so the count
            // includes misses; hits are reported separately below.
            OfflineTrafficReporter.reportInterceptedRequest(url, context);
            OfflineEnv offlineEnv = OfflineEnv.getInstance(context);
            // 尚未取得unionid时补取，并同步给SharkPush
            if (offlineEnv.unionIdSyncEnabled && TextUtils.isEmpty(offlineEnv.unionId)) {
                // If the fetched id is still empty, the condition holds again on the next call and
                // the fetch repeats.
                offlineEnv.unionId = NVGlobal.unionid();
                SharkPush.updateUnionid(offlineEnv.unionId);
            }
            WebResourceResponse createResponse = ResponseFactory.createResponse(url);

            // 对js, css, woff 增加 响应头 Access-Control-Allow-Origin: *
            String cacheKey = OfflineResourceCache.toCacheKey(url);
            // The endings are checked on the cache key rather than on the raw url, and only when a
            // response was created.
            if ((cacheKey.endsWith(".js") || cacheKey.endsWith(".woff") || cacheKey.endsWith(".css")) && null != createResponse) {
                Map<String, String> responseHeaders = new HashMap<>();
                responseHeaders.put("Access-Control-Allow-Origin", "*");
                // WebResourceResponse.setResponseHeaders exists only from API 21 (Lollipop).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    createResponse.setResponseHeaders(responseHeaders);
                } else {
                    OfflineLog.log("api level " + Build.VERSION.SDK_INT + "is not supported in this url extenstion case.");
                    // Closes the file stream opened by ResponseFactory before the response is
                    // dropped, so this miss leaves no file handle open.
                    IoUtils.close(createResponse.getData());
                    createResponse = null;
                }
            }

            if (createResponse == null) {
                OfflineLog.log("url: " + url + "\tlocal cache is missing.");
            } else {
                OfflineLog.log("url: " + url + "\tlocal cache is hit");
                OfflineTrafficReporter.reportWebRequestHit(url, context);
                // The wrapper carries the response's own stream and MIME type along with the
                // response, marked as CACHE.
                mimeTypeInputStream = new MimeTypeInputStream(createResponse.getMimeType(), createResponse.getData(), MimeTypeInputStream.Type.CACHE, createResponse);
            }
            return mimeTypeInputStream;
        }

    }


    /**
     * Empty; this handler does not initialise MimeTypeMap2, so MIME lookups depend on init2 having
     * been called on it.
     */
    @Override
    public final void init(Context context) {

    }
}
