/*
 * Declares one body-less POST that fetches the store authorization contract and delivers it as an
 * RxJava Observable of AgentContractResponse.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.request;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface AgentContractService {

    /**
     * 查询门店授权协议
     */
    @POST("/api/poi/v5/agent/contract/url")
    Observable<AgentContractResponse> getContract();
}
