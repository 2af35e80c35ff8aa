package com.sankuai.meituan.mapfoundation.starship.interceptor;

import android.content.Context;

/**
 * What a StarShipClient is set up with: the context, the Cat app id, the device uuid and the
 * caller's version.
 */
public final class StarShipConfig {
    public final Context context;
    public final int catAppId;
    public final String uuid;
    public final String version;

    public StarShipConfig(Context context, int catAppId, String uuid, String version) {
        this.context = context;
        this.catAppId = catAppId;
        this.uuid = uuid;
        this.version = version;
    }
}
