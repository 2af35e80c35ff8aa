/*
 * Holds three view flags (focusable, editable and optionable) and carries them through Android
 * Parcels or Java serialization. Editable and optionable are stored as ints and read as true only
 * when they equal 1, so the no-argument setters and STATE_ENABLE agree, and every other value
 * counts as false. writeToParcel and the Parcel constructor must use the same field order, and
 * CREATOR links the two for the framework. The constructors, the factory, CREATOR and
 * writeToParcel first ask PatchProxy whether a patch is installed, and if so they return its
 * result instead of running their own body.
 */
package com.sankuai.meituan.retail.modules.exfood.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class RetailViewState implements Parcelable, Serializable {
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_ENABLE = 1;

    /**
     * Static hook that every PatchProxy check in this class receives; when it carries a patch, the
     * guarded methods are redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    private boolean focusable;

    /**
     * Kept as an int so that setEditable(int) can store any value; setEditable(2), for example,
     * leaves isEditable returning false, because only 1 counts as enabled.
     */
    private int editable;
    /**
     * Follows the same int rule as editable: isOptionable is true only for 1, which
     * setOptionable() writes.
     */
    private int optionable;

    public static final Parcelable.Creator<RetailViewState> CREATOR = new Parcelable.Creator<RetailViewState>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RetailViewState createFromParcel(Parcel parcel) {
            // Unless a patch takes over, this rebuilds the object with the Parcel constructor,
            // which reads the fields in the order writeToParcel wrote them.
            return PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "6350c909b4e81d330fd266a931716410", 4611686018427387904L, new Class[]{Parcel.class}, RetailViewState.class) ? (RetailViewState) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "6350c909b4e81d330fd266a931716410", new Class[]{Parcel.class}, RetailViewState.class) : new RetailViewState(parcel);
        }

        @Override
        public RetailViewState[] newArray(int size) {
            return new RetailViewState[size];
        }
    };

    /**
     * Gives the same all-off state as the no-argument constructor: not focusable, editable 0,
     * optionable 0.
     */
    public static RetailViewState makeDefaultRetailViewState() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dd222fff89d3c7a08b09f39fb1a7a089", 4611686018427387904L, new Class[0], RetailViewState.class) ? (RetailViewState) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dd222fff89d3c7a08b09f39fb1a7a089", new Class[0], RetailViewState.class) : new RetailViewState();
    }

    public RetailViewState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7600ff5230cab0f694bf764d9c6db24d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7600ff5230cab0f694bf764d9c6db24d", new Class[0], Void.TYPE);
            return;
        }
        this.focusable = false;
        this.editable = 0;
        this.optionable = 0;
    }

    public boolean isFocusable() {
        return this.focusable;
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public boolean isEditable() {
        return this.editable == 1;
    }

    public void setEditable() {
        this.editable = 1;
    }

    public void setEditable(int editable) {
        this.editable = editable;
    }

    public boolean isOptionable() {
        return this.optionable == 1;
    }

    public void setOptionable() {
        this.optionable = 1;
    }

    public void setOptionable(int optionable) {
        this.optionable = optionable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (PatchProxy.isSupport(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, "d5ff9cd9756a3f586380ebde377951ca", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, "d5ff9cd9756a3f586380ebde377951ca", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Writes a byte, then two ints; the Parcel constructor reads them back in exactly this
        // order, so reordering either side shifts every value after the change.
        parcel.writeByte(this.focusable ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.editable);
        parcel.writeInt(this.optionable);
    }

    public RetailViewState(Parcel parcel) {
        if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "bdea3622fff788cdf70fa298694a0654", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "bdea3622fff788cdf70fa298694a0654", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        // Any nonzero byte reads back as true, while this class itself only ever writes 0 or 1.
        this.focusable = parcel.readByte() != 0;
        this.editable = parcel.readInt();
        this.optionable = parcel.readInt();
    }
}
