package com.sankuai.meituan.wmnetwork;

import java.util.Map;

/**
 * What code outside Retrofit (the MRN request module) needs of WMNetwork: the parameters every
 * request carries, and its log.
 */
public final class WMNetworkClient {
    public final WMNetwork network;

    public WMNetworkClient(WMNetwork network) {
        this.network = network;
    }

    /**
     * The common parameters for the URL, as Retrofit requests get them.
     */
    public Map<String, String> getDynamicParams(String url) {
        return network.getCommonParams(url);
    }

    public void log(String message) {
        WMNetwork.log(message);
    }
}
