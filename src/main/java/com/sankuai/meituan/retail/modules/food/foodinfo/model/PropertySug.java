/*
 * Carries a specs string and a tab list of strings across Android Parcel boundaries. writeToParcel
 * writes specs and then tab, and the Parcel constructor reads them back in that same order, so the
 * two must change together. CREATOR rebuilds instances through that constructor unless the
 * PatchProxy check returns a dispatched result instead.
 */
package com.sankuai.meituan.retail.modules.food.foodinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PropertySug implements Parcelable {
    public static final Creator<PropertySug> CREATOR;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String specs;
    public List<String> tab;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order here fixes the parcel layout, with specs first and then the list, and the
        // constructor reads them in the same order.
        parcel.writeString(this.specs);
        parcel.writeStringList(this.tab);
    }

    public PropertySug(Parcel parcel) {
        this.specs = parcel.readString();
        // createStringArrayList returns a fresh ArrayList, or null when a null list was written,
        // so tab can be null after a round trip.
        this.tab = parcel.createStringArrayList();
    }

    static {
        Paladin.record(8503261778945203386L);
        // Parcelable needs this static CREATOR, and the framework calls its createFromParcel and
        // newArray methods. createFromParcel first asks PatchProxy.isSupport whether a redirect is
        // installed; if so, the dispatched result is returned, otherwise a new instance is read
        // from the parcel.
        CREATOR = new Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private PropertySug create(Parcel parcel) {
                Object[] objArr = new Object[]{parcel};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "5db2b444f5c4e74b511f9bad4acfed39", 4611686018427387904L)) {
                    return (PropertySug) PatchProxy.accessDispatch(objArr, this, redirect, false, "5db2b444f5c4e74b511f9bad4acfed39");
                }
                return new PropertySug(parcel);
            }

            private PropertySug[] createArray(int i) {
                return new PropertySug[i];
            }

            @Override
            public final Object[] newArray(int i) {
                // Returns an array of i nulls for the framework to fill.
                return new PropertySug[i];
            }

            @Override
            public final Object createFromParcel(Parcel parcel) {
                Object[] objArr = new Object[]{parcel};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, redirect, false, "5db2b444f5c4e74b511f9bad4acfed39", 4611686018427387904L) ? (PropertySug) PatchProxy.accessDispatch(objArr, this, redirect, false, "5db2b444f5c4e74b511f9bad4acfed39") : new PropertySug(parcel);
            }
        };
    }
}
