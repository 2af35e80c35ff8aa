package com.meituan.msc.modules.api.appLifecycle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The mini program lifecycle events observers can subscribe to. Parcelled as the ordinal (see
 * MSCAppLifecycleCreator), so both processes must use the same declaration order.
 */
public enum MSCAppLifecycle implements Parcelable {
    MSC_WILL_ENTER_APP_LIFECYCLE,
    MSC_DID_ENTER_APP_LIFECYCLE,
    MSC_WILL_LEAVE_APP_LIFECYCLE,
    MSC_LAUNCH_FAIL_APP_LIFECYCLE;

    public static final Parcelable.Creator<MSCAppLifecycle> CREATOR = new MSCAppLifecycleCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
