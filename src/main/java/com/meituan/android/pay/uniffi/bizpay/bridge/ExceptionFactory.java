/*
 * Builds a typed exception from the error bytes after the status byte, which RustCallHelper's
 * generic checkCallStatus passes in.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

public interface ExceptionFactory<E extends Exception> {
  E createException(byte[] bytes);
}
