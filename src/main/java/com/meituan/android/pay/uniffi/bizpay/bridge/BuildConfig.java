package com.meituan.android.pay.uniffi.bizpay.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String LIBRARY_PACKAGE_NAME = "com.meituan.android.pay.uniffi.bizpay.bridge";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "0.0.6";
  static {
    Paladin.record(8890339398610895135L);
}

}
