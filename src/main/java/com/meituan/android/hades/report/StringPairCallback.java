/*
 * Single-method callback that receives two strings in one call.
 */
package com.meituan.android.hades.report;

public interface StringPairCallback {
    void onPair(String str, String str2);
}
