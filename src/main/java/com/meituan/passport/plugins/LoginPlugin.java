package com.meituan.passport.plugins;

import android.app.Activity;
import android.content.Context;

public interface LoginPlugin {

    /**
     * Initiates passport
     *
     * @param activity The activity that carries out the login
     * @param listener Callback after login success/failure
     */
    void startLogin(Activity activity, Listener listener);

    /**
     * Takes a Context rather than an Activity, so it can be queried before any login activity
     * exists.
     */
    boolean isAvailable(Context context);

    /** The plugin's page flag (a number as text), saved when a recommended account is chosen. */
    String getValue();

    interface Listener {
        /**
         * Callback on login success
         */
        void onSuccess();

        /**
         * Callback on login failure
         */
        void onFailure();
    }
}
