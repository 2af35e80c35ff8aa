package com.sankuai.meituan.retrofit2;

import android.util.Log;

import com.sankuai.meituan.retrofit2.raw.d;

import java.io.IOException;

/**
 * Logs every request it sees under the given tag: method and URL before, status and time taken
 * after. With {@code logHeaders} the request and response headers are logged too.
 */
public final class y implements w {
    private final String tag;
    private final boolean logHeaders;

    public y(String tag, boolean logHeaders) {
        this.tag = tag;
        this.logHeaders = logHeaders;
    }

    @Override
    public d intercept(w.a chain) throws IOException {
        Request request = chain.a();
        Log.d(tag, "--> " + request.method() + " " + request.url());
        if (logHeaders) {
            for (q header : request.<q>headers()) {
                Log.d(tag, header.a + ": " + header.b);
            }
        }
        long start = System.nanoTime();
        d response;
        try {
            response = chain.a(request);
        } catch (IOException e) {
            Log.d(tag, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1000000L;
        Log.d(tag, "<-- " + response.code() + " " + response.url() + " (" + tookMs + "ms)");
        if (logHeaders && response.headers() != null) {
            for (q header : response.headers()) {
                Log.d(tag, header.a + ": " + header.b);
            }
        }
        return response;
    }
}
