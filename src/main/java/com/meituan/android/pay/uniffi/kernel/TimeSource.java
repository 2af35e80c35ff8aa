package com.meituan.android.pay.uniffi.kernel;

/**
 * Returns a boxed Double. SntpImpl obtains the value from the native side.
 */
public interface TimeSource {
    Double currentTimeMillis();
}
