/*
 * Response body for the custom URL request, whose BaseResponse payload holds a URL, a city id and
 * a flag for showing customer service.
 */
package com.sankuai.wme.customerservice;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

public class CustomerResponse extends BaseResponse<CustomerResponse.CustomerData> {

    static {
        Paladin.record(-5214689215470390288L);
    }

    public static class CustomerData implements Serializable {
        public String url;
        public int cityId;
        public boolean showCustomerService;
    }
}
