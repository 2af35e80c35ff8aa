/*
 * Describes one access point from a Wi-Fi scan, serialized by Gson under short JSON keys such as
 * cap, fq and cw. Most accessors pass fields through unchanged, with two exceptions. getSsid
 * cleans the stored ssid on every read, and getSecurity derives the security type from
 * capabilities on each call instead of reading the security field. That field is transient and is
 * only written through setSecurity.
 */
package com.meituan.android.pin.bosswifi.spi.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.spi.utils.StringUtils;

import java.io.Serializable;

@Keep
public class WifiModel implements Serializable {
    @SerializedName(value = "ssid")
    public String ssid;

    /**
     * 获取去掉引号后的WiFi的SSID
     *
     * @return WiFi的SSID
     */
    public String getSsid() {
        // ssid is kept as given and only converted on read, so Gson output and toString show the
        // raw field while getSsid returns the value after StringUtils.convert2NoQuotedString.
        return StringUtils.convert2NoQuotedString(ssid);
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /**
     * 获取WiFi的BSSID
     *
     * @return WiFi的BSSID
     */
    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    /**
     * 获取WiFi的信号强度
     *
     * @return WiFi的信号强度
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public WifiSecurity getSecurity() {
        // Recomputed from capabilities on every call, so changing capabilities changes the result,
        // and a value stored with setSecurity never appears here.
        return WifiSecurity.fromCapabilities(capabilities);
    }

    public void setSecurity(WifiSecurity security) {
        // Writes only the transient field; getSecurity does not read it, and neither Gson nor Java
        // serialization keeps it.
        this.security = security;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getCenterFreq0() {
        return centerFreq0;
    }

    public void setCenterFreq0(int centerFreq0) {
        this.centerFreq0 = centerFreq0;
    }

    public int getCenterFreq1() {
        return centerFreq1;
    }

    public void setCenterFreq1(int centerFreq1) {
        this.centerFreq1 = centerFreq1;
    }

    public int getChannelWidth() {
        return channelWidth;
    }

    public void setChannelWidth(int channelWidth) {
        this.channelWidth = channelWidth;
    }

    public CharSequence getOperatorFriendlyName() {
        return operatorFriendlyName;
    }

    public void setOperatorFriendlyName(CharSequence operatorFriendlyName) {
        this.operatorFriendlyName = operatorFriendlyName;
    }

    public CharSequence getVenueName() {
        return venueName;
    }

    public void setVenueName(CharSequence venueName) {
        this.venueName = venueName;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean is80211mcResponder() {
        return is80211mcResponder;
    }

    public void setIs80211mcResponder(boolean is80211mcResponder) {
        this.is80211mcResponder = is80211mcResponder;
    }

    @SerializedName(value = "bssid")
    public String bssid;
    /**
     * The JSON key is signalLevel although the field is named level; renaming either
     * SerializedName value changes the JSON written and accepted.
     */
    @SerializedName(value = "signalLevel")
    public int level;
    @SerializedName(value = "cap")
    public String capabilities;
    /**
     * transient, so Gson and Java serialization skip it and it is null after deserializing;
     * getSecurity does not depend on it.
     */
    public transient WifiSecurity security;
    /**
     * Short keys (fq, cfq0, cfq1, cw, opFlyNm, vnNm) are the names in the JSON, so tools reading
     * that JSON must use them rather than the field names.
     */
    @SerializedName(value = "fq")
    public int frequency;
    @SerializedName(value = "timestamp")
    public long timestamp;
    @SerializedName(value = "cfq0")
    public int centerFreq0;
    @SerializedName(value = "cfq1")
    public int centerFreq1;
    @SerializedName(value = "cw")
    public int channelWidth;
    @SerializedName(value = "opFlyNm")
    public CharSequence operatorFriendlyName;
    @SerializedName(value = "vnNm")
    public CharSequence venueName;
    @SerializedName(value = "connected")
    public boolean connected;
    @SerializedName(value = "is80211mcResponder")
    public boolean is80211mcResponder;

    static {
        Paladin.record(-5210283443881157301L);
    }

    /**
     * Prints the raw ssid, not getSsid, and omits security and is80211mcResponder, so two models
     * differing only in those look identical in logs.
     */
    @Override
    public String toString() {
        return "WifiModel{" +
                "ssid='" + ssid + '\'' +
                ", bssid='" + bssid + '\'' +
                ", level=" + level +
                ", capabilities='" + capabilities + '\'' +
                ", frequency=" + frequency +
                ", timestamp=" + timestamp +
                ", centerFreq0=" + centerFreq0 +
                ", centerFreq1=" + centerFreq1 +
                ", channelWidth=" + channelWidth +
                ", operatorFriendlyName=" + operatorFriendlyName +
                ", venueName=" + venueName +
                ", connected=" + connected +
                '}';
    }
}
