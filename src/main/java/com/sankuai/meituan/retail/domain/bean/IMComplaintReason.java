/*
 * Parcelable pair of an int id and a reason string. writeToParcel writes the id and then the
 * reason, and the Parcel constructor reads them back in that order. CREATOR is built in the static
 * block after Paladin.record and is what the platform uses to rebuild instances and arrays.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IMComplaintReason implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Parcelable.Creator<IMComplaintReason> CREATOR;
    public int id;
    public String reason;

    static {
        Paladin.record(3887032026671435629L);
        // CREATOR is assigned here rather than where it is declared, so it is set during class
        // initialization, before any unparcelling can reach it.
        CREATOR = new Parcelable.Creator<IMComplaintReason>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private IMComplaintReason createIMComplaintReasonChecked(Parcel parcel) {
                if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "9c5481fcdae6984094c6c4e606201478", 4611686018427387904L)) {
                    return (IMComplaintReason) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "9c5481fcdae6984094c6c4e606201478");
                }
                return new IMComplaintReason(parcel);
            }

            @Override
            public IMComplaintReason createFromParcel(Parcel in) {
                // If a redirect is reported on changeQuickRedirect, the instance comes from
                // accessDispatch; otherwise the Parcel constructor builds it.
                if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "9c5481fcdae6984094c6c4e606201478", 4611686018427387904L)) {
                    return (IMComplaintReason) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "9c5481fcdae6984094c6c4e606201478");
                }
                return new IMComplaintReason(in);
            }

            private IMComplaintReason[] newIMComplaintReasonArray(int size) {
                return new IMComplaintReason[size];
            }

            @Override
            public IMComplaintReason[] newArray(int size) {
                return new IMComplaintReason[size];
            }
        };
    }

    /**
     * The empty constructor leaves id at 0 and reason null, for callers that fill the fields
     * themselves.
     */
    public IMComplaintReason() {
    }

    public IMComplaintReason(Parcel in) {
        // Reads must follow the write order in writeToParcel. If the order is swapped, the
        // string's bytes are read as the int and every later value is misaligned.
        this.id = in.readInt();
        this.reason = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.reason);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
