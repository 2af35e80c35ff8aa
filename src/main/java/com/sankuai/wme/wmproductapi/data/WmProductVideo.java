/*
 * Describes one product video: its file details, audit status and relation flags. It is a plain
 * field holder that passes between Android components through a Parcel. writeToParcel and the
 * Parcel constructor handle the same eleven fields in the same order, and CREATOR connects that
 * constructor to the Parcelable mechanism.
 */
package com.sankuai.wme.wmproductapi.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class WmProductVideo implements Parcelable {

    public static final int STATUS_INVALID         = 0; // 无效
    public static final int STATUS_UN_AUDIT        = 1; // 未审核
    public static final int STATUS_AUDIT_COMPLETE  = 2; // 审核完成
    public static final int STATUS_AUDIT_FAILED    = 3; // 审核失败
    public static final int STATUS_QUALITY_AUDITING= 4; // 质量检测中


    public static final int NO_RELATE_LIMIT        = 0 ; //未超过相关视频限制
    public static final int RELATE_LIMIT           = 1; //超过相关视频限制

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final long serialVersionUID = -1433794570731872649L;
    public long wmProductVideoId;
    public long wmPoiId;
    public String title;
    public long length;
    public double size;
    public String videoUrlMp4;
    public String videoPicUrl;
    /**
     * The STATUS_ codes above are ints. Stored here as a long, they compare by numeric value after
     * widening.
     */
    public long status;
    public long isRelate;
    public long isExceedRelatelimit;
    public String relateProductDesc;

    static {
        Paladin.record(7356147631394342917L);
    }

    public WmProductVideo() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them, with matching types. A read
     * that is shifted by one slot would misread every field that follows it.
     */
    public WmProductVideo(Parcel in) {
        this.wmProductVideoId = in.readLong();
        this.wmPoiId = in.readLong();
        this.title = in.readString();
        this.length = in.readLong();
        this.size = in.readDouble();
        this.videoUrlMp4 = in.readString();
        this.videoPicUrl = in.readString();
        this.status = in.readLong();
        this.isRelate = in.readLong();
        this.isExceedRelatelimit =  in.readLong();
        this.relateProductDesc = in.readString();
    }

    public static final Creator<WmProductVideo> CREATOR = new Creator<WmProductVideo>() {
        @Override
        public WmProductVideo createFromParcel(Parcel in) {
            return new WmProductVideo(in);
        }

        @Override
        public WmProductVideo[] newArray(int size) {
            return new WmProductVideo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write here must match a read in the Parcel constructor in both type and position. A new
     * field has to be added to both methods at the same place in the sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.wmProductVideoId);
        dest.writeLong(this.wmPoiId);
        dest.writeString(this.title);
        dest.writeLong(this.length);
        dest.writeDouble(this.size);
        dest.writeString(this.videoUrlMp4);
        dest.writeString(this.videoPicUrl);
        dest.writeLong(this.status);
        dest.writeLong(this.isRelate);
        dest.writeLong(this.isExceedRelatelimit);
        dest.writeString(this.relateProductDesc);

    }
}
