/*
 * Holds a SKU specification as a string on top of BaseCharacterValueData, carries it through
 * Android Parcels and can copy itself. The parcel constructor reads the string after the base
 * fields, in the same order writeToParcel writes it. clone delegates to the base class clone. When
 * copying fails, it logs the exception through AppLogger and returns null instead of throwing.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;
import com.sankuai.wme.utils.AppLogger;

public class SpecValueData extends BaseCharacterValueData<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-76708604919042097L);
    }

    public static final Parcelable.Creator<SpecValueData> CREATOR =
            new Parcelable.Creator<SpecValueData>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public SpecValueData createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ac373968a307721c070da7a599ba3297", 4611686018427387904L) ? (SpecValueData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ac373968a307721c070da7a599ba3297") : new SpecValueData(in);
        }

        @Override
        public SpecValueData[] newArray(int size) {
            return new SpecValueData[size];
        }
    };

    /**
     * Leaves value unset, unlike the string-valued sibling classes that start from an empty
     * string.
     */
    public SpecValueData() {
    }

    public SpecValueData(Parcel in) {
        super(in);
        this.value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.value);
    }

    @Override
    public Object clone() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SpecValueData.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3771fe038df132108757d13cd0d5d66f", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3771fe038df132108757d13cd0d5d66f");
        }
        try {
            // The String value is immutable, so even a copy that shares the reference cannot
            // change the original's text.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            AppLogger.logThrowableWithTag(e);
            return null;
        } catch (Exception e2) {
            AppLogger.logThrowableWithTag(e2);
            return null;
        }
    }
}
