/*
 * Pairs a RetailEditProductValueData with a TagValue so the two can travel between Android
 * components as a Parcelable or a Serializable. writeToParcel writes productValueData first and
 * tagVo second, and the private parcel constructor reads them back in that same order. CREATOR
 * rebuilds instances through that constructor unless a patch redirect answers first.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.product.model.TagValue;

import java.io.Serializable;

public class BindRelationshipEnterData implements Serializable, Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailEditProductValueData productValueData;
    public TagValue tagVo;

    static {
        Paladin.record(-3123187550390491681L);
    }

    public BindRelationshipEnterData() {
    }

    /**
     * The read order has to match writeToParcel exactly, since a Parcel carries no field names.
     * Each nested read uses its own class's loader to locate the concrete type.
     */
    private BindRelationshipEnterData(Parcel in) {
        productValueData = in.readParcelable(RetailEditProductValueData.class.getClassLoader());
        tagVo = in.readParcelable(TagValue.class.getClassLoader());
    }

    public static final Creator<BindRelationshipEnterData> CREATOR = new Creator<BindRelationshipEnterData>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public BindRelationshipEnterData createFromParcel(Parcel in) {
            Object[] objArr = new Object[]{in};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // If PatchProxy.isSupport reports a redirect for this method, accessDispatch supplies
            // the result and the private constructor is not run.
            return PatchProxy.isSupport(objArr, this, redirect, false, "e424d012f917e0176869d52aba9489b3", 4611686018427387904L) ? (BindRelationshipEnterData) PatchProxy.accessDispatch(objArr, this, redirect, false, "e424d012f917e0176869d52aba9489b3") : new BindRelationshipEnterData(in);
        }

        @Override
        public BindRelationshipEnterData[] newArray(int size) {
            return new BindRelationshipEnterData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records a null field as null, and readParcelable gives null back for it.
        dest.writeParcelable(productValueData, flags);
        dest.writeParcelable(tagVo, flags);
    }

    public RetailEditProductValueData getProductValueData() {
        return productValueData;
    }

    public void setProductValueData(RetailEditProductValueData productValueData) {
        this.productValueData = productValueData;
    }

    public TagValue getTagVo() {
        return tagVo;
    }

    public void setTagVo(TagValue tagVo) {
        this.tagVo = tagVo;
    }
}
