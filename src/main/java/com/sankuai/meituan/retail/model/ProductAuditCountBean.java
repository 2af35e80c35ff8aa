/*
 * Carries one product total count between Android components as a Parcelable. writeToParcel writes
 * it as an int, and the Parcel constructor, reached through CREATOR, reads it back.
 */
package com.sankuai.meituan.retail.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ProductAuditCountBean implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int productTotalCount;

    static {
        Paladin.record(-1302299494782597279L);
    }

    public int getProductTotalCount() {
        return productTotalCount;
    }


    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes and reads must match in order and type, so a new field has to be added to both
        // this method and the Parcel constructor.
        out.writeInt(productTotalCount);
    }

    public static final Parcelable.Creator<ProductAuditCountBean> CREATOR
            = new Parcelable.Creator<ProductAuditCountBean>() {
        public ProductAuditCountBean createFromParcel(Parcel in) {
            return new ProductAuditCountBean(in);
        }

        public ProductAuditCountBean[] newArray(int size) {
            return new ProductAuditCountBean[size];
        }
    };

    public ProductAuditCountBean() {
    }

    public ProductAuditCountBean(Parcel in) {
        productTotalCount = in.readInt();
    }
}
