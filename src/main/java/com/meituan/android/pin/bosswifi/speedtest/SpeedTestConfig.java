/*
 * Holds the speed-test settings that Gson fills from the server's config response through the
 * serialized names, while @Keep stops shrinking from removing or renaming the class. Keys missing
 * from the JSON leave booleans false, ints zero and strings null.
 */
package com.meituan.android.pin.bosswifi.speedtest;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

@Keep
public class SpeedTestConfig {
    static {
        Paladin.record(5335963904334999855L);
    }

    @SerializedName("isOpen")
    public boolean isOpen; // NSC 总开关

    @SerializedName("pingHost")
    public String pingHost; // ping 链接（域名或IP）

    @SerializedName("pingPackageCount")
    public int pingPackageCount; // ping 包数

    @SerializedName("parallelDownloadCount")
    public int parallelDownloadCount; // 并行下载并发数

    @SerializedName("downloadUrl")
    public String downloadUrl; // 下载地址

    @SerializedName("testDuration")
    public int testDuration; // 测速总时长

    @Override
    public String toString() {
        return "SpeedTestConfig{" +
                "isOpen=" + isOpen +
                ", pingHost='" + pingHost + '\'' +
                ", pingPackageCount=" + pingPackageCount +
                ", parallelDownloadCount=" + parallelDownloadCount +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", testDuration=" + testDuration +
                '}';
    }
}
