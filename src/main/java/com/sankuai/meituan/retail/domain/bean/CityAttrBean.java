/*
 * A Parcelable city attribute value that adds no fields to ExtendAttrValue. Its constructors,
 * writeToParcel and describeContents all defer to the parent, so its Parcel layout is exactly the
 * parent's. Its own CREATOR returns CityAttrBean, which lets CitySugRespBean rebuild its valueList
 * as a typed list.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;

@Keep
public class CityAttrBean extends ExtendAttrValue {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2549127513236361140L);
    }

    public CityAttrBean() {
    }

    /**
     * Leaves all reading to ExtendAttrValue. Any field added here would need its own read here and
     * a matching write in writeToParcel, in the same position.
     */
    public CityAttrBean(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the parent's fields, so it must stay the mirror of the parent constructor
        // that CityAttrBean(Parcel) calls.
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    public static final Parcelable.Creator<CityAttrBean> CREATOR = new Parcelable.Creator<CityAttrBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CityAttrBean parseParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f4ae7b3d9567104ec9c84cb61fb5e398", 4611686018427387904L)) {
                return (CityAttrBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f4ae7b3d9567104ec9c84cb61fb5e398");
            }
            return new CityAttrBean(in);
        }

        public CityAttrBean createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // If PatchProxy reports a patch, the patched method builds the instance; otherwise the
            // Parcel constructor does.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f4ae7b3d9567104ec9c84cb61fb5e398", 4611686018427387904L) ? (CityAttrBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f4ae7b3d9567104ec9c84cb61fb5e398") : new CityAttrBean(in);
        }

        private CityAttrBean[] newTypedArray(int size) {
            return new CityAttrBean[size];
        }

        // Android calls this when reading arrays. It returns an array of the given size with every
        // slot null.
        public CityAttrBean[] newArray(int size) {
            return new CityAttrBean[size];
        }
    };
}
