package com.meituan.met.mercury.load.report;

import com.meituan.android.common.babel.Babel;
import com.meituan.met.mercury.load.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports errors the loader caught and went on from.
 */
public class ErrorReporter {
    public static final String TAG = "DDDLoaderError";

    public static void reportError(String module, String action, Throwable e) {
        Logger.log(module + "#" + action + " failed: " + e);
        Map<String, Object> options = new HashMap<>();
        options.put("module", module);
        options.put("action", action);
        Babel.logRT(TAG, String.valueOf(e), options);
    }
}
