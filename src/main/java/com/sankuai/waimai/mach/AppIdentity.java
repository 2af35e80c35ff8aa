/* Stand-in for the Mach engine's app identity (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.mach;

/** Registers the app with the Mach engine; the stand-in engine keeps no identity, so init does nothing. */
public final class AppIdentity {

    private AppIdentity() {
    }

    public static void init() {
    }
}
