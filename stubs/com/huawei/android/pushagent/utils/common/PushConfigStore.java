// Stand-in for the Huawei push agent's config file store (com.huawei.android.pushagent, not served; not the original): a named SharedPreferences file with the calls DecoupledUtil makes.
package com.huawei.android.pushagent.utils.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values of one named push config file.
 */
public final class PushConfigStore {
    private final SharedPreferences prefs;

    public PushConfigStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The stored string, or "" when there is none. */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    /** The stored int, or 0 when there is none. */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public boolean putString(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }
}
