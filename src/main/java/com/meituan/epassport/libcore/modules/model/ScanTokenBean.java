package com.meituan.epassport.libcore.modules.model;

import java.io.Serializable;

/**
 * Reply of WeChat's cgi-bin/token (grant_type=client_credential): the access token used to ask
 * for the QR-login sdk ticket.
 */
public class ScanTokenBean implements Serializable {

    private String access_token;
    private int expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }
}
