/*
 * Specializes BaseCharacterValueData for a String value and adds that string to the base class's
 * Parcel form. Whenever PatchProxy.isSupport reports a redirect for changeQuickRedirect, each
 * guarded method hands its arguments to PatchProxy.accessDispatch and skips its own body.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FlavourValueData extends BaseCharacterValueData<String> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8021640412769589051L);
    }
    public FlavourValueData() {
    }


    /**
     * super(in) consumes the base fields first, so value is the next item in the Parcel. This
     * matches writeToParcel, which writes the base fields and then value.
     */
    public FlavourValueData(Parcel in) {
        super(in);
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "b3ba24af5d310a988cd3164abccdaaa8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "b3ba24af5d310a988cd3164abccdaaa8");
            return;
        }
        value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "7888f9a8e8d0dc22234ab4877b3a2de5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "7888f9a8e8d0dc22234ab4877b3a2de5");
            return;
        }
        super.writeToParcel(dest, flags);
        dest.writeString(value);
    }

    public static final Parcelable.Creator<FlavourValueData> CREATOR = new Parcelable.Creator<FlavourValueData>() {
        @Override
        public FlavourValueData createFromParcel(Parcel in) {
            return new FlavourValueData(in);
        }

        @Override
        public FlavourValueData[] newArray(int size) {
            return new FlavourValueData[size];
        }
    };

    /**
     * Returns an empty string for a null value without storing it, so the field itself stays null.
     */
    @Override
    public String getValue() {
        if (value == null) {
            return "";
        }
        return value;
    }
}
