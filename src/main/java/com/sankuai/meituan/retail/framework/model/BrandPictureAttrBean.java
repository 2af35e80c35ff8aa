/*
 * Holds a label, sub-label, prompt and two boolean flags on top of DynamicAttrBean, with Gson
 * @SerializedName keys for JSON and Android Parcelable support for passing instances between
 * components. writeToParcel lets DynamicAttrBean write its own data first and then appends this
 * class's five fields. The Parcel constructor calls super(parcel) and reads them back in exactly
 * that order, so a new field must go in at the same position in both places. CREATOR builds
 * instances through that constructor unless PatchProxy supplies a patched result.
 */
package com.sankuai.meituan.retail.framework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;

public class BrandPictureAttrBean extends DynamicAttrBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Android reads this static field to rebuild instances from a Parcel; the static block below
     * assigns it.
     */
    public static final Parcelable.Creator<BrandPictureAttrBean> CREATOR;
    @SerializedName("isRequired")
    public boolean isRequired;
    @SerializedName("label")
    public String label;
    @SerializedName("prompt")
    public String prompt;
    @SerializedName("showSwitch")
    public boolean showSwitch;
    @SerializedName("subLabel")
    public String subLabel;

    /**
     * Leaves every field at its Java default, with null strings and false flags.
     */
    public BrandPictureAttrBean() {
    }

    static {
        Paladin.record(-7785671305716327189L);
        CREATOR = new Parcelable.Creator<BrandPictureAttrBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.os.Parcelable.Creator
            public BrandPictureAttrBean createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fc974d45b7e5ec193ba4fbd6ebf3365b",
                        4611686018427387904L) ? (BrandPictureAttrBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                        false, "fc974d45b7e5ec193ba4fbd6ebf3365b") : new BrandPictureAttrBean(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public BrandPictureAttrBean[] newArray(int i) {
                // Returns an array of i null slots, which Parcel fills when reading arrays of this
                // type.
                return new BrandPictureAttrBean[i];
            }

            private BrandPictureAttrBean createBean(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fc974d45b7e5ec193ba4fbd6ebf3365b",
                        4611686018427387904L) ? (BrandPictureAttrBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                        false, "fc974d45b7e5ec193ba4fbd6ebf3365b") : new BrandPictureAttrBean(parcel);
            }

            private BrandPictureAttrBean[] newBeanArray(int i) {
                return new BrandPictureAttrBean[i];
            }
        };
    }

    @Override // com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean
    public int describeContents() {
        // 0 means no file descriptors are flattened into the parcel.
        return 0;
    }

    @Override // com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean
    public void writeToParcel(Parcel parcel, int i) {
        // The superclass writes first, to match super(parcel) being the first read in the Parcel
        // constructor. Swapping either order would shift every later field.
        super.writeToParcel(parcel, i);
        parcel.writeString(this.label);
        parcel.writeString(this.subLabel);
        parcel.writeString(this.prompt);
        // Each boolean is written as a single byte, 1 or 0. It is read back as true for any
        // non-zero byte.
        parcel.writeByte(this.isRequired ? (byte) 1 : 0);
        parcel.writeByte(this.showSwitch ? (byte) 1 : 0);
    }

    /**
     * Reads in the order writeToParcel writes: superclass data, label, subLabel, prompt, then the
     * two flag bytes.
     */
    public BrandPictureAttrBean(Parcel parcel) {
        super(parcel);
        this.label = parcel.readString();
        this.subLabel = parcel.readString();
        this.prompt = parcel.readString();
        this.isRequired = parcel.readByte() != 0;
        this.showSwitch = parcel.readByte() != 0;
    }
}
