/*
 * Holds one named attribute with its list of WmProductSpuSubAttrVo values, and moves it through an
 * Android Parcel or a clone. writeToParcel writes name and then the typed list. The Parcel
 * constructor, reached through CREATOR, reads them back in that order using the sub-type's own
 * CREATOR, so both sides must change together. createEmptySpuVo returns an instance with a
 * non-null empty list, while the plain constructor leaves both fields null. Most methods first ask
 * PatchProxy.isSupport whether to hand the call to PatchProxy.accessDispatch, and if so they
 * return that result instead of running their body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class WmProductSpuAttrVo implements Parcelable, Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public List<WmProductSpuSubAttrVo> wmProductSpuSubAttrVos;

    /**
     * Returns the shallow copy made by Object.clone, so the copy shares the same
     * wmProductSpuSubAttrVos list object as the original. Adding or removing sub-attributes
     * through one is seen through the other, and a caller that needs separate lists must copy the
     * list itself.
     */
    public Object clone() throws CloneNotSupportedException {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57d3c9c11c502a83a884e0fac5cfc551", 4611686018427387904L, new Class[0], Object.class)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57d3c9c11c502a83a884e0fac5cfc551", new Class[0], Object.class);
        }
        return super.clone();
    }

    /**
     * Builds an attribute that is ready to take sub-attributes: name stays null, but the list is a
     * new empty ArrayList, so callers can add to it without a null check.
     */
    public static WmProductSpuAttrVo createEmptySpuVo() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fe7e77e1f0c0a88ba2f82bf062befd97", 4611686018427387904L, new Class[0], WmProductSpuAttrVo.class)) {
            return (WmProductSpuAttrVo) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fe7e77e1f0c0a88ba2f82bf062befd97", new Class[0], WmProductSpuAttrVo.class);
        }
        WmProductSpuAttrVo wmProductSpuAttrVo = new WmProductSpuAttrVo();
        wmProductSpuAttrVo.wmProductSpuSubAttrVos = new ArrayList();
        return wmProductSpuAttrVo;
    }

    /**
     * Returns 0 because neither field holds a file descriptor.
     */
    public int describeContents() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return 0;
    }

    public WmProductSpuAttrVo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e35fcfb99c4bfdf8bb8ecfdea9b8b9d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e35fcfb99c4bfdf8bb8ecfdea9b8b9d", new Class[0], Void.TYPE);
        }
    }

    public void writeToParcel(Parcel dest, int flags) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "acdad1dd2312c143e8c9a292ec6f0721", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "acdad1dd2312c143e8c9a292ec6f0721", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // writeTypedList stores each element without its class name, which is why the reading side
        // must name WmProductSpuSubAttrVo.CREATOR. A null list is written as a length of -1.
        dest.writeString(this.name);
        dest.writeTypedList(this.wmProductSpuSubAttrVos);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. createTypedArrayList returns a new
     * ArrayList, or null when the writer had a null list.
     */
    public WmProductSpuAttrVo(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "3db8d1220a9aa315b84015f657f564c4", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "3db8d1220a9aa315b84015f657f564c4", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        this.name = in.readString();
        this.wmProductSpuSubAttrVos = in.createTypedArrayList(WmProductSpuSubAttrVo.CREATOR);
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel. It is assigned in
     * the static block below.
     */
    public static final Creator<WmProductSpuAttrVo> CREATOR;

    static {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "567513b95a0c785868903b1cb92fb890", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "567513b95a0c785868903b1cb92fb890", new Class[0], Void.TYPE);
            // a patched initializer leaves CREATOR unset
            CREATOR = null;
        } else {
            CREATOR = new Creator<WmProductSpuAttrVo>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final WmProductSpuAttrVo createFromParcel(Parcel parcel) {
                    Exist.mark(Exist.isEnabled() ? 1 : 0);
                    return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "22104733816403789405ce724aa8c68e", 4611686018427387904L, new Class[]{Parcel.class}, WmProductSpuAttrVo.class) ? (WmProductSpuAttrVo) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "22104733816403789405ce724aa8c68e", new Class[]{Parcel.class}, WmProductSpuAttrVo.class) : new WmProductSpuAttrVo(parcel);
                }

                public final WmProductSpuAttrVo[] newArray(int i) {
                    Exist.mark(Exist.isEnabled() ? 1 : 0);
                    return new WmProductSpuAttrVo[i];
                }
            };
        }
    }

    /**
     * Two instances are equal when their names and their lists are each equal or each null.
     * List.equals compares elements pairwise in order, so the same sub-attributes in a different
     * order make the objects unequal.
     */
    public boolean equals(Object o) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "cd32156cf091aabc109e868d0d428ab0", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "cd32156cf091aabc109e868d0d428ab0", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        } else if (this == o) {
            return true;
        } else {
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            WmProductSpuAttrVo spuAttrVo = (WmProductSpuAttrVo) o;
            if (this.name != null) {
                if (!this.name.equals(spuAttrVo.name)) {
                    return false;
                }
            } else if (spuAttrVo.name != null) {
                return false;
            }
            if (this.wmProductSpuSubAttrVos != null) {
                z = this.wmProductSpuSubAttrVos.equals(spuAttrVo.wmProductSpuSubAttrVos);
            } else if (spuAttrVo.wmProductSpuSubAttrVos != null) {
                z = false;
            }
            return z;
        }
    }

    /**
     * Computes the name's hash times 31 plus the list's hash, using 0 for a null field, so it
     * covers the same fields equals compares. For example, name "a" (hash 97) with a null list
     * gives 97 * 31 = 3007.
     */
    public int hashCode() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "55f1725ec7bf850aee4575901727c8f9", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "55f1725ec7bf850aee4575901727c8f9", new Class[0], Integer.TYPE)).intValue() : ((this.name != null ? this.name.hashCode() : 0) * 31) + (this.wmProductSpuSubAttrVos != null ? this.wmProductSpuSubAttrVos.hashCode() : 0);
    }
}
