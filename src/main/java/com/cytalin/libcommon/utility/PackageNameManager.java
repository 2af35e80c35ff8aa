// Stand-in for the Cytalin face liveness SDK (com.cytalin.libcommon.utility.PackageNameManager; not the original): the host package name the SDK works under.
package com.cytalin.libcommon.utility;

public class PackageNameManager {
    private static String sPackageName;

    public static boolean isPackageNameSet() {
        return sPackageName != null;
    }

    public static void setPackageName(String packageName) {
        sPackageName = packageName;
    }

    public static String getPackageName() {
        return sPackageName;
    }
}
