/*
 * Holds network settings that Gson fills from the JSON keys named in each @SerializedName, and any
 * key missing from the JSON leaves its field at the default shown: 60 for both timeouts,
 * concurrent Flutter requests on, privacy monitoring off.
 */
package com.sankuai.meituan.wmnetwork.gson;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class HornNetWorkConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(181593688384482304L);
    }

    @SerializedName("network_connect_timeout")
    public int networkConnectTimeout = 60;

    @SerializedName("network_read_timeout")
    public int networkReadTimeout = 60;

    @SerializedName("mt_flutter_request_is_concurrence")
    public boolean mtFlutterRequestIsConcurrence = true;

    @SerializedName("network_privacy_monitor_switch")
    public boolean networkPrivacyMonitorSwitch = false;
}
