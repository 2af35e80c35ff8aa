// Stand-in for the multi-process SDK's IntentParcelHelper (com.sankuai.meituan.multiprocess, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.multiprocess;

import android.content.Intent;
import android.os.Parcel;

/**
 * Turns an Intent into bytes and back, and measures it, so that an Intent too big for a binder
 * transaction can travel through shared memory instead.
 */
public class IntentParcelHelper {
    /** Largest Intent the mini-app container hands on at all: 3 MB. */
    public static final int MAX_DATA_SIZE = 3 * 1024 * 1024;
    /** Above this many bytes an Intent goes through shared memory (binder buffers are 1 MB per process). */
    public static final int BIG_DATA_SIZE = 200 * 1024;

    /** Size in bytes of the Intent once written to a Parcel. */
    public static int getDataSize(Intent intent) {
        if (intent == null) {
            return 0;
        }
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            return parcel.dataSize();
        } finally {
            parcel.recycle();
        }
    }

    public static byte[] marshall(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    public static Intent unmarshall(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
