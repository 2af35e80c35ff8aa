package com.meituan.met.mercury.load.utils;

import com.meituan.android.common.babel.Babel;

import java.util.HashMap;
import java.util.Map;

/**
 * Log of the loader: local debug lines, and scenes reported to Babel.
 */
public class DDLogger {
    public static final String REPORT_TAG = "DDDLoaderScene";

    public static void log(String message) {
        Logger.log(message);
    }

    /** A line about business (or resource key), with optional details. */
    public static void log(String business, String message, Map<String, Object> details) {
        Logger.log("[" + business + "] " + message + (details == null ? "" : " " + details));
    }

    /** Logs the scene and reports it to Babel. */
    public static void report(CompatMRNScene scene) {
        if (scene == null) {
            return;
        }
        Logger.log(scene.toString());
        Map<String, Object> options = new HashMap<>(scene.infos);
        Babel.logRT(REPORT_TAG, scene.name, options);
    }
}
