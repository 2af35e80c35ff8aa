/*
 * Holds one product video record (ids, title, duration, size, video and thumbnail URLs, status and
 * relation flags) and lets it move between Android components as a Parcelable. writeToParcel
 * flattens the eleven fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order. The constructors, createFromParcel
 * and writeToParcel first ask PatchProxy, using the static changeQuickRedirect, whether a redirect
 * exists for them. If one does, the call goes to accessDispatch instead of the local body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class WmProductVideo implements Parcelable {
    private static final long serialVersionUID = -1433794570731872649L;
    public static final int RELATE_LIMIT = 1;
    public static final int NO_RELATE_LIMIT = 0;
    // 无效状态
    public static final int STATUS_INVALID = 0;
    // 待审核
    public static final int STATUS_UN_AUDIT = 1;
    // 审核通过
    public static final int STATUS_AUDIT_COMPLETE = 2;
    // 审核失败
    public static final int STATUS_AUDIT_FAILED = 3;
    /**
     * Static redirect handle passed to every PatchProxy check in this class, so one value covers
     * all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 主键
     */
    public long wmProductVideoId;
    /**
     * poi id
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
     * 视频大小
     */
    public double size;
    /**
     * 视频url地址
     */
    public String videoUrlMp4;
    /**
     * 视频预览缩略图
     */
    public String videoPicUrl;
    /**
     * 视频状态
     */
    public long status;
    /**
     * 是否关联商品详情
     */
    public long isRelate;
    /**
     * 是否超过上限
     */
    public long isExceedRelatelimit;
    /**
     * 商品详情商品描述
     */
    public String relateProductDesc;

    /**
     * Leaves every field at 0 or null until assigned; a redirect may run first, but the body adds
     * nothing either way.
     */
    public WmProductVideo() {
        if (PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false, "587986aa348edda52005fd3fdef3d73b", 6917529027641081856L,
                new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0],
                    this, changeQuickRedirect, false,
                    "587986aa348edda52005fd3fdef3d73b",
                    new Class[0],
                    Void.TYPE);
        }
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static, final
     * and named CREATOR.
     */
    public static final Parcelable.Creator<WmProductVideo> CREATOR = new Parcelable.Creator<WmProductVideo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final WmProductVideo createFromParcel(Parcel in) {
            Exist.b(Exist.a() ? 1 : 0);
            // With a redirect present the patched result is returned as is; otherwise the Parcel
            // constructor reads the fields.
            if (PatchProxy.isSupport(new Object[]{in}, this,
                    changeQuickRedirect, false, "21de2799ba82b84fe5bb559e37aaa264", 4611686018427387904L,
                    new Class[]{Parcel.class},
                    WmProductVideo.class)) {
                return (WmProductVideo) PatchProxy.accessDispatch(new Object[]{in},
                        this, changeQuickRedirect,
                        false, "21de2799ba82b84fe5bb559e37aaa264",
                        new Class[]{Parcel.class},
                        WmProductVideo.class);
            }
            return new WmProductVideo(in);
        }

        @Override
        public final WmProductVideo[] newArray(int size) {
            Exist.b(Exist.a() ? 1 : 0);
            return new WmProductVideo[size];
        }

        private WmProductVideo createFromParcelHelper(Parcel in) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{in}, this,
                    changeQuickRedirect, false, "21de2799ba82b84fe5bb559e37aaa264", 4611686018427387904L,
                    new Class[]{Parcel.class},
                    WmProductVideo.class)) {
                return (WmProductVideo) PatchProxy.accessDispatch(new Object[]{in},
                        this, changeQuickRedirect,
                        false, "21de2799ba82b84fe5bb559e37aaa264",
                        new Class[]{Parcel.class},
                        WmProductVideo.class);
            }
            return new WmProductVideo(
                    in);
        }

        private static WmProductVideo[] createArray(int size) {
            Exist.b(Exist.a() ? 1 : 0);
            return new WmProductVideo[size];
        }
    };

    @Override
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.b(Exist.a() ? 1 : 0);
        // The early return after dispatch matters: without it the fields would be written again
        // after the redirect had already handled the call.
        if (PatchProxy.isSupport(new Object[]{dest, flags}, this,
                changeQuickRedirect, false, "8cbc0c82eb32588ef6ea50d81d4c5200", 4611686018427387904L,
                new Class[]{Parcel.class, int.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, flags},
                    this, changeQuickRedirect, false,
                    "8cbc0c82eb32588ef6ea50d81d4c5200",
                    new Class[]{Parcel.class, int.class},
                    Void.TYPE);
            return;
        }
        // This order is the wire format: long, long, String, long, double, String, String, long,
        // long, long, String. The Parcel constructor must read in exactly this order. Adding,
        // removing or reordering a write on one side only shifts every later read onto the wrong
        // value.
        dest.writeLong(this.wmProductVideoId);
        dest.writeLong(this.wmPoiId);
        // writeString accepts null and the matching readString gives null back, so a null title,
        // URL or description survives the round trip.
        dest.writeString(this.title);
        dest.writeLong(this.length);
        // size is the only double, so it needs writeDouble here and readDouble on the read side; a
        // long read at this position would misread it.
        dest.writeDouble(this.size);
        dest.writeString(this.videoUrlMp4);
        dest.writeString(this.videoPicUrl);
        dest.writeLong(this.status);
        dest.writeLong(this.isRelate);
        dest.writeLong(this.isExceedRelatelimit);
        dest.writeString(this.relateProductDesc);
    }

    /**
     * Counterpart of writeToParcel. On the redirected path it returns before reading anything, so
     * the fields keep their defaults unless the redirect set them.
     */
    public WmProductVideo(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this,
                changeQuickRedirect, false, "cdbb079a9662c03ab3eec064d0faaa3f", 6917529027641081856L,
                new Class[]{Parcel.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in},
                    this, changeQuickRedirect, false,
                    "cdbb079a9662c03ab3eec064d0faaa3f",
                    new Class[]{Parcel.class},
                    Void.TYPE);
            return;
        }
        // A Parcel carries no field names; position alone decides which value lands in which
        // field, so these reads mirror the writes one for one.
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
