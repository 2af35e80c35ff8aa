/*
 * Carries the outcome of a UPC check, made of a remind flag plus a result string and a message
 * string, and can pass it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, flag first, then result, then message, because a
 * Parcel is read back in the order it was written. CREATOR rebuilds instances through that
 * constructor.
 */
package com.sankuai.meituan.retail.modules.food.scan.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UpcCheckRemind implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean remind;
    public String upcCheckMessage;
    public String upcCheckResult;

    static {
        Paladin.record(1237156314442257153L);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flag is stored as one byte, 1 for true and 0 for false; the constructor reads any
        // non-zero byte back as true.
        parcel.writeByte(this.remind ? (byte) 1 : 0);
        parcel.writeString(this.upcCheckResult);
        parcel.writeString(this.upcCheckMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild instances; createFromParcel hands the parcel to the Parcel
     * constructor unless PatchProxy redirects the call, and newArray only allocates an empty array
     * of the requested size.
     */
    public static final Parcelable.Creator<UpcCheckRemind> CREATOR = new Parcelable.Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private UpcCheckRemind createUpcCheckRemind(Parcel parcel) {
            Object[] objArr = {parcel};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6bcdd7ff2320ad703b5130f1e92b649c", 4611686018427387904L)) {
                return (UpcCheckRemind) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6bcdd7ff2320ad703b5130f1e92b649c");
            }
            return new UpcCheckRemind(parcel);
        }

        private UpcCheckRemind[] createUpcCheckRemindArray(int i) {
            return new UpcCheckRemind[i];
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Object[] objArr = {parcel};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6bcdd7ff2320ad703b5130f1e92b649c", 4611686018427387904L)) {
                return (UpcCheckRemind) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6bcdd7ff2320ad703b5130f1e92b649c");
            }
            return new UpcCheckRemind(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new UpcCheckRemind[i];
        }
    };

    public UpcCheckRemind() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; swapping either side would
     * put the result and the message into each other's field.
     */
    public UpcCheckRemind(Parcel parcel) {
        this();
        this.remind = parcel.readByte() != 0;
        this.upcCheckResult = parcel.readString();
        this.upcCheckMessage = parcel.readString();
    }
}
