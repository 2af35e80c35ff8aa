// Stand-in for MRN's MRNParamsUtils (com.meituan.android.mrn.utils, outside code not in the tree): written from the app's call (not the original).
package com.meituan.android.mrn.utils;

import com.facebook.react.bridge.ReadableMap;

/**
 * The MRN container's preparation of a page's request options before the app's request module
 * reads them. The container is not rebuilt here: the options go on as the page gave them.
 */
public final class MRNParamsUtils {
    private MRNParamsUtils() {
    }

    public static void process(ReadableMap readableMap) {
    }
}
