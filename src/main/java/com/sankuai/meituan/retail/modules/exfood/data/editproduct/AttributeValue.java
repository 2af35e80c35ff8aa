/*
 * Groups a list of WmProductSpuSubAttrVo entries under one name as a Parcelable, serializable
 * value object. Both fields start non-null, as "" and an empty list. The Parcel constructor and
 * writeToParcel move the name and then the typed list in matching order. equals and hashCode
 * compare by those two fields, so instances can be matched by content, and
 * createEmptyAttributeValue gives a fresh blank instance.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AttributeValue implements Parcelable, Serializable, Cloneable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 属性名称
     */
    public String name = "";

    /**
     * 属性名称明细vo列表
     */
    public List<WmProductSpuSubAttrVo> wmProductSpuSubAttrVos = new ArrayList<>();

    static {
        Paladin.record(-727980546832945757L);
    }

    public AttributeValue() {
    }

    /**
     * this() first sets the "" and empty-list defaults, which the two reads below then replace
     * with what writeToParcel stored, in the same order: name, then the list.
     */
    public AttributeValue(Parcel in) {
        this();
        name = in.readString();
        // Elements are rebuilt through WmProductSpuSubAttrVo.CREATOR, so that class has to read
        // its fields back in the order it writes them.
        wmProductSpuSubAttrVos = in.createTypedArrayList(WmProductSpuSubAttrVo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeTypedList(wmProductSpuSubAttrVos);
    }

    public static final Creator<AttributeValue> CREATOR = new Creator<AttributeValue>() {
        @Override
        public AttributeValue createFromParcel(Parcel in) {
            return PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "78b2f16b401273f4eb449d949dce2a68", 4611686018427387904L) ? (AttributeValue) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "78b2f16b401273f4eb449d949dce2a68") : new AttributeValue(in);
        }

        @Override
        public AttributeValue[] newArray(int size) {
            return new AttributeValue[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<WmProductSpuSubAttrVo> getWmProductSpuSubAttrVos() {
        return wmProductSpuSubAttrVos;
    }

    public void setWmProductSpuSubAttrVos(List<WmProductSpuSubAttrVo> wmProductSpuSubAttrVos) {
        this.wmProductSpuSubAttrVos = wmProductSpuSubAttrVos;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone holds the same list object, so adding or removing entries
        // through one is seen by the other.
        return super.clone();
    }

    public static AttributeValue createEmptyAttributeValue() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5a8208233815360a8b08b889d30b5be2", 4611686018427387904L)) {
            return (AttributeValue) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5a8208233815360a8b08b889d30b5be2");
        } else {
            AttributeValue attributeValue = new AttributeValue();
            // Replaces the initial empty list with another empty one; the result has name "" and
            // no entries, and equals any other empty instance.
            attributeValue.setWmProductSpuSubAttrVos(new ArrayList<>());
            return attributeValue;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AttributeValue that = (AttributeValue) o;
        // Null-safe comparison: two null names match, but null against "" does not.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        // List.equals checks the size and then compares the elements pair by pair in order, so the
        // same entries in a different order are unequal.
        return wmProductSpuSubAttrVos != null ? wmProductSpuSubAttrVos.equals(that.wmProductSpuSubAttrVos) : that.wmProductSpuSubAttrVos == null;
    }

    @Override
    public int hashCode() {
        // For an empty instance, "".hashCode() is 0 and an empty ArrayList hashes to 1, so the
        // result is 31 * 0 + 1 = 1.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (wmProductSpuSubAttrVos != null ? wmProductSpuSubAttrVos.hashCode() : 0);
        return result;
    }
}
