/*
 * Holds the optional details of a lifecycle change: target path, enter URI and leave-app info. It
 * is Parcelable, but only targetPath is written and read, so enterUri and leaveAppInfo come back
 * null after crossing a process boundary.
 */
package com.meituan.msc.modules.api.appLifecycle;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import javax.annotation.Nullable;

public class MSCAppLifecycleParams implements Parcelable {
    /**
     * Parcel.readParcelable finds this CREATOR to rebuild instances; it delegates to the private
     * parcel constructor.
     */
    public static final Parcelable.Creator<MSCAppLifecycleParams> CREATOR = new Parcelable.Creator<MSCAppLifecycleParams>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final MSCAppLifecycleParams createFromParcel(Parcel parcel) {
            Object[] objArr = {parcel};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "8f30d338988b67d49cd50c303cb5582a", 4611686018427387904L)) {
                return (MSCAppLifecycleParams) PatchProxy.accessDispatch(objArr, this, redirect, false, "8f30d338988b67d49cd50c303cb5582a");
            }
            return new MSCAppLifecycleParams(parcel);
        }

        public final MSCAppLifecycleParams[] newArray(int i) {
            return new MSCAppLifecycleParams[i];
        }
    };
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    public String targetPath;
    @Nullable
    public String enterUri;
    @Nullable
    public String leaveAppInfo;

    /**
     * Zero means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    static {
        Paladin.record(-2216112613597867952L);
    }

    // Only the target path is carried across the parcel.
    private MSCAppLifecycleParams(Parcel parcel) {
        this.targetPath = parcel.readString();
    }

    public MSCAppLifecycleParams(@Nullable String targetPath, @Nullable String enterUri, @Nullable String leaveAppInfo) {
        this.targetPath = targetPath;
        this.enterUri = enterUri;
        this.leaveAppInfo = leaveAppInfo;
    }

    /**
     * Leaves all three fields null; callers fill the public fields afterwards.
     */
    public MSCAppLifecycleParams() {
    }

    /**
     * Any field added here must also be read, in the same position, by the parcel constructor.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.targetPath);
    }
}
