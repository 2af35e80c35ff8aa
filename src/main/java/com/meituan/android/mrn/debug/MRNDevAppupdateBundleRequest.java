// Stand-in for MRN's developer bundle-info request body (com.meituan.android.mrn.debug, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.debug;

import android.support.annotation.Keep;

/**
 * Who asks for a bundle's versions: the app, its version, the device, the platform and the
 * channel.
 */
@Keep
public class MRNDevAppupdateBundleRequest {
    public String app;
    public String appVersion;
    public String deviceId;
    public String platform;
    public String channel;

    public MRNDevAppupdateBundleRequest(String app, String appVersion, String deviceId, String platform, String channel) {
        this.app = app;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
        this.platform = platform;
        this.channel = channel;
    }
}
