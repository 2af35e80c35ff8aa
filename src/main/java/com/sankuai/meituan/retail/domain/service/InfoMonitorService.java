/*
 * Fetches the product monitor list with a POST that sends no fields, and parses the reply directly
 * as InfoMonitorResponse rather than a wrapped response type.
 */
package com.sankuai.meituan.retail.domain.service;

import com.sankuai.meituan.retail.domain.bean.InfoMonitorResponse;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface InfoMonitorService {

    @POST("api/retail/sink/getProductMonitorList")
    Observable<InfoMonitorResponse> doPost();
}
