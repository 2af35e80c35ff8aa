/*
 * Minimum and maximum version strings for one plugin a package depends on, read from JSON.
 * RecceOfflineInfo.pluginVersionCompatible passes both bounds, with the host's installed version
 * of that plugin, to RecceOfflineFileUtil.isVersionInRange.
 */
package com.meituan.android.recce.offline;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class RecceOfflinePluginVersionInfo implements Serializable {
    public static final long serialVersionUID = 1268166728165264265L;

    /**
     * 最大插件版本，比如 Global 的 1.0.0.0
     */
    @SerializedName("max_plugin_version")
    public String maxPluginVersion;


    /**
     * 最小插件版本
     */
    @SerializedName("min_plugin_version")
    public String minPluginVersion;

    /**
     * Both getters return the raw strings, which are null when the JSON key is absent; no format
     * is checked here.
     */
    public String getMaxPluginVersion() {
        return maxPluginVersion;
    }

    public void setMaxPluginVersion(String maxPluginVersion) {
        this.maxPluginVersion = maxPluginVersion;
    }

    public String getMinPluginVersion() {
        return minPluginVersion;
    }

    public void setMinPluginVersion(String minPluginVersion) {
        this.minPluginVersion = minPluginVersion;
    }

    /**
     * Used only for logging; the label reads RecceOfflinePluginBean rather than this class's name.
     */
    @Override
    public String toString() {
        return "RecceOfflinePluginBean{" +
                "maxPluginVersion='" + maxPluginVersion + '\'' +
                ", minPluginVersion='" + minPluginVersion + '\'' +
                '}';
    }
}
