package com.meituan.android.common.analyse.mtanalyse.interfaces;

import com.meituan.android.common.analyse.mtanalyse.dao.Event;

/**
 * Decides whether the stored events are reported now, given the newest event.
 */
public interface ReportStrategy {

    boolean needReport(Event event);
}
