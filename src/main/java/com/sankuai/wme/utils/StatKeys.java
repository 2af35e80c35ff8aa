/*
 * Groups string keys by area: preference save and get results, crash handling, CIPS storage calls,
 * routing failures, webview location results and basic functions. Each is a compile-time constant,
 * so code using it gets the literal copied in when compiled. A changed value reaches other modules
 * only after they are recompiled too.
 */
package com.sankuai.wme.utils;

import com.meituan.android.paladin.Paladin;

/**
 * 统计相关key
 */

public final class StatKeys {
    static {
        Paladin.record(-323978639676204077L);
    }

    /**
     * The string value, not the field name, is what any consumer sees. Renaming a field is
     * harmless, but editing a value changes the key itself.
     */
    public static final String MODULES_SP_SAVE = "modules_sp_save";
    public static final String MODULES_SP_GET = "modules_sp_get";
    public static final String MODULES_SP_APPLY = "modules_sp_apply";
    public static final String SP_SAVE_SUCCESS = "sp_save_success";
    public static final String SP_SAVE_FAIL = "sp_save_fail";
    public static final String SP_GET_SUCCESS = "sp_get_success";
    public static final String SP_GET_FAIL = "sp_get_fail";

    public static final String DEFAULT_TAG = "default";

    public static final String CRASH_PROTECTED = "crash_protected";
    public static final String CRASH_RELAUNCH_SUCCESS = "crash_relaunch_success";//crash恢复成功
    public static final String CRASH_EXIT = "crash_exit";
    public static final String CRASH_COUNT_PREFIX = "crash_count_"; // crash计数key前缀

    /**
     * The CIPS keys name one operation each: get and set once per value type (string, int, long,
     * float, boolean), plus get-all, adapter get, remove, contains and clear.
     */
    public static final String BUSINESS_BASIC_CIPS = "business_basic_cips";
    public static final String MODULES_CIPS_GET = "modules_cips_get";
    public static final String MODULES_CIPS_ADAPTER_GET = "modules_cips_adapter_get";
    public static final String MODULES_CIPS_GET_ALL = "modules_cips_get_all";
    public static final String MODULES_CIPS_GET_STRING = "modules_cips_get_string";
    public static final String MODULES_CIPS_GET_INT = "modules_cips_get_int";
    public static final String MODULES_CIPS_GET_LONG = "modules_cips_get_long";
    public static final String MODULES_CIPS_GET_FLOAT = "modules_cips_get_float";
    public static final String MODULES_CIPS_GET_BOOLEAN = "modules_cips_get_boolean";
    public static final String MODULES_CIPS_SET_STRING = "modules_cips_set_string";
    public static final String MODULES_CIPS_SET_INT = "modules_cips_set_int";
    public static final String MODULES_CIPS_SET_LONG = "modules_cips_set_long";
    public static final String MODULES_CIPS_SET_FLOAT = "modules_cips_set_float";
    public static final String MODULES_CIPS_SET_BOOLEAN = "modules_cips_set_boolean";
    public static final String MODULES_CIPS_REMOVE = "modules_cips_remove";
    public static final String MODULES_CIPS_CONTAINS = "modules_cips_contains";
    public static final String MODULES_CIPS_CLEAR = "modules_cips_clear";
    public static final String SP_CIPS_GET_FAIL = "sp_cips_get_fail";
    public static final String SP_CIPS_GET_SUCCESS = "sp_cips_get_success";

    public static final String MODULE_WM_ROUTER = "module_wm_router";
    public static final String TYPE_WM_ROUTER_FAIL = "TYPE_WM_ROUTER_FAIL"; //路由失败统计

    //webview 定位统计
    public static final String MODULES_WEBVIEW_LOCATION = "modules_webview_location";
    /**
     * Unlike most keys here, the TYPE_ values are upper case and spelled the same as their field
     * names.
     */
    public static final String TYPE_LOCATION_SUCCESS = "TYPE_LOCATION_SUCCESS";
    public static final String TYPE_LOCATION_FAILED = "TYPE_LOCATION_FAILED";

    //基础功能
    public static final String BUSINESS_BASIC_FUNCTION = "business_basic_function";
    //基础功能
    public static final String BUSINESS_BASIC_FUNCTION2 = "business_basic_function2";

}
