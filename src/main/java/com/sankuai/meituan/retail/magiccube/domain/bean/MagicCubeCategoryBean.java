/*
 * Carries one node of a category tree that is at most two levels deep and can be parcelled. Level
 * 2 marks a child, and subWmProductTagVos holds the child beans. Equality and hashing use the id
 * and the effective parent id from getParentId. Because that is -1 for any non-child, two
 * top-level beans with the same id are equal even if their stored parentId values differ.
 * Parcelling writes the fields in a fixed order and nests children recursively through CREATOR.
 */
package com.sankuai.meituan.retail.magiccube.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;

import java.util.ArrayList;

@Keep
public class MagicCubeCategoryBean implements Parcelable {

    static {
        Paladin.record(6101834282541749743L);
    }

    /**
     * The repository uses this value for its synthetic "all" category.
     */
    public static final long ALL_ID = 0L;

    public long id;
    public String name;
    public String description;
    public int spuCount;



    public int sequence;
    public int level;

    /**
     * Only a level of exactly 2 counts as a child; levels 0, 1 or 3 do not.
     */
    public boolean isChildNode() {
        return level == 2;
    }

    public String parentName;
    public long parentId;

    public ArrayList<MagicCubeCategoryBean> subWmProductTagVos;
    public int status;
    public int recommendSpuCount;
    public int countOfStatus;
    public int topFlag;
    public String timeZone;


    /**
     * A null list and an empty list both mean there are no children.
     */
    public boolean hasSubNode() {
        return !CollectionUtils2.isEmpty(subWmProductTagVos);
    }

    public MagicCubeCategoryBean(){}

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSpuCount() {
        return spuCount;
    }

    public void setSpuCount(int spuCount) {
        this.spuCount = spuCount;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public long getParentId() {
        // For example, a level-1 bean with parentId 5 returns -1, and a level-2 bean with parentId
        // 5 returns 5.
        if (isChildNode()){
            return this.parentId;
        }else{
            return -1;
        }

    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    @NonNull
    public ArrayList<MagicCubeCategoryBean> getCategoryItems() {
        // When the field is null, a new empty list is returned and not stored, so items added to
        // it are not attached to the bean.
        return subWmProductTagVos == null ? new ArrayList<>() : subWmProductTagVos;
    }

    public void setSubWmProductTagVos(ArrayList<MagicCubeCategoryBean> subWmProductTagVos) {
        this.subWmProductTagVos = subWmProductTagVos;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass is never equal to a plain instance of
        // this class.
        if (o == null || getClass() != o.getClass()){
            return false;
        }

        MagicCubeCategoryBean that = (MagicCubeCategoryBean) o;

        if (id != that.id) return false;
        // Uses the effective parent id, not the field, to stay consistent with hashCode.
        return getParentId() == that.getParentId();
    }

    @Override
    public int hashCode() {
        // Folds each 64-bit value into 32 bits the same way Long.hashCode does, so equal beans
        // hash the same.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (getParentId() ^ (getParentId() >>> 32));
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly, or every later field is read
        // from the wrong position.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.spuCount);
        dest.writeInt(this.sequence);
        dest.writeInt(this.level);
        dest.writeString(this.parentName);
        dest.writeLong(this.parentId);
        // A null list is written as a length of -1, which createTypedArrayList reads back as null,
        // so null children stay null after a round trip.
        dest.writeTypedList(this.subWmProductTagVos);
        dest.writeInt(this.status);
        dest.writeInt(this.recommendSpuCount);
        dest.writeInt(this.countOfStatus);
        dest.writeInt(this.topFlag);
        dest.writeString(this.timeZone);
    }

    public MagicCubeCategoryBean(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.description = in.readString();
        this.spuCount = in.readInt();
        this.sequence = in.readInt();
        this.level = in.readInt();
        this.parentName = in.readString();
        this.parentId = in.readLong();
        // Each child is rebuilt through the same CREATOR, so subtrees are restored recursively.
        this.subWmProductTagVos = in.createTypedArrayList(CREATOR);
        this.status = in.readInt();
        this.recommendSpuCount = in.readInt();
        this.countOfStatus = in.readInt();
        this.topFlag = in.readInt();
        this.timeZone = in.readString();
    }

    public static final Creator<MagicCubeCategoryBean> CREATOR = new Creator<MagicCubeCategoryBean>() {
        @Override
        public MagicCubeCategoryBean createFromParcel(Parcel source) {
            return new MagicCubeCategoryBean(source);
        }

        @Override
        public MagicCubeCategoryBean[] newArray(int size) {
            return new MagicCubeCategoryBean[size];
        }
    };
}
