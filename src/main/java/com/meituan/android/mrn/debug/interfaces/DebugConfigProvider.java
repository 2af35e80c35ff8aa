// Stand-in for MRN's DebugConfigProvider (com.meituan.android.mrn.debug.interfaces, not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.debug.interfaces;

import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;

/**
 * Debug-kit hooks: files of a debug-served bundle, and timing records shown by the debug panel.
 * The debug kit registers its provider through ServiceLoader; without one, there is no debug
 * content and records are dropped.
 */
public class DebugConfigProvider {
    private static volatile DebugConfigProvider instance;

    public static DebugConfigProvider getInstance() {
        if (instance == null) {
            synchronized (DebugConfigProvider.class) {
                if (instance == null) {
                    List<DebugConfigProvider> services = ServiceLoader.getServices(DebugConfigProvider.class, null);
                    instance = services != null && !services.isEmpty() ? services.get(0) : new DebugConfigProvider();
                }
            }
        }
        return instance;
    }

    /** Content of the named file of the debug-served bundle; null without a debug kit. */
    public String getFileContent(String fileName) {
        return null;
    }

    /** Records a timed step (start and end in ms) under a tag for the debug panel. */
    public void record(long startTs, long endTs, String tag, String message) {
    }
}
