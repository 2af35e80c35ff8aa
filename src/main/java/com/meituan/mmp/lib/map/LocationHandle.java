package com.meituan.mmp.lib.map;

/**
 * A location loader handed out to a mini-program page.
 */
public interface LocationHandle {
    /** Stops the location updates this handle was started for. */
    void stop();
}
