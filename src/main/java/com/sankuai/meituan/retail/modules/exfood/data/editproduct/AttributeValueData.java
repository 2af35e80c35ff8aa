/*
 * Specializes the base character value so that its value is a list of AttributeValue entries, and
 * carries that list through a Parcel. The base class reads and writes its seven flag and string
 * entries first. This subclass appends the typed list after them, so the constructor and
 * writeToParcel must keep that order.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class AttributeValueData extends BaseCharacterValueData<ArrayList<AttributeValue>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7711897035024945286L);
    }

    public AttributeValueData() {
        super();
    }

    public AttributeValueData(Parcel in) {
        super(in);
        // This check runs after super(in), so even when accessDispatch takes over and returns, the
        // base fields have already been read from the Parcel.
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "cc04d6210c8d7f272e17e7b6faba017a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "cc04d6210c8d7f272e17e7b6faba017a");
            return;
        }
        // createTypedArrayList returns an ArrayList, which matches the declared
        // ArrayList<AttributeValue> type of value.
        value = in.createTypedArrayList(AttributeValue.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "f90ae70e11197c8ef68b08fc54795032", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "f90ae70e11197c8ef68b08fc54795032");
            return;
        }
        // The base fields go first because AttributeValueData(Parcel) reads them through super(in)
        // before it reads the list.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(value);
    }

    public static final Parcelable.Creator<AttributeValueData> CREATOR = new Parcelable.Creator<AttributeValueData>() {

        @Override
        public AttributeValueData createFromParcel(Parcel in) {
            return PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "085f1ee79d5e730a2178412e6a7c694c", 4611686018427387904L) ? (AttributeValueData) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "085f1ee79d5e730a2178412e6a7c694c") : new AttributeValueData(in);
        }

        @Override
        public AttributeValueData[] newArray(int size) {
            return new AttributeValueData[size];
        }
    };
}
