/*
 * Holds compile-time constants for the account-management code: short string keys,
 * verification-method names that spell their own constant names, fragment tag strings and two
 * integer codes, plus the hot-patch redirect field and a one-time static registration call.
 */
package com.meituan.epassport.manage;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ManagerConstants {

    /**
     * Lowercase key strings; being compile-time constants, they are copied into every caller at
     * compile time, so changing a value here changes any key already stored or passed under the
     * old one.
     */
    public static final String DEVICE_LOG_TIPS = "device_log_tips";
    public static final String DEVICE_MANAGE_TIPS = "device_manage_tips";
    public static final String EMAIL_NUM = "email_num";
    public static final String MASK_LOGIN = "mask_login";
    public static final String CHANGE_PW_FIRST_TIPS = "first_tips";
    public static final String CHANGE_PW_SECOND_TIPS = "second_tips";

    /**
     * Each value is exactly its own constant name; keep the two identical when adding or renaming
     * one here.
     */
    public static final String COMPANY_LEGAL_PERSON_MOBILE = "COMPANY_LEGAL_PERSON_MOBILE";
    public static final String COMPANY_LEGAL_PERSON_FACE = "COMPANY_LEGAL_PERSON_FACE";
    public static final String COMPANY_LEGAL_PERSON_TELICENSE = "COMPANY_LEGAL_PERSON_TELICENSE";
    public static final String COMPANY_AGENT_MOBILE = "COMPANY_AGENT_MOBILE";
    public static final String PERSONAL_LEGAL_PERSON_MOBILE = "PERSONAL_LEGAL_PERSON_MOBILE";
    public static final String PERSONAL_LEGAL_PERSON_FACE = "PERSONAL_LEGAL_PERSON_FACE";
    //privacy info token
    public static final String PRIVACY_TOKEN_CUSTOMER_MANAGER = "dd-862eac9caffdd6f5";
    //fragment tag
    public static final String KEY_FINDMANAGERACCOUNT_FRAGMENT = "FindManagerAccountFragment";
    public static final String KEY_FINDACCOUNTMANAGER_FRAGMENT = "FindAccountManagerFragment";
    public static final String KEY_FINDACCOUNTVERIFICATION_FRAGMENT = "FindAccountVerificationFragment";
    public static final String KEY_OPERATORAUTHENTICATION_FRAGMENT = "OperatorAuthenticationFragment";
    public static final String KEY_CHECKING_FRAGMENT = "CheckingFragment";
    public static final String KEY_SUBMITQUALIFICATION_FRAGMENT = "SubmitQualificationFragment";

    // need to upload qualification
    public static final int NEED_UPLOAD_QUALIFICATION = 1069;
    // need legal verify
    public static final int NEED_LEGAL_VERIFY = 1070;

    /**
     * Hot-patch hook; it is public and non-final so it can be assigned from outside, and nothing
     * in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first initialized, passing a fixed id to Paladin.
        Paladin.record(4684330278346357556L);
    }
}
