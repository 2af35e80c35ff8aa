/*
 * Holds the string keys for login events: two business keys, a module name, success and failure
 * event names, and four failure reasons. The static block runs only a Paladin.record call.
 */
package com.sankuai.meituan.waimaib.account;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LoginEventKeys {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String KEY_BUSINESS_ORDER = "business_order";
    public static final String KEY_BUSINESS_POI = "business_poi";

    public static final String MODULE_ELOGIN = "module_elogin";
    public static final String LOGIN_SUCCESS = "login_success";
    public static final String LOGIN_FAIL = "login_fail";

    /**
     * These four keys split LOGIN_FAIL into finer reasons, and their values all start with the
     * LOGIN_FAIL value.
     */
    public static final String LOGIN_FAIL_CODE_WRONG = "login_fail_code_wrong";
    public static final String LOGIN_FAIL_RETRY = "login_fail_try_agian";
    public static final String LOGIN_FAIL_NO_EXCEPTION = "login_fail_no_exception";
    public static final String LOGIN_FAIL_OTHERS = "login_fail_others";

    static {
        Paladin.record(-466850422693076936L);
    }
}
