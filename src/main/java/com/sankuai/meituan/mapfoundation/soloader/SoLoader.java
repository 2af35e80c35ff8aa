package com.sankuai.meituan.mapfoundation.soloader;

/** Loads the map SDKs' native libraries through System.loadLibrary, in order. */
public final class SoLoader {

    private SoLoader() {
    }

    /**
     * True when every library loaded. On the first failure the callback hears it with the
     * error's message and the rest are not tried.
     */
    public static boolean loadLibraries(SoLoadCallback callback, String... libs) {
        if (libs == null) {
            return true;
        }
        for (String lib : libs) {
            try {
                System.loadLibrary(lib);
            } catch (Throwable t) {
                if (callback != null) {
                    callback.loadCallback(false, lib + ": " + t.getMessage());
                }
                return false;
            }
        }
        return true;
    }
}
