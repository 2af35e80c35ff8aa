/*
 * Carries one category's id, type, name and name path as a Parcelable: writeToParcel flattens the
 * four fields, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * order.
 */
package com.sankuai.meituan.retail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class CategoryInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 类目Id
     */
    public long categoryId;
    /**
     * 类目名称
     */
    public String categoryName;
    public String categoryNamePath;
    public int categoryType;
    /**
     * CREATOR is the hook the Android framework looks up to rebuild instances; newArray only
     * allocates the array, so every slot starts null.
     */
    public static final Creator<CategoryInfo> CREATOR = new Creator<CategoryInfo>() {
        @Override
        public CategoryInfo createFromParcel(Parcel in) {
            return new CategoryInfo(in);
        }

        @Override
        public CategoryInfo[] newArray(int size) {
            return new CategoryInfo[size];
        }
    };

    static {
        Paladin.record(-2811317204537117676L);
    }

    /**
     * Reads long, int, string, string, which must match writeToParcel exactly because a parcel
     * carries no field names; swapping type and name here would misread the data.
     */
    public CategoryInfo(Parcel parcel) {
        categoryId = parcel.readLong();
        categoryType = parcel.readInt();
        categoryName = parcel.readString();
        categoryNamePath = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(categoryId);
        dest.writeInt(categoryType);
        dest.writeString(categoryName);
        dest.writeString(categoryNamePath);
    }
}
