package com.sankuai.android.nettraffic;

/**
 * Told of each failed request with the traffic it had used.
 */
public interface ErrorListener {
    void onError(ErrorReport report);
}
