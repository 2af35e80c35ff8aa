package com.meituan.passport;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.meituan.android.singleton.ContextHolder;
import com.meituan.passport.pojo.ExchangeableUser;
import com.meituan.passport.pojo.User;

/**
 * Keeps the user of the last login and the account that can be switched back to after an
 * account exchange, across restarts of the app.
 */
public final class UserDataStore {
    private static final String PREFS = "passport_user_data_store";
    private static final String KEY_LAST_USER = "last_login_user";
    private static final String KEY_EXCHANGEABLE_USER = "exchangeable_user";
    private static volatile UserDataStore instance;

    private final Gson gson = new Gson();

    public static UserDataStore a() {
        if (instance == null) {
            synchronized (UserDataStore.class) {
                if (instance == null) {
                    instance = new UserDataStore();
                }
            }
        }
        return instance;
    }

    /** Saves the account that can be switched back to. */
    public void a(ExchangeableUser user) {
        save(KEY_EXCHANGEABLE_USER, user);
    }

    /** Saves the user of the last login. */
    public void b(User user) {
        save(KEY_LAST_USER, user);
    }

    private void save(String key, Object value) {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (value == null) {
            prefs.edit().remove(key).apply();
        } else {
            prefs.edit().putString(key, gson.toJson(value)).apply();
        }
    }
}
