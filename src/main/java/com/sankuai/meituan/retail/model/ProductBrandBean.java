/*
 * Wraps ExtendAttrValue as a parcelable type of its own: it adds no fields, so its parcel layout
 * is exactly the parent's, and its CREATOR exists so that unparceling yields a ProductBrandBean
 * rather than the parent type.
 */
package com.sankuai.meituan.retail.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;

@Keep
public class ProductBrandBean extends ExtendAttrValue {
    /**
     * Each create path first asks PatchProxy whether a patch redirect handles the call and returns
     * that result if so; otherwise it builds the bean from the parcel.
     */
    public static final Parcelable.Creator<ProductBrandBean> CREATOR = new Parcelable.Creator<ProductBrandBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ProductBrandBean fromParcel(Parcel in) {
            Object[] objArr = new Object[]{in};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "0a95e16e02834dc78dded71b231269e3", 4611686018427387904L)) {
                return (ProductBrandBean) PatchProxy.accessDispatch(objArr, this, redirect, false, "0a95e16e02834dc78dded71b231269e3");
            }
            return new ProductBrandBean(in);
        }

        private ProductBrandBean[] createArray(int size) {
            return new ProductBrandBean[size];
        }

        public final ProductBrandBean createFromParcel(Parcel parcel) {
            Object[] objArr = new Object[]{parcel};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "0a95e16e02834dc78dded71b231269e3", 4611686018427387904L)) {
                return (ProductBrandBean) PatchProxy.accessDispatch(objArr, this, redirect, false, "0a95e16e02834dc78dded71b231269e3");
            }
            return new ProductBrandBean(parcel);
        }

        public final ProductBrandBean[] newArray(int i) {
            return new ProductBrandBean[i];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1478031721850084266L);
    }

    public ProductBrandBean() {
    }

    /**
     * Reading is done by the parent constructor, which must consume fields in the same order the
     * parent's writeToParcel writes them.
     */
    public ProductBrandBean(Parcel in) {
        super(in);
    }

    /**
     * Writes only the parent's fields; any field added to this class must be written here and read
     * back in the Parcel constructor in the same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
