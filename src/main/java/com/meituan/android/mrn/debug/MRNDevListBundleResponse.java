// Stand-in for MRN's developer bundle-list response (com.meituan.android.mrn.debug, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.debug;

import android.support.annotation.Keep;

import java.util.List;

/**
 * Bundles the server knows for the app: one item per bundle name.
 */
@Keep
public class MRNDevListBundleResponse {
    public int code;
    public List<BodyItem> body;

    @Keep
    public static class BodyItem {
        public String name;
    }
}
