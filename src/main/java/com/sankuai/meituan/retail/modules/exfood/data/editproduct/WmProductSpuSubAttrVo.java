/*
 * Holds one sub-attribute entry, an id paired with a text value, that can be parcelled, serialized
 * and cloned. Its Parcel form is the id as a long followed by the value as a string, and the
 * Parcel constructor reads them back in that order. equals and hashCode both derive from the id
 * and the value, so two entries with the same pair match as map keys or set members.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class WmProductSpuSubAttrVo implements Serializable, Parcelable, Cloneable {
    public static final Creator<WmProductSpuSubAttrVo> CREATOR = new Creator<WmProductSpuSubAttrVo>() {
        public WmProductSpuSubAttrVo createFromParcel(Parcel parcel) {
            return new WmProductSpuSubAttrVo(parcel);
        }

        public WmProductSpuSubAttrVo[] newArray(int i) {
            return new WmProductSpuSubAttrVo[i];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public String value;

    public int describeContents() {
        return 0;
    }

    static {
        Paladin.record(-3113495674370747774L);
    }

    /**
     * Field order here must match the Parcel constructor: id first, then value.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.id);
        parcel.writeString(this.value);
    }

    public WmProductSpuSubAttrVo() {
    }

    /**
     * Leaves id at its default of 0.
     */
    public WmProductSpuSubAttrVo(String str) {
        this.value = str;
    }

    public WmProductSpuSubAttrVo(Parcel parcel) {
        this.id = parcel.readLong();
        this.value = parcel.readString();
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6d355dc200637ef717c7f8dc6ae9e060", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6d355dc200637ef717c7f8dc6ae9e060")).booleanValue();
        } else if (this == obj) {
            return true;
        } else {
            // Compares exact classes rather than using instanceof, so a subclass instance never
            // equals a plain entry.
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            WmProductSpuSubAttrVo wmProductSpuSubAttrVo = (WmProductSpuSubAttrVo) obj;
            if (this.id != wmProductSpuSubAttrVo.id) {
                return false;
            }
            String str = this.value;
            // Two null values count as equal; a null and a non-null value do not.
            if (str != null) {
                z = str.equals(wmProductSpuSubAttrVo.value);
            } else if (wmProductSpuSubAttrVo.value != null) {
                z = false;
            }
            return z;
        }
    }

    public int hashCode() {
        int i = 0;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b1f30690207d883f82e73d27a08ef42", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b1f30690207d883f82e73d27a08ef42")).intValue();
        }
        long j = this.id;
        // Folds the 64-bit id into an int by XOR of its high and low halves, multiplies by 31 and
        // adds the value's hash, or 0 when value is null; for id 5 and a null value this gives 5 *
        // 31 = 155.
        int i2 = ((int) (j ^ (j >>> 32))) * 31;
        String str = this.value;
        if (str != null) {
            i = str.hashCode();
        }
        return i2 + i;
    }

    /**
     * Object.clone returns a field-by-field copy that shares the same String reference; because
     * the class implements Cloneable the call does not throw.
     */
    public Object clone() throws CloneNotSupportedException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9bf14614dc63d5afa55f06096b35d653", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9bf14614dc63d5afa55f06096b35d653");
        }
        return super.clone();
    }
}
