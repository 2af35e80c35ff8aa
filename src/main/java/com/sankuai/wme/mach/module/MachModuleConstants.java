/*
 * String keys and values shared with WMBMachNativeModule: bridge method names, the local broadcast
 * action, HTTP method names, and JSON keys read from JS parameters or written into result maps.
 * KEY_DATA and KEY_RESPONSE_DATA share the value "data". The first is read from the request as
 * POST form fields, and the second is written into results.
 */
package com.sankuai.wme.mach.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MachModuleConstants {
    public static final String METHOD_REQUEST = "request";
    public static final String METHOD_REFRESH_UI_BY_POI_AD_MACH_HOME = "refreshUIByPoiADMachHome";
    public static final String ACTION_REFRESH_UI = "refreshUI";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String METHOD_RECOVERY_AD_POI_TAB = "recoveryAdPoiTab";
    public static final String HTTP_GET = "GET";
    public static final String HTTP_POST = "POST";
    public static final String KEY_METHOD = "method";
    public static final String KEY_PARAMS = "params";
    public static final String KEY_URL = "url";

    public static final String KEY_DATA = "data";
    public static final String KEY_STATUS = "status";
    public static final String KEY_RESPONSE_DATA = "data";
    public static final String KEY_MSG = "msg";

    public static final String KEY_CODE = "code";

    static {
        Paladin.record(-1012893211351403622L);
    }
}
