// Stand-in for MRN's check-update request body (com.meituan.android.mrn.update, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.update;

import android.support.annotation.Keep;

import java.util.List;

/**
 * Who asks the bundle server for updates: platform, app, version code, uuid, app id and channel,
 * and the bundles already installed (null to ask for all).
 */
@Keep
public class MRNCheckUpdateRequest {
    public String platform;
    public String app;
    public String appVersion;
    public String uuid;
    public int appId;
    public String channel;
    public List<Bundle> bundles;

    public MRNCheckUpdateRequest(String platform, String app, String appVersion, String uuid, int appId, String channel, List<Bundle> bundles) {
        this.platform = platform;
        this.app = app;
        this.appVersion = appVersion;
        this.uuid = uuid;
        this.appId = appId;
        this.channel = channel;
        this.bundles = bundles;
    }
}
