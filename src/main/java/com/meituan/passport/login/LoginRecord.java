package com.meituan.passport.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * What the last successful login on this device was: its login type and, for an account
 * (phone and password) login, the country code and phone number used, so the next login page
 * can start with them. Kept in shared preferences.
 */
public final class LoginRecord {
    public static final String PREFERENCES_NAME = "com.meituan.passport.login_record";
    private static final String KEY_LOGIN_TYPE = "login_type";
    private static final String KEY_COUNTRY_CODE = "country_code";
    private static final String KEY_PHONE = "phone";

    private static volatile LoginRecord instance;

    private final SharedPreferences preferences;

    /** Login types, each with the code it is recorded and reported under. */
    public enum LoginType {
        ACCOUNT("account"),
        DYNAMIC("dynamic"),
        CHINA_MOBILE("china_mobile"),
        RECOMMEND("recommend");

        private final String uniqueCode;

        LoginType(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }

        public String uniqueCode() {
            return uniqueCode;
        }

        /** The type of a code, or null for an unknown code. */
        public static LoginType from(String uniqueCode) {
            for (LoginType type : values()) {
                if (TextUtils.equals(type.uniqueCode, uniqueCode)) {
                    return type;
                }
            }
            return null;
        }
    }

    /** Login types of the elder (large text) login pages. */
    public enum ElderLoginType {
        ELDER_CHINA_MOBILE("elder_china_mobile");

        private final String uniqueCode;

        ElderLoginType(String uniqueCode) {
            this.uniqueCode = uniqueCode;
        }

        public String uniqueCode() {
            return uniqueCode;
        }
    }

    private LoginRecord(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        preferences = appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static LoginRecord getInstance(Context context) {
        if (instance == null) {
            synchronized (LoginRecord.class) {
                if (instance == null) {
                    instance = new LoginRecord(context);
                }
            }
        }
        return instance;
    }

    public static LoginRecord from(Context context) {
        return getInstance(context);
    }

    public void setLoginType(LoginType loginType) {
        preferences.edit().putString(KEY_LOGIN_TYPE, loginType != null ? loginType.uniqueCode() : null).apply();
    }

    /** The last login's type, or null when none is recorded. */
    public LoginType getLoginType() {
        return LoginType.from(preferences.getString(KEY_LOGIN_TYPE, null));
    }

    public void saveAccount(String countryCode, String phone) {
        preferences.edit().putString(KEY_COUNTRY_CODE, countryCode).putString(KEY_PHONE, phone).apply();
    }

    public String getPhone() {
        return preferences.getString(KEY_PHONE, "");
    }

    /** The account name of the last account login, which is its phone number. */
    public String getUsername() {
        return getPhone();
    }
}
