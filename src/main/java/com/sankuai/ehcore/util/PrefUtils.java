package com.sankuai.ehcore.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.AppInfo;

/**
 * Debug switches (default SharedPreferences, where DebugFragment saves them) and app facts of the EH core.
 */
public final class PrefUtils {
    private PrefUtils() {
    }

    public static boolean getBoolean(Context context, String key) {
        if (context == null) {
            return false;
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static String getAppVersion() {
        return AppInfo.versionName;
    }

    public static String getPackageName() {
        return AppEnv.application != null ? AppEnv.application.getPackageName() : "";
    }
}
