package com.dianping.titans.offline.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Horn offline configuration: the bundles' configs (under "config", as in
 * {@link com.dianping.titans.offline.bean.OfflineConfigEntity}) and the pre-download switch.
 */
public final class OfflineHornConfigEntity {
    @SerializedName("config")
    @Expose
    public List<OfflineHornConfig> configList;
    public boolean openPreDownload;

    public List<OfflineHornConfig> getConfigList() {
        return configList;
    }

    public boolean isOpenPreDownload() {
        return openPreDownload;
    }
}
