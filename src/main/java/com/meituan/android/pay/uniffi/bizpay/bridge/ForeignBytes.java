/*
 * Holds a length and a long data value, passed by value to UniffiLib's rustbuffer_from_bytes.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ForeignBytes {
  public static ChangeQuickRedirect changeQuickRedirect;

  public int len;
    public long data;

  /**
   * Only this subclass appears in a native signature.
   */
  public static class ByValue extends ForeignBytes {
  public static ChangeQuickRedirect changeQuickRedirect;
  }    static {
    Paladin.record(-7376397204425352827L);
}

}
