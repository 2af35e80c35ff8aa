package com.meituan.passport.utils;

import android.os.Bundle;

import com.meituan.passport.utils.bundle.BundleBuilder;

/**
 * Arguments of the SMS code verify page: the phone the code went to and the action/value pair of
 * the server's SMS answer. specialType marks a verification of the special kind (answer type 1).
 */
public final class DynamicVerifyArgs {
    public static final String KEY_ACTION = "action";
    public static final String KEY_VALUE = "value";
    public static final String KEY_SPECIAL_TYPE = "specialType";

    private DynamicVerifyArgs() {
    }

    public static final class Builder {
        public String mobile;
        public String countryCode;
        public int action;
        public String value;
        public boolean specialType;

        public Bundle build() {
            BundleBuilder builder = new BundleBuilder();
            builder.phoneNumber = mobile;
            builder.countryCode = countryCode;
            Bundle bundle = builder.build();
            bundle.putInt(KEY_ACTION, action);
            bundle.putString(KEY_VALUE, value);
            bundle.putBoolean(KEY_SPECIAL_TYPE, specialType);
            return bundle;
        }
    }
}
