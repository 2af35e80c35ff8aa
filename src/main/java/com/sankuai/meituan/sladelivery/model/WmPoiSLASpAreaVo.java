/*
 * Describes one special-area SLA entry: area text, an int class code and its name, a logistics
 * code, a list of time strings, a validity int, content text, two boolean flags and a reason.
 * Every field is parcelled one by one, in matching order, by the constructor and writeToParcel.
 * The constants 0 to 3 name time types, and the annotation beside them keeps source retention
 * only.
 */
package com.sankuai.meituan.sladelivery.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class WmPoiSLASpAreaVo implements Parcelable {
    public String area;
    public int cls;
    public String clsName;
    public int logisticsCode;
    public ArrayList<String> time;
    public int valid;
    public String content;
    public boolean isShowArea;
    public boolean tmpAreaStatus;
    public String reason;

    /**
     *正常时间
     */
    public static final int NORMAL_TIME = 0;

    /**
     *夜宵时间
     */
    public static final int MIDNIGHT_SNACK = 1;

    /**
     *下午茶时间
     */
    public static final int AFTERNOON_TEA_TIME = 2;

    /**
     *暴雨风险
     */
    public static final int HEAVY_WEATHER = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeType {
    }

    /**
     * The reads mirror writeToParcel's order. Each boolean is one byte, and any nonzero value
     * counts as true: a true isShowArea is written as 1, and 1 != 0 gives true again. time is null
     * when a null list was written.
     */
    public WmPoiSLASpAreaVo(Parcel src) {
        this.area = src.readString();
        this.cls = src.readInt();
        this.clsName = src.readString();
        this.logisticsCode = src.readInt();
        this.time = src.createStringArrayList();
        this.valid = src.readInt();
        this.content = src.readString();
        this.isShowArea = src.readByte() != 0;
        this.tmpAreaStatus = src.readByte() != 0;
        this.reason = src.readString();
    }

    public static final Creator<WmPoiSLASpAreaVo> CREATOR = new Creator<WmPoiSLASpAreaVo>() {
        @Override
        public WmPoiSLASpAreaVo createFromParcel(Parcel source) {
            return new WmPoiSLASpAreaVo(source);
        }

        @Override
        public WmPoiSLASpAreaVo[] newArray(int size) {
            return new WmPoiSLASpAreaVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeStringList writes a count and then each string. Booleans are stored as a byte of 1 or 0
     * because of the matching readByte in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.area);
        dest.writeInt(this.cls);
        dest.writeString(this.clsName);
        dest.writeInt(this.logisticsCode);
        dest.writeStringList(this.time);
        dest.writeInt(this.valid);
        dest.writeString(this.content);
        dest.writeByte((byte) (this.isShowArea ? 1 : 0));
        dest.writeByte((byte) (this.tmpAreaStatus ? 1 : 0));
        dest.writeString(this.reason);
    }
}
