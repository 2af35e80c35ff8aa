package com.sankuai.meituan.retrofit2;

import com.sankuai.meituan.kernel.net.BaseRequestOptions;
import com.sankuai.meituan.kernel.net.INetFactory;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;
import com.sankuai.meituan.retrofit2.raw.c;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;

import okhttp3.OkHttpClient;

/**
 * A call factory made by the network service ({@link INetFactory}, found through the service
 * loader), either the one registered under a name or one made for request options. It is looked
 * up at its first use, when the service is set up. Without a network service, options still
 * give an OkHttp client they have customized; a name gives nothing.
 */
final class NetCallFactory implements RawCall.Factory, c.b {
    private final String name;
    private final BaseRequestOptions options;
    private volatile RawCall.Factory delegate;

    NetCallFactory(String name) {
        this.name = name;
        this.options = null;
    }

    NetCallFactory(BaseRequestOptions options) {
        this.name = null;
        this.options = options;
    }

    @Override
    public RawCall get(Request request) {
        return resolve().get(request);
    }

    /**
     * Switches the channel of the underlying factory, when it can switch.
     */
    @Override
    public void a(boolean enable) {
        RawCall.Factory factory = resolve();
        if (factory instanceof c.b) {
            ((c.b) factory).a(enable);
        }
    }

    private RawCall.Factory resolve() {
        RawCall.Factory factory = delegate;
        if (factory != null) {
            return factory;
        }
        synchronized (this) {
            if (delegate == null) {
                List<INetFactory> netFactories = ServiceLoader.getServices(INetFactory.class, null);
                if (netFactories != null) {
                    for (INetFactory netFactory : netFactories) {
                        if (netFactory != null) {
                            delegate = name != null ? netFactory.createCallFactoryNamed(name)
                                    : netFactory.createCallFactory(options);
                            if (delegate != null) {
                                break;
                            }
                        }
                    }
                }
                if (delegate == null && options != null) {
                    OkHttpClient.Builder builder = Retrofit.defaultClient().newBuilder();
                    options.customizeClient(builder);
                    delegate = OkHttp3CallFactory.create(builder.build());
                }
            }
            if (delegate == null) {
                throw new IllegalStateException("No call factory named \"" + name + "\"");
            }
            return delegate;
        }
    }
}
