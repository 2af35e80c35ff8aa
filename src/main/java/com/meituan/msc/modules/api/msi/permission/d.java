// Stand-in for the MSC SDK's permission setup entry (obfuscated name; outside SDK piece absent from the tree; not the original).
package com.meituan.msc.modules.api.msi.permission;

/**
 * Takes the host's limit on how often a system permission may be denied before MSC stops asking.
 * PermissionModule (which would read it as its default) is not in a compiling state in this build,
 * so the limit is only kept here.
 */
public final class d {
    public static volatile int maxDenyCount = 3;

    private d() {
    }

    public static void a(int limit) {
        maxDenyCount = limit;
    }
}
