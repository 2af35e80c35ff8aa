// Stand-in for the Metrics SDK's OkHttp traffic hook (outside code no registry serves; not the original): no traffic monitor is present, so clients are left as they are.
package com.meituan.metrics.traffic.reflection;

public final class OkHttpTrafficHook {

    private OkHttpTrafficHook() {
    }

    /** Hooks traffic counting into an OkHttp 3 client being built; without the monitor nothing is added. */
    public static void install(okhttp3.OkHttpClient.Builder builder) {
    }

    /** Hooks traffic counting into an OkHttp 2 client; without the monitor nothing is added. */
    public static void hook(com.squareup.okhttp.OkHttpClient client) {
    }
}
