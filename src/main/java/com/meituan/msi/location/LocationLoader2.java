package com.meituan.msi.location;

/**
 * A source of locations for the location APIs.
 */
public interface LocationLoader2 {

    /**
     * Requests a location; the result goes to listener. token names the caller for the privacy
     * check of the location service.
     */
    void requestLocation(LocationResultListener listener, String token);

    /**
     * Refreshes the loader's normal (non-instant) parameters.
     */
    default void getNormalParams() {
    }

    /**
     * Stops continuous updates; nothing to do for a loader that only answers single requests.
     */
    default void stopLocation() {
    }
}
