/*
 * Declares host configuration: reading the host type, host, API host, H5 host and request headers,
 * saving a host map with an API host, and switching host from an activity.
 */
package com.sankuai.wme.adapter.network;

import android.app.Activity;

import com.sankuai.wme.adapter.AdapterModule;
import com.sankuai.wme.host.HostType;

import java.util.HashMap;
import java.util.Map;

public interface IHost extends AdapterModule {

    /**
     * Shared key string that implementers can use for the stored host value.
     */
    String HOST_KEY = "KEY_HOST";

    HostType getHostType();

    void switchHost(Activity activity);

    void saveHost(Map<String, String> host, String apiHost);

    String getHost();

    String getApiHost();

    String getH5Host();

    HashMap<String, String> getHeaders();
}
