// Stand-in for com.meituan.android.common.weaver.interfaces.ffp.TimedAttachDataCallback of the Weaver metrics SDK (not the original).
package com.meituan.android.common.weaver.interfaces.ffp;

/** Registered through Weaver.registerListener; asked for data to attach to a page's FFP report. */
public interface TimedAttachDataCallback {

    void timedAttachData(FFPPageInfo pageInfo, TimedAttachDataListener listener);
}
