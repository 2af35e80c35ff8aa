/*
 * Builds the request for api/poi/logon/verify; it adds no parameters of its own, and its reply is
 * read as an ELogonVerifyResponse.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;

public class ELogonVerifyRequestBuilder extends BaseMTRequestBuilder<ELogonVerifyResponse> {
    private static final String sPath = "api/poi/logon/verify";

    public ELogonVerifyRequestBuilder(String url) {
        super(url);
    }

    public String getPath() {
        return sPath;
    }

}
