/*
 * Holds the server's verdict on a set of selected products: the products that cannot be shelved,
 * the ones that can, and a flag for suggested edits. The list getters return a new empty list when
 * the field is null, but that list is not stored, so adding to it leaves the bean unchanged. The
 * Parcel constructor reads the fields in the same order that writeToParcel writes them: delete
 * list, edit list, then the int flag. Both must change together.
 */
package com.sankuai.meituan.retail.quickShelf.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;

import java.util.ArrayList;
import java.util.List;

@Keep
public class QuickShelfVerifiedBean implements Parcelable {
    /**
     * Assigned in the static block below; the Parcelable machinery uses it to rebuild instances
     * through the Parcel constructor.
     */
    public static final Parcelable.Creator<QuickShelfVerifiedBean> CREATOR;

    static {
        Paladin.record(6242148092847612790L);
        CREATOR = new Parcelable.Creator<QuickShelfVerifiedBean>() {
            private QuickShelfVerifiedBean createBean(Parcel parcel) {
                return new QuickShelfVerifiedBean(parcel);
            }

            private QuickShelfVerifiedBean[] newBeanArray(int size) {
                return new QuickShelfVerifiedBean[size];
            }

            @Override
            public QuickShelfVerifiedBean createFromParcel(Parcel in) {
                return createBean(in);
            }

            @Override
            public QuickShelfVerifiedBean[] newArray(int size) {
                return newBeanArray(size);
            }
        };
    }

    //不支持上架的商品
    public List<QuickShelfProduct> deleteSpuList;
    //支持上架的商品
    public List<RetailCompleteProductValueData> editSpuList;
    /** 是否有建议编辑信息 1 有 0 无 **/
    public int hasSuggestTag;

    public List<QuickShelfProduct> getDeleteSpuList() {
        // The fallback list is created on each call and never assigned to the field, so anything
        // added to it is lost.
        return deleteSpuList == null ? new ArrayList<>() : deleteSpuList;
    }

    public List<RetailCompleteProductValueData> getEditSpuList() {
        return editSpuList == null ? new ArrayList<>() : editSpuList;
    }

    public void setDeleteSpuList(List<QuickShelfProduct> deleteSpuList) {
        this.deleteSpuList = deleteSpuList;
    }

    public void setEditSpuList(List<RetailCompleteProductValueData> editSpuList) {
        this.editSpuList = editSpuList;
    }

    public boolean getHasSuggestTag() {
        // Only exactly 1 maps to true; 0, 2 or any other value gives false.
        return this.hasSuggestTag == 1;
    }

    public QuickShelfVerifiedBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker and read back as null, so the getters' empty-list
        // fallback still applies after unparceling.
        dest.writeTypedList(deleteSpuList);
        dest.writeTypedList(editSpuList);
        dest.writeInt(hasSuggestTag);
    }

    public QuickShelfVerifiedBean(Parcel in) {
        // Reads must follow the write order; swapping these two lines would decode the edit list's
        // bytes with QuickShelfProduct's CREATOR.
        this.deleteSpuList = in.createTypedArrayList(QuickShelfProduct.CREATOR);
        this.editSpuList = in.createTypedArrayList(RetailCompleteProductValueData.CREATOR);
        this.hasSuggestTag = in.readInt();
    }
}
