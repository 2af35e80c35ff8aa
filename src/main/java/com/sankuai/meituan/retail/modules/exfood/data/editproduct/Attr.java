/*
 * Holds one product attribute pairing, a name and a chosen value each with its id, as four strings
 * that can be sent through an Android Parcel, Java-serialized, or copied with clone. The Parcel
 * constructor and writeToParcel must handle the four strings in the same order.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class Attr implements Serializable, Parcelable, Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 属性名称Id
     */
    public String attrId;

    /**
     * 属性名称
     */
    public String attrName;

    /**
     * 属性值Id
     */
    public String valueId;

    /**
     * 属性值
     */
    public String value;


    static {
        Paladin.record(-6130750414829468105L);
    }

    public Attr() {
    }

    /**
     * Reads attrId, attrName, valueId and value in exactly the order writeToParcel writes them;
     * reordering either side shifts every later field.
     */
    public Attr(Parcel in) {
        attrId = in.readString();
        attrName = in.readString();
        valueId = in.readString();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(attrId);
        parcel.writeString(attrName);
        parcel.writeString(valueId);
        parcel.writeString(value);
    }

    public static final Parcelable.Creator<Attr> CREATOR = new Parcelable.Creator<Attr>() {

        @Override
        public Attr createFromParcel(Parcel in) {
            // When PatchProxy.isSupport returns true the object comes from accessDispatch;
            // otherwise it is rebuilt through the Parcel constructor.
            return PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "686bb20ae47e59a514383c0835d35360", 4611686018427387904L) ? (Attr) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "686bb20ae47e59a514383c0835d35360") : new Attr(in);
        }

        @Override
        public Attr[] newArray(int size) {
            return new Attr[size];
        }
    };

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies the fields one by one; since all four are immutable strings,
        // changing a field on the copy never affects the original.
        return super.clone();
    }
}
