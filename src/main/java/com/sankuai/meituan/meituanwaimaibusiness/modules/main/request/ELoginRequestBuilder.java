/*
 * Builds the request for api/poi/logon/epass, whose reply ELoginResponse carries LoginInfo. A
 * caller hands in a User through setUser before the parameters are gathered, and getParams sends
 * that user's access token as bsid.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main.request;

import com.meituan.epassport.modules.login.model.User;
import com.sankuai.meituan.mtnetwork.request.builder.BaseMTRequestBuilder;

import java.util.Map;

public class ELoginRequestBuilder extends BaseMTRequestBuilder<ELoginResponse> {
    private static final String sPath = "api/poi/logon/epass";
    public ELoginRequestBuilder(String url) {
        super(url);
    }

    private User mUser;

    public String getPath() {
        return sPath;
    }

    public ELoginRequestBuilder setUser(User user) {
        mUser = user;
        return this;
    }

    @Override
    public void getParams(Map<String, String> params) {
        super.getParams(params);
        // With no user set, no bsid key is added and only the base parameters go out.
        if (mUser != null) {
            params.put("bsid", mUser.getAccessToken());
        }
    }

}
