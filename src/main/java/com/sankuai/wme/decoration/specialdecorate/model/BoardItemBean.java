/*
 * Holds one store-sign record (id, review status, image and MP4 links, rejection reason) that Gson
 * fills from JSON and that can be passed between Android components as a Parcelable. CREATOR
 * rebuilds an instance through the Parcel constructor, which reads the fields in the same order
 * writeToParcel writes them, so the two methods must be changed together. Each parcel method first
 * asks PatchProxy.isSupport and, when it returns true, hands the call to PatchProxy.accessDispatch
 * instead of running its own body.
 */
package com.sankuai.wme.decoration.specialdecorate.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class BoardItemBean implements Parcelable {

    /**
     * Plain int codes 1, 2 and 3; nothing in this class ties them to the status field.
     */
    public interface SignStatus {
        int FIRST = 1;
        int SECOND = 2;
        int THIRD = 3;
    }

    public interface AuditStatus {
        int FIRST = 1;
        int SECOND = 2;
        int THIRD = 3;
    }
    // 门店招牌 id
    @SerializedName("signId")
    public long signId;
    // 招牌审核状态
    public int status;
    // 门店招牌图片链接
    @SerializedName("imageUrl")
    public String imageUrl;
    // MP4视频链接
    @SerializedName("videoUrlMp4")
    public String videoUrlMp4;
    // 审核驳回后的理由
    @SerializedName("rejectReason")
    public String rejectReason;

    static {
        b.a("d2cdc7155a8686bdf84084eabe214cf9");
    }

    public static final Parcelable.Creator<BoardItemBean> CREATOR = new Parcelable.Creator<BoardItemBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public BoardItemBean createFromParcel(Parcel source) {
            // When PatchProxy reports support, the dispatched result is returned in place of a new
            // instance built from the parcel.
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect,
                    false, "8258e7d09fec05caf4ef5b6a86c443f8", 4611686018427387904L)) {
                return (BoardItemBean) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect,
                        false, "8258e7d09fec05caf4ef5b6a86c443f8");
            }
            return new BoardItemBean(source);
        }

        @Override
        public BoardItemBean[] newArray(int size) {
            return new BoardItemBean[size];
        }
    };

    public static ChangeQuickRedirect changeQuickRedirect;

    public BoardItemBean() {
        // Default constructor.
    }

    public BoardItemBean(Parcel source) {
        // Reads in write order: rejectReason, imageUrl and videoUrlMp4 as strings, then signId as
        // a long, then status as an int; reading out of that order would put values in the wrong
        // fields or misread the parcel.
        if (!PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect,
                false, "4548b922a1effd2eaac30ba7e227b6b4", 6917529027641081856L)) {
            rejectReason = source.readString();
            imageUrl = source.readString();
            videoUrlMp4 = source.readString();
            signId = source.readLong();
            status = source.readInt();
        } else {
            PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect,
                    false, "4548b922a1effd2eaac30ba7e227b6b4");
        }
    }

    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, flags}, this, changeQuickRedirect,
                false, "5c6871a78b60c59c678e6ba9f51e1dba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dest, flags}, this, changeQuickRedirect,
                    false, "5c6871a78b60c59c678e6ba9f51e1dba");
            return;
        }
        dest.writeString(rejectReason);
        dest.writeString(imageUrl);
        dest.writeString(videoUrlMp4);
        dest.writeLong(signId);
        dest.writeInt(status);
    }
}
