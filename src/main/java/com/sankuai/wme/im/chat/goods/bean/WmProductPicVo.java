/*
 * Holds one product picture, moved between components as a Parcelable: normal and large URLs,
 * special-effect URLs, a material id, a master flag, a quality score and flag, and detail entries.
 * writeToParcel and the Parcel constructor must keep the same field order, and CREATOR rebuilds
 * instances through that constructor. Flags are stored as ints with 1 meaning true, and the
 * boolean setters write 2 for false.
 */
package com.sankuai.wme.im.chat.goods.bean;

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
    public static final Parcelable.Creator<WmProductPicVo> CREATOR;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written with writeTypedList and rebuilt in the Parcel constructor through
     * SpuVoPicDetailData.CREATOR.
     */
    public List<SpuVoPicDetailData> detailList;
    public long id;
    public int isLowQuality;
    /**
     * 1 marks the master picture. setIsMaster writes 2 for false, and both constructors start it
     * at 2 before any parcel value is read.
     */
    public int isMaster;
    public String picLargeUrl;
    public long picMaterialId;
    public String picUrl;
    public String content;
    /**
     * Starts at -8.0 in both constructors until it is assigned or read from a parcel.
     */
    public double score;
    public String specialEffectUrl;
    public String specialEffectLargeUrl;
    /**
     * Only the value 1 counts as enabled in isSpecialEffectEnable, so 0 and 2 both read as
     * disabled.
     */
    public int specialEffectEnable;

    public int describeContents() {
        return 0;
    }

    static {
        Paladin.record(6478653870469634072L);
        CREATOR = new Parcelable.Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // newArray delegates to this helper. createFromParcel repeats the patch check of
            // readFromParcel inline and then calls the Parcel constructor.
            private WmProductPicVo[] createArray(int i) {
                return new WmProductPicVo[i];
            }

            private WmProductPicVo readFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dffe40f72636000998900558fa10b9b3", 4611686018427387904L)) {
                    return (WmProductPicVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dffe40f72636000998900558fa10b9b3");
                }
                return new WmProductPicVo(parcel);
            }

            public final Object[] newArray(int i) {
                return createArray(i);
            }

            public final Object createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dffe40f72636000998900558fa10b9b3", 4611686018427387904L) ? (WmProductPicVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dffe40f72636000998900558fa10b9b3") : new WmProductPicVo(parcel);
            }
        };
    }

    public WmProductPicVo() {
        this.specialEffectEnable = 1;
        this.isMaster = 2;
        this.score = -8.0d;
    }

    public void setIsMaster(boolean z) {
        this.isMaster = z ? 1 : 2;
    }

    public boolean isSpecialEffectEnable() {
        return this.specialEffectEnable == 1;
    }

    public void setSpecialEffectEnable(boolean z) {
        this.specialEffectEnable = z ? 1 : 2;
    }

    /**
     * The order here must match the Parcel constructor field for field. A new field has to be
     * added at the same position in both, or every later read picks up the wrong value.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.id);
        parcel.writeString(this.picLargeUrl);
        parcel.writeString(this.picUrl);
        parcel.writeString(this.specialEffectUrl);
        parcel.writeString(this.specialEffectLargeUrl);
        parcel.writeInt(this.specialEffectEnable);
        parcel.writeString(this.content);
        parcel.writeLong(this.picMaterialId);
        parcel.writeInt(this.isMaster);
        parcel.writeDouble(this.score);
        parcel.writeInt(this.isLowQuality);
        parcel.writeTypedList(this.detailList);
    }

    public WmProductPicVo(Parcel parcel) {
        // The defaults are set first, and each is then overwritten by the value read from the
        // parcel.
        this.specialEffectEnable = 1;
        this.isMaster = 2;
        this.score = -8.0d;
        this.id = parcel.readLong();
        this.picLargeUrl = parcel.readString();
        this.picUrl = parcel.readString();
        this.specialEffectUrl = parcel.readString();
        this.specialEffectLargeUrl = parcel.readString();
        this.specialEffectEnable = parcel.readInt();
        this.content = parcel.readString();
        this.picMaterialId = parcel.readLong();
        this.isMaster = parcel.readInt();
        this.score = parcel.readDouble();
        this.isLowQuality = parcel.readInt();
        this.detailList = parcel.createTypedArrayList(SpuVoPicDetailData.CREATOR);
    }

    public boolean isLowPic() {
        // Only 1 marks a low-quality picture; the default of 0 does not.
        return this.isLowQuality == 1;
    }
}
