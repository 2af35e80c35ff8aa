/*
 * Lists the string keys under which events and durations are reported, and each value is its
 * constant's name in lower case. They are compile-time constants, so each is copied into every
 * class that uses it when that class is compiled.
 */
package com.meituan.pin.loader.impl.report;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ReportKeys {
    /**
     * The order of declarations carries no meaning in Java, so a new key can go anywhere in the
     * list.
     */
    public static final String KEY_CHECK_DURATION = "key_check_duration";
    public static final String KEY_CHECK_TIMES = "key_check_times";
    public static final String KEY_DATA_EMPTY = "key_data_empty";
    public static final String KEY_DOWNLOAD_ERROR = "key_download_error";
    public static final String KEY_DOWNLOAD_SUCCESS_RES_EMPTY = "key_download_success_res_empty";
    public static final String KEY_DOWNLOAD_TIMEOUT = "key_download_timeout";
    public static final String KEY_IO_ERROR = "key_io_error";
    public static final String KEY_INTERNAL_CHECK = "key_internal_check";
    public static final String KEY_LOAD_ERROR = "key_load_error";
    public static final String KEY_LOAD_ERROR_DOWNLOAD = "key_load_error_download";
    public static final String KEY_LOAD_ERROR_LOCAL = "key_load_error_local";
    public static final String KEY_LOAD_SUCCESS = "key_load_success";
    public static final String KEY_LOCAL_NO_RISK_RES = "key_local_no_risk_res";
    public static final String KEY_RENAME_ERROR_ZIP = "key_rename_error_zip";
    public static final String KEY_RENAME_UNZIP_ERROR = "key_rename_unzip_error";
    public static final String KEY_RETRY_HTTP = "key_retry_http";
    public static final String KEY_SO_DOWNLOAD_DURATION = "key_so_download_duration";
    public static final String KEY_SO_LOAD_DURATION = "key_so_load_duration";
    public static final String KEY_SO_LOAD_ERREO = "key_so_load_erreo";
    public static final String KEY_SO_UNZIP_DURATION = "key_so_unzip_duration";
    public static final String KEY_UNZIP_EXCEPTION = "key_unzip_exception";
    public static final String KEY_UNZIP_FAILED = "key_unzip_failed";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each key string identifies what a report is filed under, so no two constants may share a
     * value; every value here, including those below changeQuickRedirect, is distinct.
     */
    public static final String KEY_ALL_SUCCESS = "key_all_success";
    public static final String KEY_ALL_ERROR = "key_all_error";
    public static final String KEY_RISK_ERROR = "key_risk_error";
    public static final String KEY_RISK_INFO_EMPTY_ERROR = "key_risk_info_empty_error";
    public static final String KEY_RISK_ERROR_LOCAL_CHECK = "key_risk_error_local_check";
    public static final String KEY_RE_DOWNLOAD = "key_re_download";

    static {
        Paladin.record(-3333773224995936060L);
    }
}
