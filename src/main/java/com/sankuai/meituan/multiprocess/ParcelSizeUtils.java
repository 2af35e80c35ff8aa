// Stand-in for the multi-process SDK's ParcelSizeUtils (com.sankuai.meituan.multiprocess, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.multiprocess;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Measures how many bytes a Parcelable takes in a Parcel, to keep saved state below the binder
 * transaction limit.
 */
public class ParcelSizeUtils {
    /** Saved-state pieces above this many bytes are dropped (binder buffers are 1 MB per process). */
    public static int sizeLimit = 500 * 1024;

    /** Size in bytes of the Parcelable written to a Parcel; 0 for null. */
    public static int getParcelSize(Parcelable parcelable) {
        if (parcelable == null) {
            return 0;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(parcelable, 0);
            return parcel.dataSize();
        } finally {
            parcel.recycle();
        }
    }
}
