/*
 * Response type binding BaseResponse to the nested AgentContract, which holds a single url string
 * and implements Serializable so it can pass through Java serialization.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.myrestaurant.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

public class AgentContractResponse extends BaseResponse<AgentContractResponse.AgentContract> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class AgentContract implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String url;
    }
}
