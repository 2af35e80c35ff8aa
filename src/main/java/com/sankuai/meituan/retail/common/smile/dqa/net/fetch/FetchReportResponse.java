/*
 * Holds the report JSON taken straight from the response data, which may be null.
 */
package com.sankuai.meituan.retail.common.smile.dqa.net.fetch;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;

import org.json.JSONObject;

public final class FetchReportResponse implements BasePresenter3.Response2 {
    public final JSONObject reportData;

    public FetchReportResponse(JSONObject reportData) {
        this.reportData = reportData;
    }
}
