/*
 * Describes a product video through its ids, title, length, size, MP4 and cover URLs, status and
 * association fields, with int constants for video statuses and for whether an association limit
 * is exceeded. It is Parcelable: writeToParcel writes all eleven instance fields in the same order
 * the Parcel constructor reads them back, so a field added on one side has to be added at the same
 * place on the other.
 */
package com.sankuai.meituan.retail.poster.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RetailWmProductVideo implements Parcelable {

    public static final int RELATE_LIMIT = 1;  //关联数量超限
    public static final int NO_RELATE_LIMIT = 0;  //关联数量未超限

    /**
     * 视频状态-视频无效
     */
    public static final int STATUS_INVALID = 0;

    /**
     * 视频状态-视频待审核
     */
    public static final int STATUS_UN_AUDIT = 1;

    /**
     * 视频状态-视频审核完成
     */
    public static final int STATUS_AUDIT_COMPLETE = 2;

    /**
     * 视频状态-视频审核失败
     */
    public static final int STATUS_AUDIT_FAILED = 3;


    public static final long serialVersionUID = -1433794570731872649L;

    /*商品视频ID*/
    public long wmProductVideoId;

    /*商品视频对应门店ID*/
    public long wmPoiId;

    /*商品视频名称*/
    public String title;

    /*商品视频时长*/
    public long length;

    /*商品视频大小*/
    public double size;

    /*商品视频链接*/
    public String videoUrlMp4;

    /*商品视频封面链接*/
    public String videoPicUrl;

    /*商品视频状态*/
    public long status;

    public long isRelate;

    public long isExceedRelatelimit;

    public String relateProductDesc;

    public RetailWmProductVideo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here mirrors the Parcel constructor; a long written where a string is read, or the
        // reverse, misaligns every later field.
        dest.writeLong(this.wmProductVideoId);
        dest.writeLong(this.wmPoiId);
        dest.writeString(this.title);
        dest.writeLong(this.length);
        // size is the only double, so writeDouble here must pair with readDouble at the same
        // position.
        dest.writeDouble(this.size);
        dest.writeString(this.videoUrlMp4);
        dest.writeString(this.videoPicUrl);
        dest.writeLong(this.status);
        dest.writeLong(this.isRelate);
        dest.writeLong(this.isExceedRelatelimit);
        dest.writeString(this.relateProductDesc);
    }

    /**
     * Reads fields positionally in the order writeToParcel wrote them.
     */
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

    /**
     * Parcel looks up a public static field named CREATOR to rebuild this type, so the field name
     * and modifiers cannot change.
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
}
