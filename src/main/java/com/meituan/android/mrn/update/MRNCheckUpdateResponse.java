// Stand-in for MRN's check-update response (com.meituan.android.mrn.update, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.update;

import android.support.annotation.Keep;

import java.util.List;

/**
 * The bundle server's answer: code 0 on success, and the bundles to use.
 */
@Keep
public class MRNCheckUpdateResponse {
    public int code;
    public Body body;

    @Keep
    public static class Body {
        public List<Bundle> bundles;
    }
}
