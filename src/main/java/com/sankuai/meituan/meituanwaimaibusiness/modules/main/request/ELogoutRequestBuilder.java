/*
 * Builds the request for api/poi/logon/epass/kick and reads the reply only as a plain
 * BaseResponse.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.Map;

public class ELogoutRequestBuilder extends BaseMTRequestBuilder<BaseResponse> {
    public static final String sPath = "api/poi/logon/epass/kick";

    public ELogoutRequestBuilder(String url) {
        super(url);
    }

    public String getPath() {
        return sPath;
    }

    /**
     * Passes straight through to the base parameters, so the request carries nothing specific to
     * logout.
     */
    public void getParams(Map<String, String> params) {
        super.getParams(params);
    }

}
