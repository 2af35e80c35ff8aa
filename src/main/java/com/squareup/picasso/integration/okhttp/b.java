package com.squareup.picasso.integration.okhttp;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.squareup.picasso.model.e;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fetches the image of a request with OkHttp; e() opens the response body stream.
 */
public class b implements com.squareup.picasso.load.data.a<InputStream> {
    private final OkHttpClient client;
    private final e request;
    private volatile Call call;
    private ResponseBody body;
    private InputStream stream;

    public b(OkHttpClient client, e request) {
        this.client = client;
        this.request = request;
    }

    /**
     * Runs the call and returns the body stream; a response other than 2xx throws IOException.
     */
    public InputStream e() throws Exception {
        call = client.newCall(new Request.Builder().url(request.b()).build());
        Response response = call.execute();
        body = response.body();
        if (!response.isSuccessful()) {
            throw new IOException("Request failed with code: " + response.code());
        }
        stream = body.byteStream();
        return stream;
    }

    @Override
    public InputStream d() throws Exception {
        return e();
    }

    @Override
    public void a() {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException ignored) {
        }
        try {
            if (body != null) {
                body.close();
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public String b() {
        return request.b();
    }

    @Override
    public void c() {
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }
}
