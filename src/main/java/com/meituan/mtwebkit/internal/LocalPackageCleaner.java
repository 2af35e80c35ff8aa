// Stand-in for the Meituan web kernel's local package cleaner (the kernel is not loaded in this build; not the original).
package com.meituan.mtwebkit.internal;

public final class LocalPackageCleaner {

    private LocalPackageCleaner() {
    }

    /**
     * Whether the kernel's local package is installed and ready; no kernel is loaded here.
     */
    public static boolean isWebViewReady() {
        return false;
    }

    /**
     * Deletes installed kernel packages built for other CPU architectures; no kernel package is
     * installed here, so there are none.
     */
    public static void deleteOtherArchPackages() {
    }
}
