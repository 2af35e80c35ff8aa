/*
 * Shared constants for the login module. They cover login-type identifiers, intent and broadcast
 * keys, page titles, entry-source keys, error codes and bit flags. Nothing here has behaviour of
 * its own. The values matter because other code stores or compares them, so changing a string
 * breaks matching between the code that writes it and the code that reads it.
 */
package com.meituan.passport.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PassportConstants {

    /**
     * Login-type identifiers. Each is a distinct lowercase snake_case string, so stored or
     * compared values can be told apart.
     */
    public static final String smsLogin = "sms_login";
    public static final String pwdLogin = "pwd_login";
    public static final String wechatLogin = "wechat_login";
    public static final String qqLogin = "qq_login";
    public static final String exchangeLogin = "exchange_login";
    public static final String faceLogin = "face_login";
    @Deprecated
    public static final String shareLogin = "share_login";
    public static final String chinaMobileOnekeyLogin = "china_mobile_onekey_login";
    public static final String chinaUnicomOnekeyLogin = "china_unicom_onekey_login";
    public static final String chinaTelecomOnekeyLogin = "china_telecom_onekey_login";
    public static final String chinaUnicom = "china_unicom";
    public static final String outerKeywords = "outer_keywords";
    public static final String outerIsGlobal = "outer_is_global";
    public static final String operatorLoginIdentify = "operator_login_identify";

    /**
     * Broadcast action: the sender and any receiver must use this exact string to meet.
     */
    public static final String oauthMsgCallbackAction = "com.meituan.passport.action.oauth.msg.callback";

    /**
     * Keys for extras carrying the OAuth broadcast, the request code and the result codes.
     */
    public static final String keyOauthBroad = "key_oauth_broad";
    public static final String keyOauthRequestCode = "key_oauth_request_code";
    public static final String keyResultCode = "key_result_code";
    public static final String keyResultRequestCode = "key_result_request_code";

    public static final String passportName = "passport";

    public static final String passportLoginSource = "passport_login_source";
    public static final String loginTypeKey = "loginType";

    public static final String extraKeyCheckboxIsChecked = "extra_key_checkbox_is_checked";
    //运营商绑定
    public static final String operatorBindTitle = "运营商绑定";

    //短信绑定 输入手机号
    public static final String phoneBindPrompt = "短信绑定输入手机号";

    //短信绑定  输入验证码
    public static final String smsBindPrompt = "短信绑定输入验证码";

    //二次放号
    public static final String secondCallTitle = "二次放号";

    //确认二次放号
    public static final String secondCallConfirmTitle = "确认二次放号";

    //确认注册
    public static final String registerConfirmTitle = "确认注册";

    //输入验证码
    public static final String codeInputPrompt = "输入验证码";

    /**
     * Plain text label, not a key.
     */
    public static final String loadingText = "Loading";

    public static final String homeUserIcon = "home_user_icon";

    public static final String homeFloatingLayer = "home_floating_layer";

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Entry-source identifiers for the default pages and the operator login dialog.
     */
    public static final String mineDefault = "mine_default";
    public static final String orderDefault = "order_default";
    public static final String operatorLoginDialogDefault = "operator_login_dialog_default";
    public static final String operatorLoginDialogToOther = "operator_login_dialog_to_other";
    public static final String heading = "heading";
    public static final String subheading = "subheading";

    /**
     * Dotted keys, unlike the snake_case identifiers above.
     */
    public static final String oauthLoginKey = "passport.oauthlogin";
    public static final String operatorLoginKey = "passport.operatorlogin";
    public static final String argFragmentType = "arg_fragment_type";

    /**
     * Two negative codes one apart. Code comparing results must match the exact value.
     */
    public static final int errorCodeMinus1000 = -1000;
    public static final int errorCodeMinus999 = -999;

    /**
     * Each flag is a distinct power of two (1, 4, 8, 16, 32, 64), so flags can be OR-ed into one
     * int and tested with &. For example, 4 | 16 = 20, and 20 & 8 == 0 shows the 8 flag unset.
     */
    public static final int loginFlag1 = 1;
    public static final int loginFlag4 = 4;
    public static final int loginFlag8 = 8;
    public static final int loginFlag16 = 16;
    public static final int loginFlag32 = 32;
    /**
     * 1 << 6 shifts 1 left six places and gives 64.
     */
    public static final int loginFlag64 = 1 << 6;//64

    /**
     * Same value as loginFlag1, so the two cannot be told apart by value alone.
     */
    public static final int loginFlagAlt1 = 1;

    public static final String mmpMultiTaskKey = "mmpMultiTaskLogin";

    public static final String loginIntentAction = "com.meituan.android.intent.action.login";

    /**
     * Carrier identifiers, alongside chinaUnicom above.
     */
    public static final String chinaMobile = "china_mobile";
    public static final String chinaTele = "china_tele";

    static {
        Paladin.record(-4407458413323372025L);
    }
}
