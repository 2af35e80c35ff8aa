// Stand-in for the Weaver (first-screen paint) SDK's FFP config (outside SDK absent from the tree; not the original): only the members the app overrides.
package com.meituan.android.common.weaver.impl;

/**
 * Host settings for first-frame-paint measuring: the smallest page size measured (0 = no minimum)
 * and the Horn config the remote settings come from.
 */
public class IFFPConfig {

    public int miniPageWidth() {
        return 0;
    }

    public int miniPageHeight() {
        return 0;
    }

    public String hornConfigName() {
        return null;
    }
}
