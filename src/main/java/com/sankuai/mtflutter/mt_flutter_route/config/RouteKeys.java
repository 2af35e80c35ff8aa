/*
 * Collects the string keys used in route maps and intent extras, string codes for cancelled,
 * invalid-params, not-found and engine-failure outcomes, and fallback page names.
 */
package com.sankuai.mtflutter.mt_flutter_route.config;

import com.meituan.android.paladin.Paladin;

public final class RouteKeys {

    static {
        Paladin.record(-7327760590877054553L);
    }

    public static final String KEY_NAME = "name";
    public static final String KEY_ANIMATED = "animated";
    public static final String KEY_PAGE_ID = "pageId";
    public static final String KEY_PARAMS = "params";
    public static final String KEY_RESULT_CODE = "resultCode";
    public static final String KEY_RESULT_DATA = "resultData";
    public static final String KEY_URL = "url";

    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_DATA = "data";
    public static final String KEY_CODE = "code";
    /**
     * KEY_REQUEST_CODE and KEY_DATA are the extras that openRoute and the activity Builder put on
     * launch intents, while KEY_RESULT_DATA is read back in onActivityResult.
     */
    public static final String KEY_REQUEST_CODE = "requestCode";
    public static final String KEY_TIME_STAMP = "timeStamp";

    public static final String CODE_CANCELLED = "-2";
    public static final String CODE_INVALID_PARAMS = "-3";
    public static final String CODE_NOT_FOUND = "-4";
    public static final String CODE_ENGINE_FAILED = "-5";
    /**
     * CODE_UNSET is an int, unlike the string codes above, so it cannot be compared with them
     * directly.
     */
    public static final int CODE_UNSET = -1;

    public static final String UNKNOWN_PAGE_NAME = "Unknown Page";
    public static final String EMPTY_NAME = "";
}
