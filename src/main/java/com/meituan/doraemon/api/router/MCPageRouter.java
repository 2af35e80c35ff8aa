/*
 * Turns a page routing request into a standard Uri and hands it to a page handler.
 * `RouterPageRequest.Builder.start` fills a request and calls `start` on the shared instance.
 * `start` runs `parseParameters`, which keeps a preset uri unchanged. Otherwise it sorts the path
 * into mini app, web or native, builds the uri from `APIEnviroment` prefixes, rewrites hosts
 * through `parseDebugUri` in debug mode, and fills `toMiniAppId` from the "miniappid" query.
 * Parsing writes `toType`, `path`, `uri` and `toMiniAppId` into the request before the handler
 * sees it.
 */
package com.meituan.doraemon.api.router;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.sdk.debug.MCDebug;

import java.net.URLEncoder;
import java.util.Set;

public final class MCPageRouter {
    private static final String TAG = "MCPageRouter";
    /**
     * volatile so the double-checked locking in `getInstance` never hands out a partly built
     * router.
     */
    private static volatile MCPageRouter instance;
    /**
     * Does the actual page opening; `start` returns false while this is null.
     */
    private IPageHandler mHandler;

    public static final String URI_HTTP = "http";
    public static final String URI_HTTPS = "https";

    public static final String DORAEMON_INTENT_DEBUG_REQCODE_EXIST = "debugReqCodeExist";

    /**
     * The constructor stays public, so other routers with their own handler can exist, but
     * `Builder.start` always goes through this shared one.
     */
    public static MCPageRouter getInstance() {
        if (instance == null) {
            synchronized (MCPageRouter.class) {
                if (instance == null) {
                    instance = new MCPageRouter();
                }
            }
        }
        return instance;
    }

    public MCPageRouter() {
        mHandler = new DefaultPageHandler();
    }

    /**
     * Throws `RouterException` on a null or empty path instead of returning null.
     */
    public final RouterPageRequest.Builder build(String path) {
        if (TextUtils.isEmpty(path)) {
            throw new RouterException("Parameter invalid!");
        }
        return new RouterPageRequest.Builder(path);
    }

    public final RouterPageRequest.Builder build(Uri uri) {
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            throw new RouterException("Parameter invalid!");
        }
        return new RouterPageRequest.Builder(uri);
    }

    /**
     * 路由分发
     */
    public final boolean start(RouterPageRequest request) {
        MCLog.i(TAG, "【页面路由】开始分发_" + request.path);
        // A rejected request goes no further; otherwise the handler's own result becomes the
        // return value.
        if (!parseParameters(request)) {
            MCLog.e(TAG, "参数不合法");
            return false;
        }
        MCLog.i(TAG, "【页面路由】分发完成_" + request.path);
        if (mHandler != null) {
            return mHandler.handle(request);
        }
        return false;
    }

    /**
     * 解析输入的参数,打造成标准的Uri格式
     *
     * @return 参数是否合法
     */
    private boolean parseParameters(RouterPageRequest request) {
        // A preset uri skips classification, debug host rewriting and the miniappid lookup, so
        // `toType` keeps whatever the builder set.
        if (request == null) return false;
        if (request.uri != null) return true;
        if (TextUtils.isEmpty(request.path)) return false;

        StringBuilder path = new StringBuilder();
        APIEnviroment host = APIEnviroment.getInstance();
        // The mini app prefix is the MINIAPP type name followed by '?', accepted with or without a
        // leading slash.
        String miniAppPrefix = RouterPageType.MINIAPP.name + "?";
        if (request.path.startsWith(miniAppPrefix)
                || request.path.startsWith("/" + miniAppPrefix)) {
            // 如果传的路由地址以小程序前缀开头的,认为是小程序
            request.toType = RouterPageType.MINIAPP;
            // The leading slash is stripped so that exactly one '/' is inserted between the mini
            // app prefix and the path.
            if (request.path.startsWith("/")) request.path = request.path.substring(1);
            path.append(host.getMiniPrefix());
            if (path.charAt(path.length() - 1) != '/' && !request.path.startsWith("/")) {
                path.append("/");
            }
            path.append(request.path);
        } else if (request.path.startsWith("http") || request.path.startsWith("https")) {
            // 如果传的路由地址以http或者https开头,认为是H5网页
            request.toType = RouterPageType.WEB;
            String encodePath = "";
            try {
                encodePath = URLEncoder.encode(request.path, "UTF-8");
            } catch (Throwable e) {
                MCLog.codeLog(TAG, e);
            }
            path.append(host.getH5Url());
            path.append(encodePath);
        } else {
            // 否则丢给本地
            request.toType = RouterPageType.NATIVE;
            if (!request.path.contains(":") && !request.path.startsWith(host.getNativePrefix())) {
                path.append(host.getNativePrefix());
            }
            // The length check matters when no prefix was added: a path that already has its own
            // scheme must not get a leading '/'.
            if (path.length() > 0 && path.charAt(path.length() - 1) != '/'
                    && !request.path.startsWith("/")) {
                path.append("/");
            }
            path.append(request.path);
        }
        request.uri = Uri.parse(path.toString());
        if (MCDebug.isDebug()) {
            request.uri = parseDebugUri(request.uri);
        }
        // `getQueryParameter` throws on opaque URIs such as "tel:123", hence the check; a
        // `toMiniAppId` set through the builder takes precedence.
        if (TextUtils.isEmpty(request.toMiniAppId) && !request.uri.isOpaque()) {
            // 设置toMiniAppId;
            request.toMiniAppId = request.uri.getQueryParameter("miniappid");
        }
        return true;
    }

    /**
     * 解析Debug模式下的URI
     */
    private Uri parseDebugUri(Uri srcUri) {
        // A uri without a scheme is returned unchanged.
        if (TextUtils.isEmpty(srcUri.getScheme())) {
            return srcUri;
        }

        boolean selfSchemeUri = srcUri.getScheme().startsWith("http")
                || srcUri.getScheme().startsWith("https");
        if (selfSchemeUri) {
            /**
             * 情况一：srcUri 为 http(s) 地址
             * 该情况处理方式：替换其host后,作为参数拼接到H5容器地址后
             */
            String replaceHttpUrl = MCDebug.trasferHost(1, srcUri.getHost());
            if (TextUtils.isEmpty(replaceHttpUrl)) {
                return srcUri;
            }
            // Only the first occurrence of the host text in the full address is replaced; the
            // result is encoded and appended to the H5 container URL, as in the web branch of
            // `parseParameters`.
            String newHttpUrl = srcUri.toString().replaceFirst(srcUri.getHost(), replaceHttpUrl);
            return Uri.parse(APIEnviroment.getInstance().getH5Url() +
                    URLEncoder.encode(newHttpUrl));
        } else {
            /**
             * 情况二：srcUri 为H5容器地址,其参数中带有编码后的H5地址
             * 该情况下，替换参数中H5地址的host
             */
            Set<String> querySet = null;
            String h5UrlKey = null;
            String h5UrlValue;
            String h5UrlHost;

            // The first non-empty query parameter name of the H5 container URL is taken as the key
            // that carries the embedded page address.
            Uri h5ContainerUri = Uri.parse(APIEnviroment.getInstance().getH5Url());
            querySet = h5ContainerUri.getQueryParameterNames();
            for (String itemQuery : querySet) {
                if (TextUtils.isEmpty(itemQuery)) {
                    continue;
                }
                h5UrlKey = itemQuery;
                break;
            }

            if (TextUtils.isEmpty(h5UrlKey)) {
                return srcUri;
            }

            // `getQueryParameter` decodes the value, so `h5UrlValue` is the plain embedded
            // address.
            h5UrlValue = srcUri.getQueryParameter(h5UrlKey);
            if (TextUtils.isEmpty(h5UrlValue)) {
                return srcUri;
            }
            Uri h5Url = Uri.parse(h5UrlValue);
            if (h5Url == null) {
                return srcUri;
            }
            String srcHost = h5Url.getHost();
            String replaceH5Url = MCDebug.trasferHost(1, srcHost);
            // If the mapped host equals the current one there is nothing to rewrite.
            if (TextUtils.equals(srcHost, replaceH5Url)) {
                return srcUri;
            }
            String newH5UrlValue = h5Url.toString().replaceFirst(srcHost, replaceH5Url);

            // The query is rebuilt name by name. Each name is appended once with its first value,
            // the embedded address is swapped for the rewritten one, and `appendQueryParameter`
            // encodes it again.
            Uri.Builder uriBuilder = srcUri.buildUpon();
            uriBuilder.clearQuery();
            querySet = srcUri.getQueryParameterNames();
            if (querySet != null) {
                for (String key : querySet) {
                    if (TextUtils.equals(key, h5UrlKey)) {
                        uriBuilder.appendQueryParameter(key, newH5UrlValue);
                    } else {
                        uriBuilder.appendQueryParameter(key, srcUri.getQueryParameter(key));
                    }
                }
            }
            return uriBuilder.build();
        }
    }
}
