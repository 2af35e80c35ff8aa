package com.squareup.picasso.integration.okhttp;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.model.e;

import java.io.InputStream;

/**
 * Downloader fetching requests with the given OkHttp client.
 */
public class c implements com.squareup.picasso.load.data.c<e> {
    private final OkHttpClient client;

    public c(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public com.squareup.picasso.load.data.a<InputStream> a(e request, int networkPolicy, int memoryPolicy) {
        return new b(client, request);
    }
}
