package com.dianping.nvnetwork.service;

import android.content.Context;

import com.dianping.nvnetwork.NVDefaultNetworkService;
import com.dianping.nvnetwork.NetworkInterceptor;
import com.dianping.nvnetwork.NetworkService;
import com.dianping.nvnetwork.ServiceRequest;
import com.dianping.nvnetwork.ServiceResponse;

/**
 * Builds a {@link NetworkService} on {@link NVDefaultNetworkService}: the interceptors run in the
 * order added, and a debug service also takes the mock interceptor.
 */
public class NetworkServiceBuilder {

    public boolean debug;

    private final NVDefaultNetworkService.Builder builder;

    public NetworkServiceBuilder(Context context) {
        builder = new NVDefaultNetworkService.Builder(context);
    }

    public NetworkServiceBuilder addInterceptor(NetworkInterceptor interceptor) {
        builder.addInterceptor(interceptor);
        return this;
    }

    public NetworkService build() {
        final NVDefaultNetworkService service = builder.enableMock(debug).build();
        return new NetworkService() {
            @Override
            public ServiceResponse exec(ServiceRequest request) {
                return new ServiceResponse(service.execSync(request));
            }
        };
    }
}
