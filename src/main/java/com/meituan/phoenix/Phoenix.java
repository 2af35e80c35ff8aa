package com.meituan.phoenix;

import com.meituan.phoenix.core.Session2;
import com.meituan.phoenix_okhttp.PhoenixOkHttpAdapter;

/**
 * Entry of the CDN failover SDK: a session per business config, adapted to an HTTP client.
 */
public final class Phoenix {

    private final Session2 session;

    private Phoenix(Session2 session) {
        this.session = session;
    }

    public static boolean isDebug() {
        return PhoenixConfig.isDebug();
    }

    public static Builder forConfig(String bizName) {
        return new Builder(bizName);
    }

    public Object adapt(PhoenixOkHttpAdapter adapter) {
        return adapter.adapt(session);
    }

    public static final class Builder {

        private final String bizName;

        Builder(String bizName) {
            this.bizName = bizName;
        }

        public Phoenix build() {
            return new Phoenix(PhoenixConfig.createSession(bizName));
        }
    }
}
