package com.sankuai.waimai.router.components.d;

/**
 * m: the user has agreed to the privacy terms (set by AppApplication once they have). Until then
 * the router does not ask the package manager which apps could take an intent (components.h).
 */
public final class l {
    public static volatile boolean m;

    private l() {
    }
}
