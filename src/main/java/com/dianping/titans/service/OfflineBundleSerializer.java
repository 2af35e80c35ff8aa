package com.dianping.titans.service;

import com.meituan.android.cipstorage.ObjectStringConverter;

/**
 * Stores a NetResult.OfflineBundle as JSON text through Util's helpers. Written from its callers
 * (not the original).
 */
public class OfflineBundleSerializer implements ObjectStringConverter<NetResult.OfflineBundle> {

    public NetResult.OfflineBundle deserializeFromString(String s) {
        return Util.fromJson(s, NetResult.OfflineBundle.class);
    }

    public String serializeAsString(NetResult.OfflineBundle bundle) {
        return Util.toJsonString(bundle);
    }
}
