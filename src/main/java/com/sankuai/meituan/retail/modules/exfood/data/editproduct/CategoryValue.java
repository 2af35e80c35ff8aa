/*
 * Holds one product category for the create/edit screen and moves it between components as a
 * Parcelable or Serializable. The category's position in the tree is kept as a comma-separated
 * idPath, which getCategoryList turns into at most three numeric ids. Parcel reads and writes
 * cover all ten fields in one fixed order, and equals and hashCode use that same set of fields, so
 * any field added later must be added in all four places.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 自定义商品创建/编辑的类目
 */
public class CategoryValue implements Parcelable, Serializable {
    /**
     * In the shown code only isAuditSuggest() compares against this value; isLeaf is stored and
     * compared as a plain int.
     */
    public static final int LEAF = 1;
    public static final int NONE_ID = -1;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2005728408168734248L);
    }

    /**
     * 类目ID
     */
    public long id;

    /**
     * 类目名称
     */
    public String name = "";

    /**
     * 级别
     */
    public int level;

    /**
     * 全路径
     */
    public String namePath = "";

    /**
     * 类目ID全路径。 e.g.  ",5,60,120,,,"
     */
    public String idPath = "";

    /**
     * 父类ID
     */
    public long parentId;

    /**
     * 是否叶子类目
     */
    public int isLeaf;
    /**
     * 是否允许用户自定义
     */
    public boolean allowCustomProduct;

    /**
     * 是否调用算法接口
     */
    public boolean callAlgorithm = false;

    /**
     * 表示是否需要审核
     */
    public int isAuditSuggest = 0;

    public CategoryValue() {
    }

    /**
     * 获取类目ID，过滤结尾的逗号数据， e.g. ,5,60,120,,, >>> [5, 60, 120]
     */
    @SuppressWarnings("AlibabaAvoidComplexCondition")
    public List<Long> getCategoryList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ef286bdca435a8700618f3eaac5c716", 4611686018427387904L)) {
            return (List<Long>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ef286bdca435a8700618f3eaac5c716");
        }

        List<Long> list = new ArrayList<>(3);
        if (TextUtils.isEmpty(idPath)) {
            return list;
        }
        // The leading comma is dropped so split does not produce an empty first entry that would
        // be parsed as 0. This rewrites the idPath field itself, so the stored path changes after
        // the first call. A lone "," is left as it is and splits into no entries, which gives an
        // empty list.
        if (idPath.startsWith(",") && idPath.length() > 1) {
            idPath = idPath.substring(1);
        }

        // split removes trailing empty strings, and only the first three entries are used. For
        // ",5,60,120,,," the steps are "5,60,120,,," then ["5","60","120"] then [5, 60, 120]. An
        // entry that does not parse becomes 0, so "5,,120" gives [5, 0, 120]. Four ids such as
        // "1,2,3,4" give [1, 2, 3].
        String[] ids = idPath.split(",");
        if (ids != null && ids.length > 0) {
            if (ids.length >= 1 && ids[0] != null) {
                try {
                    list.add(Long.valueOf(ids[0]));
                } catch (Exception e) {
                    list.add(Long.valueOf(0));
                }
            }
            if (ids.length >= 2 && ids[1] != null) {
                try {
                    list.add(Long.valueOf(ids[1]));
                } catch (Exception e) {
                    list.add(Long.valueOf(0));
                }
            }
            if (ids.length >= 3 && ids[2] != null) {
                try {
                    list.add(Long.valueOf(ids[2]));
                } catch (Exception e) {
                    list.add(Long.valueOf(0));
                }
            }
        }

        return list;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Booleans travel as 1 or 0, and a null
     * string that was written comes back as null, which replaces the "" defaults set by this().
     */
    public CategoryValue(Parcel in) {
        this();
        id = in.readLong();
        name = in.readString();
        level = in.readInt();
        namePath = in.readString();
        idPath = in.readString();
        parentId = in.readLong();
        isLeaf = in.readInt();
        allowCustomProduct = in.readInt() == 1;
        callAlgorithm = in.readInt() == 1;
        isAuditSuggest = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeInt(level);
        dest.writeString(namePath);
        dest.writeString(idPath);
        dest.writeLong(parentId);
        dest.writeInt(isLeaf);
        dest.writeInt(allowCustomProduct ? 1 : 0);
        dest.writeInt(callAlgorithm ? 1 : 0);
        dest.writeInt(isAuditSuggest);
    }

    public static final Creator<CategoryValue> CREATOR = new Creator<CategoryValue>() {
        @Override
        public CategoryValue createFromParcel(Parcel in) {
            return !PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "37c9520271a3ce63aec4699b1b215112", 4611686018427387904L) ? new CategoryValue(in) : (CategoryValue) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "37c9520271a3ce63aec4699b1b215112");

        }

        @Override
        public CategoryValue[] newArray(int size) {
            return new CategoryValue[size];
        }
    };


    /**
     * The int id is widened to long. namePath and idPath stay "" and parentId stays 0, so
     * getCategoryList on the result returns an empty list.
     */
    public static CategoryValue createSpCategory(final int id, final String name, int level, int isLeaf) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(id), name, Integer.valueOf(level), Integer.valueOf(isLeaf)}, null, changeQuickRedirect, true, "992f4cf946e7d2f9770a147ae0c16bb6", 4611686018427387904L)) {
            return (CategoryValue) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(id), name, Integer.valueOf(level), Integer.valueOf(isLeaf)}, null, changeQuickRedirect, true, "992f4cf946e7d2f9770a147ae0c16bb6");
        }
        final CategoryValue c = new CategoryValue();
        c.name = name;
        c.id = id;
        c.level = level;
        c.isLeaf = isLeaf;
        return c;
    }

    /**
     * Returns true only when isAuditSuggest equals 1; any other number, including 0, gives false.
     */
    public boolean isAuditSuggest() {
        return isAuditSuggest == LEAF;
    }

    /**
     * Compares all ten fields, with null-tolerant checks for the strings, so two categories with
     * the same id but different paths are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CategoryValue value = (CategoryValue) o;
        return id == value.id &&
                level == value.level &&
                parentId == value.parentId &&
                isLeaf == value.isLeaf &&
                allowCustomProduct == value.allowCustomProduct &&
                callAlgorithm == value.callAlgorithm &&
                isAuditSuggest == value.isAuditSuggest &&
                Objects.equals(name, value.name) &&
                Objects.equals(namePath, value.namePath) &&
                Objects.equals(idPath, value.idPath);
    }

    /**
     * Hashes the same fields equals compares, so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, name, level, namePath, idPath, parentId, isLeaf, allowCustomProduct, callAlgorithm, isAuditSuggest);
    }
}
