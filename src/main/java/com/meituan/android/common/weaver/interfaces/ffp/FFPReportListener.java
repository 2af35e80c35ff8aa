// Stand-in for com.meituan.android.common.weaver.interfaces.ffp.FFPReportListener of the Weaver metrics SDK (not the original).
package com.meituan.android.common.weaver.interfaces.ffp;

import android.support.annotation.NonNull;

import java.util.Map;

import org.json.JSONObject;

/** Registered through Weaver.registerListener; told of each first-frame-paint (FFP) report. */
public interface FFPReportListener {

    void onFFPReport(@NonNull IReportEvent event);

    /** One FFP measurement of a page. */
    interface IReportEvent {
        /** Page kind, such as "msc", "mrn" or "native". */
        String pageType();

        /** Canonical name of the activity the page ran in. */
        String activityClass();

        long createMs();

        long startTimeInMs();

        long endTimeInMs();

        long ffpInMs();

        /** Extra tags and values attached to the report. */
        Map<String, Object> extraMap();

        /** Url of the reported page, query included. */
        String pageUrl();

        /** Step details of the report (the indicator's detail JSON), or null. */
        JSONObject details();
    }
}
