package com.sankuai.meituan.oauth;

import java.io.Serializable;

/**
 * What a third-party authorization page hands back in its result intent: the platform (one of
 * OauthInfo's platform names) and the authorization code the platform issued.
 */
public class OauthResult implements Serializable {

    private final String type;
    private final String code;

    public OauthResult(String type, String code) {
        this.type = type;
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
