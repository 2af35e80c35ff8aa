/*
 * Single-method callback that hands back one string result.
 */
package com.meituan.android.hades.report;

public interface ResultCallback {
    void onResult(String str);
}
