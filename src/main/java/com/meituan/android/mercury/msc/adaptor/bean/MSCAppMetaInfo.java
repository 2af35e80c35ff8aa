package com.meituan.android.mercury.msc.adaptor.bean;

import android.support.annotation.Keep;

import java.util.List;

/**
 * Meta info of one app: its id, version, publish id, main and sub packages, where it came from
 * (from: 1 and 2 are the two non-network sources callers test for) and whether it is preset.
 */
@Keep
public class MSCAppMetaInfo {

    public String appId;
    public String version;
    public String publishId;
    public String buildId;
    public MSCPackageInfo mainPackage;
    public List<MSCPackageInfo> subPackages;
    public int from;
    public boolean isPreset;

    public String getAppId() {
        return appId;
    }

    public String getVersion() {
        return version;
    }

    public String getPublishId() {
        return publishId;
    }

    public String getBuildId() {
        return buildId;
    }

    public MSCPackageInfo getMainPackage() {
        return mainPackage;
    }

    public List<MSCPackageInfo> getSubPackages() {
        return subPackages;
    }

    public int getFrom() {
        return from;
    }

    public boolean getIsPreset() {
        return isPreset;
    }
}
