/*
 * Holds a list of PicValue images as a field value and passes it through a Parcel as a typed list
 * after the base-class fields. getValue stores an empty list on first use so callers can add
 * images to it. getUpcImage reads the stored list directly to return the first image's URL or an
 * empty string. The Parcel constructor reads in the same order writeToParcel writes. Every method
 * except the no-argument constructor first lets PatchProxy substitute a patched result.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UpcImageValueData extends BaseCharacterValueData<ArrayList<PicValue>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<UpcImageValueData> CREATOR;

    static {
        Paladin.record(1364868740360573276L);
        // Android calls createFromParcel to rebuild an instance through the Parcel constructor and
        // newArray to size a typed array.
        CREATOR = new Parcelable.Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private UpcImageValueData fromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3bb778a3970bd1cde38114d5e3a80614", 4611686018427387904L)) {
                    return (UpcImageValueData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3bb778a3970bd1cde38114d5e3a80614");
                }
                return new UpcImageValueData(parcel);
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3bb778a3970bd1cde38114d5e3a80614", 4611686018427387904L)) {
                    return (UpcImageValueData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3bb778a3970bd1cde38114d5e3a80614");
                }
                return new UpcImageValueData(parcel);
            }

            private UpcImageValueData[] createArray(int i) {
                return new UpcImageValueData[i];
            }

            @Override
            public Object[] newArray(int i) {
                return new UpcImageValueData[i];
            }
        };
    }

    public UpcImageValueData() {
    }

    /**
     * super(parcel) runs before the patch check because Java requires it as the first statement. A
     * patched constructor therefore skips only the image list read.
     */
    public UpcImageValueData(Parcel parcel) {
        super(parcel);
        Object[] objArr = {parcel};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "31e14269f024fc8e53cf864d1b5b1400", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "31e14269f024fc8e53cf864d1b5b1400");
            return;
        }
        // Every element is rebuilt with PicValue.CREATOR. A list written as null comes back as
        // null, not as an empty list.
        this.value = parcel.createTypedArrayList(PicValue.CREATOR);
    }

    @Override
    public ArrayList<PicValue> getValue() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c54fbc33c824cc3362275f7510fb46ce", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c54fbc33c824cc3362275f7510fb46ce");
        }
        // Stores the new empty list, so images added to the returned list are the ones
        // writeToParcel later writes.
        if (this.value == null) {
            this.value = new ArrayList();
        }
        return (ArrayList) this.value;
    }

    public String getUpcImage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "224390086854210cbe303e67b6ded9a9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "224390086854210cbe303e67b6ded9a9");
        } else if (CollectionUtil.isEmpty((Collection) this.value)) {
            return "";
        } else {
            // Only the first image counts: for a list [a, b], a's URL is returned. A null first
            // entry also yields "". For a non-null entry, the getPicUrl result is passed on
            // unchanged.
            PicValue picValue = (PicValue) ((ArrayList) this.value).get(0);
            if (picValue != null) {
                return picValue.getPicUrl();
            }
            return "";
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Object[] objArr = {parcel, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "717de3f56c837416e3c93ece8704e17f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "717de3f56c837416e3c93ece8704e17f");
            return;
        }
        // Base fields come first to match super(parcel) in the reading constructor. A null list is
        // written as a null marker.
        super.writeToParcel(parcel, i);
        parcel.writeTypedList((List) this.value);
    }
}
