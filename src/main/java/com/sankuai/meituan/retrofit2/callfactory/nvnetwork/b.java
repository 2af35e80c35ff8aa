package com.sankuai.meituan.retrofit2.callfactory.nvnetwork;

import com.dianping.nvnetwork.NVNetworkService;

/**
 * {@link NVNetworkCallFactory} under its other name; {@code a(service)} makes one.
 */
public final class b extends NVNetworkCallFactory {

    private b(NVNetworkService service) {
        super(service);
    }

    public static b a(NVNetworkService service) {
        return new b(service);
    }
}
