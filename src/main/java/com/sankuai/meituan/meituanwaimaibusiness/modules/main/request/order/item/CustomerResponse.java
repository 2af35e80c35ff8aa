/*
 * Typed response for the customer service config request, whose CustomerData payload holds a URL,
 * a show flag and a city ID.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.order.item;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

public class CustomerResponse extends BaseResponse<CustomerResponse.CustomerData> {

    public static class CustomerData implements Serializable {
        public String url;
        public boolean showCustomerService;
        public int cityId;
    }
}
