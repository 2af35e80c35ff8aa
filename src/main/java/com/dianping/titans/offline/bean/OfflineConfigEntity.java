/*
 * Wraps the list of per-scope OfflineConfig entries that JSON carries under the key "config",
 * exposed both as a public field and through the accessors.
 */
package com.dianping.titans.offline.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 离线配置
 */
public final class OfflineConfigEntity{

    @SerializedName("config")
    @Expose
    public List<OfflineConfig> configList;

    public final List<OfflineConfig> getConfigList(){
        return configList;
    }

    public final void setConfigList(List<OfflineConfig> configList){
        this.configList = configList;
    }


}
