/*
 * Holds the speed-test switches that Gson fills from JSON keys is_open, enable_download and
 * activity_list. A key absent from the JSON leaves its field at the Java default: false, or null
 * for the list. toString prints all three fields.
 */
package com.meituan.android.pin.bosswifi.speedtest;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

import java.util.List;

public final class SpeedTestHornItem {

    static {
        Paladin.record(-7726759296165812075L);
    }

    /**
     * 是否开启测速服务
     */
    @SerializedName("is_open")
    public boolean isOpen;

    /**
     * 是否做下行测试
     */
    @SerializedName("enable_download")
    public boolean enableDownload;

    /**
     * Activity类名列表
     */
    @SerializedName("activity_list")
    public List<String> activityList;

    @Override
    public final String toString() {
        return "SpeedTestHornItem{" +
                "isOpen=" + isOpen +
                ", enableDownload=" + enableDownload +
                ", activityList=" + activityList +
                '}';
    }
}
