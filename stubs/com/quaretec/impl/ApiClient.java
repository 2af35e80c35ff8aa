// Stand-in for com.quaretec.impl.ApiClient: China Unicom auth SDK server client; the SDK's hosts are not in the sources, so no host is known and every post fails (not the original).
package com.quaretec.impl;

import java.util.Map;

public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    public abstract static class Callback2 {
        public abstract void onSuccess(Object result);

        public abstract void onFailure(AuthException exception);
    }

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /** Base URL of the SDK's server number index; none is bundled, so "". */
    public String getBaseUrl(int index) {
        return "";
    }

    public void post(Map<String, ?> params, String url, Callback2 callback) {
        if (callback != null) {
            callback.onFailure(new AuthException(ErrorCode2.INNER_OTHER_EXCEPTION_ERR.getCode(), "server not bundled: " + url));
        }
    }
}
