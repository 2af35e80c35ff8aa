/*
 * Wraps one CategoryValue for the product create/edit screen as a Parcelable built on
 * BaseCharacterValueData. getCategoryList turns the wrapped category's idPath into at most three
 * numeric ids. Parcel reads and writes first hand off to the base class and then handle the
 * CategoryValue, and both sides keep that order. Most methods first ask PatchProxy whether a
 * replacement is available and skip the local body when one is.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义商品创建/编辑的类目
 */
public class CategoryValueData extends BaseCharacterValueData<CategoryValue> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7553883241043702900L);
    }

    public CategoryValueData() {
    }

    /**
     * 获取类目ID，过滤结尾的逗号数据， e.g. ,5,60,120,,, >>> [5, 60, 120]
     */
    @Nullable
    @SuppressWarnings("AlibabaAvoidComplexCondition")
    public List<Long> getCategoryList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cfd8d69d00e153398f98911883f03fe", 4611686018427387904L)) {
            return (List<Long>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cfd8d69d00e153398f98911883f03fe");
        }

        // Capacity 3 matches the most ids this method returns. The local path returns an empty
        // list, not null, when there is no value or the path is empty.
        List<Long> list = new ArrayList<>(3);
        if (getValue() == null) {
            return list;
        }
        String idPath = getValue().idPath;
        if (TextUtils.isEmpty(idPath)) {
            return list;
        }
        // Works on a local copy, so the wrapped CategoryValue's idPath is not changed, unlike in
        // CategoryValue.getCategoryList.
        String rootIdPath = idPath;
        if (rootIdPath.startsWith(",") && rootIdPath.length() > 1) {
            rootIdPath = rootIdPath.substring(1);
        }

        // Trailing empty entries are dropped and only the first three are parsed; an entry that
        // fails to parse becomes 0. For example ",5,,120" becomes "5,,120", then ["5","","120"],
        // then [5, 0, 120].
        String[] ids = rootIdPath.split(",");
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
     * The base class consumes its fields in super(in) first, and the CategoryValue is read after
     * them with its own class loader.
     */
    public CategoryValueData(Parcel in) {
        super(in);
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "1b84c87393b6334e80cecf97930fec86", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "1b84c87393b6334e80cecf97930fec86");
            return;
        }
        value = in.readParcelable(CategoryValue.class.getClassLoader());
    }

    /**
     * The order must match the Parcel constructor: base fields first, then the CategoryValue,
     * which may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, "8dcc14c5889aac5d6a14b78a0560d827", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, "8dcc14c5889aac5d6a14b78a0560d827");
            return;
        }
        super.writeToParcel(dest, flags);
        dest.writeParcelable(value, flags);
    }

    public static final Creator<CategoryValueData> CREATOR = new Creator<CategoryValueData>() {
        @Override
        public CategoryValueData createFromParcel(Parcel in) {
            return !PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "d43624299f7f03fdaa7d08e06ab92baa", 4611686018427387904L) ? new CategoryValueData(in) : (CategoryValueData) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "d43624299f7f03fdaa7d08e06ab92baa");

        }

        @Override
        public CategoryValueData[] newArray(int size) {
            return new CategoryValueData[size];
        }
    };
}
