/*
 * Holds a list of RubikCubeProduct that grows as batches are added, together with a total count,
 * and carries both across Parcels. addData appends each non-empty batch to the stored list,
 * creating the list on first use. hasLoadAllData compares how many items are held against
 * totalCount. getList shields callers from a null list by handing back a fresh empty one. Guarded
 * methods defer to PatchProxy when changeQuickRedirect redirects them.
 */
package com.sankuai.meituan.retail.rubikCube.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 魔方商品列表
 */
@Keep
public class RubikCubeProductListBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4810558349350392963L);
    }

    /**
     * Expected overall number of items; hasLoadAllData compares the held list size against it.
     */
    public int totalCount;
    public List<RubikCubeProduct> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(final int totalCount) {
        this.totalCount = totalCount;
    }

    public void addData(final List<RubikCubeProduct> adds) {
        Object[] args = {adds};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c3a6e734815035e06845dcaecfa6d34c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c3a6e734815035e06845dcaecfa6d34c");
            return;
        }
        // A null or empty batch is ignored and leaves list untouched, even when the field is null.
        if (!CollectionUtils2.isEmpty(adds)) {
            // getList() returns a detached empty list while list is null
            if (list == null) {
                list = new ArrayList<>();
            }
            // The field was just made non-null, so getList returns it and addAll lands on the
            // stored list.
            getList().addAll(adds);
        }
    }

    @SuppressWarnings("unchecked")
    public List<RubikCubeProduct> getList() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "00e6e80376c8e7b7ee5181ad6c6fead3",
                4611686018427387904L)) {
            return (List<RubikCubeProduct>) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "00e6e80376c8e7b7ee5181ad6c6fead3");
        }
        // Mutating this empty list does not change the bean; setList or addData is what stores
        // items.
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public void setList(final List<RubikCubeProduct> list) {
        this.list = list;
    }

    /**
     * 列表中条目加起来是否已经够总数了
     *
     * @return true表示加载完毕
     */
    public boolean hasLoadAllData() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ab5ee8e407919f242dff21b1aaf5d279",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "ab5ee8e407919f242dff21b1aaf5d279");
        }
        // Reads the raw field rather than getList; with 15 items held and totalCount 20 this is
        // false, and with 20 or more it is true.
        return CollectionUtils2.getSize(list) >= totalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Order must match the Parcel constructor: the count first, then the typed list, which is
        // read back with RubikCubeProduct.CREATOR.
        dest.writeInt(this.totalCount);
        dest.writeTypedList(this.list);
    }

    public RubikCubeProductListBean() {
    }

    public RubikCubeProductListBean(final Parcel in) {
        this.totalCount = in.readInt();
        this.list = in.createTypedArrayList(RubikCubeProduct.CREATOR);
    }

    public static final Creator<RubikCubeProductListBean> CREATOR = new Creator<RubikCubeProductListBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RubikCubeProductListBean createFromParcel(final Parcel source) {
            // Rebuilding goes through parseCubeProductListBean, which applies the redirect check
            // before calling the Parcel constructor.
            return parseCubeProductListBean(source);
        }

        @Override
        public RubikCubeProductListBean[] newArray(final int size) {
            return createCubeProductListBeanArray(size);
        }

        private RubikCubeProductListBean parseCubeProductListBean(final Parcel source) {
            Object[] args = {source};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e3a4ea954879f483fed69e91267165a9",
                    4611686018427387904L)) {
                return (RubikCubeProductListBean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                        "e3a4ea954879f483fed69e91267165a9");
            }
            return new RubikCubeProductListBean(source);
        }

        private RubikCubeProductListBean[] createCubeProductListBeanArray(final int size) {
            return new RubikCubeProductListBean[size];
        }
    };
}
