/*
 * Parcelable result that carries products to delete as ProductItemBean and products to edit as
 * RetailCompleteProductValueData. Neither getter returns null: a null field yields a fresh empty
 * list. writeToParcel and the Parcel constructor move both lists as typed lists, the delete list
 * first and the edit list second.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@Keep
public class VerifySelectedProductsBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6722369431531031407L);
    }

    public List<ProductItemBean> deleteSpuList;
    public List<RetailCompleteProductValueData> editSpuList;

    public List<ProductItemBean> getDeleteSpuList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = VerifySelectedProductsBean.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4774136ef12b74991a8edcd140c8136c", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4774136ef12b74991a8edcd140c8136c");
        }
        // The empty list is not stored, so items added to it while deleteSpuList is null are lost;
        // call setDeleteSpuList to keep a list. A patch installed for this call may return its own
        // list first.
        return deleteSpuList == null ? new ArrayList<>() : deleteSpuList;
    }

    public List<RetailCompleteProductValueData> getEditSpuList() {
        // Same null handling as getDeleteSpuList: each call returns a new empty ArrayList while
        // the field is null, and nothing is stored.
        return editSpuList == null ? new ArrayList<>() : editSpuList;
    }

    public void setDeleteSpuList(List<ProductItemBean> deleteSpuList) {
        this.deleteSpuList = deleteSpuList;
    }

    public void setEditSpuList(List<RetailCompleteProductValueData> editSpuList) {
        this.editSpuList = editSpuList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The delete list goes first and the edit list second, and the Parcel constructor relies
        // on this order. The raw fields are written, so a null list goes out as null and reads
        // back as null, not as an empty list.
        dest.writeTypedList(this.deleteSpuList);
        dest.writeTypedList(this.editSpuList);
    }

    public VerifySelectedProductsBean() {
    }

    public VerifySelectedProductsBean(Parcel in) {
        // Each list is rebuilt with its element type's CREATOR, in the order written above.
        this.deleteSpuList = in.createTypedArrayList(ProductItemBean.CREATOR);
        this.editSpuList = in.createTypedArrayList(RetailCompleteProductValueData.CREATOR);
    }

    public static final Parcelable.Creator<VerifySelectedProductsBean> CREATOR = new Parcelable.Creator<VerifySelectedProductsBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private VerifySelectedProductsBean createInstance(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect1 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect1, false, "a7ecc3f5c47d46398d3d88f13093cd54", 4611686018427387904L)) {
                return (VerifySelectedProductsBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect1, false, "a7ecc3f5c47d46398d3d88f13093cd54");
            }
            return new VerifySelectedProductsBean(source);
        }

        @Override
        public VerifySelectedProductsBean createFromParcel(Parcel source) {
            return createInstance(source);
        }

        private VerifySelectedProductsBean[] createArray(int size) {
            return new VerifySelectedProductsBean[size];
        }

        @Override
        public VerifySelectedProductsBean[] newArray(int size) {
            return createArray(size);
        }
    };
}
