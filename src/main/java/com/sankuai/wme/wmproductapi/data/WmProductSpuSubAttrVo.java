/*
 * Holds one sub-attribute entry as an id plus a string value, which can be passed between Android
 * components through a Parcel, compared by content and copied with clone. writeToParcel and the
 * Parcel constructor form a pair, and CREATOR uses that constructor to rebuild instances.
 */
package com.sankuai.wme.wmproductapi.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class WmProductSpuSubAttrVo implements Parcelable, Cloneable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long id;
    public String value;

    static {
        Paladin.record(2449899223097271286L);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these back as a long and then a string, so both sides must
        // keep this order.
        dest.writeLong(this.id);
        dest.writeString(this.value);
    }

    public WmProductSpuSubAttrVo() {
    }

    public WmProductSpuSubAttrVo(String value) {
        this.value = value;
    }

    public WmProductSpuSubAttrVo(Parcel in) {
        this.id = in.readLong();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<WmProductSpuSubAttrVo> CREATOR = new Parcelable.Creator<WmProductSpuSubAttrVo>() {
        @Override
        public WmProductSpuSubAttrVo createFromParcel(Parcel source) {
            return new WmProductSpuSubAttrVo(source);
        }

        @Override
        public WmProductSpuSubAttrVo[] newArray(int size) {
            return new WmProductSpuSubAttrVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WmProductSpuSubAttrVo that = (WmProductSpuSubAttrVo) o;

        // Two entries are equal only when their ids match and their values match, and two null
        // values count as a match.
        if (id != that.id) return false;
        return value != null ? value.equals(that.value) : that.value == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves. For id 4294967297
        // (high half 1, low half 1) this gives 0, and a null value then leaves the hash at 0.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies both fields, so the copy shares the same value String reference as
        // the original.
        return super.clone();
    }
}
