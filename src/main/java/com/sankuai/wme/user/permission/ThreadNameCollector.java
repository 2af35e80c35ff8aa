/*
 * Returns the names of all live threads under the root thread group as a JSON array string, for
 * example ["main","worker-1"]. It returns "" when the current thread has no group.
 */
package com.sankuai.wme.user.permission;

import org.json.JSONArray;

/**
 * Thread Name Collector
 */

public final class ThreadNameCollector {
    public static String collectThreadNames() {
        ThreadGroup threadGroup = null;

        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root != null) {
            threadGroup = root;
            root = root.getParent();
        }

        if (threadGroup == null) {
            return "";
        }

        // The array is doubled because threads started after activeCount would otherwise be
        // silently dropped by enumerate. Its returned count then trims the copy to the real size.
        Thread[] allThreads = new Thread[threadGroup.activeCount() * 2];
        int realCount = threadGroup.enumerate(allThreads);

        Thread[] dest = new Thread[realCount];
        System.arraycopy(allThreads, 0, dest, 0, realCount);

        JSONArray allThreadNames = new JSONArray();
        //noinspection ConstantConditions
        for (int i = 0; i < dest.length; i++) {
            if (dest[i] == null) {
                continue;
            }

            allThreadNames.put(dest[i].getName());
        }

        return allThreadNames.toString();
    }
}
