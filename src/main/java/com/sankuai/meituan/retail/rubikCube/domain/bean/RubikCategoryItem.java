/*
 * Holds one category node of a tree and carries it across Android Parcels. The node has an id,
 * name, order, level, leaf flag, parent, and child nodes in subTagVos. getSubTagVos and hasSubNode
 * treat a missing child list as empty. getParentId exposes the parent id only for level-2 nodes,
 * and equals and hashCode build on it, so identity is the pair of id and that filtered parent id.
 * Several methods first ask PatchProxy whether changeQuickRedirect redirects them; if so, they
 * return the dispatched result and skip their own body.
 */
package com.sankuai.meituan.retail.rubikCube.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * 类目
 */
@Keep
public class RubikCategoryItem implements Parcelable {
    public static final long ALL_ID = 0L;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2173748886032350966L);
    }

    /**
     * 类目唯一ID
     */
    public long id;
    /**
     * 类目名称
     */
    public String name;
    public int sequence;
    /**
     * 类目的级别
     */
    public int level;
    /**
     * 是否是叶子节点
     */
    public int isLeaf;
    /**
     * 上级类目ID
     */
    public long parentId;
    /**
     * 上级类目名称
     */
    public String parentName;

    /**
     * Child nodes, null when none were set; read them through getSubTagVos so callers need no null
     * check.
     */
    public ArrayList<RubikCategoryItem> subTagVos;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSequence() {
        return sequence;
    }

    public int getLevel() {
        return level;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public String getParentName() {
        return parentName;
    }

    @SuppressWarnings("unchecked")
    public ArrayList<RubikCategoryItem> getSubTagVos() {
        Object[] args = new Object[0];
        // When PatchProxy.isSupport reports a redirect for this method, the value from
        // accessDispatch is returned instead of the body's result; the same guard precedes the
        // other non-trivial methods.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6c791a5cf542ee0ac908661be2b8f12d",
                4611686018427387904L)) {
            return (ArrayList<RubikCategoryItem>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "6c791a5cf542ee0ac908661be2b8f12d");
        }
        // A null field yields a fresh empty list, so anything a caller adds to the returned list
        // is not stored on this item.
        if (subTagVos == null) {
            return new ArrayList<>();
        }
        return subTagVos;
    }

    public boolean hasSubNode() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9c31543c64db9f56dc0239d295eacf6b",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "9c31543c64db9f56dc0239d295eacf6b");
        }
        // Goes through getSubTagVos so a null child list counts as no children instead of
        // throwing.
        return !getSubTagVos().isEmpty();
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Level 2 is the only level treated as a child, and getParentId, and through it equals and
     * hashCode, depend on this check.
     */
    public boolean isChildNode() {
        return level == 2;
    }

    /**
     * 只有二级类目才返回上级类目ID，否则返回-1
     */
    public long getParentId() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f014bd9a6f61e80409a0c0523d05af25",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "f014bd9a6f61e80409a0c0523d05af25");
        }
        // For any other level the stored parentId is hidden: a level-1 item with parentId 7 still
        // returns -1.
        if (isChildNode()) {
            return parentId;
        }
        return -1L;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RubikCategoryItem node = (RubikCategoryItem) o;

        // Items are equal when ids match and filtered parent ids match; level-1 items with id 3
        // and parentIds 7 and 9 are equal because both compare as -1.
        if (id != node.id) return false;
        return getParentId() == node.getParentId();
    }

    @Override
    public int hashCode() {
        // Folds each 64-bit value into an int as Long.hashCode does, and uses getParentId rather
        // than the raw field so items that are equal also hash the same.
        int result = (int) (id ^ (id >>> 32));
        return 31 * result + (int) (getParentId() ^ (getParentId() >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly; a new field has to be
        // written and read at the same position.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.sequence);
        dest.writeInt(this.level);
        dest.writeInt(this.isLeaf);
        dest.writeLong(this.parentId);
        dest.writeString(this.parentName);
        dest.writeList(this.subTagVos);
    }

    public static final Creator<RubikCategoryItem> CREATOR = new Creator<RubikCategoryItem>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RubikCategoryItem createFromParcel(Parcel source) {
            // Rebuilding goes through parseCategoryItem, which applies the redirect check before
            // calling the Parcel constructor.
            return parseCategoryItem(source);
        }

        @Override
        public RubikCategoryItem[] newArray(final int size) {
            return createCategoryItemArray(size);
        }

        private RubikCategoryItem parseCategoryItem(Parcel source) {
            Object[] args = {source};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "33eb8e3cf3137d7bb8a8b1419bc93dd8",
                    4611686018427387904L)) {
                return (RubikCategoryItem) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                        "33eb8e3cf3137d7bb8a8b1419bc93dd8");
            }
            return new RubikCategoryItem(source);
        }

        private RubikCategoryItem[] createCategoryItemArray(final int size) {
            return new RubikCategoryItem[size];
        }
    };

    public RubikCategoryItem() {
    }

    public RubikCategoryItem(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.sequence = in.readInt();
        this.level = in.readInt();
        this.isLeaf = in.readInt();
        this.parentId = in.readLong();
        this.parentName = in.readString();
        // The list is created before readList, so a restored item always has a non-null subTagVos.
        this.subTagVos = new ArrayList<>();
        // This class's loader is passed so that nested Parcelable children can be resolved as
        // RubikCategoryItem.
        in.readList(this.subTagVos, RubikCategoryItem.class.getClassLoader());
    }
}
