package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.request;

import com.sankuai.meituan.retrofit2.http.POST;

import rx.c_2;

public interface AgentContractService {
    /**
     * Same endpoint as GetAgentContractRequestBuilder. It is posted with no parameters.
     */
    @POST("/api/poi/v5/agent/contract/url")
    c_2<AgentContractResponse> getContract();
}
