/*
 * Describes one product video with its ids, title, length, mp4 address, size, cover, audit status,
 * linked product list and local file details, and carries it both as a Parcel and through Java
 * serialization. writeToParcel and the Parcel constructor share one field order, with the linked
 * products written as a typed list and rebuilt through WmProductSpuVo.CREATOR. isVideoValid is the
 * static check that a bean holds a positive video id.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.io.Serializable;
import java.util.List;

/**
 * 视频数据结构
 */
@Keep
public class ProductVideoBean implements Parcelable, Serializable {

    /**
     * A fixed serialVersionUID keeps serialized copies readable as long as the field set stays
     * compatible.
     */
    public static final long serialVersionUID = 1402225648087501954L;

    static {
        Paladin.record(-628328694829848651L);
    }

    /**
     * 视频审核状态：转码中
     */
    public static final int STATUS_TRANSCODING = 2;
    /**
     * 视频审核状态：审核通过
     */
    public static final int STATUS_NORMAL = 1;
    /**
     * 视频审核状态：不通过
     */
    public static final int STATUS_REJECT = 3;

    /**
     * 视频ID
     */
    public long videoId;

    /**
     * 门店ID
     */
    public long wmPoiId;

    /**
     * 标题
     */
    public String title = "";

    /**
     * 视频时长
     */
    public long length;

    /**
     * 视频地址
     */
    public String videoUrlMp4 = "";

    /**
     * 视频大小
     */
    public double size;

    /**
     * 视频封面
     */
    public String videoPicUrl = "";

    /**
     * 视频审核状态 1 2 3
     */
    public int status;

    /**
     * 是否超过关联商品数
     */
    public int isExceedRelatelimit;

    /**
     * 被关联的商品
     */
    public List<WmProductSpuVo> spuList;

    /**
     * 本地视频路径
     */
    public String localPath = "";

    public String mime = "";


    public String ctime = "";

    public String auditReason = "";

    /**
     * Static hook read by isVideoValid and CREATOR; when PatchProxy reports support, that call is
     * answered through PatchProxy.accessDispatch instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Leaves the string fields at their empty-string defaults, the numbers at zero and spuList
     * null; a bean read from a Parcel instead takes whatever was written, null strings included.
     */
    public ProductVideoBean() {

    }

    public ProductVideoBean(Parcel in) {
        videoId = in.readLong();
        wmPoiId = in.readLong();
        title = in.readString();
        length = in.readLong();
        videoUrlMp4 = in.readString();
        size = in.readDouble();
        videoPicUrl = in.readString();
        status = in.readInt();
        isExceedRelatelimit = in.readInt();
        // Must sit at the same position in the sequence as writeTypedList in writeToParcel.
        spuList = in.createTypedArrayList(WmProductSpuVo.CREATOR);
        localPath = in.readString();
        mime = in.readString();
        ctime = in.readString();
        auditReason = in.readString();
    }

    /**
     * Returns true only for a non-null bean whose videoId is above zero, so null or a
     * default-built bean with videoId 0 gives false.
     */
    public static boolean isVideoValid(@Nullable ProductVideoBean videoBean) {
        ChangeQuickRedirect changeQuickRedirect = ProductVideoBean.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{videoBean}, null, changeQuickRedirect, true, "3d6a7fa36c4a9ebac90e38a72e771899", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{videoBean}, null, changeQuickRedirect, true, "3d6a7fa36c4a9ebac90e38a72e771899")).booleanValue();
        }
        return videoBean != null && videoBean.videoId > 0;
    }

    public static final Creator<ProductVideoBean> CREATOR = new Creator<ProductVideoBean>() {

        @Override
        public ProductVideoBean createFromParcel(Parcel in) {
            ChangeQuickRedirect changeQuickRedirect = ProductVideoBean.changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "8fb0237f090725d50660fe8d46b9dd38", 4611686018427387904L)) {
                return (ProductVideoBean) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "8fb0237f090725d50660fe8d46b9dd38");
            }
            return new ProductVideoBean(in);
        }

        @Override
        public ProductVideoBean[] newArray(int size) {
            return new ProductVideoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(videoId);
        dest.writeLong(wmPoiId);
        dest.writeString(title);
        dest.writeLong(length);
        dest.writeString(videoUrlMp4);
        dest.writeDouble(size);
        dest.writeString(videoPicUrl);
        dest.writeInt(status);
        dest.writeInt(isExceedRelatelimit);
        // Writes spuList as a typed list; the Parcel constructor reads it back with
        // createTypedArrayList and WmProductSpuVo.CREATOR.
        dest.writeTypedList(spuList);
        dest.writeString(localPath);
        dest.writeString(mime);
        dest.writeString(ctime);
        dest.writeString(auditReason);
    }

    @Override
    public String toString() {
        // spuList is added by string concatenation, so each linked product appears through its own
        // toString.
        return "ProductVideoBean{"
                + "videoId=" + videoId
                + ", wmPoiId=" + wmPoiId
                + ", title='" + title + '\''
                + ", length=" + length
                + ", videoUrlMp4='" + videoUrlMp4 + '\''
                + ", size=" + size
                + ", videoPicUrl='" + videoPicUrl + '\''
                + ", status=" + status
                + ", isExceedRelatelimit=" + isExceedRelatelimit
                + ", spuList=" + spuList
                + ", localPath='" + localPath + '\''
                + ", mime='" + mime + '\''
                + '}';
    }
}
