package com.meituan.android.common.unionid.oneid.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Local store of the one id and the locally simulated one id, shared with other processes
 * through OneIdProvider. The preference file and key names are chosen here (the original ones
 * are not in the sources).
 */
public final class OneIdSharePref {
    private static final String PREF_NAME = "oneid_share_pref";
    private static final String KEY_ONE_ID = "oneid";
    private static final String KEY_LOCAL_SIMULATED_ONE_ID = "local_simulated_oneid";
    private static volatile OneIdSharePref sInstance;

    private final SharedPreferences mPrefs;

    private OneIdSharePref(Context context) {
        mPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static OneIdSharePref getInstance(Context context) {
        if (sInstance == null) {
            synchronized (OneIdSharePref.class) {
                if (sInstance == null) {
                    sInstance = new OneIdSharePref(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return sInstance;
    }

    public String getOneId() {
        return mPrefs.getString(KEY_ONE_ID, "");
    }

    public void setOneId(String oneId) {
        mPrefs.edit().putString(KEY_ONE_ID, oneId).apply();
    }

    public String getLocalSimulatedOneid() {
        return mPrefs.getString(KEY_LOCAL_SIMULATED_ONE_ID, "");
    }

    public void setLocalSimulatedOneid(String localId) {
        mPrefs.edit().putString(KEY_LOCAL_SIMULATED_ONE_ID, localId).apply();
    }
}
