package com.meituan.android.common.locate.reporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Collection;

/**
 * The businesses the configuration enables for locate reporting: "biz_name_list", names separated
 * by commas ("*" enables all). Read when asked.
 */
public class BizNameReporter {

    private static volatile BizNameReporter instance;

    private final Context context;

    private BizNameReporter(Context context) {
        this.context = context;
    }

    public static BizNameReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (BizNameReporter.class) {
                if (instance == null) {
                    instance = new BizNameReporter(context != null ? context.getApplicationContext() : null);
                }
            }
        }
        return instance;
    }

    /** Whether any of the names is enabled; false for none. */
    public boolean isBizNameEnabled(Collection<String> bizNames) {
        return matches(LocatePreferences.getPreferences(context), "biz_name_list", bizNames);
    }

    static boolean matches(SharedPreferences sp, String key, Collection<String> bizNames) {
        if (sp == null || bizNames == null || bizNames.isEmpty()) {
            return false;
        }
        String list = sp.getString(key, "");
        if (TextUtils.isEmpty(list)) {
            return false;
        }
        for (String allowed : list.split(",")) {
            allowed = allowed.trim();
            if ("*".equals(allowed) || bizNames.contains(allowed)) {
                return true;
            }
        }
        return false;
    }
}
