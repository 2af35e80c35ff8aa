// Stand-in for the waimai monitor SDK's ErrorCodeReporter (not the original): the monitor's upload is not in this build, so a report is logged.
package com.sankuai.waimai.monitor;

import android.util.Log;

import com.sankuai.waimai.monitor.model.ErrorCode;

public final class ErrorCodeReporter {

    public static final String TAG = "ErrorCodeReporter";

    private ErrorCodeReporter() {
    }

    /** Reports the error under the given business key. */
    public static void report(ErrorCode errorCode, String businessKey) {
        if (errorCode == null) {
            return;
        }
        Log.w(TAG, businessKey + " " + errorCode.buildErrorCodeStr() + " (" + errorCode.businessCode + ")");
    }
}
