/*
 * Aggregates one speed test: identifiers, city, coordinates, app name and scene, plus the Wi-Fi,
 * ping and download sub-results and a maximum upload speed; toString nests each sub-result's own
 * toString, printing null for any that is unset.
 */
package com.meituan.android.pin.bosswifi.speedtest.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class TestSpeedResult {
    static {
        Paladin.record(3098051234486284926L);
    }

    public String uuid;
    public String cityId;
    public double lat;
    public double lng;
    public String appName;

    public String scene;

    /**
     * toString prints this field under the label wifiResult, not wifiInfo.
     */
    public WifiResult wifiInfo;

    public PingResult pingResult;

    public DownloadResult downloadResult;

    public long maxUploadSpeed;


    @Override
    public String toString() {
        return "TestSpeedResult{" +
                "uuid='" + uuid + '\'' +
                ", cityId=" + cityId +
                ", lat=" + lat +
                ", lng=" + lng +
                ", appName='" + appName + '\'' +
                ", scene='" + scene + '\'' +
                ", wifiResult=" + wifiInfo +
                ", pingResult=" + pingResult +
                ", downloadResult=" + downloadResult +
                ", maxUploadSpeed=" + maxUploadSpeed +
                '}';
    }
}
