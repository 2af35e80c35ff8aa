/*
 * Carries one node of a category tree (id, parent id, level and leaf flag) between Android
 * components through Parcel, using one fixed field order shared by the Parcel constructor and
 * writeToParcel.
 */
package com.sankuai.wme.label.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

@Keep
public class FoodCategoryInfo implements Parcelable {

    public String name; // 分类名称
    public long parentId; // 父分类ID
    public int level; // 分类层级
    public long id; // 分类ID
    public String idPath; // leafId path
    public int isLeaf; // 1是叶子 0否
    public String charIndex; // 首字母索引

    public FoodCategoryInfo() {
    }

    /**
     * Copies every field; all are primitives or immutable Strings, so the copy shares no mutable
     * state with other.
     */
    public FoodCategoryInfo(FoodCategoryInfo other) {
        this.name = other.name;
        this.parentId = other.parentId;
        this.level = other.level;
        this.id = other.id;
        this.idPath = other.idPath;
        this.isLeaf = other.isLeaf;
        this.charIndex = other.charIndex;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, parentId, level, isLeaf, idPath, name,
     * charIndex. Adding or moving a field in one method but not the other shifts every later read.
     */
    public FoodCategoryInfo(Parcel in) {
        id = in.readLong();
        parentId = in.readLong();
        level = in.readInt();
        isLeaf = in.readInt();
        idPath = in.readString();
        name = in.readString();
        charIndex = in.readString();
    }

    public static final Creator<FoodCategoryInfo> CREATOR = new Creator<FoodCategoryInfo>() {
        @Override
        public FoodCategoryInfo createFromParcel(Parcel in) {
            return new FoodCategoryInfo(in);
        }

        @Override
        public FoodCategoryInfo[] newArray(int size) {
            return new FoodCategoryInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(parentId);
        dest.writeInt(level);
        dest.writeInt(isLeaf);
        dest.writeString(idPath);
        dest.writeString(name);
        dest.writeString(charIndex);
    }

    /**
     * Only the value 1 counts as a leaf; 0 or any other int gives false.
     */
    public boolean isLeaf() {
        return isLeaf == 1;
    }

}
