/*
 * Defines string names for SSO events, each starting with sso_, covering login by password, SMS,
 * voice code, face verification and third-party auth, account selection and switching, captcha,
 * password reset, logout and device management. Three plain integer type constants follow. The
 * class has no methods; its only code is a static initializer that calls Paladin.record.
 */
package com.meituan.ssologin.utils.ssocat;

import com.meituan.android.paladin.Paladin;

public final class SsoCatEventNames {

    static {
        Paladin.record(-5136394639926786198L);
    }

    /**
     * The plain and _auth names are separate strings, so each event is counted under its own name.
     */
    public static final String GET_SSO_ID = "sso_get_ssoid";
    public static final String GET_SSO_ID_AUTH = "sso_get_ssoid_auth";
    public static final String CHECK_PHONE_AND_MIS = "sso_check_phone_and_mis";

    public static final String GET_CAPTCHA = "sso_get_captcha";

	public static final String GET_REQUEST_CODE = "sso_get_request_code";

	public static final String VERIFY_FACE = "sso_verify_face";
    public static final String DEVICE_VERIFY_FACE = "sso_device_verify_face";

	public static final String AUTH_ASSOCIATE_ASSISTED = "sso_auth_associate_assisted";
	public static final String CHECK_SOCIATE_ASSISTED = "sso_check_sociate_assisted";

    public static final String GET_CURRENT_CHANNEL = "sso_get_current_channel";
    public static final String GET_ACCOUNT_LIST = "sso_get_account_list";
    public static final String LOGIN_CHANGE_ACCOUNT = "sso_login_change_account";

	public static final String GET_PASS_CAPTCHA = "sso_get_pass_captcha";
	public static final String VERIFY_PASS_CAPTCHA = "sso_verify_pass_captcha";
	public static final String LOGIN_SEND_SMSCODE = "sso_login_send_smscode";
	public static final String LOGIN_SEND_IAM_SMSCODE = "sso_login_send_iam_smscode";
	public static final String LOGIN_VERIFY_IAM_SMSCODE = "sso_login_verify_iam_smscode";

	public static final String PASSWORD_RESET = "sso_password_reset";
	public static final String LOGIN_CHECK_CAPTCHA = "sso_login_check_captcha";

	public static final String GET_ENCRYPTION_KEY = "sso_get_encryption_key";
	public static final String LOGIN_PWD = "sso_login_pwd";
	/**
	 * Shares its Java name with LoginEventTracker.LOGIN_SMS_CODE but holds a different string, so
	 * the class a caller imports decides which value it gets.
	 */
	public static final String LOGIN_SMS_CODE = "sso_login_sms_code";
	public static final String LOGIN_AUTH_PWD = "sso_login_auth_pwd";
	public static final String GET_TOKEN_BY_CODE = "sso_get_token_by_code";

    /**
     * This group covers the account-selection flow: enabling it, sending and logging in with an
     * SMS code, loading the list and logging in to the chosen account.
     */
    public static final String ENABLE_SELECT_ACCOUNT = "sso_enable_select_account";
    public static final String SELECT_SEND_SMSCODE = "sso_select_send_smscode";
    public static final String SELECT_LOGIN_SMS_CODE = "sso_select_login_sms_code";
    public static final String LOAD_ACCOUNT_LIST = "sso_load_account_list";
    public static final String LOGIN_SELECT_ACCOUNT = "sso_login_select_account";
    public static final String SEND_VOICE_CODE = "sso_send_voice_code";

    public static final String DEGRADE_SWITCH_H5 = "sso_degrade_switch_h5";

    public static final String LOGIN_AUTH_H5_APPROVE = "sso_login_auth_h5_approve";
    public static final String LOGIN_AUTH_THIRD = "sso_login_auth_third";
    public static final String LOGIN_VERIFY_SMS_CODE = "sso_login_verify_sms_code";

	public static final String ACCOUNT_LOGOUT = "sso_account_logout";
	public static final String DEVICE_DELETE = "sso_device_delete";
	public static final String GET_DEVICE_LIST = "sso_get_device_list";

	public static final String TRUST_DEVICE_AUTH_SMSCODE = "sso_trust_device_auth_smscode";

	/**
	 * TYPE_1 to TYPE_3 carry no meaning in this class beyond their values 1, 2 and 3.
	 */
	public static final int TYPE_1 = 1;
	public static final int TYPE_2 = 2;
	public static final int TYPE_3 = 3;

}
