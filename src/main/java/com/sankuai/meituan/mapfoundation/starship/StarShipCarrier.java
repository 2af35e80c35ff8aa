package com.sankuai.meituan.mapfoundation.starship;

import com.sankuai.meituan.mapfoundation.starship.interceptor.StarShipConfig;

import java.util.Arrays;

/**
 * Makes StarShipClients: create() for a client with its own interceptors, getClient() for the
 * shared one without any.
 */
public final class StarShipCarrier {
    private static volatile StarShipClient sharedClient;

    private StarShipCarrier() {
    }

    public static StarShipClient create(boolean flag, StarShipConfig config, Interceptor2... interceptors) {
        return new StarShipClient(flag, config, Arrays.asList(interceptors));
    }

    public static StarShipClient getClient() {
        if (sharedClient == null) {
            synchronized (StarShipCarrier.class) {
                if (sharedClient == null) {
                    sharedClient = create(false, null);
                }
            }
        }
        return sharedClient;
    }
}
