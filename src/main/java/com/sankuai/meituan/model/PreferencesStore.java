/*
 * Names three SharedPreferences files and wraps opening each of them, plus applying an editor's
 * changes.
 */
package com.sankuai.meituan.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PreferencesStore {

    public static final String STATUS_PREFS = "status";
    public static final String LOGIN_STORE_PREFS = "loginStore";
    public static final String DATA_SET_PREFS = "data_set";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5310717168089726961L);
    }

    private static SharedPreferences getStatusPreferences(Context context) {
        // This file is opened with MODE_APPEND, unlike the other two, which use MODE_PRIVATE.
        return context.getSharedPreferences(STATUS_PREFS,
                Context.MODE_APPEND);
    }

    private static SharedPreferences getLoginStorePreferences(Context context) {
        return context.getSharedPreferences(LOGIN_STORE_PREFS, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getDataSetPreferences(Context context) {
        return context.getSharedPreferences(DATA_SET_PREFS, Context.MODE_PRIVATE);
    }

    private static void applyEditor(SharedPreferences.Editor editor) {
        // apply updates the in-memory values at once and writes them to disk in the background,
        // returning no success flag, unlike commit.
        editor.apply();
    }

}
