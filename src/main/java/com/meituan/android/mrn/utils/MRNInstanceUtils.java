// Stand-in for MRN's MRNInstanceUtils (com.meituan.android.mrn.utils, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.utils;

import com.facebook.react.bridge.ReactContext;
import com.meituan.android.mrn.engine.MRNInstance;

/**
 * Finds the MRN instance that runs a React context. No JS engine runs bundles in this build, so no
 * context belongs to an instance and the lookup gives null (callers treat null as "no bundle").
 */
public final class MRNInstanceUtils {

    private MRNInstanceUtils() {
    }

    public static MRNInstance getMRNInstance(ReactContext context) {
        return null;
    }
}
