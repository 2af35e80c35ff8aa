/*
 * Carries the single report summary id that finishTask sends as its reportSummaryId form field.
 */
package com.sankuai.meituan.retail.common.smile.dqa.net.finish;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;

public final class FinishTaskRequest implements BasePresenter3.Request2 {
    public int reportSummaryId;

    public FinishTaskRequest(int id) {
        this.reportSummaryId = id;
    }
}
