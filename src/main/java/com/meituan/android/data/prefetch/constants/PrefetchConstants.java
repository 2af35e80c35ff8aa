/*
 * Shared string constants for the prefetch SDK: its name, the keys that tag a prefetch's identity,
 * URLs, config id, status and error code, one error code value, and the names of the fetch start,
 * success and error events.
 */
package com.meituan.android.data.prefetch.constants;

import com.meituan.android.paladin.Paladin;

public final class PrefetchConstants {

    static {
        Paladin.record(-6069826100373593814L);
    }

    // Prefetch Sdk Name
    public static final String PREFETCH_SDK_NAME = "prefetchSDK";

    //极速预请求标签
    public static final String PREFETCH_KEY = "prefetch_key";
    public static final String MAIN_URL= "prefetch_mainUrl";
    public static final String REQUEST_URL= "prefetch_requestUrl";
    public static final String CONFIG_ID = "prefetch_configId";
    public static final String STATUS = "prefetch_status";
    public static final String ERROR_CODE = "prefetch_error_code";

    //错误码
    public static final String ERROR_CODE_VALUE = "280016";

    //事件
    public static final String FETCH_START_EVENT = "mt.prefetch.url.fetch.start";
    public static final String FETCH_SUCCESS_EVENT = "mt.prefetch.url.fetch.success";
    public static final String FETCH_ERROR_EVENT = "mt.prefetch.url.fetch.error";
}
