/*
 * Holds only a static ChangeQuickRedirect slot and registers the class with Paladin when it loads.
 */
package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BridgeConstants {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-4057234967406150578L);
  }
}
