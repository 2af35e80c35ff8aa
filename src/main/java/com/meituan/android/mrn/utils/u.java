// Stand-in for the MRN SDK's instance lookup (MRN SDK not in the tree, not the original): no MRN engine runs in this build, so no React context has an instance.
package com.meituan.android.mrn.utils;

import com.facebook.react.bridge.ReactContext;
import com.meituan.android.mrn.engine.i;

public class u {
    /** The MRN instance that owns reactContext; null, as no MRN engine is present. */
    public static i a(ReactContext reactContext) {
        return null;
    }
}
