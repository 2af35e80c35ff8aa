// Stand-in for the Metrics SDK's OkHttp traffic hook (outside code no registry serves; not the original): no traffic monitor is present, so the client is left as it is.
package com.meituan.metrics.traffic.reflection;

import com.squareup.okhttp.OkHttpClient;

public final class OkHttpTrafficReflection {

    private OkHttpTrafficReflection() {
    }

    /**
     * Hooks traffic counting into the client; without the monitor nothing is added.
     */
    public static void install(OkHttpClient client) {
    }
}
