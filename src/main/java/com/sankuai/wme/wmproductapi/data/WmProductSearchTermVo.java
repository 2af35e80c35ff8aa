/*
 * Holds a search term as an id and name pair that can be compared by value and passed through an
 * Android Parcel. A term built from a name alone gets id 0, and equality and hashing both use id
 * and name, so the same text with different ids gives distinct terms.
 */
package com.sankuai.wme.wmproductapi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 搜索词实体
 */

public class WmProductSearchTermVo implements Parcelable {
    public long id;

    public String name;

    public static WmProductSearchTermVo from(String input) {

        return new WmProductSearchTermVo(input);
    }

    public WmProductSearchTermVo(String name) {
        this(0, name);
    }

    public WmProductSearchTermVo(long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WmProductSearchTermVo that = (WmProductSearchTermVo) o;

        if (id != that.id) return false;
        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its upper and lower halves; for id 0 this is
        // 0, so a term made by from() hashes to its name's hash code alone.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
    }

    /**
     * Reads id then name, the same order writeToParcel writes them; changing one side without the
     * other misreads the data.
     */
    public WmProductSearchTermVo(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<WmProductSearchTermVo> CREATOR = new Parcelable.Creator<WmProductSearchTermVo>() {
        @Override
        public WmProductSearchTermVo createFromParcel(Parcel source) {
            return new WmProductSearchTermVo(source);
        }

        @Override
        public WmProductSearchTermVo[] newArray(int size) {
            return new WmProductSearchTermVo[size];
        }
    };
}
