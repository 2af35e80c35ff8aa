/*
 * Callback contract whose onFire receives a Long handle.
 */
package com.meituan.android.pay.uniffi.kernel;

public interface TimerCallback {
  public void onFire(Long handle);
}
