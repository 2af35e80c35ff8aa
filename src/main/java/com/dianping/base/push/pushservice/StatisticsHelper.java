// Stand-in for the DP push SDK's statistics reporter (outside code no registry serves; not the original): the push status logs are written to the push log only; nothing is sent to a server.
package com.dianping.base.push.pushservice;

import android.content.Context;

public final class StatisticsHelper {
    public static final String TAG = "StatisticsHelper";
    private static volatile StatisticsHelper sInstance;

    private StatisticsHelper() {
    }

    public static StatisticsHelper instance(Context context) {
        if (sInstance == null) {
            synchronized (StatisticsHelper.class) {
                if (sInstance == null) {
                    sInstance = new StatisticsHelper();
                }
            }
        }
        return sInstance;
    }

    /** Reports one status log built by StatisticsProtocol. */
    public void report(String statsLog) {
        Log.i(TAG, "report " + statsLog);
    }

    /** Reports one business event with its data. */
    public void sendStatistics(String bid, String data) {
        Log.i(TAG, "sendStatistics " + bid + " " + data);
    }
}
