/*
 * Parcelable pair of an int functionType and a string functionData. writeToParcel writes the int
 * and then the string, and the Parcel constructor reads them in the same order. CREATOR rebuilds
 * single instances and arrays, and @Keep stops shrinking tools from removing or renaming the
 * class.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class IMFunctionShow implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int functionType;

    public String functionData;

    static {
        Paladin.record(-5772216607911796538L);
    }

    public static final Parcelable.Creator<IMFunctionShow> CREATOR = new Parcelable.Creator<IMFunctionShow>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        private IMFunctionShow createIMFunctionShowChecked(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "f7599ccd2e6f89502003848e7a8cd1a1", 4611686018427387904L)) {
                return (IMFunctionShow) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "f7599ccd2e6f89502003848e7a8cd1a1");
            }
            return new IMFunctionShow(parcel);
        }

        @Override
        public IMFunctionShow createFromParcel(Parcel in) {
            // Returns the dispatched result when PatchProxy.isSupport reports a redirect;
            // otherwise it builds the object from the Parcel.
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "f7599ccd2e6f89502003848e7a8cd1a1", 4611686018427387904L)) {
                return (IMFunctionShow) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "f7599ccd2e6f89502003848e7a8cd1a1");
            }
            return new IMFunctionShow(in);
        }

        private IMFunctionShow[] newIMFunctionShowArray(int size) {
            return new IMFunctionShow[size];
        }

        @Override
        public IMFunctionShow[] newArray(int size) {
            return new IMFunctionShow[size];
        }
    };

    /**
     * This is the only constructor, so every instance is made from a Parcel. Its read order must
     * match writeToParcel: int first, then string.
     */
    public IMFunctionShow(Parcel in) {
        functionType = in.readInt();
        functionData = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(functionType);
        dest.writeString(functionData);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are part of the flattened data.
        return 0;
    }
}
