package com.sankuai.meituan.retrofit2.callfactory.ok3nv;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.NVNetworkService;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.callfactory.nvnetwork.NVNetworkCallFactory;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory;
import com.sankuai.meituan.retrofit2.raw.c;

import okhttp3.OkHttpClient;

/**
 * Sends each request over the NV network service while the NV channel is switched on and NV is
 * initialized, and over OkHttp 3 otherwise. The channel starts switched off.
 */
public class Ok3NvCallFactory implements c.a, c.b {
    private final OkHttp3CallFactory okHttpFactory;
    private final NVNetworkCallFactory nvFactory;
    private volatile boolean useNv;

    Ok3NvCallFactory(OkHttpClient client, NVNetworkService service) {
        this.okHttpFactory = OkHttp3CallFactory.create(client);
        this.nvFactory = NVNetworkCallFactory.create(service);
    }

    public static Ok3NvCallFactory create(OkHttpClient client, NVNetworkService service) {
        return new Ok3NvCallFactory(client, service);
    }

    /**
     * Switches the NV channel on or off for the following requests.
     */
    @Override
    public void a(boolean enable) {
        useNv = enable;
    }

    boolean nvSwitchedOn() {
        return useNv;
    }

    @Override
    public c get(Request request) {
        if (nvSwitchedOn() && NVGlobal.isInit()) {
            return nvFactory.get(request);
        }
        return okHttpFactory.get(request);
    }
}
