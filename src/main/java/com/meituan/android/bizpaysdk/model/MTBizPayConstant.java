/*
 * Gathers shared string keys, default values, cashier type names, resource load modes and error
 * codes for the payment SDK. In the shown code, the MMP bridge uses the CASHIER_KEY_* names as
 * JSON keys in its success and failure objects. It also uses CASHIER_KEY_ENV to read the
 * environment from extParams.
 */
package com.meituan.android.bizpaysdk.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class MTBizPayConstant {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String CASHIER_KEY_PAY_TOKEN = "pay_token";
    public static final String CASHIER_KEY_TRADE_NO = "trade_no";
    public static final String CASHIER_KEY_PAY_RESULT = "pay_result";
    public static final String CASHIER_KEY_CASHIER_TYPE = "cashier_type";
    public static final String CASHIER_KEY_EXTRA_DATA = "extra_data";
    public static final String CASHIER_KEY_LAST_PAY_ERROR = "last_pay_error";
    /**
     * CODE and MSG are keys inside the nested last_pay_error object, not at the top level of a
     * result.
     */
    public static final String CASHIER_KEY_LAST_PAY_ERROR_CODE = "code";
    public static final String CASHIER_KEY_LAST_PAY_ERROR_MSG = "message";
    public static final String CASHIER_KEY_PAY_TYPE = "pay_type";
    public static final String CASHIER_KEY_PAY_RESULT_CODE = "result_code";
    public static final String CASHIER_KEY_PAY_RESULT_MSG = "result_msg";
    public static final String CASHIER_KEY_SESSION_ID = "session_id";
    public static final String CASHIER_KEY_ENV = "env";
    public static final String CASHIER_KEY_NB_SHOW_NAV = "nb_show_nav";
    public static final String CASHIER_KEY_LOGIN_TYPE = "login_type";
    public static final String CASHIER_KEY_CLIENT_ID = "client_id";
    public static final String CASHIER_KEY_BIZ_VERSION = "biz_version";
    public static final String CASHIER_KEY_APP_NAME = "app_name";
    public static final String CASHIER_KEY_BIZ_NAME = "biz_name";
    public static final String CASHIER_KEY_USER_TOKEN = "biz_token";
    public static final String CASHIER_KEY_FROM_CONTAINER_TYPE = "from_container_type";
    public static final String CASHIER_KEY_SOURCE_ACTIVITY = "activity";
    public static final String CASHIER_KEY_PAY_SDK_FROM_SOURCE = "pay_cashier_sdk_source";
    public static final String CASHIER_KEY_EXT_PARAMS = "extParams";

    public static final String ACTIVITY_INTENT_NAME_PAY_SESSION_ID = "pay_session_id";
    public static final String ACTIVITY_INTENT_PAY_FROM_SOURCE = "pay_from_source";

    /**
     * The MMP bridge substitutes this for an empty pay_cashier_sdk_source, biz_name or
     * biz_version.
     */
    public static final String DEFAULT_UNKNOWN_VALUE = "unknown";
    public static final String DEFAULT_NONE_VALUE = "None";

    // 收银台资源加载方式
    public static final int B_CASHIER_RESOURCE_LOAD_ONLINE_PRIORITY = 1;
    public static final int B_CASHIER_RESOURCE_LOAD_ONLY_ONLINE = 17;
    public static final int B_CASHIER_RESOURCE_LOAD_DEFAULT_CONFIG_PRIORITY = 16;

    /**
     * The MMP bridge sends FLOATING_CASHIER when extParams has a non-empty env and
     * TRADITION_CASHIER otherwise.
     */
    public static final String TRADITION_CASHIER = "TRADITION_CASHIER";
    public static final String FLOATING_CASHIER = "FLOATING_CASHIER";

    /**
     * These nine codes take consecutive values from 401 to 409. They sit between CashierResult's
     * 400 failure code and its 500 request-error code, so the two sets do not collide.
     */
    public static final int ERROR_DEFAULT_RESULT = 401;
    public static final int ERROR_PARAM_CHECK = 402;
    public static final int ERROR_BRIDGE_CONFIG = 403;
    public static final int ERROR_VERIFY_AB = 404;
    public static final int ERROR_RECCE_INIT = 405;
    public static final int ERROR_LOAD_URL = 406;
    public static final int ERROR_SCHEME_CHECK = 407;
    public static final int ERROR_RECCE_RUNING = 408;
    public static final int ERROR_LOAD_TIMEOUT = 409;

    static {
        Paladin.record(-2249131803832863457L);
    }
}
