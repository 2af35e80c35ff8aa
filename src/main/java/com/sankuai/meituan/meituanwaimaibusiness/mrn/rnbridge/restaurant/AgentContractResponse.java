/*
 * Response type for the agent-contract request: a BaseResponse whose payload is an AgentContract
 * holding a single url string.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.restaurant;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

public class AgentContractResponse extends BaseResponse<AgentContractResponse.AgentContract> {

    static {
        Paladin.record(-7336361385212013429L);
    }

    public static class AgentContract implements Serializable{
        public String url;
    }
}
