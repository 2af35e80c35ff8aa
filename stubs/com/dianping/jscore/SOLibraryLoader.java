// Stand-in for com.dianping.jscore.SOLibraryLoader of the JSCore engine (not the original).
package com.dianping.jscore;

import android.content.Context;

/** Loads the JS engine's native libraries; hosts set the context before the engine starts. */
public final class SOLibraryLoader {

    /** Application context the engine loads its libraries with. */
    public static volatile Context sContext;

    private SOLibraryLoader() {
    }

    public static void loadLibrary(String name) {
        System.loadLibrary(name);
    }
}
