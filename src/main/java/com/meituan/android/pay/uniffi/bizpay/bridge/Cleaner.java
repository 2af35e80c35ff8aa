package com.meituan.android.pay.uniffi.bizpay.bridge;

/**
 * Registers cleanup actions for objects.
 */
public interface Cleaner {
  /**
   * Runs the cleanup action registered for an object.
   */
  public static interface Cleanable {
     void clean();
  }
  /**
   * Callers keep the returned Cleanable so the action can run on demand.
   */
  public Cleanable register(Object value, Runnable cleanupAction);
}
