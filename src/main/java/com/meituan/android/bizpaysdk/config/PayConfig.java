/*
 * Groups the SDK's string and int constants: pay type identifiers, "1"/"0" flag values, step
 * names, action strings, event ids for the two event families and negative error codes. It also
 * holds three mutable static switches. Except for STEP_NAMES and EVENT_NOTIFY_ACTIONS, which reuse
 * earlier constants, the values do not depend on one another.
 */
package com.meituan.android.bizpaysdk.config;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PayConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3383382080185402770L);
    }

    public static final String PAY_TYPE_WX_H5 = "wxh5";
    public static final String PAY_TYPE_WX_WAP = "wxwappay";
    public static final String PAY_TYPE_ALIPAY_WAP = "alipaywap";
    public static final String PAY_TYPE_WX_JS = "wxjspay";
    public static final String PAY_TYPE_ALIPAY_SIMPLE = "alipaysimple";
    public static final String PAY_TYPE_WX_PAY3 = "wxpay3";

    /**
     * These are strings, not booleans; the adapter's default channel "1" and experiment tag "0"
     * use the same literals.
     */
    public static final String VALUE_YES = "1";
    public static final String VALUE_NO = "0";

    //支付步骤
    public static final String STEP_CHECK_PARAM = "step_pay_check_param";
    public static final String STEP_REQUEST_CASHIER = "step_pay_request_cashier";
    public static final String STEP_MAIN_FRAME_LOAD = "step_pay_main_frame_load";
    public static final String STEP_RESOURCE_LOAD = "step_pay_resource_load";
    public static final String STEP_API_FAIL = "step_pay_api_fail";
    public static final String STEP_FMP_LOADED = "step_pay_fmp_loaded";
    public static final String STEP_SWITCH_PAY_TYPE = "step_pay_switch_pay_type";
    public static final String STEP_GOTO_PAY = "step_pay_goto_pay";
    public static final String STEP_GOTO_JUMP_PAGE = "step_pay_goto_jump_page";
    public static final String STEP_PAY_RESULT = "step_pay_result";
    /**
     * This step and the two after it are not included in STEP_NAMES.
     */
    public static final String STEP_GOTO_BINDCARD = "step_pay_goto_bindcard";
    public static final String STEP_EXPAND_PAYLIST = "step_pay_expand_paylist";
    public static final String STEP_SCROLL_PAYLIST = "step_pay_scroll_paylist";
    /**
     * Holds the same single value as EVENT_NOTIFY_ACTION.
     */
    public static final String[] EVENT_NOTIFY_ACTIONS = {"mt_biz_pay_event_notify"};

    //结果码
    public static final int CODE_OK = 0;
    /**
     * Error codes are negative and grouped in hundreds; CODE_OK, at 0, is the only non-negative
     * code.
     */
    public static final int ERROR_CODE_MINUS_100 = -100;
    public static final int ERROR_CODE_MINUS_101 = -101;
    public static final int ERROR_CODE_MINUS_103 = -103;
    /**
     * A string action name placed among the error codes; H5_ERROR_ACTION below is its counterpart.
     */
    public static final String H5_RESULT_ACTION = "mt_biz_pay_result_from_h5";

    public static final int ERROR_CODE_MINUS_104 = -104;
    public static final int ERROR_CODE_MINUS_105 = -105;
    public static final int ERROR_CODE_MINUS_200 = -200;
    public static final int ERROR_CODE_MINUS_201 = -201;
    public static final int ERROR_CODE_MINUS_202 = -202;
    public static final int ERROR_CODE_MINUS_300 = -300;
    public static final int ERROR_CODE_MINUS_301 = -301;
    public static final int ERROR_CODE_MINUS_302 = -302;
    public static final int ERROR_CODE_MINUS_400 = -400;
    public static final int ERROR_CODE_MINUS_500 = -500;

    public static final int ERROR_CODE_MINUS_600 = -600;
    public static final int ERROR_CODE_MINUS_700 = -700;
    public static final int ERROR_CODE_MINUS_800 = -800;

    public static final int ERROR_CODE_MINUS_900 = -900;
    public static final int ERROR_CODE_MINUS_1000 = -1000;

    public static final String H5_ERROR_ACTION = "mt_biz_pay_error_from_h5";

    public static final String EVENT_NOTIFY_ACTION = "mt_biz_pay_event_notify";

    /**
     * The RECCE_ counterpart of EVENT_NOTIFY_ACTION; the RECCE_ event ids below share that prefix.
     */
    public static final String RECCE_EVENT_NOTIFY_ACTION = "recce_biz_pay_event_notify";

    //事件ID
    public static final String EVENT_API_ERROR = "API_ERROR";
    public static final String EVENT_FMP_LOADED = "FMP_LOADED";
    public static final String EVENT_SWITCH_PAY_TYPE = "SWITCH_PAY_TYPE";
    public static final String EVENT_GOTO_PAY = "GOTO_PAY";
    public static final String EVENT_PAY_RESULT = "PAY_RESULT";

    //Recce事件ID
    public static final String EVENT_RECCE_API_ERROR = "RECCE_API_ERROR";
    public static final String EVENT_RECCE_SWITCH_PAY_TYPE = "RECCE_SWITCH_PAY_TYPE";
    public static final String EVENT_RECCE_GOTO_PAY = "RECCE_GOTO_PAY";
    public static final String EVENT_RECCE_PAY_RESULT = "RECCE_PAY_RESULT";
    public static final String EVENT_RECCE_GOTO_BINDCARD = "RECCE_GOTO_BINDCARD";
    public static final String EVENT_RECCE_EXPAND_PAYLIST = "RECCE_EXPAND_PAYLIST";
    public static final String EVENT_RECCE_SCROLL_PAYLIST = "RECCE_SCROLL_PAYLIST";

    //支付方式
    public static final String PAY_TYPE_BALANCE = "balancepay";
    public static final String PAY_TYPE_QUICK_BANK = "quickbank";
    public static final String PAY_TYPE_MICRO_LOAN = "microloanpay";
    public static final String PAY_TYPE_BIZ_CREDIT = "bizcreditpay";
    public static final String PAY_TYPE_CARD = "cardpay";

    public static final String PAY_TYPE_BANK_SELECT = "bankselectpay";

    /**
     * These three switches are not final, so any code can change them at runtime. They default to
     * event and Recce reporting on and debug steps off.
     */
    public static boolean ENABLE_EVENT_REPORT = true;
    public static boolean ENABLE_RECCE_REPORT = true;
    public static boolean ENABLE_DEBUG_STEPS = false;
    /**
     * Lists ten step names in declaration order, from STEP_CHECK_PARAM to STEP_PAY_RESULT.
     */
    public static final String[] STEP_NAMES = {STEP_CHECK_PARAM, STEP_REQUEST_CASHIER, STEP_MAIN_FRAME_LOAD, STEP_RESOURCE_LOAD, STEP_API_FAIL, STEP_FMP_LOADED, STEP_SWITCH_PAY_TYPE, STEP_GOTO_PAY, STEP_GOTO_JUMP_PAGE, STEP_PAY_RESULT};
}
