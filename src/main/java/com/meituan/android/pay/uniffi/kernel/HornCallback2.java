/*
 * Callback contract receiving a changed flag and a config string, which HornCallbackHandle
 * forwards to native code.
 */
package com.meituan.android.pay.uniffi.kernel;

public interface HornCallback2 {
    public void onChanged(Boolean changed, String config);
}
