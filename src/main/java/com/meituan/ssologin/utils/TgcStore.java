package com.meituan.ssologin.utils;

import android.text.TextUtils;

/**
 * Holds the TGC (ticket granting cookie) of the current SSO login, in memory and in
 * PreferenceHelper so it survives restarts.
 */
public final class TgcStore {

    private static final String KEY_TGC = "key_tgc";
    private static final TgcStore INSTANCE = new TgcStore();

    private String tgc;

    private TgcStore() {
    }

    public static TgcStore getInstance() {
        return INSTANCE;
    }

    /**
     * The current TGC, read from storage when none is held in memory; "" when there is none.
     */
    public synchronized String getTgc() {
        if (TextUtils.isEmpty(tgc)) {
            tgc = getStoredTgc();
        }
        return tgc;
    }

    public synchronized void setTgc(String value) {
        saveTgc(value);
    }

    public synchronized void saveTgc(String value) {
        tgc = value;
        PreferenceHelper.getInstance().putString(KEY_TGC, value);
    }

    public void save(String value) {
        saveTgc(value);
    }

    public String getStoredTgc() {
        return PreferenceHelper.getInstance().getString(KEY_TGC, "");
    }

    /**
     * Forgets the TGC and the name of its cookie.
     */
    public synchronized void clearTgc() {
        tgc = null;
        PreferenceHelper.getInstance().remove(KEY_TGC);
        PreferenceHelper.getInstance().remove("key_tgc_cookie");
    }
}
