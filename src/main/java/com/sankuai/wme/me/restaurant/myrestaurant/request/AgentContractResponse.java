/*
 * Typed response for the store authorization-contract query made by AgentContractService;
 * BaseResponse carries an AgentContract as its data, and that holds a single url string.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.request;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

/**
 * 授权协议
 */

public class AgentContractResponse extends BaseResponse<AgentContractResponse.AgentContract> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("61681bf023838e0736bbda82db0d4136");
    }

    /**
     * Implementing Serializable lets the payload be put into an Intent or Bundle extra.
     */
    public static class AgentContract implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String url;
    }
}
