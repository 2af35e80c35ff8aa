// Stand-in for the VAD SDK's SdkLogger (com.lansalix.vadsdk, not served; not the original): only what VadManager calls.
package com.lansalix.vadsdk.log;

import android.util.Log;

/**
 * Reports SDK events; here they are only written to the Android log.
 */
public final class SdkLogger {
    private static final String TAG = "VadSdk";

    private SdkLogger() {
    }

    public static void log(String appKey, String sessionId, int code, String message) {
        Log.i(TAG, "appKey=" + appKey + " session=" + sessionId + " code=" + code + " " + message);
    }
}
