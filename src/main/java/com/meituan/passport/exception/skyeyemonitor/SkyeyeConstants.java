/*
 * Holds the string keys that the skyeye monitors pass as business name and event category.
 * bizPassport is the business name for every monitor shown, and each module monitor returns one of
 * the category keys from its getEventCategory. Most values are lower snake case, but oneKeyModule,
 * changeLogin and the two changeLogin ticket keys use camel case, and oneKeyModule's value differs
 * from its field name. Values must therefore be copied exactly and never derived from field names.
 */
package com.meituan.passport.exception.skyeyemonitor;

import android.support.annotation.RestrictTo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Lint flags any use of this class from outside the same library group.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class SkyeyeConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String getOtherLoginType = "get_other_login_type";
    public static final String faceVerification = "face_verification";
    public static final String popOperatorLoginDialog = "pop_operator_login_dialog";
    public static final String secondVerification = "second_verification";
    public static final String identifyVerification = "identify_verification";
    public static final String identifyVerificationHit = "identify_verification_hit";
    public static final String oauthBindThird = "oauth_bind_third";
    public static final String firstYodaVerify = "first_yoda_verify";
    public static final String secondYodaVerify = "second_yoda_verify";
    public static final String changePortrait = "change_portrait";
    public static final String faceLoginApply = "face_login_apply";
    public static final String faceLogin = "face_login";
    public static final String wxLoginOauth = "wx_login_oauth";
    public static final String qqLoginOauth = "qq_login_oauth";
    public static final String thirdLoginUnbindedGetMobile = "third_login_unbinded_get_mobile";
    public static final String wxLoginUnbindedOnekey = "wx_login_unbinded_onekey";
    public static final String qqLoginUnbindedOnekey = "qq_login_unbinded_onekey";

    /**
     * Fallback category in OauthBindedMonitor when the oauth type is neither tencent nor weixin.
     */
    public static final String oauthLoginBinded = "oauth_login_binded";
    /**
     * Fallback category in OauthUnbindedMonitor, chosen the same way as the bound case.
     */
    public static final String oauthLoginUnbinded = "oauth_login_unbinded";
    public static final String dynamicLogin = "dynamic_login";
    public static final String chinamobileLogin = "chinamobile_login";
    public static final String chinatelecomLogin = "chinatelecom_login";
    public static final String newchinaunicomLogin = "newchinaunicom_login";
    public static final String recommendLogin = "recommend_login";

    public static final String loginProcess = "login_process";
    public static final String chinamobileLoginGetMobile = "chinamobile_login_get_mobile";
    public static final String chinatelecomLoginGetMobile = "chinatelecom_login_get_mobile";
    public static final String newchinaunicomLoginGetMobile = "newchinaunicom_login_get_mobile";
    public static final String loginError = "login_error";
    public static final String outerOperatorShow = "outer_operator_show";
    public static final String outerMopOperator = "outer_mop_operator";
    public static final String outerRequest = "outer_request";

    public static final String passportLogout = "passport_logout";
    public static final String passportOperatorLoginSwitch = "passport_operator_login_switch";

    /**
     * The value carries a prefix the field name lacks.
     */
    public static final String oneKeyModule = "couldOneKeyModule";
    public static final String refreshToken = "refresh_token";
    public static final String changeLoginGetTicket = "changeLogin_getTicket";
    public static final String changeLogin = "changeLogin";
    public static final String changeLoginRequestTicket = "changeLogin_requestTicket";

    /**
     * The business name that every monitor shown reports under.
     */
    public static final String bizPassport = "biz_passport";
    /**
     * The category for account-and-password login events.
     */
    public static final String accountLogin = "account_login";

    static {
        Paladin.record(5537783468481242730L);
    }
}
