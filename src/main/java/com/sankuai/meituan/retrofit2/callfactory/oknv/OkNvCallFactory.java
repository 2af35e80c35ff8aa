package com.sankuai.meituan.retrofit2.callfactory.oknv;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.NVNetworkService;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.callfactory.nvnetwork.NVNetworkCallFactory;
import com.sankuai.meituan.retrofit2.callfactory.okhttp.OkHttpCallFactory;
import com.sankuai.meituan.retrofit2.raw.c;

import com.squareup.okhttp.OkHttpClient;

/**
 * Sends each request over the NV network service while the NV channel is switched on and NV is
 * initialized, and over OkHttp 2 otherwise. The channel starts switched off.
 */
public class OkNvCallFactory implements c.a, c.b {
    private final OkHttpCallFactory okHttpFactory;
    private final NVNetworkCallFactory nvFactory;
    private volatile boolean useNv;

    OkNvCallFactory(OkHttpClient client, NVNetworkService service) {
        this.okHttpFactory = OkHttpCallFactory.create(client);
        this.nvFactory = NVNetworkCallFactory.create(service);
    }

    public static OkNvCallFactory create(OkHttpClient client, NVNetworkService service) {
        return new OkNvCallFactory(client, service);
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
