package com.meituan.passport.utils.bundle;

import android.os.Bundle;

/**
 * Reads the arguments of a passport page written by BundleBuilder.
 */
public class BundleParams {
    private final Bundle bundle;

    public BundleParams(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public String getCountryCode() {
        return bundle.getString(BundleBuilder.KEY_COUNTRY_CODE);
    }

    public String getPhoneNumber() {
        return bundle.getString(BundleBuilder.KEY_PHONE_NUMBER);
    }

    public String getTicket() {
        return bundle.getString(BundleBuilder.KEY_TICKET);
    }

    public boolean isCheckboxChecked() {
        return bundle.getBoolean(BundleBuilder.KEY_CHECKBOX_CHECKED, false);
    }
}
