/*
 * An attribute value (an id and its text) that can be passed both as a Parcelable and through Java
 * serialization.
 */
package com.sankuai.meituan.retail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 备货属性对象
 *
 */
public class SpCategoryAttrValueVo implements Parcelable, Serializable {
    /**
     * 属性值id
     */
    public long valueId;

    /**
     * 属性值
     */
    public String value;

    /**
     * This is the only constructor, so an instance can be built only from a Parcel; it reads the
     * long first and then the string.
     */
    public SpCategoryAttrValueVo(Parcel in) {
        this.valueId = in.readLong();
        this.value = in.readString();
    }

    public static final Creator<SpCategoryAttrValueVo> CREATOR = new Creator<SpCategoryAttrValueVo>() {
        @Override
        public SpCategoryAttrValueVo createFromParcel(Parcel in) {
            return new SpCategoryAttrValueVo(in);
        }

        @Override
        public SpCategoryAttrValueVo[] newArray(int size) {
            return new SpCategoryAttrValueVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the same order the constructor reads them: the long valueId, then
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(valueId);
        dest.writeString(value);
    }

    /**
     * Returns "" when value is null, so callers can display or compare the result without a null
     * check.
     */
    public String getNoNullValue() {
        return value == null ? "" : value;
    }
}
