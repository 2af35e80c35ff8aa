package com.meituan.qcs.carrier;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.POST;

import java.util.List;

/**
 * Report endpoint used by CarrierReporter; one request body per session.
 */
public interface LeopardService {
    @POST("report")
    Call<String> report(@Body List<ReportRequest> bodies);
}
