/*
 * Declares a single action, opening the given URL string, which RouterImpl carries out in native
 * code.
 */
package com.meituan.android.pay.uniffi.kernel;

public interface Opener {
    void open(String url);
}
