/*
 * Video record for a store's product, holding identifiers, URLs, status and relation flags, made
 * Parcelable so it can cross Android component boundaries. writeToParcel and the Parcel
 * constructor move the same eleven fields in the same order, and the no-argument constructor
 * leaves every field at its Java default.
 */
package com.sankuai.meituan.retail.health.poster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class RetailWmProductVideo implements Parcelable {
    public static final long serialVersionUID = -1433794570731872649L;

    public static final int STATUS_INVALID = 0;
    public static final int STATUS_UN_AUDIT = 1;
    public static final int STATUS_AUDIT_COMPLETE = 2;
    public static final int STATUS_AUDIT_FAILED = 3;

    //重复关联限制
    public static final int RELATE_LIMIT = 1;
    /**
     * Pairs with RELATE_LIMIT; the two values match the 1 and 0 documented for
     * isExceedRelatelimit.
     */
    public static final int NO_RELATE_LIMIT = 0;
    /**
     * 视频id
     */
    public long wmProductVideoId;

    /**
     * 门店id
     */
    public long wmPoiId;

    /**
     * 视频标题
     */
    public String title;

    /**
     * 视频时长
     */
    public long length;
    /**
     * 文件大小
     */
    public double size;
    /**
     * mp4地址
     */
    public String videoUrlMp4;
    /**
     * 视频图片
     */
    public String videoPicUrl;
    /**
     * 当前状态
     */
    public long status;
    /**
     * 是否关联
     */
    public long isRelate;
    /**
     * 是否超限（1:超限,0:不超限）
     */
    public long isExceedRelatelimit;
    /**
     * 视频下属的关联商品
     */
    public String relateProductDesc;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6856147047176221687L);
    }

    /**
     * CREATOR is the static field Android's Parcelable contract looks up to rebuild instances;
     * newArray only allocates the array, leaving null slots.
     */
    public static final Creator<RetailWmProductVideo> CREATOR = new Creator<RetailWmProductVideo>() {
        @Override
        public RetailWmProductVideo createFromParcel(Parcel source) {
            return new RetailWmProductVideo(source);
        }

        @Override
        public RetailWmProductVideo[] newArray(int size) {
            return new RetailWmProductVideo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order and widths here must match the Parcel constructor: size uses writeDouble and
        // every numeric flag uses writeLong. Changing one side alone shifts every later read.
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

    /**
     * An explicit no-argument constructor is needed because declaring the Parcel constructor
     * removes the implicit one.
     */
    public RetailWmProductVideo() {
    }

    public RetailWmProductVideo(Parcel in) {
        this.wmProductVideoId = in.readLong();
        this.wmPoiId = in.readLong();
        this.title = in.readString();
        this.length = in.readLong();
        this.size = in.readDouble();
        this.videoUrlMp4 = in.readString();
        this.videoPicUrl = in.readString();
        this.status = in.readLong();
        this.isRelate = in.readLong();
        this.isExceedRelatelimit = in.readLong();
        this.relateProductDesc = in.readString();
    }
}
