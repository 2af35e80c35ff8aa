package com.meituan.phoenix_okhttp;

import com.meituan.phoenix.base_interface.PhoenixClient;
import com.meituan.phoenix.core.Session2;
import com.squareup.okhttp.OkHttpClient;

/**
 * Binds a Phoenix session to an OkHttp (2.x) client. Requests keep going through the client unchanged; the
 * session is only recorded.
 */
public class OkHttpPhoenixClient implements PhoenixClient {

    private final OkHttpClient client;
    private Session2 session;

    public OkHttpPhoenixClient(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public void bindSession(Session2 session) {
        this.session = session;
    }
}
