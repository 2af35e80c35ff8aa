// Stand-in for MRN's developer bundle-info response (com.meituan.android.mrn.debug, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.debug;

import android.support.annotation.Keep;

import java.util.List;

/**
 * The versions of one bundle the server offers, each with its package address and checksum.
 */
@Keep
public class MRNDevAppupdateBundleResponse {
    public int code;
    public Body body;

    @Keep
    public static class Body {
        public List<Bundle> bundles;
    }

    @Keep
    public static class Bundle {
        public String bundleName;
        public String bundleVersion;
        public String url;
        public String md5;
    }
}
