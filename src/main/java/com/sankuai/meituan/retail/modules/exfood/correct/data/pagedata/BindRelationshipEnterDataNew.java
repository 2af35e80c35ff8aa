/*
 * Holds the same pairing as BindRelationshipEnterData, but with the newer
 * RetailEditProductValueDataNew bean, and parcels it field for field in the same order.
 * convert2OldModel turns an instance into the older BindRelationshipEnterData. It shares the tag
 * and converts the product bean through that bean's own convert2OldModel.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.product.model.TagValue;

import java.io.Serializable;

public class BindRelationshipEnterDataNew implements Serializable, Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailEditProductValueDataNew productValueData;
    public TagValue tagVo;

    static {
        Paladin.record(-4945639314657100953L);
    }

    public BindRelationshipEnterDataNew() {
    }

    /**
     * Reads productValueData and then tagVo, matching writeToParcel; changing one side without the
     * other corrupts both fields.
     */
    private BindRelationshipEnterDataNew(Parcel in) {
        productValueData = in.readParcelable(RetailEditProductValueDataNew.class.getClassLoader());
        tagVo = in.readParcelable(TagValue.class.getClassLoader());
    }

    public static final Creator<BindRelationshipEnterDataNew> CREATOR = new Creator<BindRelationshipEnterDataNew>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public BindRelationshipEnterDataNew createFromParcel(Parcel in) {
            Object[] objArr = new Object[]{in};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // A registered patch redirect, when present, produces the instance instead of the
            // private constructor.
            return PatchProxy.isSupport(objArr, this, redirect, false, "d5a0c178a223d0ede1d4ce492c560853", 4611686018427387904L) ? (BindRelationshipEnterDataNew) PatchProxy.accessDispatch(objArr, this, redirect, false, "d5a0c178a223d0ede1d4ce492c560853") : new BindRelationshipEnterDataNew(in);
        }

        @Override
        public BindRelationshipEnterDataNew[] newArray(int size) {
            return new BindRelationshipEnterDataNew[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null productValueData or tagVo is written as a null marker and survives the round trip
        // as null.
        dest.writeParcelable(productValueData, flags);
        dest.writeParcelable(tagVo, flags);
    }

    public RetailEditProductValueDataNew getProductValueData() {
        return productValueData;
    }

    public void setProductValueData(RetailEditProductValueDataNew productValueData) {
        this.productValueData = productValueData;
    }

    public TagValue getTagVo() {
        return tagVo;
    }

    public void setTagVo(TagValue tagVo) {
        this.tagVo = tagVo;
    }

    /**
     * Precondition: productValueData must be non-null, because its convert2OldModel is called
     * unconditionally and would throw NullPointerException. The result is a fresh object, but
     * tagVo is passed by reference, so later changes to that TagValue show up in both models.
     */
    @NonNull
    public BindRelationshipEnterData convert2OldModel() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BindRelationshipEnterDataNew.changeQuickRedirect;
        // When a patch redirect exists, the dispatched result is returned at once and none of the
        // conversion below runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "98c8991f66f9796839592c71d440b031", 4611686018427387904L)) {
            return (BindRelationshipEnterData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "98c8991f66f9796839592c71d440b031");
        }
        BindRelationshipEnterData data = new BindRelationshipEnterData();
        data.setTagVo(this.tagVo);
        data.setProductValueData(this.productValueData.convert2OldModel());

        return data;
    }
}
