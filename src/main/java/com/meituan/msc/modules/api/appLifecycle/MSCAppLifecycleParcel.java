/*
 * Bundles a lifecycle value, its appId and its params into one Parcelable, which serves as the
 * payload of MSCAppLifecycleParcelEvent when a lifecycle change is published across processes.
 * writeToParcel and the private parcel constructor handle the fields in the same fixed order
 * (lifecycle, appId, params), and the two must change together.
 */
package com.meituan.msc.modules.api.appLifecycle;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MSCAppLifecycleParcel implements Parcelable {
    public static final Parcelable.Creator<MSCAppLifecycleParcel> CREATOR = new Parcelable.Creator<MSCAppLifecycleParcel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final MSCAppLifecycleParcel createFromParcel(Parcel parcel) {
            Object[] objArr = {parcel};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "97c223781204967904d2b4eb95f88a36", 4611686018427387904L)) {
                return (MSCAppLifecycleParcel) PatchProxy.accessDispatch(objArr, this, redirect, false, "97c223781204967904d2b4eb95f88a36");
            }
            return new MSCAppLifecycleParcel(parcel);
        }

        public final MSCAppLifecycleParcel[] newArray(int i) {
            return new MSCAppLifecycleParcel[i];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;

    public MSCAppLifecycle mscAppLifecycle;
    public String appId;
    public MSCAppLifecycleParams mscAppLifecycleParams;

    public int describeContents() {
        return 0;
    }

    static {
        Paladin.record(8670690335465657198L);
    }

    private MSCAppLifecycleParcel(Parcel parcel) {
        // readParcelable uses the given class loader to find each type's CREATOR; a null written
        // through writeParcelable reads back as null, so any field may be null on the receiving
        // side.
        this.mscAppLifecycle = (MSCAppLifecycle) parcel.readParcelable(MSCAppLifecycle.class.getClassLoader());
        this.appId = parcel.readString();
        // The params arrive with only targetPath set, since MSCAppLifecycleParams parcels nothing
        // else.
        this.mscAppLifecycleParams = (MSCAppLifecycleParams) parcel.readParcelable(MSCAppLifecycleParams.class.getClassLoader());
    }

    public MSCAppLifecycleParcel(MSCAppLifecycle mscAppLifecycle, String appId, MSCAppLifecycleParams mscAppLifecycleParams) {
        Object[] objArr = {mscAppLifecycle, appId, mscAppLifecycleParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a patch handles the constructor, the assignments below are skipped.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "eb437dbe5621e7cf190cc86e495b5e03", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "eb437dbe5621e7cf190cc86e495b5e03");
            return;
        }
        this.mscAppLifecycle = mscAppLifecycle;
        this.appId = appId;
        this.mscAppLifecycleParams = mscAppLifecycleParams;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Order here is the wire format: lifecycle, then appId, then params, matching the reads in
        // the parcel constructor.
        parcel.writeParcelable(this.mscAppLifecycle, 0);
        parcel.writeString(this.appId);
        parcel.writeParcelable(this.mscAppLifecycleParams, 0);
    }
}
