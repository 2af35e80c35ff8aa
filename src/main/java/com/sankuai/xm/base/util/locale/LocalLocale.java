package com.sankuai.xm.base.util.locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The language the user chose for the SDK, kept in SharedPreferences. AUTO (the default) means
 * following the system language.
 */
public class LocalLocale {

    public static final Locale AUTO = new Locale("auto");

    private static final String PREFS_NAME = "xm_sdk_local_locale";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";

    private static volatile LocalLocale sInstance;

    private final SharedPreferences mPreferences;

    private LocalLocale(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mPreferences = app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static LocalLocale getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LocalLocale.class) {
                if (sInstance == null) {
                    sInstance = new LocalLocale(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * The saved locale, or AUTO when none was saved.
     */
    public Locale getLocalLocale() {
        String language = mPreferences.getString(KEY_LANGUAGE, null);
        if (TextUtils.isEmpty(language) || AUTO.getLanguage().equals(language)) {
            return AUTO;
        }
        return new Locale(language, mPreferences.getString(KEY_COUNTRY, ""));
    }

    public void setLocalLocale(Locale locale) {
        Locale value = locale == null ? AUTO : locale;
        mPreferences.edit().putString(KEY_LANGUAGE, value.getLanguage()).putString(KEY_COUNTRY, value.getCountry()).apply();
    }
}
