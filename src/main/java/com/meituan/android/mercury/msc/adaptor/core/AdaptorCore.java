// Stand-in for the MSC adaptor's core of the DDD resource service (not the original): it only holds the offline
// app-id listener that debug tools read by reflection (field "b"); no offline package service registers one here.
package com.meituan.android.mercury.msc.adaptor.core;

import com.meituan.android.mercury.msc.adaptor.callback.StringPairCallback;

public final class AdaptorCore {
    /**
     * The listener told of an app id and the publish id of its offline package; null until the
     * offline package service registers one.
     */
    static volatile StringPairCallback b;

    private AdaptorCore() {
    }
}
