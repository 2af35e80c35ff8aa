/*
 * Hands out one of three HttpClient instances chosen by key, each a RustCallHelper over a call
 * factory that BridgeConstants returns for a fixed name. Each client lives in its own nested
 * holder class whose static initializer builds it, and the JVM runs that initializer once,
 * thread-safely, on the holder's first use, so a client is created only when its key is first
 * requested.
 */
package com.meituan.android.singleton;

import com.meituan.android.paladin.Paladin;

import org.apache.http.client.HttpClient;

public final class HttpClientFactory {
    public static final String defaultKey = "default";

    public static final String uuidKey = "uuid";

    static {
        Paladin.record(-6240210517545161460L);
    }

    private static HttpClient getOkHttpClient() {
        return OkHttpClientHolder.getClient();
    }

    /**
     * Matching is exact and case-sensitive: null selects the "okhttp" factory client, "default"
     * the "defaultokhttp" one, "uuid" the "uuid" one, and any other key, such as "Default", throws
     * IllegalArgumentException.
     */
    public static HttpClient getClient(String key) {
        if (key == null) return getOkHttpClient();
        if (key.equals(defaultKey)) return DefaultClientHolder.getClient();
        if (key.equals(uuidKey)) return UuidClientHolder.getClient();
        throw new IllegalArgumentException("key:" + key + "not supported");
    }

    private static final class OkHttpClientHolder {
        public static HttpClient client;

        static {
            client = createClient();
        }

        public OkHttpClientHolder() {
        }

        public static HttpClient getClient() {
            return client;
        }

        private static HttpClient createClient() {
            return new RustCallHelper(BridgeConstants.getCallFactory("okhttp"));
        }
    }

    private static final class DefaultClientHolder {
        public static HttpClient client;

        static {
            client = createClient();
        }

        public DefaultClientHolder() {
        }

        public static HttpClient getClient() {
            return client;
        }

        private static HttpClient createClient() {
            return new RustCallHelper(BridgeConstants.getCallFactory("defaultokhttp"));
        }
    }

    private static final class UuidClientHolder {
        public static HttpClient client;

        static {
            client = createClient();
        }

        public UuidClientHolder() {
        }

        public static HttpClient getClient() {
            return client;
        }

        private static HttpClient createClient() {
            return new RustCallHelper(BridgeConstants.getCallFactory("uuid"));
        }
    }
}
