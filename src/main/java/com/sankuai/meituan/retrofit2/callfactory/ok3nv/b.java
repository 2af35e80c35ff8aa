package com.sankuai.meituan.retrofit2.callfactory.ok3nv;

import com.dianping.nvnetwork.NVNetworkService;

import okhttp3.OkHttpClient;

/**
 * {@link Ok3NvCallFactory} under its other name; {@code a(client, service)} makes one, and
 * {@code c} switches its NV channel.
 */
public final class b extends Ok3NvCallFactory {
    public volatile boolean c;

    private b(OkHttpClient client, NVNetworkService service) {
        super(client, service);
    }

    public static b a(OkHttpClient client, NVNetworkService service) {
        return new b(client, service);
    }

    @Override
    public void a(boolean enable) {
        c = enable;
    }

    @Override
    boolean nvSwitchedOn() {
        return c;
    }
}
