/*
 * Callback for a report request that receives the Retrofit response and supplies a CfgParam.
 */
package com.meituan.android.hades.report;

import com.meituan.android.hades.config.CfgParam;
import com.sankuai.meituan.retrofit2.Response;

public interface ReportConfigCallback {
    void onReportResponse(Response<ApiResponse2<Object>> response);

    CfgParam getConfigParam();
}
