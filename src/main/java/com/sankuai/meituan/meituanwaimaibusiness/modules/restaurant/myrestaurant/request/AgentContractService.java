/*
 * Declarative HTTP interface: getContract sends a parameterless POST to
 * /api/poi/v5/agent/contract/url and emits the parsed AgentContractResponse through an RxJava
 * Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.request;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface AgentContractService {
    @POST("/api/poi/v5/agent/contract/url")
    Observable<AgentContractResponse> getContract();
}
