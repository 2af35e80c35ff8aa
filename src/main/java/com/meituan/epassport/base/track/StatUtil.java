/*
 * Routes tracking events (click, view, page start, page end) to one of two sinks. Each call first
 * logs the event when EPassportSdkManager.isTestTracker() is on, then forwards it to the
 * registered track adapter if one exists. Only when no adapter is set does it write to the
 * Statistics channel, and only if Statistics has been initialized; otherwise the event is dropped.
 * The valLab map reaches the Statistics path alone, since the adapter methods take no map.
 * Overloads without a map pass a fresh empty one.
 */
package com.meituan.epassport.base.track;

import android.support.annotation.NonNull;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.utils.EpassportPrint;

import java.util.HashMap;
import java.util.Map;

public class StatUtil {

    public static final String TAG = "StatUtil";

    public static void disableAutoPVPD(@NonNull String pageInfoKey) {
        Statistics.disableAutoPVPD(pageInfoKey);
    }

    /**
     * Parameters arrive as cid then bid, but both sinks receive bid before cid; keep that order in
     * mind when changing signatures.
     */
    public static void onClick(@NonNull String pageInfoKey, @NonNull String cid, @NonNull String bid) {
        onClick(pageInfoKey, cid, bid, getValLab());
    }

    public static void onClick(@NonNull String pageInfoKey, @NonNull String cid, @NonNull String bid, Map<String, Object> valLab) {
        if (EPassportSdkManager.isTestTracker()) {
            EpassportPrint.d(TAG, String.format("Click Tracker : pageInfoKey=[%s], bid=[%s], cid=[%s]", pageInfoKey, bid, cid));
        }

        if (EPassportSdkManager.getTrackAdapter() != null) {
            EPassportSdkManager.getTrackAdapter().click(pageInfoKey, bid, cid);
        } else {
            if (Statistics.isInitialized()) {
                // writeModelClick takes valLab between bid and cid, unlike the adapter's click.
                Statistics.getChannel().writeModelClick(pageInfoKey, bid, valLab, cid);
            }
        }
    }

    public static void onView(@NonNull String pageInfoKey, @NonNull String cid, @NonNull String bid) {
        onView(pageInfoKey, cid, bid, getValLab());
    }

    /**
     * Same routing as onClick with view in place of click; the argument reordering is identical.
     */
    public static void onView(@NonNull String pageInfoKey, @NonNull String cid, @NonNull String bid, Map<String, Object> valLab) {
        if (EPassportSdkManager.isTestTracker()) {
            EpassportPrint.d(TAG, String.format("View Tracker : pageInfoKey=[%s], bid=[%s], cid=[%s]", pageInfoKey, bid, cid));
        }

        if (EPassportSdkManager.getTrackAdapter() != null) {
            EPassportSdkManager.getTrackAdapter().view(pageInfoKey, bid, cid);
        } else {
            if (Statistics.isInitialized()) {
                Statistics.getChannel().writeModelView(pageInfoKey, bid, valLab, cid);
            }
        }
    }

    public static void onPageStart(@NonNull String pageInfoKey, @NonNull String cid) {
        onPageStart(pageInfoKey, cid, getValLab());
    }

    public static void onPageStart(@NonNull String pageInfoKey, @NonNull String cid, Map<String, Object> valLab) {
        if (EPassportSdkManager.isTestTracker()) {
            EpassportPrint.d(TAG, String.format("PageStart Tracker : pageInfoKey=[%s], cid=[%s]", pageInfoKey, cid));
        }

        if (EPassportSdkManager.getTrackAdapter() != null) {
            EPassportSdkManager.getTrackAdapter().pageStart(pageInfoKey, cid);
        } else {
            if (Statistics.isInitialized()) {
                Statistics.getChannel().writePageView(pageInfoKey, cid, valLab);
            }
        }
    }

    /**
     * Unlike the other events, page end has no overload taking valLab; the Statistics path always
     * gets a new empty map.
     */
    public static void onPageEnd(@NonNull String pageInfoKey, @NonNull String cid) {
        if (EPassportSdkManager.isTestTracker()) {
            EpassportPrint.d(TAG, String.format("PageEnd Tracker : pageInfoKey=[%s], cid=[%s]", pageInfoKey, cid));
        }
        if (EPassportSdkManager.getTrackAdapter() != null) {
            EPassportSdkManager.getTrackAdapter().pageEnd(pageInfoKey, cid);
        } else {
            if (Statistics.isInitialized()) {
                Statistics.getChannel().writePageDisappear(pageInfoKey, cid, getValLab());
            }
        }
    }

    /**
     * Returns a new HashMap on every call, so a map filled for one event never carries over into
     * another.
     */
    private static Map<String, Object> getValLab() {
        return new HashMap<>();
    }
}
