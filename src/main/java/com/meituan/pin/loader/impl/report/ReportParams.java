/*
 * Lists parameter and tag names for reports. MetricReporter uses UUID as a tag key and writes the
 * literal "versionName", the same text as VERSION_NAME, for the version tag. SO_NAME and
 * VERSION_NAME are camelCase while the others are snake_case, so each value has to be matched
 * exactly.
 */
package com.meituan.pin.loader.impl.report;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ReportParams {
    public static final String ERROR_MSG = "error_msg";
    public static final String HTTP_DOWNLOAD_SO = "http_download_so";
    public static final String HTTP_IS_SUCCESS = "http_is_success";
    public static final String HTTP_RETRY = "http_retry";
    public static final String HTTP_URL = "http_url";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String NETWORK = "network";
    public static final String RETRY_COUNT = "retry_count";
    public static final String SOURCE = "source";
    public static final String SO_NAME = "soName";
    public static final String UUID = "uuid";
    public static final String VERSION_NAME = "versionName";

    static {
        Paladin.record(-5744170906465863822L);
    }
}
