/*
 * Parcelable value holding a photo's local path, its selected flag and a server URL. writeToParcel
 * and the private Parcel constructor must keep the same field order (path, flag, URL), and CREATOR
 * rebuilds instances through that constructor.
 */
package com.sankuai.waimai.gallery.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 表示一张照片及其选中状态
 */
public class PhotoEntity implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3405376126046248285L);
    }

    /**
     * 路径
     */
    public String photoPath;
    /**
     * 是否被选中
     */
    public boolean hasSelect;
    /**
     * 服务端给的URL
     */
    public String remoteUrl;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public boolean isHasSelect() {
        return hasSelect;
    }

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public PhotoEntity() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private PhotoEntity(Parcel in) {
        this.photoPath = in.readString();
        // The flag travels as an int: only 1 reads back as true, and any other value gives false.
        this.hasSelect = in.readInt() == 1 ? true : false;
        this.remoteUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.photoPath);
        // Booleans are stored as 1 or 0, which the Parcel constructor turns back into true or
        // false.
        parcel.writeInt(this.hasSelect ? 1 : 0);
        parcel.writeString(this.remoteUrl);
    }

    public static final Parcelable.Creator<PhotoEntity> CREATOR = new Creator<PhotoEntity>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PhotoEntity createFromParcel(Parcel in) {
            Object[] args = {in};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // When PatchProxy reports support, the redirect builds the instance instead of the
            // Parcel constructor.
            if (PatchProxy.isSupport(args, this, redirect, false, "195cbb0b963fdd3fbeaf7f1dbb4bd696",
                    4611686018427387904L)) {
                return (PhotoEntity) PatchProxy.accessDispatch(args, this, redirect, false,
                        "195cbb0b963fdd3fbeaf7f1dbb4bd696");
            }
            return new PhotoEntity(in);
        }

        @Override
        public PhotoEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill.
            return new PhotoEntity[size];
        }
    };
}
