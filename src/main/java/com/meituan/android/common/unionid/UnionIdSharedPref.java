package com.meituan.android.common.unionid;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Local store of the union id, shared with other processes through UnionIdProvider.
 * The preference file and key names are chosen here (the original ones are not in the sources).
 */
public final class UnionIdSharedPref {
    private static final String PREF_NAME = "unionid_shared_pref";
    private static final String KEY_UNION_ID = "unionid";
    private static volatile UnionIdSharedPref sInstance;

    private final SharedPreferences mPrefs;

    private UnionIdSharedPref(Context context) {
        mPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static UnionIdSharedPref getInstance(Context context) {
        if (sInstance == null) {
            synchronized (UnionIdSharedPref.class) {
                if (sInstance == null) {
                    sInstance = new UnionIdSharedPref(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return sInstance;
    }

    public String getUnionId() {
        return mPrefs.getString(KEY_UNION_ID, "");
    }

    public void setUnionId(String unionId) {
        mPrefs.edit().putString(KEY_UNION_ID, unionId).apply();
    }
}
