package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.adapter.network.IHost;

/**
 * Maps an API name (a relative path such as "api/product/getSpu") to its full URL on the API host
 * currently in use.
 */
public final class ApiUrlConfig {

    private ApiUrlConfig() {
    }

    public static String getApiUrl(String name) {
        return AdapterManager.getInstance().getAdapter(IHost.class).getApiHost() + name;
    }
}
