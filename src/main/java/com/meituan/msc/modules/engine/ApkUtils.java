package com.meituan.msc.modules.engine;

import com.meituan.msc.modules.update.bean.PackageInfoWrapper;

import java.util.HashSet;
import java.util.Set;

/**
 * The packages the live runtimes of this process use, which a cache clean must keep.
 */
public final class ApkUtils {

    private ApkUtils() {
    }

    /** Names and local paths of the base and main packages of every live runtime; a new set. */
    public static Set<String> getAllPackageNames() {
        Set<String> names = new HashSet<>(ActiveRuntimeHolder.getRootPaths());
        for (EngineContext runtime : ActiveRuntimeHolder.getAllRuntimes().values()) {
            addName(names, runtime.basePackage);
            if (runtime.packageManager != null) {
                addName(names, runtime.packageManager.basePackage);
                addName(names, runtime.packageManager.mainPackage);
            }
        }
        return names;
    }

    private static void addName(Set<String> names, PackageInfoWrapper packageInfo) {
        if (packageInfo != null && packageInfo.getPackageName() != null) {
            names.add(packageInfo.getPackageName());
        }
    }
}
