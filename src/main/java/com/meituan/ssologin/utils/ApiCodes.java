/*
 * Collects the constants of the SSO flow: integer server result codes compared against response
 * codes, the rescode values sent back to web pages in ResultCode, support contact strings, and
 * string keys grouped into nested classes for account status, account action, verification type,
 * login parameters and login type. All of them are compile-time constants, so they are inlined
 * into the classes that use them, and those classes must be recompiled after a value changes.
 */
package com.meituan.ssologin.utils;

/**
 * SSO 接口返回码及相关常量
 */
public final class ApiCodes {

    public static final int CODE_OK = 200;

    public static final int CODE_TIMEOUT = 1000;

    /**
     * These codes are all distinct from each other and from CODE_OK, so one equality check on a
     * response code matches at most one constant.
     */
    public static final int CODE_NEED_YODA = 20016;
    public static final int CODE_NEED_SMS = 20017;
    public static final int CODE_NEED_FACE = 20054;
    public static final int CODE_NEED_TRUSTED_DEVICE = 20018;
    public static final int CODE_NEED_PASSWORD_RESET = 20019;

    public static final int CODE_NEED_BIND_PHONE = 20020;
    public static final int CODE_NEED_VERIFY_IDENTITY = 20021;

    public static final int CODE_NEED_CAPTCHA = 20024;
    public static final int CODE_NEED_LOGIN_AGAIN = 121060;
    public static final int CODE_ACCOUNT_LOCKED = 10006;
    public static final int CODE_ACCOUNT_FROZEN = 20034;
    public static final int CODE_NEED_SECOND_VERIFY = 20025;
    public static final int CODE_NEED_TOKEN_REFRESH = 20026;
    public static final int CODE_NEED_PHONE_CHANGE = 20027;
    public static final int CODE_NEED_FACE_AGAIN = 20022;
    public static final int CODE_NEED_CONFIRM = 20102;
    public static final int CODE_REDIRECT = 302;
    public static final int CODE_NEED_SUPPORT = 200242;
    //参数错误
    public static final int CODE_PARAM_ERROR = 20003;

    public static final int CODE_NEED_ID_CHECK = 20032;

    /**
     * 回调结果码
     */
    public final class ResultCode {
        /**
         * Private so ResultCode is never instantiated; it serves only as a namespace for the ints
         * below.
         */
        private ResultCode() {
        }

        /**
         * JsBridgeHandler puts FAILURE (-1) in rescode for every error, cancel and fallback reply,
         * and SUCCESS (1) when a Yoda confirmation returns a result, so pages read -1 or 1 from
         * those paths.
         */
        public static final int FAILURE = -1;
        public static final int CANCELED = 0;
        public static final int SUCCESS = 1;
        public static final int STEP_2 = 2;
        public static final int STEP_3 = 3;
        public static final int STEP_4 = 4;
        public static final int STEP_5 = 5;
    }

    public static final String SUPPORT_PHONE = "01000000000";
    public static final String SUPPORT_EMAIL = "support@sso.example";

    /**
     * Each value is spelled exactly like its field name.
     */
    public static final class AccountStatus {

        /**
         * 离职
         */
        public static final String RESIGN = "RESIGN";
        /**
         * 被动离职
         */
        public static final String PASSIVE_LEFT = "PASSIVE_LEFT";

        public static final String INTERFACE_CLOSE = "INTERFACE_CLOSE";

        public static final String AUTO_DISABLE = "AUTO_DISABLE";
        /**
         * 账号过期
         */
        public static final String AUTO_EXPIRE = "AUTO_EXPIRE";
        /**
         * 账号删除
         */
        public static final String AUTO_DELETE = "AUTO_DELETE";
        public static final String INTERFACE_DISABLE = "INTERFACE_DISABLE";
        public static final String OWNER_DISABLE = "OWNER_DISABLE";
        /**
         * 管理员禁用
         */
        public static final String MANAGER_DISABLE = "MANAGER_DISABLE";
        /**
         * 用户禁用
         */
        public static final String USER_DISABLE = "USER_DISABLE";
        public static final String FPLATFORM_DISABLE = "FPLATFORM_DISABLE";

        public static final String TUYA_DISABLE = "TUYA_DISABLE";

        public static final String OWNER_DELETE = "OWNER_DELETE";
        public static final String MANAGER_DELETE = "MANAGER_DELETE";
    }


    public static final class AccountAction {

        /**
         * 需要二次认证
         */
        public static final String AUTH = "auth";
        /**
         * 封禁账号
         */
        public static final String LOCK = "lock";
        /**
         * 不用二次认证
         */
        public static final String PASS = "pass";

        /**
         * 多账号，需要用户切换
         */
        public static final String MORE_ACCOUNT = "moreAccount";
    }


    public static final class VerifyType {
        public static final String SMS_CODE = "smsCode";
        public static final String PWD = "pwd";
    }

    /**
     * PWD and SMS_CODE repeat the values in VerifyType, so either class yields the same string for
     * these two keys.
     */
    public static final class LoginParams {

        public static final String PWD = "pwd";
        public static final String SMS_CODE = "smsCode";
        public static final String TRUSTED_DEVICE = "TrustedDevice";
        public static final String FACE = "face";
        public static final String FACTOR_LIST = "factorList";
    }


    /**
     * SMS_CODE here is SmsCode, which differs from LoginParams.SMS_CODE (smsCode) only in the case
     * of its first letter, so a case-sensitive comparison keeps the two apart.
     */
    public static final class LoginType2 {

        /**
         * 短信登录
         */
        public static final String SMS_CODE = "SmsCode";
        /**
         * 密码登录
         */
        public static final String ACCOUNT_PWD = "AccountPwd";

        /**
         * 人脸识别登录
         */
        public static final String FACE_RECOGNITION = "FaceRecognition";
    }

}
