/*
 * Extends QuickShelfProduct with a list of category beans and a list of integer sources, and both
 * can be parcelled. The subclass fields are appended after the superclass data, so the Parcel
 * constructor must call super(in) before reading them. The accessors handle null in different
 * ways: getCategoryBeanList returns a new list without storing it, getSources creates a list and
 * keeps it, and getFirstCategory returns null.
 */
package com.sankuai.meituan.retail.magiccube.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;

import java.util.ArrayList;
import java.util.List;

@Keep
public class MagicCubeProduct extends QuickShelfProduct {

    static {
        Paladin.record(-6556455030314321141L);
    }

    public List<MagicCubeCategoryBean> firstTagVo;
    public List<Integer> sources;

    public List<MagicCubeCategoryBean> getCategoryBeanList() {
        // The empty list returned for a null field is not stored, so adding to it does not change
        // the product.
        return firstTagVo == null ? new ArrayList<>() : firstTagVo;
    }

    public void setCategoryBeanList(List<MagicCubeCategoryBean> firstTagVo) {
        this.firstTagVo = firstTagVo;
    }

    public List<Integer> getSources() {
        // The created list is stored, so items a caller adds to the returned list stay on the
        // product.
        if (sources == null) {
            sources = new ArrayList<>();
        }
        return sources;
    }

    /**
     * 获取商品的一级品类，可空
     */
    @Nullable
    public MagicCubeCategoryBean getFirstCategory() {
        // A null or empty list yields null, otherwise the first bean is treated as the first-level
        // category.
        if (CollectionUtils2.isEmpty(firstTagVo))
            return null;
        return firstTagVo.get(0);
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the superclass data, matching the read order in the Parcel constructor.
        dest.writeTypedList(this.firstTagVo);
        dest.writeList(this.sources);
    }

    public MagicCubeProduct() {
    }

    public MagicCubeProduct(Parcel in) {
        super(in);
        // A null list written by writeTypedList comes back as null here.
        this.firstTagVo = in.createTypedArrayList(MagicCubeCategoryBean.CREATOR);
        // sources is always non-null after unparcelling, because readList fills this new list
        // rather than creating one.
        this.sources = new ArrayList<>();
        in.readList(this.sources, Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MagicCubeProduct> CREATOR = new Parcelable.Creator<MagicCubeProduct>() {
        @Override
        public MagicCubeProduct createFromParcel(Parcel source) {
            return new MagicCubeProduct(source);
        }

        @Override
        public MagicCubeProduct[] newArray(int size) {
            return new MagicCubeProduct[size];
        }
    };
}
