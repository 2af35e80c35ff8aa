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
     * Load state of the kernel's local package; 2 while the local package is in use. No kernel
     * package is installed here, so it is never in use.
     */
    public static int getState() {
        return 0;
    }

    /**
     * Deletes installed kernel packages built for other CPU architectures; no kernel package is
     * installed here, so there are none.
     */
    public static void deleteOtherArchPackages() {
    }

    /**
     * Package info of the installed kernel package; none is installed here.
     */
    public static android.content.pm.PackageInfo getKernelPackageInfo() {
        return MTWebViewConfigManager.getPackageInfo();
    }

    /**
     * Whether the loaded kernel can draw native widgets in the page's layer; no kernel is loaded
     * here.
     */
    public static boolean supportsSameLayer() {
        return false;
    }
}
