package com.meituan.passport.utils.bundle;

import android.os.Bundle;

import com.meituan.passport.utils.PassportConstants;

/**
 * Builds the arguments of a passport page; BundleParams reads them back. Unset values are left
 * out.
 */
public class BundleBuilder {
    public static final String KEY_COUNTRY_CODE = "countryCode";
    public static final String KEY_PHONE_NUMBER = "phoneNumber";
    public static final String KEY_TICKET = "ticket";
    public static final String KEY_USERNAME = "username";
    public static final String KEY_CHECKBOX_CHECKED = PassportConstants.extraKeyCheckboxIsChecked;

    public String countryCode;
    public String phoneNumber;
    public String ticket;
    public String username;
    public boolean checkboxChecked;

    public Bundle build() {
        Bundle bundle = new Bundle();
        if (countryCode != null) {
            bundle.putString(KEY_COUNTRY_CODE, countryCode);
        }
        if (phoneNumber != null) {
            bundle.putString(KEY_PHONE_NUMBER, phoneNumber);
        }
        if (ticket != null) {
            bundle.putString(KEY_TICKET, ticket);
        }
        if (username != null) {
            bundle.putString(KEY_USERNAME, username);
        }
        bundle.putBoolean(KEY_CHECKBOX_CHECKED, checkboxChecked);
        return bundle;
    }
}
