/*
 * Registers the class with Paladin when it loads and holds a static ChangeQuickRedirect slot next
 * to two private RustBuffer.RustBufferValue helpers.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ApkUtils {

  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(6537820707017727291L);
  }

  private RustBuffer.RustBufferValue obtainBuffer() {
    return null;
  }

  private void releaseBuffer(RustBuffer.RustBufferValue buf) {
  }
}
