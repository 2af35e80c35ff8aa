/*
 * Gson-serializable record of one screen on/off change: the new state, its timestamp and a pin
 * process id stored as a long; toString prints all three.
 */
package com.meituan.android.hades.monitor.risk;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

@Keep
public class ScreenChangeRecord {

    static {
        Paladin.record(9096709394495793358L);
    }

    @SerializedName("isScreenOn")
    public boolean isScreenOn;

    @SerializedName("timestamp")
    public long timestamp;

    @SerializedName("pinPid")
    public long pinPid;

    public ScreenChangeRecord(boolean isScreenOn, long timestamp, long pinPid) {
        this.isScreenOn = isScreenOn;
        this.timestamp = timestamp;
        this.pinPid = pinPid;
    }

    @Override
    public String toString() {
        return "ScreenChangeRecord{" +
                "isScreenOn=" + isScreenOn +
                ", timestamp=" + timestamp +
                ", pinPid=" + pinPid +
                '}';
    }
}
