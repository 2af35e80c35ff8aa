package com.meituan.met.mercury.load.bean;

import android.support.annotation.Keep;

/**
 * An MSC app's publish id: which published version of the app is meant, as the check list lists
 * the versions to delete and as the client keeps the version it has.
 */
@Keep
public class MSCAppIdPublishId {
    public String appId;
    public String publishId;

    public MSCAppIdPublishId(String appId, String publishId) {
        this.appId = appId;
        this.publishId = publishId;
    }

    public String getAppId() {
        return appId;
    }

    public String getPublishId() {
        return publishId;
    }

    @Override
    public String toString() {
        return "MSCAppIdPublishId{appId=" + appId + ", publishId=" + publishId + "}";
    }
}
