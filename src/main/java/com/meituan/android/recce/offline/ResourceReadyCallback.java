package com.meituan.android.recce.offline;

/**
 * Result of preparing a business's offline bundle: the local path and version of the bundle and
 * where it came from, or an error message.
 * <p>
 * The result methods go by two names each (onResourceReady or onReady; onResourceError or
 * onError, with onFail and onResourceFailed as further names for the error). Each name passes
 * the call on to the other of its pair, so an implementation overrides one method of each pair.
 */
public interface ResourceReadyCallback {

    /**
     * Where a prepared bundle came from.
     */
    enum RecceOfflineSource {
        /** Downloaded now. */
        NET,
        /** Downloaded now as the latest version. */
        LATEST_NET,
        /** An earlier download kept on the device. */
        NET_CACHE,
        /** Shipped in the app. */
        PRESET,
        /** A preset bundle found among the files already on the device. */
        PRESET_CACHE,
        /** A bundle given for debugging. */
        DEBUG,
        /** The source is not known. */
        UNKNOWN;

        /**
         * The source as a number: its position in this list.
         */
        public int getInt() {
            return ordinal();
        }
    }

    default void onResourceReady(String path, String version, RecceOfflineSource source) {
        onReady(path, version, source);
    }

    default void onReady(String path, String version, RecceOfflineSource source) {
        onResourceReady(path, version, source);
    }

    default void onResourceError(String message) {
        onError(message);
    }

    default void onError(String message) {
        onResourceError(message);
    }

    default void onFail(String message) {
        onResourceError(message);
    }

    default void onResourceFailed(String message) {
        onResourceError(message);
    }
}
