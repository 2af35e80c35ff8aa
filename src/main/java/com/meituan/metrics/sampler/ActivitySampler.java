/*
 * Sampler contract: a global start, per-Activity start and stop, and getValue returning the
 * sampled reading as a double.
 */
package com.meituan.metrics.sampler;

import android.app.Activity;

/**
 * 性能采样器接口
 */
public interface ActivitySampler {

    void start();

    /**
     * @param activity
     */
    void startForActivity(Activity activity);

    double getValue();

    /**
     * @param activity
     */
    void stopForActivity(Activity activity);

}
