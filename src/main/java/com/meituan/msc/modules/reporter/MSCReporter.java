package com.meituan.msc.modules.reporter;

import com.meituan.msc.common.report.ReportEvent;

/**
 * Reporter not bound to a runtime: its events carry only the common tags added to it.
 */
public class MSCReporter extends EventReporter {

    public MSCReporter() {
        super(ReportConfig2.create(null, null, null, null, null, null));
    }

    public ReportEvent metric(String name) {
        return createEvent(name);
    }
}
