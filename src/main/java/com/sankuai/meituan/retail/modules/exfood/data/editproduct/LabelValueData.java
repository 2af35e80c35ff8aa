/*
 * Specializes BaseCharacterValueData for a list of LabelValue and appends the list after the base
 * class fields in the Parcel. Guarded methods defer to PatchProxy.accessDispatch when
 * PatchProxy.isSupport reports a redirect for changeQuickRedirect, and getValue then returns the
 * dispatched result instead of the field.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class LabelValueData extends BaseCharacterValueData<ArrayList<LabelValue>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-5654245866768380955L);
    }
    public LabelValueData() {
    }

    /**
     * super(in) reads the base fields, then the typed list is rebuilt with LabelValue.CREATOR. A
     * list written as null comes back null, and getValue later replaces it.
     */
    public LabelValueData(Parcel in) {
        super(in);
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "1dd5e53ac39b04e8835696eb88b531e6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "1dd5e53ac39b04e8835696eb88b531e6");
            return;
        }
        value = in.createTypedArrayList(LabelValue.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "e22f204576bb4af3abbbbfea0f4900c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "e22f204576bb4af3abbbbfea0f4900c4");
            return;
        }
        super.writeToParcel(dest, flags);
        dest.writeTypedList(value);
    }

    public static final Parcelable.Creator<LabelValueData> CREATOR = new Parcelable.Creator<LabelValueData>() {
        @Override
        public LabelValueData createFromParcel(Parcel in) {
            return new LabelValueData(in);
        }

        @Override
        public LabelValueData[] newArray(int size) {
            return new LabelValueData[size];
        }
    };

    /**
     * Replaces a null value with a new empty list and stores it, so on the local path the result
     * is never null and later calls return the same list. Entries that callers add to it stay in
     * this object.
     */
    @Override
    public ArrayList<LabelValue> getValue() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6d4b2fb9826a4133ab2311de7894584d", 4611686018427387904L)) {
            return (ArrayList<LabelValue>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6d4b2fb9826a4133ab2311de7894584d");
        }
        if (value == null) {
            value = new ArrayList<LabelValue>();
        }
        return value;
    }
}
