package com.meituan.android.privacy.interfaces;

/**
 * Told each time a private-data API is used: api names the API, cached whether the answer came
 * from a cache rather than from the system.
 */
public interface AccessReporter {

    void report(String api, boolean cached);
}
