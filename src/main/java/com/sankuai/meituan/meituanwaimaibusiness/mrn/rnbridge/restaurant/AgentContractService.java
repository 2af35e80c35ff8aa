/*
 * Retrofit interface with one parameterless POST that emits the agent-contract response as an Rx
 * Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.restaurant;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface AgentContractService {
    @POST("/api/poi/v5/agent/contract/url")
    Observable<AgentContractResponse> getContract();
}
