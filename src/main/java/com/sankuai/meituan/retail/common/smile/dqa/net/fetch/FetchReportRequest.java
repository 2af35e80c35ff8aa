/*
 * Carries the three ids for fetchReport; the presenter reads these public fields directly and
 * sends them as the groupId, testJobId and reportSummaryId form fields.
 */
package com.sankuai.meituan.retail.common.smile.dqa.net.fetch;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;

public final class FetchReportRequest implements BasePresenter3.Request2 {
    public int groupId;
    public int testJobId;
    public int reportSummaryId;

    public FetchReportRequest(int groupId, int testJobId, int reportSummaryId) {
        this.groupId = groupId;
        this.testJobId = testJobId;
        this.reportSummaryId = reportSummaryId;
    }
}
