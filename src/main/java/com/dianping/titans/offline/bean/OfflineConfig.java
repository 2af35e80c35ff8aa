/*
 * Holds one scope's offline-bundle update settings as a bean whose fields carry Gson @Expose and
 * @SerializedName annotations. OfflineConfigManager stores one per scope and compares interval and
 * lastUpdate against the clock to throttle bundle updates.
 */
package com.dianping.titans.offline.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfflineConfig {
    @Expose
    @SerializedName("scope")
    private String scope;

    @Expose
    @SerializedName("group")
    private String group;

    @Expose
    @SerializedName("interval")
    private long interval;

    @Expose
    @SerializedName("switcher")
    private boolean switcher;

    @Expose
    private long lastUpdate;

    @Expose
    @SerializedName("forceUpdate")
    private boolean forceUpdate;

    @Expose
    @SerializedName("expireTime")
    private long expireTime;

    /**
     * Every instance built here starts with a 21600000 ms (six-hour) update interval, switcher on,
     * no forced update, and lastUpdate 0, which OfflineConfigManager treats as never updated.
     */
    public OfflineConfig() {
        interval = 21600000;
        switcher = true;
        lastUpdate = 0;
        forceUpdate = false;
        expireTime = 1296000000;
    }

    public boolean getForceUpdate() {
        return forceUpdate;
    }

    /**
     * The boxed overload unboxes its argument, so passing null throws NullPointerException instead
     * of clearing the flag.
     */
    public void setForceUpdate(Boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public boolean isSwitcher() {
        return switcher;
    }

    public void setSwitcher(boolean switcher) {
        this.switcher = switcher;
    }

    /**
     * Reads the same field as getForceUpdate; both accessor names return one value.
     */
    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
