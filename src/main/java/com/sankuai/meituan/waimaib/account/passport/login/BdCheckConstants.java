package com.sankuai.meituan.waimaib.account.passport.login;

import com.sankuai.meituan.waimaib.account.passport.login.request.ELogonVerifyBDResponse;

/**
 * Answer codes of the BD check made before a login (ELogonVerifyRequestService.requestBDCheck),
 * when the "bd_check_enable" switch is on.
 */
public final class BdCheckConstants {

    /**
     * No traces of a BD (sales staff) login on this device: the login goes on.
     */
    public static final int CODE_LOGIN_SUCCESS = 0;

    /**
     * Traces of a BD login were found: msg is the notice shown before the login may go on. The
     * value is the one ELogonVerifyBDResponse.IS_BD_LOGIN gives a detected BD login.
     */
    public static final int CODE_SHOW_EXCEPTION_NOTICE = ELogonVerifyBDResponse.IS_BD_LOGIN;

    private BdCheckConstants() {
    }
}
