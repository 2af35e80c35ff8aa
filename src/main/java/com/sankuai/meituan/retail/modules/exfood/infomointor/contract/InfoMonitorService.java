/*
 * Retrofit-style interface that POSTs to the monitor list path with no parameters and returns the
 * response as an RxJava Observable.
 */
package com.sankuai.meituan.retail.modules.exfood.infomointor.contract;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface InfoMonitorService {

    /**
     * 分类不足概述
     */
    @POST("api/retail/sink/getProductMonitorList")
    Observable<InfoMonitorResponse> doPost();
}
