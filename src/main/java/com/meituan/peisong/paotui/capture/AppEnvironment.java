package com.meituan.peisong.paotui.capture;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.meituan.banma.errand.common.utility.AppContext;

/**
 * What the capture pieces share: the Gson they read and write their stored JSON with, and the preferences that
 * keep the delivery platforms' login data (token, login name, shops) on the device.
 */
public final class AppEnvironment {
    private static final String PREFERENCES_NAME = "paotui_capture";

    public static final Gson gson = new Gson();

    private AppEnvironment() {
    }

    public static SharedPreferences getPreferences() {
        return AppContext.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
