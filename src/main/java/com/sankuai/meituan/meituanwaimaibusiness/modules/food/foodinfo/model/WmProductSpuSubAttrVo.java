/*
 * Holds one sub-attribute value, an int id plus a String value, and serializes it through an
 * Android Parcel as an element of WmProductSpuAttrVo's typed list. writeToParcel writes id and
 * then value, and the Parcel constructor, reached through CREATOR, reads them in that order. The
 * String constructor sets only value and leaves id at 0. equals and hashCode both use id and
 * value. Most methods first ask PatchProxy.isSupport whether to hand the call to
 * PatchProxy.accessDispatch, and if so they return that result instead.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class WmProductSpuSubAttrVo implements Parcelable, Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String value;

    /**
     * Returns 0 because neither field holds a file descriptor.
     */
    public int describeContents() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return 0;
    }

    /**
     * Leaves id at 0 and value null.
     */
    public WmProductSpuSubAttrVo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1defbf33ed4a024ae1cc0a61c592d573", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1defbf33ed4a024ae1cc0a61c592d573", new Class[0], Void.TYPE);
        }
    }

    /**
     * Writes id before value, and the Parcel constructor must keep this order. WmProductSpuAttrVo
     * writes these items with writeTypedList, so no class name is stored ahead of each one.
     */
    public void writeToParcel(Parcel dest, int flags) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "4cd38fad2d7c7bea52556f6818f98db4", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "4cd38fad2d7c7bea52556f6818f98db4", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        dest.writeInt(this.id);
        dest.writeString(this.value);
    }

    /**
     * Unless the call is dispatched, only value is set and id keeps its default of 0. Two items
     * built from equal strings therefore compare equal.
     */
    public WmProductSpuSubAttrVo(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "d85b7799f91556f28f5776a3b3f8a331", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "d85b7799f91556f28f5776a3b3f8a331", new Class[]{String.class}, Void.TYPE);
        } else {
            this.value = value;
        }
    }

    /**
     * Reads id and then value, matching writeToParcel. A null value written by writeString reads
     * back as null.
     */
    public WmProductSpuSubAttrVo(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "c55650e8a4d915a329aab9162ec1fa3a", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "c55650e8a4d915a329aab9162ec1fa3a", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        this.id = in.readInt();
        this.value = in.readString();
    }

    /**
     * WmProductSpuAttrVo's createTypedArrayList uses this to build each list element. It is
     * assigned in the static block below.
     */
    public static final Creator<WmProductSpuSubAttrVo> CREATOR;

    static {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "36187632f081db7442df51c7088f324f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "36187632f081db7442df51c7088f324f", new Class[0], Void.TYPE);
            // a patched initializer leaves CREATOR unset
            CREATOR = null;
        } else {
            CREATOR = new Creator<WmProductSpuSubAttrVo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final WmProductSpuSubAttrVo createFromParcel(Parcel parcel) {
                    Exist.mark(Exist.isEnabled() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "c6c7dcae099fa59fd16eb4dcb0369170", 4611686018427387904L, new Class[]{Parcel.class}, WmProductSpuSubAttrVo.class) ? (WmProductSpuSubAttrVo) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "c6c7dcae099fa59fd16eb4dcb0369170", new Class[]{Parcel.class}, WmProductSpuSubAttrVo.class) : new WmProductSpuSubAttrVo(parcel);
                }

                public final WmProductSpuSubAttrVo[] newArray(int i) {
                    Exist.mark(Exist.isEnabled() ? 1 : 0);
                    return new WmProductSpuSubAttrVo[i];
                }
            };
        }
    }

    /**
     * Compares id first and returns false on a mismatch, then compares value with null handled.
     * For example, (1, "x") and (1, "x") are equal, while (1, "x") and (2, "x") are not.
     */
    public boolean equals(Object o) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "f2e246eda44c32f8b54a187db350292f", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "f2e246eda44c32f8b54a187db350292f", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        } else if (this == o) {
            return true;
        } else {
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            WmProductSpuSubAttrVo that = (WmProductSpuSubAttrVo) o;
            if (this.id != that.id) {
                return false;
            }
            if (this.value != null) {
                z = this.value.equals(that.value);
            } else if (that.value != null) {
                z = false;
            }
            return z;
        }
    }

    /**
     * Computes id * 31 plus the value's hash, or id * 31 plus 0 when value is null, so id 2 with a
     * null value gives 62. Items that equals treats as equal get equal hashes, because both
     * methods use the same two fields.
     */
    public int hashCode() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e925fc76823e099c470c2212806705c5", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e925fc76823e099c470c2212806705c5", new Class[0], Integer.TYPE)).intValue() : (this.id * 31) + (this.value != null ? this.value.hashCode() : 0);
    }

    /**
     * Returns the field-by-field copy made by Object.clone. Both fields are an int and an
     * immutable String, so the copy shares no mutable state with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "74eb72f352af1e7f9f605e90acc57c5d", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74eb72f352af1e7f9f605e90acc57c5d", new Class[0], Object.class);
        }
        return super.clone();
    }
}
