/*
 * Holds the matched category nodes, the suggested category nodes and the keyword that produced
 * them. It can cross process boundaries as a Parcelable or be Java-serialized. writeToParcel and
 * the Parcel constructor form a pair: both lists first, then the keyword. Each list is written
 * with writeTypedList and rebuilt through CategoryTreeValue.CREATOR, so every nested child node is
 * handled too. Android calls CREATOR to rebuild single instances and arrays.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 根据关键字搜索类目树 Response
 */
public class CategoryTreeBySearchValue implements Parcelable, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayList<CategoryTreeValue> searchList;
    public ArrayList<CategoryTreeValue> suggestList;
    public String keyword; //查询的关键词

    static {
        Paladin.record(-7501746748554601168L);
    }

    /**
     * Leaves all three fields null; callers fill them in directly.
     */
    public CategoryTreeBySearchValue() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: searchList, suggestList, keyword. Changing
     * either side alone shifts every later read onto the wrong field.
     */
    public CategoryTreeBySearchValue(Parcel in) {
        searchList = in.createTypedArrayList(CategoryTreeValue.CREATOR);
        suggestList = in.createTypedArrayList(CategoryTreeValue.CREATOR);
        keyword = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 length marker, which createTypedArrayList turns back into
        // null rather than an empty list.
        dest.writeTypedList(searchList);
        dest.writeTypedList(suggestList);
        dest.writeString(keyword);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CategoryTreeBySearchValue> CREATOR = new Creator<CategoryTreeBySearchValue>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CategoryTreeBySearchValue parseParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b33ea1c8fd96e08ab96fa343d9ceafc8", 4611686018427387904L)) {
                return (CategoryTreeBySearchValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b33ea1c8fd96e08ab96fa343d9ceafc8");
            }
            return new CategoryTreeBySearchValue(in);
        }

        public CategoryTreeBySearchValue createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // Same patch check as parseParcel. With no patch installed it simply calls the Parcel
            // constructor.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b33ea1c8fd96e08ab96fa343d9ceafc8", 4611686018427387904L) ? (CategoryTreeBySearchValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b33ea1c8fd96e08ab96fa343d9ceafc8") : new CategoryTreeBySearchValue(in);
        }

        private CategoryTreeBySearchValue[] newTypedArray(int size) {
            return new CategoryTreeBySearchValue[size];
        }

        public CategoryTreeBySearchValue[] newArray(int size) {
            return new CategoryTreeBySearchValue[size];
        }
    };
}
