package com.sankuai.meituan.multiprocess;

import android.os.Bundle;

/**
 * Prepares Bundles for crossing a process boundary. encode hands the Bundle over as is; decode
 * sets this library's class loader on a received Bundle so Parcelable values of the app can be
 * read back.
 */
public class DataCodec {

    public static Bundle encode(Bundle data) {
        return data;
    }

    public static Bundle decode(Bundle data) {
        if (data != null) {
            data.setClassLoader(DataCodec.class.getClassLoader());
        }
        return data;
    }
}
