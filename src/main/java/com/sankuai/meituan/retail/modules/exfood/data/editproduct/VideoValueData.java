/*
 * Carries a product video as the value of a BaseCharacterValueData so it can travel in a Parcel
 * between Android components. The parent writes and reads its own fields first, then this class
 * appends or reads the ProductVideoBean, so the Parcel constructor and writeToParcel must keep
 * that same order.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;

public class VideoValueData extends BaseCharacterValueData<ProductVideoBean> {

    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an array of nulls
     * for the framework.
     */
    public static final Parcelable.Creator<VideoValueData> CREATOR = new Parcelable.Creator<VideoValueData>() {
        public VideoValueData createFromParcel(Parcel parcel) {
            return new VideoValueData(parcel);
        }

        public VideoValueData[] newArray(int i) {
            return new VideoValueData[i];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8385133877159552544L);
    }

    public VideoValueData() {
    }

    public VideoValueData(Parcel parcel) {
        super(parcel);
        // When PatchProxy reports a patch registered on changeQuickRedirect, the normal body is
        // skipped and the call is dispatched to the patch instead; the same guard wraps the other
        // methods below.
        if (!PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "02203bf43aa57ef49d12f1c14adb573d", 6917529027641081856L)) {
            this.value = (ProductVideoBean) parcel.readParcelable(ProductVideoBean.class.getClassLoader());
            return;
        }
        PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "02203bf43aa57ef49d12f1c14adb573d");
    }

    public void writeToParcel(Parcel parcel, int i) {
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "1f9d930743e60aa47987fa3c3a3f8a5e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "1f9d930743e60aa47987fa3c3a3f8a5e");
            return;
        }
        super.writeToParcel(parcel, i);
        // Written after the parent's fields to mirror the read order in the Parcel constructor;
        // Parcel writes a null value as null and reads it back as null.
        parcel.writeParcelable((Parcelable) this.value, i);
    }
}
