/*
 * Holds the result of checking a product selection: products to delete, SPU entries to edit, and a
 * suggestion flag, and passes them through Parcels. Both list getters return an empty list in
 * place of null, so callers can iterate without checks. The Parcel constructor reads in exactly
 * the order writeToParcel writes: the delete list, then the edit list, then the flag.
 */
package com.sankuai.meituan.retail.magiccube.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.sankuai.meituan.retail.domain.bean.CubeSpuBean;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MagicCubeVerifiedBean implements Parcelable {

    public List<MagicCubeProduct> deleteSpuList;
    public List<CubeSpuBean> editSpuList;
    /**
     * Kept as an int; getHasSuggestTag treats only the value 1 as true.
     */
    public int hasSuggestTag;

    public List<MagicCubeProduct> getDeleteSpuList() {
        // The empty list given back for null is not stored, so adding to it does not change the
        // bean.
        return deleteSpuList == null ? new ArrayList<>() : deleteSpuList;
    }

    public List<CubeSpuBean> getEditSpuList() {
        return editSpuList == null ? new ArrayList<>() : editSpuList;
    }

    public void setDeleteSpuList(final List<MagicCubeProduct> deleteSpuList) {
        this.deleteSpuList = deleteSpuList;
    }

    public void setEditSpuList(final List<CubeSpuBean> editSpuList) {
        this.editSpuList = editSpuList;
    }

    public boolean getHasSuggestTag() {
        // For example, 1 gives true, while 0 or 2 give false.
        return hasSuggestTag == 1;
    }

    public MagicCubeVerifiedBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor below, or the fields would be
        // read from the wrong positions.
        dest.writeTypedList(this.deleteSpuList);
        dest.writeTypedList(this.editSpuList);
        dest.writeInt(this.hasSuggestTag);
    }

    public MagicCubeVerifiedBean(Parcel in) {
        // Each list is rebuilt with its own element type's CREATOR; swapping the two would read
        // one type's data as the other.
        this.deleteSpuList = in.createTypedArrayList(MagicCubeProduct.CREATOR);
        this.editSpuList = in.createTypedArrayList(CubeSpuBean.CREATOR);
        this.hasSuggestTag = in.readInt();
    }

    public static final Creator<MagicCubeVerifiedBean> CREATOR = new Creator<MagicCubeVerifiedBean>() {
        @Override
        public MagicCubeVerifiedBean createFromParcel(Parcel source) {
            return new MagicCubeVerifiedBean(source);
        }

        @Override
        public MagicCubeVerifiedBean[] newArray(int size) {
            return new MagicCubeVerifiedBean[size];
        }
    };
}
