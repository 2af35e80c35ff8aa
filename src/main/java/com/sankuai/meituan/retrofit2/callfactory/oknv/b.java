package com.sankuai.meituan.retrofit2.callfactory.oknv;

import com.dianping.nvnetwork.NVNetworkService;
import com.squareup.okhttp.OkHttpClient;

/**
 * {@link OkNvCallFactory} under its other name; {@code a(client, service)} makes one.
 */
public final class b extends OkNvCallFactory {

    private b(OkHttpClient client, NVNetworkService service) {
        super(client, service);
    }

    public static b a(OkHttpClient client, NVNetworkService service) {
        return new b(client, service);
    }
}
