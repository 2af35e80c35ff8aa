/*
 * Groups a spec attribute name with its list of value entries, compared by value and passed
 * through a Parcel. The factories either wrap a caller's list directly or start with an empty list
 * and a null name.
 */
package com.sankuai.wme.wmproductapi.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 商品规格属性实体，包含属性名称及其规格值列表
 */


public class WmProductSpuAttrVo implements Cloneable, Parcelable {
    /**
     * 规格属性名称
     */
    public String name;

    public ArrayList<WmProductSpuSubAttrVo> wmProductSpuSubAttrVos;

    /**
     * Shallow copy: the clone shares the same ArrayList, so adding or removing values through one
     * changes the other.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Keeps the passed list itself, not a copy, so later changes by the caller show through this
     * object.
     */
    public static WmProductSpuAttrVo createSpuVo(String name, ArrayList<WmProductSpuSubAttrVo> mWmProductSpuSubAttrVos) {
        final WmProductSpuAttrVo wmProductSpuAttrVo = new WmProductSpuAttrVo();
        wmProductSpuAttrVo.name = name;
        wmProductSpuAttrVo.wmProductSpuSubAttrVos = mWmProductSpuSubAttrVos;
        return wmProductSpuAttrVo;
    }

    public static WmProductSpuAttrVo createEmptySpuVo() {
        final WmProductSpuAttrVo wmProductSpuAttrVo = new WmProductSpuAttrVo();
        wmProductSpuAttrVo.wmProductSpuSubAttrVos = new ArrayList<>();
        return wmProductSpuAttrVo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeTypedList writes each element through its own writeToParcel, and the constructor
        // rebuilds them with WmProductSpuSubAttrVo.CREATOR in the same order.
        dest.writeTypedList(this.wmProductSpuSubAttrVos);
    }

    public WmProductSpuAttrVo() {
    }

    public WmProductSpuAttrVo(Parcel in) {
        this.name = in.readString();
        this.wmProductSpuSubAttrVos = in.createTypedArrayList(WmProductSpuSubAttrVo.CREATOR);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WmProductSpuAttrVo that = (WmProductSpuAttrVo) o;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        // List equality compares elements one by one in order, so the same values in a different
        // order make two attributes unequal.
        return wmProductSpuSubAttrVos != null ? wmProductSpuSubAttrVos.equals(that.wmProductSpuSubAttrVos) : that.wmProductSpuSubAttrVos == null;

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (wmProductSpuSubAttrVos != null ? wmProductSpuSubAttrVos.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WmProductSpuAttrVo> CREATOR = new Creator<WmProductSpuAttrVo>() {
        @Override
        public WmProductSpuAttrVo createFromParcel(Parcel source) {
            return new WmProductSpuAttrVo(source);
        }

        @Override
        public WmProductSpuAttrVo[] newArray(int size) {
            return new WmProductSpuAttrVo[size];
        }
    };
}
