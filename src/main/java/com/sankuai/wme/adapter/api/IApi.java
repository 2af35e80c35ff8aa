package com.sankuai.wme.adapter.api;

import com.sankuai.wme.adapter.AdapterModule;

/**
 * Adapter for API addresses: the full URL for an API name, and the API host of each environment
 * (online, staging, test).
 */
public interface IApi extends AdapterModule {

    String getApiUrl(String name);

    String getOnlineHost();

    String getStagingHost();

    String getTestHost();
}
