/*
 * A plain record of a field name with two integers, sort and weight, that can be both
 * Java-serialised and sent through an Android Parcel. writeToParcel and the Parcel constructor
 * handle field, sort and weight in the same order. CREATOR wires the constructor into Android's
 * unparcelling, which lets TitleValueData read a typed list of these rules. The getters and
 * setters read and write the public fields directly.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class TitleRule implements Serializable, Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * TitleValueData's createTypedArrayList uses this to rebuild each rule. Both createFromParcel
     * and fromParcel go through the Parcel constructor unless a patch takes over.
     */
    public static final Creator<TitleRule> CREATOR;
    public String field;
    public int sort;
    public int weight;

    /**
     * Zero means the parcel carries no file descriptors, which holds because only a String and two
     * ints are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    static {
        Paladin.record(-8777091588967265798L);
        CREATOR = new Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private TitleRule[] createArray(int i) {
                return new TitleRule[i];
            }

            private TitleRule fromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "46aa59304d867e0e1c538cf0b7dee200", 4611686018427387904L)) {
                    return (TitleRule) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "46aa59304d867e0e1c538cf0b7dee200");
                }
                return new TitleRule(parcel);
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "46aa59304d867e0e1c538cf0b7dee200", 4611686018427387904L)) {
                    return (TitleRule) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "46aa59304d867e0e1c538cf0b7dee200");
                }
                return new TitleRule(parcel);
            }

            @Override
            public Object[] newArray(int i) {
                return new TitleRule[i];
            }
        };
    }

    public String getField() {
        return this.field;
    }

    public void setField(String str) {
        this.field = str;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int i) {
        this.sort = i;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int i) {
        this.weight = i;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order field, sort, weight is a contract with the Parcel constructor. Adding or
        // reordering a write without a matching read shifts every later value. A null field is
        // written as a null string and read back as null.
        parcel.writeString(this.field);
        parcel.writeInt(this.sort);
        parcel.writeInt(this.weight);
    }

    /**
     * Java deserialisation through Serializable restores the fields without calling this
     * constructor; only the Parcel path runs it.
     */
    public TitleRule(Parcel parcel) {
        this.field = parcel.readString();
        this.sort = parcel.readInt();
        this.weight = parcel.readInt();
    }
}
