// Stand-in for the kernel network SDK's CallFactorySingleton (outside code no registry serves; not the original): one retrofit call factory per channel name, built on the kernel's OkHttp clients and the NV (shark) service.
package com.meituan.android.singleton;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.NVNetworkService;
import com.sankuai.meituan.kernel.net.singleton.OkHttpSingleton;
import com.sankuai.meituan.retrofit2.callfactory.nvnetwork.NVNetworkCallFactory;
import com.sankuai.meituan.retrofit2.callfactory.ok3nv.Ok3NvCallFactory;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory;
import com.sankuai.meituan.retrofit2.raw.c;

import java.util.concurrent.ConcurrentHashMap;

public final class CallFactorySingleton {

    private static final ConcurrentHashMap<String, c.a> FACTORIES = new ConcurrentHashMap<>();

    private CallFactorySingleton() {
    }

    /**
     * The plain OkHttp channel.
     */
    public static c.a getDefaultCallFactory() {
        return getCallFactory("defaultokhttp");
    }

    public static c.a getInstance(String name) {
        return getCallFactory(name);
    }

    /**
     * "nvnetwork"/"defaultnvnetwork": the NV (shark) channel; "oknv": OkHttp with NV when NV is
     * ready; any other name ("okhttp", "defaultokhttp" ...): OkHttp. Built once per name.
     */
    public static c.a getCallFactory(String name) {
        String key = name == null ? "defaultokhttp" : name;
        c.a factory = FACTORIES.get(key);
        if (factory == null) {
            c.a created = create(key);
            factory = FACTORIES.putIfAbsent(key, created);
            if (factory == null) {
                factory = created;
            }
        }
        return factory;
    }

    private static c.a create(String name) {
        switch (name) {
            case "nvnetwork":
            case "defaultnvnetwork":
                return NVNetworkCallFactory.create(nvService());
            case "oknv":
                return Ok3NvCallFactory.create(OkHttpSingleton.getClientByKey(OkHttpSingleton.KEY_OK_DEFAULT), nvService());
            default:
                return OkHttp3CallFactory.create(OkHttpSingleton.getClientByKey(OkHttpSingleton.KEY_OK_DEFAULT));
        }
    }

    private static NVNetworkService nvService() {
        return new NVDefaultNetworkService.Builder(ContextHolder.getContext()).build();
    }
}
