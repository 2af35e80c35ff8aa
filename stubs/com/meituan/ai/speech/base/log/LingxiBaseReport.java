// Stand-in for the Meituan speech SDK's LingxiBaseReport: written from the SDK's calls (not the original).
package com.meituan.ai.speech.base.log;

import android.util.Log;

import com.meituan.android.common.statistics.Statistics;

import java.util.Map;

/**
 * Sends the speech SDK's events to Lingxi (the Statistics channel) as module clicks.
 */
public final class LingxiBaseReport {

    private LingxiBaseReport() {
    }

    /**
     * One click event {@code bid} on page {@code cid} with the given fields.
     */
    public static void mcEventReport(String cid, String bid, Map<String, Object> params) {
        Statistics.getChannel().writeModelClick(null, bid, params, cid);
    }

    /**
     * Records which SDK call ran, with the SDK version, app key and session token. The stand-in
     * has no Lingxi event id for it, so it only writes a debug log line.
     */
    public static void callMethod(String cid, String sdkVersion, String appKey, String token, String message) {
        Log.d(cid, "[" + sdkVersion + "] appKey=" + appKey + " session=" + token + " " + message);
    }
}
