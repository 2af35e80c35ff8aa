/*
 * Builds the request for the customer service config endpoint. The caller may set a POI ID through
 * a chained setter. The base builder then takes the fixed path from getPath and the query values
 * from getParams, and the reply is parsed as a CustomerResponse.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.order.item;

import android.text.TextUtils;

import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;

import java.util.Map;

/**
 * 获取客服信息接口
 */
public class CustomerRequestBuilder extends BaseMTRequestBuilder<CustomerResponse> {

    /**
     * 请求路径
     */
    private static final String sPath = "api/poi/customer/service/config";

    /**
     * POI ID
     */
    private String mWmPoiId;

    public CustomerRequestBuilder(String mtNetworkTag) {
        super(mtNetworkTag);
    }

    /**
     * 设置 POI ID
     *
     * @param wmPoiId
     */
    public CustomerRequestBuilder setWmPoiId(String wmPoiId) {
        mWmPoiId = wmPoiId;
        return this;
    }

    @Override
    public String getPath() {
        return sPath;
    }

    @Override
    public void getParams(Map<String, String> params) {
        super.getParams(params);

        // A null or empty ID is left out of the params instead of being sent blank.
        if (!TextUtils.isEmpty(mWmPoiId)) {
            params.put("wmPoiId", mWmPoiId);
        }
    }
}
