/*
 * Holds a label whose payload arrives as raw JSON text in jsonString. Each accessor parses that
 * text again with Gson into DATAString, then reads its view_data object as Data. isInTime checks
 * server time against a start and end window, and getPicUrl returns the picture URL or an empty
 * string.
 */
package com.sankuai.meituan.retail.common.poi;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.sankuai.wme.common.TimeUtil2;

import java.io.Serializable;

public class ZBActivityLabel implements Serializable {

    /**
     * Expected to hold a JSON object with a view_data key. Malformed text makes Gson's fromJson
     * throw, and neither accessor catches that exception.
     */
    public String jsonString;

    public static class DATAString implements Serializable {
        @SerializedName("view_data")
        public Data data;
    }

    public static class Data implements Serializable {
        @SerializedName("start_time")
        public long startTime;
        @SerializedName("end_time")
        public long endTime;
        @SerializedName("resource_id")
        public String resourceId;
        @SerializedName("pic_url")
        public String picUrl;
    }

    /**
     * The window is inclusive at both ends, and the stored seconds are scaled to milliseconds.
     * With start_time 100 and end_time 200, the window is 100000 to 200000 ms, so a server time of
     * 150000 gives true. A missing end_time stays 0, which puts any positive server time outside
     * the window.
     */
    public boolean isInTime() {
        if (jsonString == null) {
            return false;
        }
        Gson gson = new Gson();
        DATAString dataString = gson.fromJson(jsonString, DATAString.class);
        if (dataString == null || dataString.data == null) {
            return false;
        }
        // Uses the server-provided clock in milliseconds rather than the device clock.
        long now = TimeUtil2.getServerTimeMillis();
        // 时间字段单位为秒
        return now >= (dataString.data.startTime * 1000L) && now <= (dataString.data.endTime * 1000L);
    }

    /**
     * Never returns null. A null jsonString, a missing view_data or a missing pic_url all give "".
     */
    @NonNull
    public String getPicUrl() {
        if (jsonString == null) {
            return "";
        }
        Gson gson = new Gson();
        DATAString dataString = gson.fromJson(jsonString, DATAString.class);
        if (dataString == null) {
            return "";
        }
        return dataString.data == null || dataString.data.picUrl == null ? "" : dataString.data.picUrl;
    }
}
