/*
 * A category node that adds a list of child nodes to CategoryValue, forming a tree that is written
 * to a Parcel recursively. Each node writes its own fields and then its children. Reading rebuilds
 * the children through this same CREATOR. The base fields are read by CategoryValue's Parcel
 * constructor but written here one by one, so the two sides must agree on order and type.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;

import java.util.ArrayList;

@Keep
public class CategoryTreeValue extends CategoryValue {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayList<CategoryTreeValue> subCategory;

    static {
        Paladin.record(-1117474600521694158L);
    }

    public CategoryTreeValue() {
    }

    /**
     * super(in) consumes the base fields first. Only after that can subCategory be read, since it
     * was written last.
     */
    public CategoryTreeValue(Parcel in) {
        super(in);
        subCategory = in.createTypedArrayList(CategoryTreeValue.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These seven writes must keep the order and types that CategoryValue(Parcel) reads: long
        // id, String name, int level, String namePath, String idPath, long parentId, int isLeaf.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(level);
        dest.writeString(namePath);
        dest.writeString(idPath);
        dest.writeLong(parentId);
        dest.writeInt(isLeaf);
        // Calls each child's writeToParcel in turn, so the tree is written depth-first one level
        // inside another. A null child list round-trips as null.
        dest.writeTypedList(subCategory);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CategoryTreeValue> CREATOR = new Parcelable.Creator<CategoryTreeValue>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CategoryTreeValue parseParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d6e5119eb8573600049d13152e1c6c6b", 4611686018427387904L)) {
                return (CategoryTreeValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d6e5119eb8573600049d13152e1c6c6b");
            }
            return new CategoryTreeValue(in);
        }

        public CategoryTreeValue createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // With no patch installed, this just calls the Parcel constructor.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d6e5119eb8573600049d13152e1c6c6b", 4611686018427387904L) ? (CategoryTreeValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d6e5119eb8573600049d13152e1c6c6b") : new CategoryTreeValue(in);
        }

        private CategoryTreeValue[] newTypedArray(int size) {
            return new CategoryTreeValue[size];
        }

        public CategoryTreeValue[] newArray(int size) {
            return new CategoryTreeValue[size];
        }
    };
}
