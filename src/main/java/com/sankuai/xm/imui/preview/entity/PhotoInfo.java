/*
 * Holds one photo message's identifier, its thumbnail, normal and origin URLs, two local paths, a
 * category and a type. It is a Parcelable, so it can travel inside a Bundle, as in the preview
 * adapter. writeToParcel and the Parcel constructor must handle the fields in the same sequence.
 * CREATOR, built once in the static block, rebuilds instances through that constructor. The
 * constructors and writeToParcel first check PatchProxy for a redirect before running their own
 * bodies.
 */
package com.sankuai.xm.imui.preview.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class PhotoInfo implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String mMsgUUid;
    
    private String mThumbnailUrl;
    
    private String mNormalUrl;
    
    private String mOriginUrl;
    
    /**
     * This is the only field written with writeInt and read with readInt; every other field goes
     * through the string calls.
     */
    private int mCategory;
    
    private String mThumbnailPath;

    private String mPath;

    /**
     * The preview adapter tests this string with ImageUtils.isGif to choose between a GIF and a
     * still-image preview.
     */
    private String mType;

    /**
     * Leaves every field at null or zero, to be filled through the setters.
     */
    public PhotoInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "995529b010a42623159441d8e815ec43", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "995529b010a42623159441d8e815ec43", new Class[0], Void.TYPE);
        }
    }

    public String getMsgUUid() {
        Exist.b(Exist.a() ? 1 : 0);
        return mMsgUUid;
    }

    public void setMsgUUid(String msgUUid) {
        this.mMsgUUid = msgUUid;
    }

    public String getThumbnailUrl() {
        Exist.b(Exist.a() ? 1 : 0);
        return mThumbnailUrl;
    }

    public void setThumbnailUrl(String mThumbnailUrl) {
        this.mThumbnailUrl = mThumbnailUrl;
    }

    public String getNormalUrl() {
        Exist.b(Exist.a() ? 1 : 0);
        return mNormalUrl;
    }

    public void setNormalUrl(String mNormalUrl) {
        this.mNormalUrl = mNormalUrl;
    }

    public String getOriginUrl() {
        Exist.b(Exist.a() ? 1 : 0);
        return mOriginUrl;
    }

    public void setOriginUrl(String mOriginUrl) {
        this.mOriginUrl = mOriginUrl;
    }

    public int getCategory() {
        Exist.b(Exist.a() ? 1 : 0);
        return mCategory;
    }

    public void setCategory(int mCategory) {
        this.mCategory = mCategory;
    }

    public String getThumbnailPath() {
        Exist.b(Exist.a() ? 1 : 0);
        return mThumbnailPath;
    }

    public void setThumbnailPath(String mThumbnailPath) {
        this.mThumbnailPath = mThumbnailPath;
    }

    public String getType() {
        Exist.b(Exist.a() ? 1 : 0);
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    @Override
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    public String getPath() {
        Exist.b(Exist.a() ? 1 : 0);
        return mPath;
    }

    public void setPath(String path) {
        this.mPath = path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "a2155e25b3149b139bfbab0ae898d009", 6917529027641081856L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "a2155e25b3149b139bfbab0ae898d009", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        // The fixed write sequence is six strings from mMsgUUid through mPath, then mCategory as
        // an int, then mType, and the Parcel constructor reads them back in exactly that order.
        // Moving one write, for example putting mCategory after mType, would shift every later
        // read into the wrong slot.
        dest.writeString(mMsgUUid);
        dest.writeString(mThumbnailUrl);
        dest.writeString(mNormalUrl);
        dest.writeString(mOriginUrl);
        dest.writeString(mThumbnailPath);
        dest.writeString(mPath);
        dest.writeInt(mCategory);
        dest.writeString(mType);
    }

    public static final Parcelable.Creator<PhotoInfo> CREATOR;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // A patched initializer leaves CREATOR unset
        Parcelable.Creator<PhotoInfo> creator = null;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b71d8d6c831281b3e23e4bd8feffafc6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b71d8d6c831281b3e23e4bd8feffafc6", new Class[0], Void.TYPE);
        } else {
            // createFromParcel delegates to the Parcel constructor, so all reading logic lives in
            // one place.
            creator = new Creator() {
                public PhotoInfo createFromParcel(Parcel source) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "5718f4a6cc1715c830058f23b72b92bb", 6917529027641081856L, new Class[]{Parcel.class}, PhotoInfo.class)) {
                        return (PhotoInfo) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "5718f4a6cc1715c830058f23b72b92bb", new Class[]{Parcel.class}, PhotoInfo.class);
                    }
                    return new PhotoInfo(source);
                }

                // Returns an array of the requested size with every slot null.
                public PhotoInfo[] newArray(int size) {
                    Exist.b(Exist.a() ? 1 : 0);
                    return new PhotoInfo[size];
                }
            };
        }
        CREATOR = creator;
    }

    /**
     * Mirrors writeToParcel field for field. If PatchProxy takes the call, the constructor returns
     * early and every field keeps its default of null or zero.
     */
    public PhotoInfo(Parcel source) {
        if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "5e25a9a14d9ec9f5081d568775149ad0", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "5e25a9a14d9ec9f5081d568775149ad0", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }

        mMsgUUid = source.readString();
        mThumbnailUrl = source.readString();
        mNormalUrl = source.readString();
        mOriginUrl = source.readString();
        mThumbnailPath = source.readString();
        mPath = source.readString();
        mCategory = source.readInt();
        mType = source.readString();
    }
}
