/*
 * Holds a risk-control on/off switch and the timestamp, in seconds, it applies to, mapped to the
 * "enable" and "timestamp" JSON keys through Gson annotations.
 */
package com.meituan.android.hades.impl.windcontrol;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class RiskControlHpcConfig {
    /**
     * Leaves the field defaults: disabled, with the preset timestamp.
     */
    public RiskControlHpcConfig() {
    }

    public RiskControlHpcConfig(boolean enable, long timestamp) {
        this.enable = enable;
        this.timestamp = timestamp;
    }

    @SerializedName("enable")
    public boolean enable = false;

    @SerializedName("timestamp")

    public long timestamp = 1715153255;

    public boolean isEnable() {
        return enable;
    }
    public void setEnable(boolean enable) {
        this.enable = enable;
    }
    public long getTimestamp() {
        return timestamp;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
