/*
 * Collects the shared names for search report tags, metrics and parameters. It also has helpers
 * that turn a request URL into an API name and log a failed search with its parameters serialized
 * by Gson.
 */
package com.sankuai.meituan.mapsdk.internal;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sankuai.meituan.mapfoundation.logcenter.LogCenter;
import com.sankuai.meituan.mapsdk.search.core.MTMapException;

import java.util.Map;

public final class SearchReportUtils {

    public static final int ERROR_CODE = 414;

    public static final String APP_ID_KEY = "appID";

    public static final String VERSION_KEY = "version";

    public static final String STATUS_KEY = "status";

    public static final String KEY_PARAM = "key";

    public static final String API_KEY = "api";

    public static final String BIZ_STATUS_CODE_METRIC = "MMapAndroidBizStatusCode";

    public static final String UPLOAD_FLOW_METRIC = "MMapAndroidUploadFlow";

    public static final String DOWNLOAD_FLOW_METRIC = "MMapAndroidDownloadFlow";

    public static final String DITU_APP_NAME = "ditu";

    public static final String SEARCH_CID_PRIMARY = "b_ditu_zm7bwk45_mv";

    public static final String SEARCH_CID_SECONDARY = "b_ditu_ivv9sypq_mv";

    public static final String SEARCH_CID_TERTIARY = "c_ditu_4455hohn";

    public static final String SEARCH_SDK_KEY_PARAM = "search_sdk_key";

    public static final String SEARCH_SDK_API_PARAM = "search_sdk_api";

    public static final String PRODUCT_KEY_PARAM = "mapsdk_product_key";

    /**
     * Returns "" for a null URL or a URL with no path, and otherwise the path with "/v1/" removed;
     * the query is dropped, e.g. "/v1/geo?x=1" gives "geo".
     */
    public static String extractPath(String urlString) {
        if (urlString == null) {
            return "";
        }
        Uri uri = Uri.parse(urlString);
        String result = uri.getPath();
        if (result == null) {
            return "";
        }
        return result.replace("/v1/", "");
    }

    /**
     * Logs only when api is non-empty and both params and the exception are present. The
     * parameters are written as JSON by Gson alongside the exception's code and reason.
     */
    public static void logSearchError(String api, Object params, MTMapException e) {
        if (!TextUtils.isEmpty(api) && params != null && e != null) {
            String searchErrorFormat = "Search Error. api: %s, code: %s, reason: %s, params: %s";
            LogCenter.f(String.format(searchErrorFormat,
                            api,
                            e.getCode(),
                            e.getReason(),
                            new Gson().toJson(params)
                    )
            );
        }
    }


    public static void reportSearchParams(Map<String, Object> searchParams) {
    }

    public static void reportSearchWithContext(Map<String, Object> searchParams, Context context) {
    }

    public static void reportMetrics(Map<String, String> tags, Map<String, Float> metrics) {
    }

}
