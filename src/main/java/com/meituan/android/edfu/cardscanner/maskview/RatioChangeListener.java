/*
 * Single-method callback that receives a ratio and returns a boolean result.
 */
package com.meituan.android.edfu.cardscanner.maskview;

public interface RatioChangeListener {

    boolean onRatioChanged(float ratio);
}
