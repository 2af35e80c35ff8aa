/*
 * Plain bean holding a location fix: coordinates, a fingerprint string, the fix time and the time
 * it was saved. Gson maps it using the listed SerializedName keys, which match the field names.
 */
package com.meituan.android.pin.bosswifi.spi.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

@Keep
public class WifiLocation {
    @SerializedName(value = "latitude")
    public double latitude; // 纬度

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    /**
     * Fields are declared below the accessors; Gson binds them by these SerializedName values, not
     * by declaration order.
     */
    @SerializedName(value = "longitude")
    public double longitude; // 经度
    @SerializedName(value = "fingerprint")
    public String fingerprint; // 指纹信息
    @SerializedName(value = "time")
    public long time; // 定位成功时间

    // 保存位置的时间
    @SerializedName(value = "saveTime")
    public long saveTime;

    static {
        Paladin.record(1161498596921012489L);
    }

    /**
     * fingerprint is wrapped in single quotes, so a null fingerprint prints as 'null', while the
     * numeric fields print bare.
     */
    @Override
    public String toString() {
        return "WifiLocation{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", fingerprint='" + fingerprint + '\'' +
                ", time=" + time +
                ", saveTime=" + saveTime +
                '}';
    }
}
