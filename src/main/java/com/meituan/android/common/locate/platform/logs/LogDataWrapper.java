package com.meituan.android.common.locate.platform.logs;

import android.content.Context;

import com.meituan.android.common.locate.impl.BuildConfig;
import com.meituan.android.common.locate.provider.AppContextHolder;

import java.util.Map;

/**
 * Base of the SDK's snapshot logs: fills the fields every log carries (SDK version, package,
 * time); subclasses add their own and report.
 */
public class LogDataWrapper {

    /** Adds the common fields to the map. */
    public void collect(Map<String, String> data) {
        if (data == null) {
            return;
        }
        data.put("sdkVersion", BuildConfig.VERSION_NAME_IN_POM);
        Context context = AppContextHolder.getAppContext();
        if (context != null) {
            data.put("packageName", context.getPackageName());
        }
        data.put("time", String.valueOf(System.currentTimeMillis()));
    }

    public void addCommonFields(Map<String, String> data) {
        collect(data);
    }

    /** Puts the pair unless the map, key or value is null. */
    public void putData(Map<String, String> data, String key, String value) {
        if (data != null && key != null && value != null) {
            data.put(key, value);
        }
    }

    /** Reports the collected data; a log without data of its own reports nothing. */
    public void report() {
    }
}
