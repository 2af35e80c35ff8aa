/*
 * Carries the message id, three photo URLs, two local paths, a category and a type string for one
 * photo so it can be passed between Android components as a Parcelable. writeToParcel writes seven
 * strings and one int in a fixed order, and the Parcel constructor reads them back in that same
 * order with mCategory between mPath and mType. Any field added or moved must change both methods
 * in step, or every later field is read from the wrong slot.
 */
package com.sankuai.xm.ui.photo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PhotoInfo implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String mMsgUUid;
    private String mThumbnailUrl;
    private String mNormalUrl;
    private String mOriginUrl;
    private String mThumbnailPath;
    private String mPath;
    private int mCategory;
    private String mType;

    /**
     * Parcel uses this to rebuild instances; createFromParcel delegates to the Parcel constructor
     * unless PatchProxy handles the call, and newArray returns an array of the requested size
     * filled with nulls.
     */
    public static final Parcelable.Creator<PhotoInfo> CREATOR = new Parcelable.Creator<PhotoInfo>() {
        @Override
        public PhotoInfo createFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "8409dc5ae5958fb74888864e0e83a890", 6917529027641081856L, new Class[]{Parcel.class}, PhotoInfo.class)) {
                return (PhotoInfo) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "8409dc5ae5958fb74888864e0e83a890", new Class[]{Parcel.class}, PhotoInfo.class);
            }
            return new PhotoInfo(in);
        }

        @Override
        public PhotoInfo[] newArray(int size) {
            return new PhotoInfo[size];
        }
    };

    /**
     * Leaves every string null and mCategory at 0; callers fill the fields through the setters.
     */
    public PhotoInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8744e7b13f6b084a09789118d1a0d2d0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8744e7b13f6b084a09789118d1a0d2d0", new Class[0], Void.TYPE);
        }
    }

    /**
     * When PatchProxy handles this constructor it returns early without reading the parcel,
     * leaving every field at its default.
     */
    public PhotoInfo(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "d2b8f788c0c773cde0f925f8046448e3", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "d2b8f788c0c773cde0f925f8046448e3", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        mMsgUUid = in.readString();
        mThumbnailUrl = in.readString();
        mNormalUrl = in.readString();
        mOriginUrl = in.readString();
        mThumbnailPath = in.readString();
        mPath = in.readString();
        // The int sits between the path and type strings; reading it anywhere else would shift
        // mType onto the wrong value.
        mCategory = in.readInt();
        mType = in.readString();
    }

    public String getMsgUUid() {
        return mMsgUUid;
    }

    public void setMsgUUid(String msgUUid) {
        mMsgUUid = msgUUid;
    }

    public String getThumbnailUrl() {
        return mThumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        mThumbnailUrl = thumbnailUrl;
    }

    public String getNormalUrl() {
        return mNormalUrl;
    }

    public void setNormalUrl(String normalUrl) {
        mNormalUrl = normalUrl;
    }

    public String getOriginUrl() {
        return mOriginUrl;
    }

    public void setOriginUrl(String originUrl) {
        mOriginUrl = originUrl;
    }

    public int getCategory() {
        return mCategory;
    }

    public void setCategory(int category) {
        mCategory = category;
    }

    public String getThumbnailPath() {
        return mThumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        mThumbnailPath = thumbnailPath;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and an int are written, with no file descriptors in the
        // parcel.
        return 0;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // When PatchProxy supports this method, it writes the parcel instead and the field writes
        // below are skipped.
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "2abdcc52541a420df039ac1c05097a7e", 6917529027641081856L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "2abdcc52541a420df039ac1c05097a7e", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The write order here must match the read order in the Parcel constructor exactly.
        dest.writeString(mMsgUUid);
        dest.writeString(mThumbnailUrl);
        dest.writeString(mNormalUrl);
        dest.writeString(mOriginUrl);
        dest.writeString(mThumbnailPath);
        dest.writeString(mPath);
        dest.writeInt(mCategory);
        dest.writeString(mType);
    }
}
