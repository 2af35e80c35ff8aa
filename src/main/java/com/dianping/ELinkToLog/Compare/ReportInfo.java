/*
 * Plain holder for a trace id with a request time and a duration; it has no behaviour.
 */
package com.dianping.ELinkToLog.Compare;

import com.meituan.android.paladin.Paladin;

public class ReportInfo {
    static {
        Paladin.record(8971992000830699428L);
    }
    public String mTraceId;

    public long mRequestTime;

    public long mDuration;

}
