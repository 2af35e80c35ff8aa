// Stand-in for MRN's RawCallFactoryProvider (com.meituan.android.mrn.utils, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.utils;

import com.sankuai.meituan.retrofit2.raw.RawCall;

/**
 * The retrofit call factory MRN's requests use (see CallFactoryProvider).
 */
public class RawCallFactoryProvider {

    public static RawCall.Factory getCallFactory() {
        return CallFactoryProvider.getCallFactory();
    }
}
