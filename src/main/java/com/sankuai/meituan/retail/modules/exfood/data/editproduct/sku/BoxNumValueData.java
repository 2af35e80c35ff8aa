/*
 * Stores an integer count as a BaseCharacterValueData, defaulting to 1 for a new instance.
 * Parcelling writes the parent's fields and then one int, and the Parcel constructor reads them
 * back in the same order; the class is marked deprecated.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;

@Deprecated
public class BoxNumValueData extends BaseCharacterValueData<Integer> {

    /**
     * Creator the framework uses to rebuild instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<BoxNumValueData> CREATOR =
            new Parcelable.Creator<BoxNumValueData>() {
                public BoxNumValueData createFromParcel(Parcel parcel) {
                    return new BoxNumValueData(parcel);
                }

                public BoxNumValueData[] newArray(int i) {
                    return new BoxNumValueData[i];
                }
            };
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4699907961241269749L);
    }

    public BoxNumValueData() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f69ce3ce9197981f539c1575f2f4eac", 6917529027641081856L)) {
            // A fresh entry starts at 1 rather than the null an unset Integer would hold, so
            // writeToParcel can unbox it.
            this.value = 1;
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f69ce3ce9197981f539c1575f2f4eac");
    }

    public BoxNumValueData(Parcel parcel) {
        super(parcel);
        if (!PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "51664e5538c686a0f92c29aa44328268", 6917529027641081856L)) {
            // Autoboxes the int read after the parent's fields; this must stay the last read to
            // match writeToParcel.
            this.value = parcel.readInt();
            return;
        }
        PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "51664e5538c686a0f92c29aa44328268");
    }

    public void writeToParcel(Parcel parcel, int i) {
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "c992b1f5a3b9cf9476ae482049de823a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, "c992b1f5a3b9cf9476ae482049de823a");
            return;
        }
        super.writeToParcel(parcel, i);
        // Unboxing throws NullPointerException if value was set to null after construction.
        parcel.writeInt(this.value.intValue());
    }
}
