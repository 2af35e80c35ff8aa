/*
 * Collects string constants used as event names, grouped into run-phase start and end pairs,
 * display and error events, offline and native-library loading events, and page lifecycle events.
 */
package com.meituan.android.recce.logger;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LogEventNames {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1671301966426915649L);
    }

    /**
     * Each start name pairs with an end name of the same stem, e.g. recce_run_biz_start and
     * recce_run_biz_end; RUN_DESTROY has no partner.
     */
    public static final String RUN_START = "recce_run_start";
    public static final String RUN_END = "recce_run_end";
    public static final String LOAD_SO_START = "recce_load_so_start";
    public static final String LOAD_SO_END = "recce_load_so_end";
    public static final String RUN_FOUNDATION_START = "recce_run_foundation_start";
    public static final String RUN_FOUNDATION_END = "recce_run_foundation_end";
    public static final String RUN_BIZ_START = "recce_run_biz_start";
    public static final String RUN_BIZ_END = "recce_run_biz_end";
    public static final String RUN_BIZ_WASM_START = "recce_run_biz_wasm_start";
    public static final String RUN_BIZ_WASM_END = "recce_run_biz_wasm_end";
    public static final String RUN_DESTROY = "recce_run_destroy";

    /**
     * In this group, names ending in _error mark failures; SHOW, SHOW_END and
     * OFFLINE_FILE_AVAILABLE_CHECK do not.
     */
    public static final String SHOW = "recce_show";
    public static final String SHOW_END = "recce_show_end";
    public static final String WASM_ERROR = "recce_wasm_error";
    public static final String JS_ERROR = "recce_js_error";
    public static final String HOST_ERROR = "recce_host_error";
    public static final String PLATFORM_ERROR = "recce_platform_error";
    public static final String PLATFORM_TTI_ERROR = "recce_platform_tti_error";
    public static final String OFFLINE_FILE_AVAILABLE_CHECK = "recce_offline_file_available_check";
    public static final String OFFLINE_FILE_DOWNLOAD_ERROR = "recce_offline_file_download_error";

    public static final String SO_LOAD = "recce_so_load";
    public static final String OFFLINE_LOAD = "recce_offline_load";

    /**
     * These carry a bus_ prefix instead of recce_, so filtering on the recce_ prefix misses them.
     */
    public static final String BUS_KERNAL_NATIVE_START = "bus_kernal_native_start";
    public static final String BUS_KERNAL_NATIVE_END = "bus_kernal_native_end";

    /**
     * Lifecycle names are bare words with no prefix, and ON_BACK_PRESSED is camel case, unlike the
     * snake case used above.
     */
    public static final String APPEAR = "appear";
    public static final String DISAPPEAR = "disappear";
    public static final String FOREGROUND = "foreground";
    public static final String BACKGROUND = "background";
    public static final String ON_BACK_PRESSED = "onBackPressed";
}
