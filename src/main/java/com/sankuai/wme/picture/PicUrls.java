/*
 * Describes one picture: a large URL, a normal URL, its original position, a type, a score, an int
 * low-quality flag and a list of detail entries. It can be sent between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same seven values in the
 * same order. Every constructor sets the defaults originPicPos -1, mPicType -1 and mScore -8.
 * Constructors and several setters first offer the call to PatchProxy and return early when it
 * takes over.
 */
package com.sankuai.wme.picture;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.user.base.BaseBean;

import java.util.List;

public class PicUrls extends BaseBean<PicUrls> implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String picLargeUrl;
    public String picUrl;
    /**
     * -1 is the default set by every constructor; a real position comes only from setOriginPicPos
     * or from a parcel.
     */
    public int originPicPos;
    public int mPicType;
    // 是否是低画质
    public int mIsLowQuality;
    /**
     * Defaults to -8 rather than 0; code that checks for an unset score must compare against -8.
     */
    public double mScore;

    public List<SpuVoPicDetailData> detailList;

    static {
        Paladin.record(-136279040875376309L);
    }

    /**
     * If PatchProxy takes the call, the early return skips the defaults, so the fields keep the
     * Java zero values: 0 for the ints, 0.0 for the score and null for the rest.
     */
    public PicUrls() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ca74e85ff9d077fd09abd2fac349053", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ca74e85ff9d077fd09abd2fac349053");
            return;
        }
        this.originPicPos = -1;
        this.mPicType = -1;
        this.mScore = -8;
    }

    public PicUrls(String picLargeUrl, String picUrl) {
        if (PatchProxy.isSupport(new Object[]{picLargeUrl, picUrl}, this, changeQuickRedirect, false, "50d735db00e92bd5f35c93b2c5e7c209", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{picLargeUrl, picUrl}, this, changeQuickRedirect, false, "50d735db00e92bd5f35c93b2c5e7c209");
            return;
        }
        this.originPicPos = -1;
        this.mPicType = -1;
        this.mScore = -8;
        this.picLargeUrl = picLargeUrl;
        this.picUrl = picUrl;
    }

    public double getScore() {
        return mScore;
    }

    public void setScore(double score) {
        if (PatchProxy.isSupport(new Object[]{score}, this, changeQuickRedirect, false, "3317aa295b3fe73f4032ed3e1723f5d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{score}, this, changeQuickRedirect, false, "3317aa295b3fe73f4032ed3e1723f5d9");
            return;
        }
        this.mScore = score;
    }

    public int getIsLowQuality() {
        return mIsLowQuality;
    }

    public void setIsLowQuality(int quality) {
        mIsLowQuality = quality;
    }

    public void setPicType(int picType) {
        mPicType = picType;
    }

    public int getPicType() {
        return mPicType;
    }

    /**
     * mPicType is first set to the default -1 and then overwritten with picType, so new PicUrls(3,
     * a, b) ends with type 3, position -1 and score -8.
     */
    public PicUrls(int picType, String picLargeUrl, String picUrl) {
        if (PatchProxy.isSupport(new Object[]{new Integer(picType), picLargeUrl, picUrl}, this, changeQuickRedirect, false, "0c702be9076a3d4fcfaff41ac6150e6b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(picType), picLargeUrl, picUrl}, this, changeQuickRedirect, false, "0c702be9076a3d4fcfaff41ac6150e6b");
            return;
        }
        this.originPicPos = -1;
        this.mPicType = -1;
        this.mScore = -8;
        this.picLargeUrl = picLargeUrl;
        this.picUrl = picUrl;
        this.mPicType = picType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicLargeUrl() {
        return picLargeUrl;
    }

    public int getOriginPicPos() {
        return originPicPos;
    }

    public void setOriginPicPos(int originPicPos) {
        this.originPicPos = originPicPos;
    }


    /**
     * Returns 0 because nothing written by writeToParcel needs special handling such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public List<SpuVoPicDetailData> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<SpuVoPicDetailData> detailList) {
        this.detailList = detailList;
    }

    /**
     * Writes the values in a fixed order: the large URL, the URL, the position, the type, the
     * score, the low-quality flag and the detail list. The Parcel constructor reads them back in
     * exactly this order, so a new field must be added at the same point in both. writeTypedList
     * writes a null list as -1, which createTypedArrayList reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "7ef4761ec1d8d866bf342981119e569e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "7ef4761ec1d8d866bf342981119e569e");
            return;
        }
        dest.writeString(this.picLargeUrl);
        dest.writeString(this.picUrl);
        dest.writeInt(this.originPicPos);
        dest.writeInt(this.mPicType);
        dest.writeDouble(this.mScore);
        dest.writeInt(this.mIsLowQuality);
        dest.writeTypedList(this.detailList);
    }

    /**
     * The defaults assigned first are all overwritten by the parcel reads that follow. The reads
     * must keep the order used in writeToParcel, or values land in the wrong fields. The detail
     * entries are rebuilt with SpuVoPicDetailData.CREATOR.
     */
    public PicUrls(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "3f830dcf19aad743fbf4ac9255c521cc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "3f830dcf19aad743fbf4ac9255c521cc");
            return;
        }
        this.originPicPos = -1;
        this.mPicType = -1;
        this.mScore = -8;
        this.picLargeUrl = in.readString();
        this.picUrl = in.readString();
        this.originPicPos = in.readInt();
        this.mPicType = in.readInt();
        this.mScore = in.readDouble();
        this.mIsLowQuality = in.readInt();
        this.detailList = in.createTypedArrayList(SpuVoPicDetailData.CREATOR);
    }

    /**
     * Android uses this Creator to rebuild instances from a parcel. Inside it, this refers to the
     * anonymous Creator, not to a PicUrls, and it is passed to PatchProxy as the receiver.
     */
    public static final Parcelable.Creator<PicUrls> CREATOR = new Creator<PicUrls>() {
        @Override
        public PicUrls createFromParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "540c0701a9b3bca7c7498d5bfb3a6eac", 4611686018427387904L)) {
                return (PicUrls) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "540c0701a9b3bca7c7498d5bfb3a6eac");
            }
            return new PicUrls(source);
        }

        // Returns an array of the requested size with every slot null; Android fills the slots
        // itself.
        @Override
        public PicUrls[] newArray(int size) {
            return new PicUrls[size];
        }
    };
}
