/*
 * Unchecked exception that carries only a message, so code can throw it from any method without
 * declaring it in a throws clause.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@SuppressWarnings("serial")
public class InternalException extends RuntimeException {
  public static ChangeQuickRedirect changeQuickRedirect;
  public InternalException(String message) {
    super(message);
  }
  static {
    Paladin.record(5766358143509776122L);
}
}
