// Stand-in for MRN's config-side CallFactoryProvider (com.meituan.android.mrn.config, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.config;

import android.content.Context;

import com.sankuai.meituan.retrofit2.raw.RawCall;

/**
 * The retrofit call factory MRN's requests use (see com.meituan.android.mrn.utils.CallFactoryProvider).
 */
public class CallFactoryProvider {

    public static RawCall.Factory getCallFactory(Context context) {
        return com.meituan.android.mrn.utils.CallFactoryProvider.getCallFactory();
    }
}
