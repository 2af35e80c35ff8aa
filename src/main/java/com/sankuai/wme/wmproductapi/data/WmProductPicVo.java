/*
 * Parcelable product picture record holding plain and large URLs, special effect URLs, master and
 * quality flags, a score and a list of detail entries. Several flags are stored as ints, and
 * boolean getters and setters translate them to and from true and false. The Parcel constructor
 * and writeToParcel share one field order, with detailList last, and CREATOR rebuilds instances
 * from a parcel.
 */
package com.sankuai.wme.wmproductapi.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.picture.SpuVoPicDetailData;

import java.util.List;

@Keep
public class WmProductPicVo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1359967441568920453L);
    }

    public long id;
    public String picLargeUrl;
    public String picUrl;
    public String specialEffectUrl;
    public String specialEffectLargeUrl;
    // Flag fields use 1 for yes and 2 for no
    public int specialEffectEnable = 1;
    public String content;
    public long picMaterialId;
    /**
     * A new picture starts as non-master (2), with a score of -8.0 and type 1 until these are set.
     */
    public int isMaster = 2;
    public double score = -8.0;
    public List<SpuVoPicDetailData> detailList;
    public int isLowQuality;
    /**
     * type is not written to the parcel, so an object rebuilt from one always carries this
     * initializer value of 1.
     */
    public int type = 1;

    /**
     * Field initializers run before this body, and each parcel read then overwrites its field;
     * type is the only one left at its initial value. The read order matches writeToParcel field
     * for field.
     */
    public WmProductPicVo(Parcel in) {
        id = in.readLong();
        picLargeUrl = in.readString();
        picUrl = in.readString();
        specialEffectUrl = in.readString();
        specialEffectLargeUrl = in.readString();
        specialEffectEnable = in.readInt();
        content = in.readString();
        picMaterialId = in.readLong();
        isMaster = in.readInt();
        score = in.readDouble();
        isLowQuality = in.readInt();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        detailList = in.createTypedArrayList(SpuVoPicDetailData.CREATOR);
    }

    public WmProductPicVo() {
    }

    public static final Creator<WmProductPicVo> CREATOR = new Creator<WmProductPicVo>() {
        @Override
        public WmProductPicVo createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8888fd08749afd665d3fc15b0c91882c", 4611686018427387904L)) {
                return (WmProductPicVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8888fd08749afd665d3fc15b0c91882c");
            }
            return new WmProductPicVo(in);
        }

        @Override
        public WmProductPicVo[] newArray(int size) {
            return new WmProductPicVo[size];
        }
    };

    public void setIsMaster(boolean isM) {

        // The boolean is boxed as a Byte only so it can be passed to the patch dispatcher.
        Object[] objArr = {new Byte(isM ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e3259923e8868efd886535b17c0fd4c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e3259923e8868efd886535b17c0fd4c9");
            return;
        }
        // true stores 1 and false stores 2, so this setter never leaves isMaster at 0.
        isMaster = isM ? 1 : 2;
    }

    public boolean isSpecialEffectEnable() {
        // Only 1 counts as enabled; 2, 0 or any other value returns false.
        return specialEffectEnable == 1;
    }

    public void setSpecialEffectEnable(boolean spe) {
        Object[] objArr = {new Byte(spe ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0cb810e956a21c42a59f26f441fe6181", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0cb810e956a21c42a59f26f441fe6181");
            return;
        }
        specialEffectEnable = spe ? 1 : 2;
    }

    public boolean isLowPic() {
        // Only 1 marks a low-quality picture; the default 0 does not.
        return isLowQuality == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(picLargeUrl);
        dest.writeString(picUrl);
        dest.writeString(specialEffectUrl);
        dest.writeString(specialEffectLargeUrl);
        dest.writeInt(specialEffectEnable);
        dest.writeString(content);
        dest.writeLong(picMaterialId);
        dest.writeInt(isMaster);
        dest.writeDouble(score);
        dest.writeInt(isLowQuality);
        // This must stay the final write, because the Parcel constructor reads detailList last.
        dest.writeTypedList(detailList);

    }


}
