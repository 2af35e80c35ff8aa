// Stand-in for an MSC router-chain piece (obfuscated name in the MSC SDK; the SDK's router internals are absent from the tree; not the original): the dev-tools hook on the router builder.
package com.meituan.msc.dev.aop;

import com.meituan.msc.modules.router.j;

/**
 * Hook the MSC dev tools use to adjust the router builder before the chain is built; without the
 * dev tools it leaves the builder as it is.
 */
public final class ac {

    private ac() {
    }

    public static void a(j.a builder) {
    }
}
